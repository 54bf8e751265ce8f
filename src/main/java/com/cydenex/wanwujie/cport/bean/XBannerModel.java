package com.cydenex.wanwujie.cport.bean;

import java.io.Serializable;

/**
 * Base of the banner items: each one names the image it shows.
 */
public abstract class XBannerModel implements Serializable {

    public abstract String getImage();
}

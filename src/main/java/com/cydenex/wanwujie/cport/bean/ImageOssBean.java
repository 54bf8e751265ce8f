/*
 * Access key pair, security token and bucket name used for image uploads.
 */
package com.cydenex.wanwujie.cport.bean;

import java.io.Serializable;

/**
 * 获取上传图片的ossToken实体
 */
public class ImageOssBean implements Serializable {

    public String accessKeyId;
    public String bucketName;
    public String securityToken;
    public String accessKeySecret;

}

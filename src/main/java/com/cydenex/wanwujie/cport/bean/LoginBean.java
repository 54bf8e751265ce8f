/*
 * Plain serializable holder of token, refresh token, expiry, user id and user sign strings, with
 * no logic or annotations.
 */
package com.cydenex.wanwujie.cport.bean;

import java.io.Serializable;

/**
 * 文件名： LoginBean
 *
 */
public class LoginBean implements Serializable {
    public String refreshToken;
    public String expiredTime;
    public String userId;
    public String token;
    public String userSign;

}

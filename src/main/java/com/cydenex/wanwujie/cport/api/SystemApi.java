/*
 * Holds the web addresses of the user agreement and privacy policy pages as string constants.
 */
package com.cydenex.wanwujie.cport.api;

public class SystemApi {
    //协议

    /**
     * 用户协议
     */
    public static final String USER_AGREEMENT = "https://www.portal.example/staticresource/live/userAgreement.html";
    /**
     * 隐私政策
     */
    public static final String PRIVACY_POLICY = "https://www.portal.example/staticresource/live/privacyPolicy.html";
}

/*
 * Builds the web page addresses the app opens and holds fixed agreement page addresses. Both
 * builders read the current static userId or token from AppConstants.User at the moment of the
 * call, not when the app starts.
 */
package com.cydenex.wanwujie.cport.constant;

/**
 * H5页面的访问路径
 */

public class H5Constants {

    /**
     * 获取分享锁定商品的url
     *
     * @param inviterCode
     * @return
     */
    public static String getShareUrl(String inviterCode) {
        // Java string concatenation turns a null userId or inviterCode into the text null in the
        // query.
        return "http://consumer.shop.example/rfb?uid=" + AppConstants.User.userId + "&inviterUserType=CONSUMER&inviterCode=" + inviterCode;
    }


    /**
     * 获取加入我们的url
     */
    public static String getJoinUsUrl(String brandId) {
        // brandId and token are appended without URL encoding, so they must not contain characters
        // such as & or =.
        String h5Url = "https://consumer.shop.example/joinus?brandId=" + brandId
                + "&token=" + AppConstants.User.token;
        return h5Url;
    }

    /**
     * 隐私政策URL地址
     */
    public static final String PRIVACY_POLICY = "http://static.shop.example/agreement/privacy.html";
    /**
     * 用户协议URL地址
     */
    public static final String USER_AGREEMENT = "http://static.shop.example/agreement/user.html";
}

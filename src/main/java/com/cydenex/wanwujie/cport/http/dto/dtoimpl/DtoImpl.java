/*
 * Shared constant values for requests and responses: login type codes, attention states, sex and
 * user type codes, an app type, share channels, an SMS type and a banner id. The fields are public
 * static but not final, so any assignment changes the value seen by every reader.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

public class DtoImpl {

    /**
     * Login types are int codes 0 to 3, while every other group here holds strings that are sent
     * as they stand.
     */
    public static int LOGIN_TYPE_PWD = 0;
    public static int LOGIN_TYPE_SMS = 1;
    public static int LOGIN_TYPE_THIRD = 2;
    public static int LOGIN_TYPE_SHANYAN = 3;

    public static String ATTENTION_RESULT_EACH_OTHER = "EACH_OTHER";
    public static String ATTENTION_RESULT_ATTENTION = "ATTENTION";
    public static String ATTENTION_RESULT_FOLLOWED = "FOLLOWED";
    public static String ATTENTION_RESULT_NON_ATTENTION = "NON_ATTENTION";

    /**
     * Male is "2" and female is "1", so compare values against these constants rather than relying
     * on their order.
     */
    public static String TYPE_SEX_MALE = "2";
    public static String TYPE_SEX_FEMALE = "1";

    public static String USER_TYPE_CPORT_USER = "CONSUMER";
    public static String USER_TYPE_BPORT_STORE = "SHOP";
    public static String USER_TYPE_BPORT_COMPANY = "BRAND";

    public static String TYPE_ATTENTION_USER = "USER";
    public static String TYPE_ATTENTION_MARKETING = "MARKETING";

    public static String APP_TYPE_CPORT = "IOS_C";

    public static String SHARE_TYPE_WECHAT_FRIENDS = "WECHAT_FRIENDS";
    public static String SHARE_TYPE_WECHAT_CIRCLE_FRIENDS = "WECHAT_CIRCLE_FRIENDS";
    public static String SHARE_TYPE_QQ_FRIENDS = "QQ_FRIENDS";
    public static String SHARE_TYPE_QQ_CIRCLE_FRIENDS = "QQ_CIRCLE_FRIENDS";
    public static String SHARE_TYPE_COPY_LINK = "COPY_LINK";

    public static String SMS_TYPE_LOGIN = "1";

    public static String BANNER_ID_HOME = "4";
}

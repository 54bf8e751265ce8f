/*
 * Checks that a string is a mainland mobile number using an anchored regex.
 */
package com.garvetra.base.utils;

import java.util.regex.Pattern;

public class JudgeInfoUtils {
    /**
     * 大陆手机号：11位，以1开头，第二位为3-9
     */
    private static final Pattern MOBILE_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobilePhoneVerify(String phone) {
        // A null phone throws, since Pattern.matcher does not accept null.
        return MOBILE_PHONE.matcher(phone).matches();
    }
}

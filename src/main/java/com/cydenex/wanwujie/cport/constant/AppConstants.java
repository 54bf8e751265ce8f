/*
 * Keeps the logged-in user's token and ID in static fields and persists them through SpUtils under
 * the keys token and user_id. initApp loads both into memory at startup. initToken and initUserId
 * write memory and storage together, and cleanUser clears both places.
 */
package com.cydenex.wanwujie.cport.constant;

import android.content.Context;

import com.garvetra.base.utils.SpUtils;
import com.cydenex.wanwujie.cport.AppContext;

public class AppConstants {

    public static void initApp(Context mContext) {

        // A missing key loads the empty default given here rather than null. isLogin is not
        // restored by this method.
        User.token = SpUtils.getString(mContext, "token", "");
        User.userId = SpUtils.getString(mContext,"user_id","");
    }

    public static class User {

        /**
         * 判断用户用否已经登陆
         */
        public static boolean isLogin;
        /**
         * 用户ID
         */
        public static String userId;
        /**
         * 用户鉴权token
         */
        public static String token;

        /**
         * 初始化用户token
         *
         * @param token
         */
        public static void initToken(String token) {
            // The static field is set first, then the value is stored through the application
            // context, so the next initApp reads it back.
            User.token = token;
            SpUtils.putString(AppContext.getInstance(), "token", token);
        }

        /**
         * 初始化用户id
         *
         * @param userId
         */
        public static void initUserId(String userId) {
            User.userId = userId;
            SpUtils.putString(AppContext.getInstance(), "user_id", userId);
        }


        /**
         * 退出时清除用户信息
         */
        public static boolean cleanUser() {
            // Nulls the static values as well as removing the stored keys. Callers that read
            // User.token or User.userId afterwards must handle null. The method returns true in
            // every case.
            isLogin = false;
            userId = null;
            token = null;
            SpUtils.remove(AppContext.getInstance(), "token");
            SpUtils.remove(AppContext.getInstance(), "user_id");
            return true;
        }
    }
}

/*
 * Builds a config that carries no style: each setter drops its argument, where the SDK's builder
 * keeps every value for the auth page it draws.
 */
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Plain stand-in for the Shanyan one-key login SDK's auth page style (the SDK ships only as a
 * downloaded AAR with native libraries, no Maven name). The stand-in shows no auth page, so the
 * style is taken and not kept.
 */
public class ShanYanUIConfig {
    public static class Builder {
        public Builder setNavReturnImgPath(Drawable d) { return this; }
        public Builder setLogoImgPath(Drawable d) { return this; }
        public Builder setLogBtnImgPath(Drawable d) { return this; }
        public Builder setUncheckedImgPath(Drawable d) { return this; }
        public Builder setCheckedImgPath(Drawable d) { return this; }
        public Builder setAuthBGImgPath(Drawable d) { return this; }
        public Builder setNavReturnBtnOffsetX(int v) { return this; }
        public Builder setLogoWidth(int v) { return this; }
        public Builder setLogoHeight(int v) { return this; }
        public Builder setNumFieldOffsetY(int v) { return this; }
        public Builder setNumberSize(int v) { return this; }
        public Builder setSloganOffsetY(int v) { return this; }
        public Builder setLogBtnOffsetY(int v) { return this; }
        public Builder setLogBtnTextSize(int v) { return this; }
        public Builder setLogBtnHeight(int v) { return this; }
        public Builder setLogBtnWidth(int v) { return this; }
        public Builder setPrivacyOffsetY(int v) { return this; }
        public Builder setPrivacyTextSize(int v) { return this; }
        public Builder setPrivacyOffsetX(int v) { return this; }
        public Builder setNumFieldOffsetBottomY(int v) { return this; }
        public Builder setNumberColor(int v) { return this; }
        public Builder setNavTextSize(int v) { return this; }
        public Builder setLogBtnOffsetBottomY(int v) { return this; }
        public Builder setSloganOffsetBottomY(int v) { return this; }
        public Builder setSloganTextSize(int v) { return this; }
        public Builder setSloganTextColor(int v) { return this; }
        public Builder setNavReturnBtnWidth(int v) { return this; }
        public Builder setNavReturnBtnHeight(int v) { return this; }
        public Builder setPrivacyNavReturnBtnOffsetX(int v) { return this; }
        public Builder setPrivacyNavReturnBtnOffsetY(int v) { return this; }
        public Builder setPrivacyNavReturnBtnOffsetRightX(int v) { return this; }
        public Builder setPrivacyOffsetBottomY(int v) { return this; }
        public Builder setCheckBoxWH(int a, int b) { return this; }
        public Builder setcheckBoxOffsetXY(int a, int b) { return this; }
        public Builder setAppPrivacyColor(int a, int b) { return this; }
        public Builder setNumberBold(boolean v) { return this; }
        public Builder setCheckBoxHidden(boolean v) { return this; }
        public Builder setPrivacyState(boolean v) { return this; }
        public Builder setPrivacySmhHidden(boolean v) { return this; }
        public Builder setPrivacyOffsetGravityLeft(boolean v) { return this; }
        public Builder setStatusBarHidden(boolean v) { return this; }
        public Builder setAuthNavHidden(boolean v) { return this; }
        public Builder setLogoHidden(boolean v) { return this; }
        public Builder setSloganHidden(boolean v) { return this; }
        public Builder setNavReturnImgHidden(boolean v) { return this; }
        public Builder setOperatorPrivacyAtLast(boolean v) { return this; }
        public Builder setNavText(String v) { return this; }
        public Builder setAuthBgVideoPath(String v) { return this; }
        public Builder setAppPrivacyOne(String a, String b) { return this; }
        public Builder setAppPrivacyTwo(String a, String b) { return this; }
        public Builder setPrivacyActivityTranslateAnim(String a, String b) { return this; }
        public Builder setPrivacyText(String a, String b, String c, String d, String e) { return this; }
        /**
         * The view is never attached and the listener never runs, whereas the SDK places custom
         * views on its auth page.
         */
        public Builder addCustomView(View view, boolean isFinish, boolean type, View.OnClickListener listener) {
            return this;
        }

        /**
         * Returns an empty config whatever was set, so setAuthThemeConfig has nothing to apply.
         */
        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}

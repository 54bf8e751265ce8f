/*
 * Builds two layouts for the one-key login authorization page as ShanYanUIConfig objects.
 * getCConfig, which LoginUtils.goLogin uses, stacks logo, number, slogan, button and privacy line
 * from the top, with the agreement checkbox starting unchecked. getGConfig instead lays out a page
 * over a bundled background video, anchoring its elements from the bottom edge. Both inflate the
 * same change-phone layout, put the caller's listener on its tc_change_phone_login view and add it
 * as a custom view; this is how the page hands off to another login route. Each call inflates
 * fresh views and loads drawables from the given context.
 */
package com.cydenex.wanwujie.cport.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.garvetra.base.utils.DeviceUtils;
import com.garvetra.base.utils.UiUtil;
import com.cydenex.wanwujie.cport.R;

public class ShanyanConfigUtils {
    /**
     * The vertical offsets 120, 165, 220 and 290 place number, slogan, button and privacy text in
     * that order down the page. The button width converts the screen width from px to dp before
     * subtracting 20. For example, 1080 px at density 3 gives 360 dp, so the button is 340 dp
     * wide.
     */
    public static  ShanYanUIConfig getCConfig(final Context context, View.OnClickListener listener) {
        Drawable drawableLogo = context.getResources().getDrawable(R.mipmap.img_login_register);
        Drawable drawableClose = context.getResources().getDrawable(R.drawable.ic_close_page);
        Drawable drawableBg = context.getResources().getDrawable(R.drawable.ic_img_login_bg);
        Drawable drawableCbOff = context.getResources().getDrawable(R.mipmap.icon_cb_def);
        Drawable drawableCbOn = context.getResources().getDrawable(R.drawable.ic_cb_agree_select);

        // Inflated without a parent, so the params set below are its only layout params. They
        // center it horizontally and pin it to the bottom with a margin of 65 dp. dip2px converts
        // that margin to pixels because LayoutParams margins are in pixels.
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_shanyan_change_phone_login, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, UiUtil.dip2px(65));
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout.setLayoutParams(params);

        // The listener goes on this inner view rather than the whole layout, so only taps on it
        // fire.
        View tvChangePhone = relativeLayout.findViewById(R.id.tc_change_phone_login);
        tvChangePhone.setOnClickListener(listener);

        // setPrivacyState(false) starts the checkbox unchecked, and the two checkbox drawables are
        // its unchecked and checked images. The two app agreements get their titles and addresses
        // from setAppPrivacyOne and setAppPrivacyTwo. The two colors passed to setAppPrivacyColor
        // style the plain text and the agreement links.
        return new ShanYanUIConfig.Builder()
                //原生导航栏配置
                .setNavText("")
                .setNavReturnImgPath(drawableClose)
                .setNavReturnBtnOffsetX(21)
                //logo
                .setLogoImgPath(drawableLogo)
                .setLogoWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setLogoHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                //手机号码
                .setNumFieldOffsetY(120)
                .setNumberSize(32)
                .setNumberBold(true)
                //标语
                .setSloganOffsetY(165)
                //登录按钮
                .setLogBtnOffsetY(220)
                .setLogBtnImgPath(drawableBg)
                .setLogBtnTextSize(16)
                .setLogBtnHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setLogBtnWidth(DeviceUtils.px2dp(context, DeviceUtils.getScreenWidth(context)) - 20)
                //check
                .setCheckBoxHidden(false)
                .setPrivacyState(false)
                .setPrivacySmhHidden(true)
                .setPrivacyOffsetY(290)
                .setPrivacyTextSize(12)
                .setPrivacyOffsetX(16)
                .setcheckBoxOffsetXY(0, 5)
                .setPrivacyOffsetGravityLeft(true)
                .setCheckBoxWH(16, 16)
                .setUncheckedImgPath(drawableCbOff)
                .setCheckedImgPath(drawableCbOn)
                .setPrivacyText("我已阅读并同意", "和", "以及", "", "并授权拷贝商机获得本机号码")
                .setAppPrivacyColor(ContextCompat.getColor(context, R.color.color_999999), ContextCompat.getColor(context, R.color.color_e46c65))
                .setAppPrivacyOne("拷贝商机用户协议", "http://static.consumer-app.example/agreement/user.html")
                .setAppPrivacyTwo("拷贝商机隐私协议", "http://static.consumer-app.example/agreement/privacy.html")
                .addCustomView(relativeLayout, false, false, null)
                .build();
    }

    /**
     * Positions everything from the bottom edge: number at 380, slogan at 260, button at 250 and
     * privacy text at 10. The number is drawn in a fully transparent color, and the built-in logo
     * and slogan are hidden, so the video background and the custom slogan layout carry the
     * visuals.
     */
    public static  ShanYanUIConfig getGConfig(final Context context, View.OnClickListener listener) {
        Drawable drawableBg = context.getResources().getDrawable(R.drawable.shanyan_auth_no_bg);

        Drawable drawableLoginBt = context.getResources().getDrawable(R.drawable.shanyan_auth_loginbt_cus_g);

        // The custom slogan spans the full width and sits 70 dp below the top of its container.
        RelativeLayout layoutSlogan = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_shanyan_slogan, null);
        RelativeLayout.LayoutParams paramSlogan = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramSlogan.setMargins(0, UiUtil.dip2px(70), 0, 0);
        paramSlogan.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutSlogan.setLayoutParams(paramSlogan);

        // Same change-phone layout as in getCConfig, but lifted to 220 dp above the bottom instead
        // of 65.
        RelativeLayout layoutChangePhone = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_shanyan_change_phone_login, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, UiUtil.dip2px(220));
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutChangePhone.setLayoutParams(params);
        View tvChangePhone = layoutChangePhone.findViewById(R.id.tc_change_phone_login);
        tvChangePhone.setOnClickListener(listener);

        // The video URI is built from the package name and a raw resource id, so it points at the
        // video bundled in this app.
        return new ShanYanUIConfig.Builder()
                .setAuthBGImgPath(drawableBg)
                .setStatusBarHidden(true)

                .setAuthNavHidden(false)
                .setLogoHidden(true)
                .setSloganHidden(true)
                //手机号码
                .setNumFieldOffsetBottomY(380)//距离底部
                .setNumberColor(Color.parseColor("#00000000"))
                .setNavTextSize(20)
                .setNumberBold(true)
                .setAuthBgVideoPath("android.resource://" + context.getPackageName() + "/" + R.raw.video_login)

                //登录按钮
                .setLogBtnOffsetBottomY(250)//距离底部
                .setLogBtnWidth(UiUtil.getScreenWidth(context, true) - 120)
                .setLogBtnImgPath(drawableLoginBt)

                //slogan
                .setSloganOffsetBottomY(260)
                .setSloganTextSize(13)
                .setSloganTextColor(Color.parseColor("#9A9A9A"))
                .setCheckBoxHidden(false)
                .setPrivacyState(false)
                .setPrivacyOffsetGravityLeft(true)
                .setPrivacyActivityTranslateAnim("bottom_dialog_in", "bottom_dialog_exit")

                //自定义导航栏
                .setNavReturnImgPath(ContextCompat.getDrawable(context, R.mipmap.icon_close_live))
                .setNavReturnImgHidden(false)
                .setNavReturnBtnWidth(20)
                .setPrivacyNavReturnBtnOffsetX(60)
                .setPrivacyNavReturnBtnOffsetY(60)
                .setPrivacyNavReturnBtnOffsetRightX(60)
                .setNavReturnBtnHeight(20)
                .setOperatorPrivacyAtLast(true)
                .setPrivacyOffsetBottomY(10)
                .setAppPrivacyColor(ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, R.color.color_ff6582))
                .setPrivacySmhHidden(true)
                .setAppPrivacyOne("用户协议", "http://static.consumer-app.example/agreement/user.html")
                .setAppPrivacyTwo("隐私政策", "http://static.consumer-app.example/agreement/privacy.html")
                .setPrivacyText("登录注册代表你已同意", "和", "以及", "", "")
                .addCustomView(layoutChangePhone, false, false, null)

                .addCustomView(layoutSlogan, false, false, null)
                .build();
    }
}

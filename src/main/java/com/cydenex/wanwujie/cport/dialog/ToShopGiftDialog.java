/*
 * A centred dialog shows an in-store gift package from a BindBCGiftBean together with a claim
 * button. The nested Builder gathers window options, the bean and a claim callback; create() runs
 * the private constructor, which builds an android Dialog, sizes and places its window, then fills
 * each text view with HTML-coloured text or a fallback. The outer class implements DialogInterface
 * by forwarding cancel, dismiss, show and hide to that Dialog.
 */
package com.cydenex.wanwujie.cport.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.base.utils.DeviceUtils;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.bean.BindBCGiftBean;

public class ToShopGiftDialog implements DialogInterface {
    public static Builder builder(Context context) {
        return new Builder(context);
    }

    private Dialog mDialog;

    private ToShopGiftDialog(final Builder builder) {
        // A theme of 0 means none was set, so BaseDialogTheme is used.
        mDialog = new Dialog(builder.context, builder.themeStyle == 0 ? R.style.BaseDialogTheme : builder.themeStyle);
        mDialog.setContentView(R.layout.dialog_to_shop_gift);
        mDialog.setCancelable(builder.isCancelable);
        mDialog.setCanceledOnTouchOutside(builder.isCancelTouchOutSide);

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is always the screen width minus 67dp. For example, if dp2px gives 201 px for
        // 67dp on a 1080 px screen, the dialog is 879 px wide.
        int width = DeviceUtils.getScreenWidth(builder.context) - DeviceUtils.dp2px(builder.context, 67);
        lp.width = width; //定义宽度
        // Only a positive height overrides; otherwise the window keeps its own height.
        if (builder.height > 0)
            lp.height = builder.height;  //定义高度
        if (builder.animStyle != 0) {
            mDialog.getWindow().setWindowAnimations(builder.animStyle);
        }
        // The default is -1, so the dim amount is left to the theme unless 0 or more was set.
        if (builder.dimAmountAlpha >= 0) {
            mDialog.getWindow().setDimAmount(builder.dimAmountAlpha);
        }
        // A gravity of 0 means none was set, and the window is centred.
        if (builder.gravity != 0) {
            mDialog.getWindow().setGravity(builder.gravity);
        } else {
            mDialog.getWindow().setGravity(Gravity.CENTER);
        }

        TextView tvGiftName = mDialog.findViewById(R.id.tv_gift_name);
        TextView tvToShop = mDialog.findViewById(R.id.tv_to_shop);
        TextView tvLimit = mDialog.findViewById(R.id.tv_limit);
        TextView tvFrequency = mDialog.findViewById(R.id.tv_frequency);
        TextView tvTime = mDialog.findViewById(R.id.tv_time);
        TextView tvPrice = mDialog.findViewById(R.id.tv_price);
        TextView btn = mDialog.findViewById(R.id.btn);
        ImageView imgClose = mDialog.findViewById(R.id.img_close);

        // With a null bean, the views keep their layout text and no click listeners are attached,
        // so neither the button nor the close image reacts.
        if (builder.mGiftBean != null) {
            //礼包名称
            if (!TextUtils.isEmpty(builder.mGiftBean.giftName)) {
                tvGiftName.setText(builder.mGiftBean.giftName);
            } else {
                tvGiftName.setText("");
            }
            //到店礼包福利
            if (!TextUtils.isEmpty(builder.mGiftBean.giftDesc)) {
                tvToShop.setText(Html.fromHtml("到店礼包福利：到店免费送<font color=#E5646F>" + builder.mGiftBean.giftDesc + "</font>"));
            } else {
                tvToShop.setText("到店礼包福利：无");
            }
            //礼包限制条件
            if (!TextUtils.equals("0", builder.mGiftBean.giftLimit)) {
                if (!TextUtils.isEmpty(builder.mGiftBean.giftLimitDesc)) {
                    tvLimit.setText(Html.fromHtml("礼包限制条件：<font color=#E5646F>" + builder.mGiftBean.giftLimitDesc + "</font>"));
                } else {
                    tvLimit.setText("礼包限制条件：无");
                }
            } else {
                tvLimit.setText("礼包限制条件：无");
            }
            //每位顾客单位 每天每月每年  可享受X次到店礼包福利   giftFrequencyNum  giftFrequencyUnit
            String frequencyUnit = "";
            // Unit codes "1" to "4" map to day, week, month and year; any other code leaves the
            // unit empty and blanks the line. For example, unit "3" with count "2" reads
            // 每位顾客每月可享受2次到店礼包福利.
            if (!TextUtils.isEmpty(builder.mGiftBean.giftFrequencyUnit)) {
                switch (builder.mGiftBean.giftFrequencyUnit) {
                    case "1":
                        frequencyUnit = "每天";
                        break;
                    case "2":
                        frequencyUnit = "每周";
                        break;
                    case "3":
                        frequencyUnit = "每月";
                        break;
                    case "4":
                        frequencyUnit = "每年";
                        break;
                }
            }
            if (!TextUtils.isEmpty(frequencyUnit) && !TextUtils.isEmpty(builder.mGiftBean.giftFrequencyNum)) {
                tvFrequency.setText(Html.fromHtml("每位顾客<font color=#E5646F>" + frequencyUnit + "</font>可享受<font color=#E5646F>" + builder.mGiftBean.giftFrequencyNum + "次</font>到店礼包福利"));
            } else {
                tvFrequency.setText("");
            }
            //礼包有效期
            if (!TextUtils.isEmpty(builder.mGiftBean.giftBeginTime) && !TextUtils.isEmpty(builder.mGiftBean.giftEndTime)) {
                tvTime.setText(Html.fromHtml("礼包有效期：<font color=#E5646F>" + builder.mGiftBean.giftBeginTime + "</font>至<font color=#E5646F>" + builder.mGiftBean.giftEndTime + "</font>"));
            } else {
                tvTime.setText("礼包有效期：无");
            }
            //礼包市场总价值约x元，现在免费送！！
            if (!TextUtils.isEmpty(builder.mGiftBean.giftTotalPrice)) {
                tvPrice.setText(Html.fromHtml("礼包市场总价值约<font color=#E5646F>" + builder.mGiftBean.giftTotalPrice + "元</font>，现在免费送！！！"));
            } else {
                tvPrice.setText("礼包市场总价值约0元");
            }
            //领取礼包 未领取 已领取
            btn.setEnabled(!builder.mGiftBean.receiveState);
            if (builder.mGiftBean.receiveState) {
                btn.setText("已领取");
            } else {
                btn.setText("领取礼包并到店使用");
            }
            // The callback runs before the optional auto-dismiss, so it receives the dialog while
            // it is still showing.
            btn.setOnClickListener(v -> {
                if (builder.mReceiveGiftsCallBack != null) {
                    //领取礼包
                    builder.mReceiveGiftsCallBack.receiveGiftsClick(mDialog);
                }
                if (builder.isAutoDismiss) mDialog.dismiss();
            });
            imgClose.setOnClickListener(v -> {
                if (mDialog != null) mDialog.dismiss();
            });
        }
    }

    /**
     * Exposes the underlying Dialog, which every DialogInterface method below forwards to.
     */
    public Dialog getDialog() {
        return mDialog;
    }


    @Override
    public void cancel() {
        getDialog().cancel();
    }

    @Override
    public void dismiss() {
        getDialog().dismiss();
    }

    public void show() {
        getDialog().show();
    }

    /**
     * Unlike dismiss, hide keeps the dialog so it can be shown again.
     */
    public void hide() {
        getDialog().hide();
    }

    public static final class Builder {

        private final Context context;
        private int themeStyle;
        private boolean isCancelable;
        private boolean isCancelTouchOutSide;
        private boolean isNoTitle;
        private boolean isAutoDismiss;
        private int width;
        private int height;
        private int gravity;
        private int animStyle;
        /**
         * The -1 sentinel means dim is not set; see the check in the constructor.
         */
        private float dimAmountAlpha = -1;
        public receiveGiftsCallBack mReceiveGiftsCallBack;
        private BindBCGiftBean mGiftBean;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public Builder setTheme(int themeStyle) {
            this.themeStyle = themeStyle;
            return this;
        }


        /**
         * dialog显示或退出时动画
         */
        public Builder setWindowAnimations(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        /**
         * 设置灰色背景透明度
         *
         * @param alpha alpha 0-1
         */
        public Builder setDimAmountAlpha(float alpha) {
            this.dimAmountAlpha = alpha;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * 到店礼包bean
         */
        public Builder setBindBCGiftBean(BindBCGiftBean mGiftBean) {
            this.mGiftBean = mGiftBean;
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.isAutoDismiss = autoDismiss;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean isCancelTouchOutSide) {
            this.isCancelTouchOutSide = isCancelTouchOutSide;
            return this;
        }

        public Builder setReceiveGiftsCallBack(receiveGiftsCallBack callBack) {
            this.mReceiveGiftsCallBack = callBack;
            return this;
        }

        /**
         * Builds and configures the dialog without showing it; show() below does both.
         */
        public ToShopGiftDialog create() {
            return new ToShopGiftDialog(this);
        }

        public ToShopGiftDialog show() {
            ToShopGiftDialog dialog = create();
            dialog.show();
            return dialog;
        }

        public interface receiveGiftsCallBack {
            void receiveGiftsClick(Dialog dialog);
        }

    }
}

/*
 * Builds a centered consent dialog whose message carries two tappable agreement phrases, plus a
 * checkbox and optional left and right buttons. The companion's showDialog creates an instance,
 * fills it through setContext, attaches the listeners, records the owner activity and keeps it in
 * the static yangDialog. That reference is cleared on dismissal. The right button acts only when
 * the checkbox is ticked and otherwise shows a toast. dismissDialog closes the stored dialog only
 * for a matching activity.
 */
package com.example.xishilive.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.garvetra.base.R
import com.garvetra.base.utils.TCUtils
import com.cydenex.wanwujie.cport.view.web.WebViewActivity

/**
 * 弹出框
 */
class CentralPrivacyDialog
(context: Context?, alert: Boolean) : Dialog(context!!, R.style.utils_circle_dialog), View.OnClickListener {
    val tv_title: TextView
    val tv_msg: TextView
    val tv_left: TextView
    val tv_right: TextView
    val cb_privacy: CheckBox

    fun setContext(title: String?, string: String?, leftText: String?, rightText: String?, gravity: Int, isPhotoText: Boolean) {
        if (isPhotoText) {
            // In this mode only the text before the first occurrence of the chaifeng string
            // resource is shown, with no spans. For example, "A|B" with separator "|" shows "A".
            tv_msg.text = string!!.split(context.getString(R.string.chaifeng))[0]
        } else {
            // Each span covers the literal bracketed phrase; the length 6 is the two title marks
            // plus four characters, so a phrase starting at index 3 spans 3 to 9.
            val style = SpannableStringBuilder()
            //设置文字
            style.append(string)
            //设置部分文字点击事件
            var clickableSpan: ClickableSpan? = object : ClickableSpan() {
                // Uses ownerActivity, which showDialog sets before the dialog is shown.
                override fun onClick(widget: View) {
                    WebViewActivity.start(ownerActivity, "用户协议", "http://static.app.example/agreement/user.html", false)
                }

                // Keeps the default link styling, then recolors it and removes the underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = context.resources.getColor(R.color.color_ff6582)
                    ds.isUnderlineText = false
                }
            }
            style.setSpan(clickableSpan, string!!.indexOf("《用户协议》"), string.indexOf("《用户协议》") + 6, 0)
            // Reassigning the variable does not detach the first span, which setSpan has already
            // attached to the builder.
            clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(ownerActivity, "隐私政策", "http://static.app.example/agreement/privacy.html", false)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = context.resources.getColor(R.color.color_ff6582)
                    ds.isUnderlineText = false
                }
            }
            style.setSpan(clickableSpan, string.indexOf("《隐私政策》"), string.indexOf("《隐私政策》") + 6, 0)
            // Without this movement method, ClickableSpan regions in a TextView do not receive
            // taps.
            tv_msg.movementMethod = LinkMovementMethod.getInstance()
            tv_msg.text = style
        }
        tv_msg.gravity = gravity
        // Only null hides a button; an empty string still shows it.
        if (leftText == null) {
            tv_left.visibility = View.GONE
        } else {
            tv_left.visibility = View.VISIBLE
            tv_left.text = leftText
        }

        if (rightText == null) {
            tv_right.visibility = View.GONE
        } else {
            tv_right.visibility = View.VISIBLE
            tv_right.text = rightText
        }
        this.tv_title.text = title
    }

    override fun onClick(v: View) {
        // With no right listener, the click is ignored even when the box is checked, and the
        // dialog stays open.
        if (v.id == com.cydenex.wanwujie.cport.R.id.Rtv_righ && this.mOnRightListener != null) {
            if (cb_privacy.isChecked) {
                mOnRightListener?.onClick(this)
                dismiss()
            } else {
                ToastUtils.showShort("请先同意用户协议和隐私政策")
            }
        } else if (v.id == com.cydenex.wanwujie.cport.R.id.Rtv_left) {
            // With no left listener, the dialog stays open.
            if (this.mOnLeftListener != null) {
                mOnLeftListener?.onClick(this)
                dismiss()
            }
        }
    }

    // Both listeners are assigned by showDialog before show.
    var mOnRightListener: OnRightListener? = null
    var mOnLeftListener: OnLeftListener? = null
    fun setRightListener(l: OnRightListener?) {
        mOnRightListener = l
    }

    fun setLeftListener(l: OnLeftListener?) {
        mOnLeftListener = l
    }

    interface OnRightListener {
        fun onClick(dialog: CentralPrivacyDialog?)
    }

    interface OnLeftListener {
        fun onClick(dialog: CentralPrivacyDialog?)
    }

    companion object {
        /**
         * 弹窗事件
         *
         * @param mActivity
         * @param title
         * @param msg
         * @param leftText
         * @param rightText
         * @param leftListener
         * @param rightListener
         * @param gravity
         * @param cancelable    是否取消屏幕事件 默认false
         */
        @JvmOverloads
        fun showDialog(mActivity: Activity?, title: String?, msg: String?, leftText: String?, rightText: String?, leftListener: OnLeftListener?, rightListener: OnRightListener?, gravity: Int = Gravity.CENTER, cancelable: Boolean = false, is_photo_text: Boolean = false) {
            // For a finished activity, the method returns without creating anything and leaves
            // yangDialog unchanged.
            if (TCUtils.activityIsFinished(mActivity)) return  // activity 结束
            yangDialog = CentralPrivacyDialog(mActivity, false)
            yangDialog!!.setCancelable(cancelable)
            yangDialog!!.setCanceledOnTouchOutside(cancelable)
            yangDialog!!.setContext(title, msg, leftText, rightText, gravity, is_photo_text)
            yangDialog!!.setRightListener(rightListener)
            yangDialog!!.setLeftListener(leftListener)
            // Both the link clicks and dismissDialog depend on this owner.
            yangDialog!!.ownerActivity = mActivity!!
            // Every dismiss path, including the button clicks, clears the static reference so the
            // closed dialog is not kept.
            yangDialog!!.setOnDismissListener { yangDialog = null }
            yangDialog!!.show()
        }

        fun dismissDialog(mActivity: Activity) {
            if (yangDialog == null) return
            if (!yangDialog!!.isShowing) return
            if (yangDialog!!.ownerActivity == null) return
            // Compares the string forms of the stored owner and the given activity, so a dialog
            // owned by a different activity is left open.
            if (yangDialog!!.ownerActivity.toString() == mActivity.toString()) {
                yangDialog!!.dismiss()
                yangDialog = null
            }
        }

        /**
         * Holds the most recently shown dialog; a later showDialog replaces the reference.
         */
        var yangDialog: CentralPrivacyDialog? = null
    }

    // Inflates the layout, routes both button clicks to onClick, and sizes the window to 85% of
    // the display width, for example 918 px on a 1080 px screen.
    init {
        /**
         * 标题部分
         */
        val context = LayoutInflater.from(context).inflate(com.cydenex.wanwujie.cport.R.layout.custom_privacy_dialog, null)
        tv_title = context.findViewById<View>(R.id.tv_title) as TextView
        tv_msg = context.findViewById<View>(R.id.tv_msg) as TextView
        tv_left = context.findViewById<View>(com.cydenex.wanwujie.cport.R.id.Rtv_left) as TextView
        tv_right = context.findViewById<View>(com.cydenex.wanwujie.cport.R.id.Rtv_righ) as TextView
        cb_privacy = context.findViewById<View>(com.cydenex.wanwujie.cport.R.id.cb_privacy) as CheckBox

        tv_left.setOnClickListener(this)
        tv_right.setOnClickListener(this)
        //设置内容
        this.setContentView(context!!)

        //初始化参数
        val dialogWindow = this.window
        val lp = dialogWindow!!.attributes
        lp.gravity = Gravity.CENTER

        val windowManager = dialogWindow!!.windowManager
        val d = windowManager.defaultDisplay // 获取屏幕宽、高用
        lp.width = (d.width * 0.85).toInt() // 设置dialog宽度为屏幕的0.85
        dialogWindow!!.attributes = lp
        dialogWindow!!.setWindowAnimations(R.style.utils_circle_dialog_Animation)
    }
}

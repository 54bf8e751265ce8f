/*
 * Shows the intro layout over a full-screen background video and offers one-key login, a switch to
 * the normal login screen, or closing the screen. initView adds the video view at index 0 of
 * rootView so it sits under the layout's other children. initData starts the video from a raw
 * resource, and onResume and onPause keep playback in step with the screen. The login button opens
 * the OneKeyLoginManager authorization page, whose second listener hands the returned token to
 * LoginUtils.login.
 */
package com.cydenex.wanwujie.cport.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ToastUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener
import com.orhanobut.logger.Logger
import com.garvetra.base.basic.activity.BaseActivity
import com.garvetra.base.statusbar.StatusBarUtil
import com.garvetra.base.utils.VideoUtils
import com.cydenex.wanwujie.cport.R
import com.cydenex.wanwujie.cport.databinding.ActivityVideoIntroBinding
import com.cydenex.wanwujie.cport.helper.IntentHelper
import com.cydenex.wanwujie.cport.utils.LoginUtils
import com.cydenex.wanwujie.cport.utils.ShanYanVideoView
import org.json.JSONObject

class VideoIntroActivity : BaseActivity<ActivityVideoIntroBinding>() {
    /**
     * Created in initView, so it is null before then, and the lifecycle methods guard for that.
     */
    private var mVideoView: ShanYanVideoView? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_video_intro
    }

    override fun isDataBinding(): Boolean {
        return true
    }

    override fun setTitleBar() {}
    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun needRegisterEvent(): Boolean {
        return true
    }

    override fun initView() {
        StatusBarUtil.setTranslucentStatus(this)
        // Routes the layout's click bindings to onClick below.
        binding.listener = this
        //背景视频
        mVideoView = ShanYanVideoView(applicationContext)
        // Index 0 in addView places the video behind every existing child, so the buttons stay
        // visible and clickable on top of it.
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
        )
        binding.rootView.addView(mVideoView, 0, params)
    }

    override fun initData() {
        // Builds an android.resource URI from the package name and the raw resource id of the
        // background clip.
        VideoUtils.startBgVideo(mVideoView, applicationContext, "android.resource://" + packageName.toString() + "/" + R.raw.login_bg_bf)
    }

    override fun onResume() {
        super.onResume()
        if (mVideoView != null) {
            // Calls start() only when the video is not already playing, so returning to a screen
            // that is still playing does nothing.
            if (!mVideoView!!.isPlaying) {
                mVideoView!!.start()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mVideoView?.pause()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        val id = v?.id
        // Ids not listed here are ignored after the base class has handled the click.
        when (id) {
            R.id.bt_login -> openLoginActivity()
            R.id.iv_close -> finish()
            R.id.tv_change_login_way -> IntentHelper.startActivity(
                this,
                LoginActivity::class.java
            )
        }
    }

    /**
     * 打开一键登录授权页
     */
    private fun openLoginActivity() {
        // Two listeners are registered: the first reports only whether the authorization page
        // opened, and the second reports the outcome of the login itself.
        OneKeyLoginManager.getInstance().openLoginAuth(true, object : OpenLoginAuthListener {
            override fun getOpenLoginAuthStatus(code: Int, result: String) {
                try {
                    //授权页面打开结果回调，并不代表获取登录token成功
                    Logger.e("授权页面打开result==>$result\ncode-->$code")
                    // A result that is not valid JSON throws here and is caught below, so no toast
                    // is shown in that case.
                    val jsonObject = JSONObject(result)
                    // Any innerCode other than AUTH_NORMAL shows the failure toast. A missing
                    // innerCode reads as 0 through optInt, so it shows the toast as well.
                    if (jsonObject.optInt("innerCode") != AUTH_NORMAL) {
                        ToastUtils.showShort(R.string.one_key_login_failure_hint)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, object : OneKeyLoginListener {
            override fun getOneKeyLoginStatus(code: Int, result: String) {
                try {
                    Logger.e("授权页面回调result==>$result\ncode-->$code")
                    // Here the callback's own code decides the outcome, not innerCode. Only
                    // AUTH_NORMAL passes the "token" field on to login().
                    if (code != AUTH_NORMAL) {
                        val jsonObject = JSONObject(result)
                        // A failed login is only logged, and the user stays on this screen.
                        Logger.e(jsonObject.optString("innerDesc"))
                    } else {
                        // If the result has no "token" field, optString returns a default value
                        // instead of throwing.
                        login(JSONObject(result).optString("token"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 关闭界面时的动画
     */
    override fun finish() {
        super.finish()
        // Runs after super.finish so the bottom slide animations replace the default close
        // transition, including when iv_close is tapped.
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out)
    }

    /**
     * 去登陆
     */
    private fun login(token: String) {
        LoginUtils.login(this, token)
    }

    companion object {
        /**
         * The success code that both listeners compare against.
         */
        const val AUTH_NORMAL = 1000

        /**
         * Starts the screen with a plain explicit intent and no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, VideoIntroActivity::class.java))
        }
    }
}

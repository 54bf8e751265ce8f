/*
 * Plays a single video in a full-page player view, with the URL taken from the launching intent.
 * The activity lifecycle drives the player. onPause and onResume pause and resume it, and
 * onDestroy releases it. A floating-mode player is left running when the page pauses. Orientation
 * changes switch the window between a landscape full-screen layout with hidden bars and a portrait
 * layout with visible bars.
 */
package com.cydenex.wanwujie.cport.ui.activity.video;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.garvetra.base.basic.activity.BaseActivity;
import com.garvetra.base.utils.immersionbar.BarHide;
import com.garvetra.base.utils.immersionbar.ImmersionBar;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.cydenex.wanwujie.cport.R;

public class SuperPlayerActivity extends BaseActivity {
    /**
     * Intent extra key whose string value is the video URL read in onCreate.
     */
    public static final String RESULT_MP4_URL = "mp4_url";
    private String query_mp4_url;
    public SuperPlayerView superVodPlayerView;

    @Override
    protected void setTitleBar() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_activity_super_player;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the field is already set for any setup the base class runs
        // during creation, such as initData. A missing extra leaves it null.
        query_mp4_url = getIntent().getStringExtra(RESULT_MP4_URL);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Only a paused player is resumed; a floating one, which onPause left playing, comes back
        // into this page's view.
        if (superVodPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
            superVodPlayerView.onResume();
        }
        if (superVodPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FLOAT) {
            superVodPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        }

        if (superVodPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            // 重新进入页面的时候，自动进入全屏状态
            View decorView = getWindow().getDecorView();
            if (decorView == null) {
                return;
            }

            // API 12 to 18 get View.GONE passed as visibility flags. API 19 and up get
            // immersive-sticky flags that hide the status and navigation bars. API 11 and below
            // get no change.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
                decorView.setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //for new api versions.
                int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(uiOptions);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A floating player is not paused, so it keeps playing while this page is in the
        // background. Only window or full-screen players are paused.
        if (superVodPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            superVodPlayerView.onPause();
        }
    }

    @Override
    protected void initView() {
        superVodPlayerView =  findViewById(R.id.superVodPlayerView);
    }

    @Override
    protected void initData() {
        // Hides the danmaku control in the full-screen controller before playback starts.
        superVodPlayerView.mFullScreenPlayer.ll_superplayer_iv_danmuku.setVisibility(View.GONE);
        SuperPlayerModel model = new SuperPlayerModel();
        model.url = query_mp4_url;
        // The model carries only the URL; no other fields are set.
        superVodPlayerView.playWithModel(model);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release runs in every mode, but resetPlayer is skipped for a floating player.
        superVodPlayerView.release();
        if (superVodPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            superVodPlayerView.resetPlayer();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape hides the status bar through FLAG_FULLSCREEN, hides the navigation bar only on
        // devices that have one, locks landscape, then applies bar colours and dark status font.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Full screen display, hidden navigation bar, hidden status bar
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // 横屏时隐藏虚拟键
            if (ImmersionBar.hasNavigationBar(this)) {
                ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            //设置导航与状态栏颜色
            ImmersionBar.with(this).statusBarView(R.id.ll_top_view).navigationBarColor(R.color.base_common_bg).statusBarDarkFont(true, 0.2f).init();

        } else {
            // Canceling a Full Screen Display
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (ImmersionBar.hasNavigationBar(this)) {
                ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).init();
            }

            // Portrait clears the full-screen flag, shows the bars again and locks the page to
            // portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }
    }
}

package com.cydenex.wanwujie.cport.ui.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.base.basic.activity.BaseActivity;
import com.garvetra.base.utils.imageloader.ImageLoader;
import com.garvetra.base.widget.navigationbar.NavigationBar;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.cydenex.wanwujie.cport.R;

import java.io.File;

/**
 * Editing step after recording. Video editing is Tencent's UGC service and is not part of this
 * build, so the screen only shows the recording's cover and length; 完成 hands the UGCKitResult back
 * under RESULT_VIDEO with RESULT_OK.
 */
public class TCVideoEditerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code of the record → edit → publish chain.
     */
    public static final int REQUEST_CODE_VIDEO = 1001;
    /**
     * Extra key of the Serializable UGCKitResult handed back.
     */
    public static final String RESULT_VIDEO = "result_video";
    private UGCKitResult mResult;

    public static void startForResult(Activity activity, UGCKitResult result) {
        Intent starter = new Intent(activity, TCVideoEditerActivity.class);
        starter.putExtra(RESULT_VIDEO, result);
        activity.startActivityForResult(starter, REQUEST_CODE_VIDEO);
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("编辑视频").builder();
    }

    @Override
    protected void initView() {
        mResult = (UGCKitResult) getIntent().getSerializableExtra(RESULT_VIDEO);
        ImageView ivCover = findViewById(R.id.iv_cover);
        TextView tvDuration = findViewById(R.id.tv_duration);
        ImageLoader.loadImage(this, ivCover, new File(mResult.coverPath));
        tvDuration.setText(String.format("时长 %s 秒", mResult.duration));
        findViewById(R.id.tv_complete).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tc_video_editer;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        data.putExtra(RESULT_VIDEO, mResult);
        setResult(RESULT_OK, data);
        finish();
    }
}

/*
 * Records a video, uploads it, and lets the user add a title before publishing. initData opens the
 * recorder for a result. onActivityResult keeps the returned recording in mTXRecordEvent and
 * passes its output and cover paths to a VideoUoloadManager, whose callback stores the upload
 * result and shows the cover. The publish button needs a non-blank title and that stored upload
 * result, and tapping the video area plays the local recording. A cover-selection result replaces
 * the cover URL on the stored upload result.
 */
package com.cydenex.wanwujie.cport.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.garvetra.base.basic.activity.BaseActivity;
import com.garvetra.base.manager.VideoUoloadManager;
import com.garvetra.base.utils.ClickUtils;
import com.garvetra.base.utils.MaxTextLengthFilter;
import com.garvetra.base.utils.StringUtils;
import com.garvetra.base.utils.imageloader.ImageLoader;
import com.garvetra.base.widget.navigationbar.NavigationBar;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.bean.ImageTextDetailBean;
import com.cydenex.wanwujie.cport.ui.activity.video.SuperPlayerActivity;
import com.cydenex.wanwujie.cport.ui.activity.video.TCVideoEditerActivity;
import com.cydenex.wanwujie.cport.ui.activity.video.TCVideoRecordActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class PublishVideoActiviy extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that onActivityResult checks for a cover-picker result carrying cover_img_url.
     */
    public static final int REQUEST_CODE_SELECT_COVER = 1234;
    private EditText videoTitle;
    private ImageView videoVideo, iv_paly;
    private Bitmap bitmap;
    private TextView mTvTitleLength;
    /**
     * The recorded duration as text, taken from mTXRecordEvent.duration when a recording arrives.
     */
    private String duration = "";
    private ImageTextDetailBean mImageTextModel;
    //最后的结果
    private TXUGCPublishTypeDef.TXPublishResult mTXPublishResult;
    /**
     * The latest recording returned by the recorder; its outputPath feeds both the upload and the
     * preview player.
     */
    private UGCKitResult mTXRecordEvent;
    private int mTime;
    private ArrayList<String> strings = new ArrayList<>();

    public static final String RESULT_VIDEO_DRAFT = "video_draft";
    /**
     * While this is true, an OK video result with no data finishes the screen; that same branch is
     * the only place that sets it to false.
     */
    private boolean isFirstRecord = true;

    private String mDate = "";
    /**
     * The local output path of the latest recording, updated only when that path is non-empty.
     */
    private String cacheVideoUrl = "";
    public static final int REQUEST_CODE_CHOOSE_SHOP = 10;

    /**
     * Packs the bean under the key textmodel, which setTitleBar reads back into the optional
     * mImageTextModel.
     */
    public static void startActivity(Context context, ImageTextDetailBean textModel) {
        Intent intent = new Intent(context, PublishVideoActiviy.class);
        intent.putExtra("textmodel", textModel);
        context.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        Intent intent1 = getIntent();
        if (intent1 != null) {
            if (intent1.hasExtra("textmodel")) {
                mImageTextModel = (ImageTextDetailBean) getIntent().getSerializableExtra("textmodel");
            }
        }
        NavigationBar.getInstance(this).setTitle("发布视频").setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }).builder();
    }

    @Override
    protected void initView() {
        videoTitle = (EditText) findViewById(R.id.video_title);
        videoVideo = (ImageView) findViewById(R.id.video_video);
        iv_paly = (ImageView) findViewById(R.id.iv_paly);
        mTvTitleLength = findViewById(R.id.tv_title_length);
        findViewById(R.id.bt_publish).setOnClickListener(this);
        findViewById(R.id.layout_video).setOnClickListener(this);
        findViewById(R.id.tv_select_cover).setOnClickListener(this);
        // MaxTextLengthFilter caps the title at 55, the same limit the counter below displays.
        videoTitle.setFilters(new InputFilter[]{new MaxTextLengthFilter(55)});
        videoTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 55, so a 12-character title reads 12/55; it
                // refreshes only on edits, not when the screen opens.
                mTvTitleLength.setText(String.format("%s/55", s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        // The recorder opens as soon as data loading starts, and its result returns through
        // onActivityResult under REQUEST_CODE_VIDEO.
        startActivityForResult(new Intent(this, TCVideoRecordActivity.class), TCVideoEditerActivity.REQUEST_CODE_VIDEO);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_video;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_publish:
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // Trimming makes a whitespace-only title count as empty, which shows a toast and
                // stops.
                if (StringUtils.isEmpty(videoTitle.getText().toString().trim())) {
                    ToastUtils.showShort("请输入标题");
                    return;
                }
                // Only a successful upload callback sets mTXPublishResult, so publishing waits
                // until an upload has finished with retCode 0.
                if (mTXPublishResult == null) {
                    ToastUtils.showShort("请选择视频");
                    return;
                }
                publish(2);
                break;
            case R.id.layout_video:
                // Preview needs a recording with a non-empty local path, which is passed to
                // SuperPlayerActivity as mp4_url.
                if (mTXRecordEvent == null || TextUtils.isEmpty(mTXRecordEvent.outputPath)) {
                    ToastUtils.showShort("未找到视频");
                    return;
                }
                Intent intent = new Intent(PublishVideoActiviy.this, SuperPlayerActivity.class);
                intent.putExtra("mp4_url", mTXRecordEvent.outputPath);
                PublishVideoActiviy.this.startActivity(intent);
                break;
        }
    }


    private void publish(final int type) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is dropped for both request codes, so a cancelled
        // recorder never reaches the finish logic below.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_SELECT_COVER) {
            if (data != null && data.hasExtra("cover_img_url")) {
                String cover = data.getStringExtra("cover_img_url");
                if (!TextUtils.isEmpty(cover)) {
                    // Writes into the stored upload result, so this relies on a successful upload
                    // having set mTXPublishResult before this result arrives.
                    mTXPublishResult.coverURL = cover;
                    ImageLoader.loadImage(this, videoVideo, cover);
                    Log.d("cover_img_url====>", cover);
                }
            }
        } else
            //录制视频
            if (requestCode == TCVideoEditerActivity.REQUEST_CODE_VIDEO) {
                // An OK result without data ends the screen while isFirstRecord is still true;
                // otherwise the result is simply dropped.
                if (data == null) {
                    if (isFirstRecord) {
                        finish();
                    }
                    isFirstRecord = false;
                    return;
                }
                // The recording arrives as a Serializable under TCVideoEditerActivity.RESULT_VIDEO
                // and is cast to UGCKitResult.
                Serializable result = data.getSerializableExtra(TCVideoEditerActivity.RESULT_VIDEO);
                if (result != null) {
                    mTXRecordEvent = (UGCKitResult) result;
                    duration = mTXRecordEvent.duration + "";
                    if (!TextUtils.isEmpty(mTXRecordEvent.outputPath)) {
                        cacheVideoUrl = mTXRecordEvent.outputPath;
                    }
                    // Each new recording starts its own upload, and the listener runs when that
                    // upload completes; only retCode 0 counts as success.
                    VideoUoloadManager videoUoloadManager = new VideoUoloadManager(this, mTXRecordEvent.outputPath, mTXRecordEvent.coverPath, new VideoUoloadManager.PublishResultListener() {
                        @Override
                        public void publishResult(TXUGCPublishTypeDef.TXPublishResult txPublishResult) {
                            // On success the returned cover URL is shown and the play icon
                            // appears; storing the result also unlocks the publish button.
                            if (txPublishResult.retCode == 0) {
                                ImageLoader.loadImage(PublishVideoActiviy.this, videoVideo, txPublishResult.coverURL);
                                mTXPublishResult = txPublishResult;
                                iv_paly.setVisibility(View.VISIBLE);
                            } else {
                                // On failure the manager's message is shown, and any earlier
                                // upload result stays in place.
                                ToastUtils.showShort(txPublishResult.descMsg);
                            }
                        }
                    });
                    videoUoloadManager.upload();
                }
            }
    }


}

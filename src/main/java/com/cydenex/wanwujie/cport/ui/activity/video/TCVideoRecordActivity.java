package com.cydenex.wanwujie.cport.ui.activity.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.garvetra.base.basic.activity.BaseActivity;
import com.garvetra.base.widget.navigationbar.NavigationBar;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.cydenex.wanwujie.cport.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Recording step of PublishVideoActiviy. Recording is the camera plus Tencent's UGC service, which
 * are not part of this build, so this is a plain screen: the first tap on the button starts timing,
 * the second writes a small placeholder clip (an MP4 header only) and a cover image into the cache
 * dir and opens TCVideoEditerActivity with them. Its result is passed on to the caller unchanged.
 */
public class TCVideoRecordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * An MP4 file-type box (ftyp, brand isom) and nothing else.
     */
    private static final byte[] MP4_HEADER = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
    private TextView mTvRecord;
    private long mStartTime;

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("拍摄视频").builder();
    }

    @Override
    protected void initView() {
        mTvRecord = findViewById(R.id.tv_record);
        mTvRecord.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tc_video_record;
    }

    @Override
    public void onClick(View v) {
        if (mStartTime == 0) {
            mStartTime = SystemClock.elapsedRealtime();
            mTvRecord.setText("完成录制");
            return;
        }
        UGCKitResult result = saveRecord((int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000));
        mStartTime = 0;
        mTvRecord.setText("开始录制");
        if (result != null) {
            TCVideoEditerActivity.startForResult(this, result);
        }
    }

    /**
     * Writes the clip and its cover as record_&lt;time&gt;.mp4/.jpg in the cache dir. Returns null and
     * toasts when a file cannot be written.
     */
    private UGCKitResult saveRecord(int duration) {
        String name = "record_" + System.currentTimeMillis();
        File video = new File(getCacheDir(), name + ".mp4");
        File cover = new File(getCacheDir(), name + ".jpg");
        try (FileOutputStream videoOut = new FileOutputStream(video);
             FileOutputStream coverOut = new FileOutputStream(cover)) {
            videoOut.write(MP4_HEADER);
            Bitmap bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLACK);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, coverOut);
            bitmap.recycle();
        } catch (IOException e) {
            ToastUtils.showShort("录制失败");
            return null;
        }
        UGCKitResult result = new UGCKitResult();
        result.outputPath = video.getAbsolutePath();
        result.coverPath = cover.getAbsolutePath();
        result.duration = duration;
        return result;
    }

    /**
     * The editor's result goes back to the caller as it is. A cancelled edit returns here to record
     * again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TCVideoEditerActivity.REQUEST_CODE_VIDEO && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}

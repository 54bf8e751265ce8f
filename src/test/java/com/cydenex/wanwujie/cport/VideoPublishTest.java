/*
 * Walks the video publishing screen from its input checks through recording, editing and playback.
 * Each screen opened along the way is taken with AppHost.startNext, and returnResult hands each
 * result back as Android would, editor to recorder, then recorder to publisher. The end checks
 * that the player plays the recorded file and that its float mode keeps playing through pause.
 */
package com.cydenex.wanwujie.cport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import com.cydenex.wanwujie.cport.bean.ImageTextDetailBean;
import com.cydenex.wanwujie.cport.ui.activity.PublishVideoActiviy;
import com.cydenex.wanwujie.cport.ui.activity.video.SuperPlayerActivity;
import com.cydenex.wanwujie.cport.ui.activity.video.TCVideoEditerActivity;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/**
 * Publishing a recorded video and playing it. Nothing in the app starts PublishVideoActiviy, so the
 * test starts it through its own startActivity(context, textModel); the recorder, editor and player it opens are the app's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoPublishTest {

  @Test
  public void publishChecksTitleAndVideoThenUploadsTheRecordingWhichPlaysInThePreview() throws Exception {
    Activity main = AppHost.launch().get();
    AppHost.acceptPrivacy();
    PublishVideoActiviy.startActivity(main, new ImageTextDetailBean());
    Activity publish = AppHost.startNext();
    View button = publish.findViewById(R.id.bt_publish);
    button.performClick();
    // With an empty title the first check fails; the title is checked before the video.
    assertEquals("请输入标题", AppHost.toast());
    ((EditText) publish.findViewById(R.id.video_title)).setText("周末探店");
    AppHost.idle(1100);
    button.performClick();
    // Title given but no video, so this toast comes, and the recorder taken next is the one this
    // click opened.
    assertEquals("请选择视频", AppHost.toast());

    Activity recorder = AppHost.startNext();
    AppHost.tapText(recorder.getWindow().getDecorView(), "开始录制");
    AppHost.tapText(recorder.getWindow().getDecorView(), "完成录制");
    Activity editor = AppHost.startNext();
    String video = ((UGCKitResult) editor.getIntent().getSerializableExtra(TCVideoEditerActivity.RESULT_VIDEO)).outputPath;
    // The editor receives the recording as a UGCKitResult whose outputPath names a file already on
    // disk; the same path must reach the player.
    assertTrue(new File(video).isFile());
    AppHost.tapText(editor.getWindow().getDecorView(), "完成");
    // Results go back innermost first: the editor's to the recorder, which then finishes with its
    // own result to the publisher.
    returnResult(editor, recorder);
    returnResult(recorder, publish);
    assertEquals(View.VISIBLE, publish.findViewById(R.id.iv_paly).getVisibility());
    ImageView cover = publish.findViewById(R.id.video_video);
    assertTrue(AppHost.idleUntil(() -> cover.getDrawable() instanceof BitmapDrawable));
    int toasts = ShadowToast.shownToastCount();
    AppHost.idle(1100);
    button.performClick();
    // An unchanged toast count shows the third click passed both checks, since either failed check
    // adds a toast.
    assertEquals("title and video pass the checks", toasts, ShadowToast.shownToastCount());

    publish.findViewById(R.id.layout_video).performClick();
    SuperPlayerActivity player = (SuperPlayerActivity) AppHost.startNext();
    assertEquals(video, player.getIntent().getStringExtra(SuperPlayerActivity.RESULT_MP4_URL));
    assertEquals(SuperPlayerDef.PlayerState.PLAYING, player.superVodPlayerView.getPlayerState());
    // The player's float control; a floating player plays on through pause and comes back on resume.
    player.superVodPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.FLOAT);
    ShadowInstrumentation.getInstrumentation().callActivityOnPause(player);
    assertEquals(SuperPlayerDef.PlayerState.PLAYING, player.superVodPlayerView.getPlayerState());
    ShadowInstrumentation.getInstrumentation().callActivityOnResume(player);
    // On resume the floating player returns to window mode.
    assertEquals(SuperPlayerDef.PlayerMode.WINDOW, player.superVodPlayerView.getPlayerMode());
  }

  /** Hands a finished screen's result back to the screen that started it for a result, as Android does. */
  private static void returnResult(Activity child, Activity parent) {
    assertTrue(child.isFinishing());
    shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    // 300 ms of looper time lets the parent handle the result before the next assertion.
    AppHost.idle(300);
  }
}

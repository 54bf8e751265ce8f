/*
 * Robolectric tests of the message tab for a guest and after login, and of the system message list
 * that the tab opens. logIn goes through the Mine tab's login entry and then pauses and resumes
 * the main activity before a test taps the message tab again. messageTab finds the tab's fragment
 * view so the tests can read its counts and list.
 */
package com.cydenex.wanwujie.cport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cydenex.wanwujie.cport.ui.activity.SystemMessageListActivity;
import com.cydenex.wanwujie.cport.ui.fragment.message.MessageFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The message tab and the system messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageJobsTest {

  /**
   * Each test sets its own one-key number, and it is cleared here so that it does not reach the
   * next test.
   */
  @After
  public void resetOneKeyNumber() {
    System.clearProperty("onekey.phone");
  }

  @Test
  public void messageTabShowsNothingToAGuestAndTheRepliesToTheUsersReviews() throws Exception {
    System.setProperty("onekey.phone", "13800000003");   // 吃货小王, whose review a store answered
    ActivityController<? extends Activity> main = AppHost.launch();
    AppHost.acceptPrivacy();
    View root = main.get().getWindow().getDecorView();
    main.get().findViewById(R.id.layout_message).performClick();
    AppHost.idle(300);
    View tab = messageTab(main);
    RecyclerView list = tab.findViewById(R.id.base_recycle_view);
    // A guest sees an empty list and no comment count.
    assertEquals(0, list.getAdapter().getItemCount());
    assertFalse(tab.findViewById(R.id.tv_comment_num).isShown());

    logIn(main);
    main.get().findViewById(R.id.layout_message).performClick();
    // After login the tab is tapped again and awaited until the store's reply "感谢支持!" shows, with
    // a comment count of 1.
    assertTrue(AppHost.idleUntil(() -> AppHost.findText(root, "感谢支持!") != null));
    assertEquals("1", ((TextView) tab.findViewById(R.id.tv_comment_num)).getText().toString());
    assertNotNull(AppHost.findText(root, "味道很好,服务热情"));
    assertNotNull(AppHost.findText(root, "老街面馆(华强北店)"));
  }

  @Test
  public void systemMessagesPageByTwentyAndReadingThemClearsTheUnreadCount() throws Exception {
    System.setProperty("onekey.phone", "13700000049");
    ActivityController<? extends Activity> main = AppHost.launch();
    AppHost.acceptPrivacy();
    View root = main.get().getWindow().getDecorView();
    logIn(main);
    main.get().findViewById(R.id.layout_message).performClick();
    TextView unread = messageTab(main).findViewById(R.id.tv_system_num);
    // The unread system count is awaited until it reads 25 and is visible.
    assertTrue(AppHost.idleUntil(() -> "25".contentEquals(unread.getText()) && unread.isShown()));

    AppHost.tapText(root, "系统消息");
    Activity messages = AppHost.startNext();
    assertEquals(SystemMessageListActivity.class, messages.getClass());
    RecyclerView list = messages.findViewById(R.id.base_recycle_view);
    assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 20));
    assertNotNull(AppHost.findText(list, "系统通知25"));
    // A scroll far past the end loads the next page, raising 20 rows to 25; a second scroll brings
    // up the oldest message and the end footer.
    list.scrollBy(0, 100_000);
    assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 25));
    list.scrollBy(0, 100_000);
    AppHost.idle(100);
    assertNotNull(AppHost.findText(list, "系统通知1"));
    assertNotNull(AppHost.findText(messages.getWindow().getDecorView(), "没有更多数据了"));
    list.scrollToPosition(0);
    AppHost.idle(100);
    HomeJobsTest.pullDown(messages.getWindow().getDecorView());   // RefreshActivity: a pull-down goes back to page one
    assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 20));
    assertFalse(AppHost.findText(messages.getWindow().getDecorView(), "没有更多数据了") != null);

    messages.finish();
    main.get().findViewById(R.id.layout_home).performClick();
    main.get().findViewById(R.id.layout_message).performClick();
    // Leaving the tab and coming back after the list was read is expected to hide the unread
    // count.
    assertTrue(AppHost.idleUntil(() -> !unread.isShown()));
  }

  private static View messageTab(ActivityController<? extends Activity> main) {
    return ShopJobsTest.fragment(main.get(), MessageFragment.class).getView();
  }

  /** Logs in from the Mine tab's 登录/注册 with the one-key login, then comes back to the main screen. */
  private static void logIn(ActivityController<? extends Activity> main) {
    main.get().findViewById(R.id.layout_mine).performClick();
    AppHost.tapText(main.get().getWindow().getDecorView(), "登录/注册");
    AppHost.idleUntil(() -> AppContext.getInstance().isLogin());
    // Pausing and resuming runs the main activity's onPause and onResume, as a return from another
    // screen would.
    main.pause().resume();
    AppHost.idle(300);
  }
}

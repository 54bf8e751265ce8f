/*
 * Robolectric tests of the Home tab's three district lists, reached by index through the main
 * pager, plus leaving the app with back presses, following, joining a group chat and changing the
 * city. Lists are refreshed with a synthetic touch drag over their refresh layout, and the pinned
 * header is taken to be the sibling that follows that layout. A guest's first tap on follow or
 * join is expected to run login and change nothing; the second tap acts. pullDown and homePage are
 * package-visible, and FindJobsTest and MessageJobsTest reuse pullDown.
 */
package com.cydenex.wanwujie.cport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.garvetra.base.basic.adapter.BaseFragmentPagerAdapter;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Home tab: double back, the recommended / nearby / followed district lists, follow, group chat, city change. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeJobsTest {

  /**
   * Only the follow and group chat tests set the number; clearing it after every test keeps it out
   * of the tests that run as a guest.
   */
  @After
  public void resetOneKeyPhone() {
    System.clearProperty("onekey.phone");
  }

  @Test
  public void backTwiceLeavesTheApp() throws Exception {
    Activity main = AppHost.launch().get();
    AppHost.acceptPrivacy();
    // The first back press only shows a toast and keeps the activity open; a second press finishes
    // it.
    main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertEquals("再按一次退出程序", AppHost.toast());
    assertFalse(main.isFinishing());
    main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertTrue(main.isFinishing());
  }

  @Test
  public void recommendedDistrictsPageWithAPinnedHeaderOfTheFirstRow() throws Exception {
    Activity main = AppHost.launch().get();
    AppHost.acceptPrivacy();
    View page = homePage(main, 0);
    RecyclerView list = page.findViewById(com.garvetra.base.R.id.base_recycle_view);
    // The test waits for more than one child so that scrolling by one row's height has a second
    // row to bring up.
    assertTrue(AppHost.idleUntil(() -> list.getChildCount() > 1));
    List<String> first = AppHost.texts(list.getChildAt(0));
    assertEquals("体育西商圈", first.get(0));   // highest sales first
    assertTrue(first.contains("795000"));
    View header = header(page);
    assertEquals("体育西商圈", name(header));
    // Scrolling by the first row's height plus 10 pixels puts the second row first on screen, and
    // the pinned header follows it.
    list.scrollBy(0, list.getChildAt(0).getHeight() + 10);
    AppHost.idle(100);
    assertEquals("翠竹商圈", name(header));   // the row now first on screen
    // Scrolls 600 pixels at a time until the item count moves off 20, capped at 300 rounds so that
    // a load that never comes ends the loop and the next assertion fails.
    for (int i = 0; i < 300 && list.getAdapter().getItemCount() == 20; i++) {
      list.scrollBy(0, 600);
      AppHost.idle(20);
    }
    assertEquals(22, list.getAdapter().getItemCount());   // page 2 of 20 a page
    assertNotNull(AppHost.findText(page, "没有更多数据了"));
    // From the top, a pull reloads page one, which brings the count back to 20 and removes the end
    // footer text.
    list.scrollToPosition(0);
    AppHost.idle(100);
    pullDown(page);
    assertEquals(20, list.getAdapter().getItemCount());
    assertNull(AppHost.findText(page, "没有更多数据了"));
  }

  @Test
  public void nearbyDistrictsComeNearestFirstAndACityChangeReloadsThem() throws Exception {
    AppHost.setLocation(22.53395, 114.04103);
    Activity main = AppHost.launch().get();
    AppHost.acceptPrivacy();
    View root = main.getWindow().getDecorView();
    AppHost.tapText(root, "附近");
    View page = homePage(main, 1);
    pullDown(page);   // the first load went out before the first location fix
    RecyclerView list = page.findViewById(com.garvetra.base.R.id.base_recycle_view);
    List<String> first = AppHost.texts(list.getChildAt(0));
    assertEquals("华强北商圈", first.get(0));
    // The store name and its distance are the two texts that follow "加入群聊" in the first row.
    assertEquals("粤式茶餐厅(华强北店)", first.get(first.indexOf("加入群聊") + 1));
    assertEquals("357m", first.get(first.indexOf("加入群聊") + 2));
    while (((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() < 8) {
      list.scrollBy(0, 600);   // the pinned header follows row 8 or later, beyond Guangzhou's six
      AppHost.idle(20);
    }

    AppHost.tapText(root, "选择城市");
    Activity cities = AppHost.startNext();
    assertTrue(AppHost.idleUntil(() -> AppHost.findText(cities.getWindow().getDecorView(), "广州市") != null));
    AppHost.tapText(cities.getWindow().getDecorView(), "广州市");
    assertTrue(cities.isFinishing());
    // Picking a city finishes the picker; receiveResult hands its result code and intent back to
    // the main activity, because Robolectric does not deliver them when an activity finishes.
    shadowOf(main).receiveResult(cities.getIntent(), shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
    AppHost.idle(500);
    assertNotNull(AppHost.findText(root, "广州市"));
    list.scrollToPosition(0);
    AppHost.idle(100);
    assertEquals("天河路商圈", AppHost.texts(list.getChildAt(0)).get(0));   // nearest of the Guangzhou districts
    // After the change, both the nearby list and the recommended page hold six districts.
    assertEquals(6, list.getAdapter().getItemCount());
    RecyclerView recommended = homePage(main, 0).findViewById(com.garvetra.base.R.id.base_recycle_view);
    assertEquals(6, recommended.getAdapter().getItemCount());
  }

  @Test
  public void followNeedsLoginAndShowsInEveryLoadedList() throws Exception {
    System.setProperty("onekey.phone", "13900000201");
    AppHost.setLocation(22.53395, 114.04103);
    Activity main = AppHost.launch().get();
    AppHost.acceptPrivacy();
    View root = main.getWindow().getDecorView();
    AppHost.tapText(root, "关注");
    View followed = homePage(main, 2);
    assertNotNull(AppHost.findText(followed, "暂无数据"));   // a guest follows nothing: the empty state
    assertEquals(View.GONE, header(followed).getVisibility());

    AppHost.tapText(root, "附近");
    View nearby = homePage(main, 1);
    pullDown(nearby);
    RecyclerView list = nearby.findViewById(com.garvetra.base.R.id.base_recycle_view);
    View row = list.getChildAt(0);
    // The guest's first tap runs login and neither shows a toast nor follows.
    AppHost.tapText(row, "+关注");
    assertTrue(AppHost.idleUntil(() -> AppContext.getInstance().isLogin()));   // the guest went through login
    AppHost.idle(300);
    assertNull(AppHost.toast());
    assertNotNull(AppHost.findText(row, "+关注"));   // and nothing was followed

    // Once logged in, the tap follows: the button disappears from the row, from the pinned header
    // and from the same district at position 3 of the recommended list.
    AppHost.tapText(row, "+关注");
    assertEquals("关注成功", AppHost.toast());
    assertNull(AppHost.findText(list.getChildAt(0), "+关注"));
    assertNull(AppHost.findText(header(nearby), "+关注"));
    RecyclerView recommended = homePage(main, 0).findViewById(com.garvetra.base.R.id.base_recycle_view);
    recommended.scrollToPosition(3);
    AppHost.idle(100);
    View same = recommended.findViewHolderForAdapterPosition(3).itemView;
    assertEquals("华强北商圈", AppHost.texts(same).get(0));
    assertEquals(View.GONE, same.findViewById(R.id.tv_attention).getVisibility());

    AppHost.tapText(root, "关注");
    // A pull on the followed page reloads it with the single followed district, which its header
    // also names.
    pullDown(followed);
    assertNull(AppHost.findText(followed, "暂无数据"));
    assertEquals("华强北商圈", name(header(followed)));
    assertEquals(1, ((RecyclerView) followed.findViewById(com.garvetra.base.R.id.base_recycle_view)).getAdapter().getItemCount());
  }

  @Test
  public void joiningAGroupNeedsLoginThenOpensTheDistrictsChat() throws Exception {
    System.setProperty("onekey.phone", "13900000202");
    Activity main = AppHost.launch().get();
    AppHost.acceptPrivacy();
    RecyclerView list = homePage(main, 0).findViewById(com.garvetra.base.R.id.base_recycle_view);
    assertTrue(AppHost.idleUntil(() -> list.getChildCount() > 0));
    // As a guest the tap only logs in, so no TUICore log line is written.
    AppHost.tapText(list.getChildAt(0), "加入群聊");
    assertTrue(AppHost.idleUntil(() -> AppContext.getInstance().isLogin()));
    AppHost.idle(300);
    assertTrue(ShadowLog.getLogsForTag("TUICore").isEmpty());

    AppHost.tapText(list.getChildAt(0), "加入群聊");
    // The second tap writes exactly one TUICore log line, which the test reads as the record of
    // the opened chat with its id, name and type.
    List<ShadowLog.LogItem> chats = ShadowLog.getLogsForTag("TUICore");
    assertEquals(1, chats.size());
    String opened = chats.get(0).msg;
    assertTrue(opened, opened.startsWith("startActivity TUIGroupChatActivity"));
    assertTrue(opened, opened.contains("chatId=grp-d21") && opened.contains("chatName=体育西商圈邻里群") && opened.contains("chatType=2"));
  }

  /** The view of the home tab's page (0 recommended, 1 nearby, 2 followed). */
  static View homePage(Activity main, int index) {
    // Goes through the pager's adapter rather than the view tree, so a page is reachable by index
    // even when it is not the one shown, as long as its fragment has a view.
    ViewPager pager = main.findViewById(R.id.viewPager);
    return ((BaseFragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
  }

  /** The pinned header over a district list (the layout's second child, after the refresh layout). */
  private static View header(View page) {
    View refresh = page.findViewById(com.garvetra.base.R.id.refreshLayout);
    // Relies on the layout order: the refresh layout and the header share a parent, and the header
    // sits at index 1.
    return ((ViewGroup) refresh.getParent()).getChildAt(1);
  }

  private static String name(View header) {
    return ((TextView) header.findViewById(R.id.tv_bc_name)).getText().toString();
  }

  /** A user's pull-to-refresh: a downward drag over the page's refresh layout, then the looper until the reply is in. */
  static void pullDown(View page) {
    View layout = page.findViewById(com.garvetra.base.R.id.refreshLayout);
    // All events share one timestamp and the horizontal centre. The drag starts at y 100, moves to
    // 700 in steps of 50 (600 pixels in all) and is released there; the final idle lets the reload
    // reply come in.
    long t = SystemClock.uptimeMillis();
    float x = layout.getWidth() / 2f;
    layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
    for (int y = 150; y <= 700; y += 50) layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
    layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 700, 0));
    AppHost.idle(500);
  }
}

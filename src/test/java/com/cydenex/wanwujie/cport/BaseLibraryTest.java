package com.cydenex.wanwujie.cport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.cydenex.wanwujie.cport.ui.activity.SystemMessageListActivity;
import com.cydenex.wanwujie.cport.ui.fragment.home.BCRecommendFragment;
import com.garvetra.base.status.StateFrameLayout;
import com.garvetra.base.status.StateLayoutManager;
import com.garvetra.base.utils.JudgeInfoUtils;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The base library's rules that jobs rest on (issue 4): refresh paging, the state layout, the phone-number rule. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BaseLibraryTest {
  private static final String NO_MORE = "没有更多数据了";

  @Test
  public void homeRecommendListPagesThroughRefreshFragment() throws Exception {
    FragmentActivity main = (FragmentActivity) AppHost.launch().get();
    AppHost.acceptPrivacy();
    BCRecommendFragment list = find(main.getSupportFragmentManager(), BCRecommendFragment.class);
    // 22 districts, 20 a page: page 1 has 20, load-more appends the last 2, pull-to-refresh goes back to page 1.
    pages(list.mRecyclerView, list.refreshLayout, 20, 22);
    assertEquals(1, list.kPage);
  }

  @Test
  public void systemMessagesPageThroughRefreshActivity() throws Exception {
    Activity main = AppHost.launch().get();
    AppHost.acceptPrivacy();
    main.findViewById(R.id.layout_message).performClick();
    AppHost.tapText(main.getWindow().getDecorView(), "系统消息");
    SystemMessageListActivity messages = (SystemMessageListActivity) AppHost.startNext();
    // 25 messages, 20 a page.
    pages(messages.mRecyclerView, messages.refreshLayout, 20, 25);
    assertEquals(1, messages.kPage);
  }

  @Test
  public void stateLayoutShowsOneStateAtATimeAndReportsRetries() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    int[] retries = new int[2];
    // Built as the base activity builds it, around a list screen's layout.
    StateLayoutManager states = StateLayoutManager.newBuilder(activity).contentView(R.layout.activity_fans)
        .emptyDataView(R.layout.new_empty_layout).errorView(R.layout.error_view).loadingView(R.layout.status_loading_view)
        .netWorkErrorView(R.layout.no_network_view).emptyDataIconImageId(R.id.iv_empty).emptyDataTextTipId(R.id.tv_message)
        .errorIconImageId(R.id.image).onRetryListener(() -> retries[0]++).onNetworkListener(() -> retries[1]++).build();
    activity.setContentView(states.getRootLayout());
    View root = states.getRootLayout();
    View content = ((StateFrameLayout) root).getContentView();
    states.showLoading();
    assertTrue(states.isShowLoading());
    assertEquals(List.of("加载中…"), AppHost.texts(root));
    states.showEmptyData(0, "暂无消息");
    assertEquals(List.of("暂无消息"), AppHost.texts(root));
    assertFalse(states.isShowLoading());
    AppHost.tapText(root, "暂无消息");
    states.showError();
    assertEquals(List.of("加载失败", "重试"), AppHost.texts(root));
    AppHost.tapText(root, "重试");
    states.showNetWorkError();
    assertEquals(List.of("网络不可用，点击重试"), AppHost.texts(root));
    AppHost.tapText(root, "网络不可用，点击重试");
    assertArrayEquals(new int[] {2, 1}, retries);
    states.showContent();
    assertTrue(content.isShown());
    assertEquals(AppHost.texts(content), AppHost.texts(root));
  }

  @Test
  public void phoneNumberRuleTakesElevenDigitsFromOneThreeToOneNine() {
    for (String phone : new String[] {"13000000000", "19999999999"}) assertTrue(phone, JudgeInfoUtils.isMobilePhoneVerify(phone));
    for (String phone : new String[] {"12999999999", "1300000000", "130000000000", "1300000000a", "+8613000000000"}) {
      assertFalse(phone, JudgeInfoUtils.isMobilePhoneVerify(phone));
    }
  }

  /** Page 1, then scrolling to the end loads page 2 and ends paging, then a pull down loads page 1 again. */
  private static void pages(RecyclerView rv, View layout, int first, int total) {
    assertTrue(AppHost.idleUntil(() -> rv.getAdapter().getItemCount() == first));
    assertNull(AppHost.findText(layout, NO_MORE));
    rv.scrollToPosition(first - 3);
    AppHost.idle(100);
    rv.scrollBy(0, 1_000_000);
    assertTrue(AppHost.idleUntil(() -> rv.getAdapter().getItemCount() == total));
    assertNotNull(AppHost.findText(layout, NO_MORE));
    rv.scrollToPosition(0);
    AppHost.idle(100);
    pull(layout);
    assertTrue(AppHost.idleUntil(() -> rv.getAdapter().getItemCount() == first));
    assertNull(AppHost.findText(layout, NO_MORE));
  }

  private static void pull(View layout) {
    long t = SystemClock.uptimeMillis();
    int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
    float[] ys = {100, 200, 600, 600};
    for (int i = 0; i < actions.length; i++) {
      MotionEvent event = MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0);
      layout.dispatchTouchEvent(event);
      event.recycle();
    }
  }

  private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
    for (Fragment f : manager.getFragments()) {
      if (type.isInstance(f)) return type.cast(f);
      T inner = find(f.getChildFragmentManager(), type);
      if (inner != null) return inner;
    }
    return null;
  }
}

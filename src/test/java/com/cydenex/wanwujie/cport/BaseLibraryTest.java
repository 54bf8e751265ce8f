package com.cydenex.wanwujie.cport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.garvetra.base.status.StateFrameLayout;
import com.garvetra.base.status.StateLayoutManager;
import com.garvetra.base.utils.JudgeInfoUtils;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The base library's rules that jobs rest on (issue 4): the state layout and the phone-number rule (refresh paging is in the list jobs' tests). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BaseLibraryTest {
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

}

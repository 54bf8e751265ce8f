/*
 * Drives the app's first start under Robolectric through AppHost. The main test sets a device
 * position, launches, accepts the consent dialog, waits for the home list text and for
 * MainActivity's static coordinates to match the position, then taps each bottom tab and checks
 * the pager page and one text on it. The other two tests check that the dialog's right button only
 * toasts while the dialog stays up, that a later launch after acceptance shows no dialog, and that
 * the left button finishes the activity before any position is stored.
 */
package com.cydenex.wanwujie.cport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start: the launcher from the manifest, its tabs, and the privacy consent of the first start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

  @Test
  public void homeListComesFromTheBackendTheFixIsStoredAndEachTabShowsItsPage() throws Exception {
    MainActivity.mLatitude = MainActivity.mLongitude = 0;   // statics outlive earlier tests in this JVM
    AppHost.setLocation(22.5431, 114.0579);
    Activity main = AppHost.launch().get();
    AppHost.acceptPrivacy();
    View root = main.getWindow().getDecorView();
    assertTrue(AppHost.idleUntil(() -> AppHost.findText(root, "体育西商圈") != null));
    // The coordinates are compared with ==, so the stored fix must be exactly the values given to
    // setLocation.
    assertTrue(AppHost.idleUntil(() -> MainActivity.mLatitude == 22.5431 && MainActivity.mLongitude == 114.0579));
    ViewPager2 pager = main.findViewById(R.id.view_pager);
    int[] tabs = {R.id.layout_find, R.id.layout_message, R.id.layout_mine, R.id.layout_home};
    String[] shown = {"附近", "系统消息", "我的礼包", "体育西商圈"};
    // Parallel arrays: tapping tabs[i] must select page pages[i] and show shown[i]; home is tapped
    // last, so the icon checks after the loop see it selected.
    int[] pages = {1, 2, 3, 0};
    for (int i = 0; i < tabs.length; i++) {
      main.findViewById(tabs[i]).performClick();
      AppHost.idle(200);
      assertEquals(pages[i], pager.getCurrentItem());
      assertNotNull(shown[i], AppHost.findText(root, shown[i]));
    }
    assertTrue(main.findViewById(R.id.img_home).isSelected());
    assertFalse(main.findViewById(R.id.img_mine).isSelected());
  }

  @Test
  public void privacyConsentNeedsTheBoxAndIsAskedOnlyOnce() throws Exception {
    AppHost.launch();
    View right = AppHost.showingDialogs().get(0).findViewById(R.id.Rtv_righ);
    right.performClick();
    assertEquals("请先同意用户协议和隐私政策", AppHost.toast());
    assertEquals(1, AppHost.showingDialogs().size());
    AppHost.acceptPrivacy();
    assertTrue(AppHost.showingDialogs().isEmpty());
    AppHost.launch();
    assertTrue(AppHost.showingDialogs().isEmpty());
  }

  @Test
  public void decliningThePrivacyConsentLeavesTheAppWithoutTakingThePosition() throws Exception {
    MainActivity.mLatitude = MainActivity.mLongitude = 0;
    AppHost.setLocation(22.5431, 114.0579);
    Activity main = AppHost.launch().get();
    AppHost.idle(500);
    // A delta of 0 means any latitude other than exactly 0, stored before the dialog is answered,
    // fails.
    assertEquals("no position before the consent", 0, MainActivity.mLatitude, 0);
    AppHost.showingDialogs().get(0).findViewById(R.id.Rtv_left).performClick();
    assertTrue(main.isFinishing());
  }
}

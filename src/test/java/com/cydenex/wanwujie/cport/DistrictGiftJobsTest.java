/*
 * These tests drive the district and gift flows. Most of them start through nearbyAtHuaqiangbei,
 * which fixes the device location in Huaqiangbei before launch, so the nearby tab lists districts
 * and stores with distances from there. Screens the app opens are started with AppHost.startNext.
 * A picker's result is handed back by hand with receiveResult, since nothing passes it on from the
 * finished picker. The gift tests set onekey.phone so that a guest's tap goes through one-key
 * login without a login screen; the @After clears it. list finds the shared base_recycle_view on
 * any screen.
 */
package com.cydenex.wanwujie.cport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanCategoryObject;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoBusinessDistrictPaginationResponseSearch;
import com.cydenex.wanwujie.cport.ui.activity.businessdistrict.BusinessDistrictDetailActivity;
import com.garvetra.base.basic.adapter.BaseFragmentPagerAdapter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A district's stores by category, switching districts, the deprecated district screens, and gifts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DistrictGiftJobsTest {

  @After
  public void resetOneKeyPhone() {
    // System properties outlive a test, so a number left here would let later tests log in through
    // one-key login.
    System.clearProperty("onekey.phone");
  }

  @Test
  public void districtShowsStoresByCategoryAndSwitchesToAnother() throws Exception {
    Activity main = nearbyAtHuaqiangbei();
    // The nearby page's first row is the Huaqiangbei district, with its store list inside it.
    View row = list(HomeJobsTest.homePage(main, 1)).getChildAt(0);
    AppHost.tapText(row, "华强北商圈");
    Activity district = AppHost.startNext();
    View root = district.getWindow().getDecorView();
    assertEquals("华强北商圈", ((TextView) district.findViewById(R.id.tv_title)).getText().toString());
    // The category tabs come from the district's store categories, in the server's order.
    assertEquals(Arrays.asList("美食", "饮品", "超市", "服饰", "丽人", "休闲娱乐"), AppHost.texts(district.findViewById(R.id.recyclerTab)));
    assertEquals(Arrays.asList("粤式茶餐厅(华强北店)", "川味小馆(华强北店)", "老街面馆(华强北店)"), storeNames(district, 0));
    AppHost.tapText(root, "饮品");
    // Tapping a tab moves the pager to that category's page, index 1 for 饮品.
    assertEquals(1, ((ViewPager) district.findViewById(R.id.viewPager)).getCurrentItem());
    assertEquals(Arrays.asList("山野茶铺(华强北店)", "椰子鸡汤铺(华强北店)", "湾区咖啡(华强北店)"), storeNames(district, 1));

    // Tapping the title opens the list of districts to switch to.
    AppHost.tapText(root, "华强北商圈");
    Activity districts = AppHost.startNext();
    RecyclerView rows = list(districts.getWindow().getDecorView());
    // Row 1 is the second-nearest district, 2.07km from the fixed position.
    assertEquals(Arrays.asList("车公庙商圈", "2.07km"), AppHost.texts(rows.getChildAt(1)).subList(0, 2));
    // The row's button picks the district and finishes the list with a result.
    rows.getChildAt(1).findViewById(R.id.tv_btn).performClick();
    assertTrue(districts.isFinishing());
    // Passes the finished list's result back to the district screen.
    shadowOf(district).receiveResult(districts.getIntent(), shadowOf(districts).getResultCode(), shadowOf(districts).getResultIntent());
    AppHost.idle(500);
    assertEquals("车公庙商圈", ((TextView) district.findViewById(R.id.tv_title)).getText().toString());
    // The new district's categories replace the old tabs, three here instead of six.
    assertEquals(Arrays.asList("美食", "饮品", "休闲娱乐"), AppHost.texts(district.findViewById(R.id.recyclerTab)));
    assertEquals(Arrays.asList("烧烤大排档(车公庙店)"), storeNames(district, 0));
  }

  @Test
  public void deprecatedDistrictDetailPickerAndGoodsDetailWorkFromTheirExtras() throws Exception {
    // The activity is built directly, not through launch, so the backend has to be started first.
    AppHost.backend();
    AppHost.setLocation(22.53395, 114.04103);
    // Builds the selectedItem extra that the deprecated detail screen reads, with two categories.
    DtoBusinessDistrictPaginationResponseSearch item = new DtoBusinessDistrictPaginationResponseSearch();
    item.districtId = "d1";
    item.districtName = "华强北商圈";
    item.districtStoreCategory = new ArrayList<>();
    for (String[] c : new String[][] {{"k1", "美食"}, {"k2", "饮品"}}) {
      BeanCategoryObject category = new BeanCategoryObject();
      category.categoryId = c[0];
      category.name = c[1];
      item.districtStoreCategory.add(category);
    }
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessDistrictDetailActivity.class).putExtra("selectedItem", item);
    Activity detail = Robolectric.buildActivity(BusinessDistrictDetailActivity.class, intent).setup().get();
    View root = detail.getWindow().getDecorView();
    assertTrue(AppHost.idleUntil(() -> AppHost.findText(root, "粤式茶餐厅(华强北店)") != null));
    // The distance is worked out from the fixed position to the first store.
    assertNotNull(AppHost.findText(root, "357m"));
    // A height above zero shows the tab is laid out, not only present in the hierarchy.
    assertTrue(AppHost.findText(detail.findViewById(R.id.recyclerTab), "饮品").getHeight() > 0);
    // On this screen the shop card only shows a toast.
    root.findViewById(R.id.vcard_shop).performClick();
    assertEquals("商铺详情", AppHost.toast());

    AppHost.tapText(root, "华强北商圈");
    Activity picker = AppHost.startNext();
    RecyclerView rows = list(picker.getWindow().getDecorView());
    // The picker loads its rows from the server, so the test waits until more than one row is
    // bound.
    assertTrue(AppHost.idleUntil(() -> rows.getChildCount() > 1));
    assertEquals(Arrays.asList("车公庙商圈", "2.07km"), AppHost.texts(rows.getChildAt(1)).subList(0, 2));
    rows.getChildAt(1).findViewById(R.id.vbtn_pick).performClick();
    shadowOf(detail).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    // The result switches the screen to the picked district and reloads its stores.
    assertTrue(AppHost.idleUntil(() -> AppHost.findText(root, "烧烤大排档(车公庙店)") != null));
    assertNotNull(AppHost.findText(root, "车公庙商圈"));

    // The goods icon shows a toast and also starts the goods detail screen.
    root.findViewById(R.id.vicon_goods).performClick();
    assertEquals("商品详情", AppHost.toast());
    Activity goods = AppHost.startNext();
    View goodsRoot = goods.getWindow().getDecorView();
    assertTrue(AppHost.idleUntil(() -> AppHost.findText(goodsRoot, "商铺名称xxx") != null));   // the prototype's placeholder rows
  }

  @Test
  public void giftNeedsLoginIsReceivedOnceThenShownAsReceived() throws Exception {
    System.setProperty("onekey.phone", "13900000203");
    Activity main = nearbyAtHuaqiangbei();
    RecyclerView stores = list(HomeJobsTest.homePage(main, 1)).getChildAt(0).findViewById(R.id.rv_shop);
    AppHost.tapText(stores.getChildAt(0), "领取到店礼包");
    // As a guest, the first tap only logs in and opens no gift dialog.
    assertTrue(AppHost.idleUntil(() -> AppContext.getInstance().isLogin()));   // the guest went through login
    AppHost.idle(300);
    assertNull(giftDialog());

    // Now logged in, the same tap opens the gift dialog.
    AppHost.tapText(stores.getChildAt(0), "领取到店礼包");
    View dialog = giftDialog();
    assertEquals("到店饮品一杯", AppHost.texts(dialog).get(0));
    assertNotNull(AppHost.findText(dialog, "每位顾客每天可享受1次到店礼包福利"));
    assertNotNull(AppHost.findText(dialog, "礼包市场总价值约1500元，现在免费送！！！"));
    AppHost.tapText(dialog, "领取礼包并到店使用");
    assertEquals("领取成功", AppHost.toast());
    assertNull(giftDialog());
    // After a gift is received, the store row's gift label changes to 已领取.
    assertNotNull(AppHost.findText(stores.getChildAt(0), "已领取"));

    AppHost.tapText(stores.getChildAt(0), "已领取");
    View again = giftDialog();
    assertFalse(AppHost.findText(again, "已领取").isEnabled());   // received once: the button is off
  }

  @Test
  public void myGiftsSortByDistanceAndOneIsRedeemedWithItsRecordShown() throws Exception {
    System.setProperty("onekey.phone", "13900000204");
    Activity main = nearbyAtHuaqiangbei();
    main.findViewById(R.id.layout_mine).performClick();
    View menu = main.findViewById(R.id.vmenu_gift);
    // The first tap on the gift menu logs the guest in; the second, once logged in, opens the gift
    // list.
    menu.performClick();
    assertTrue(AppHost.idleUntil(() -> AppContext.getInstance().isLogin()));
    AppHost.idle(300);
    menu.performClick();
    Activity gifts = AppHost.startNext();
    assertEquals(View.VISIBLE, gifts.findViewById(R.id.ll_empty).getVisibility());   // none received yet
    // Finished so that the next startNext opens a fresh gift list showing the new gifts.
    gifts.finish();

    main.findViewById(R.id.layout_home).performClick();
    RecyclerView stores = list(HomeJobsTest.homePage(main, 1)).getChildAt(0).findViewById(R.id.rv_shop);
    for (int i : new int[] {0, 2}) {   // 357 m and 488 m away
      stores.getChildAt(i).findViewById(R.id.layout_gift).performClick();
      AppHost.idle(300);
      AppHost.tapText(giftDialog(), "领取礼包并到店使用");
    }
    main.findViewById(R.id.layout_mine).performClick();
    menu.performClick();
    gifts = AppHost.startNext();
    View root = gifts.getWindow().getDecorView();
    // By default the list is sorted nearest first, so the 357 m store comes before the 488 m one,
    // each row with its gift text and a 查看 button.
    assertEquals(Arrays.asList("粤式茶餐厅(华强北店)", "凭券到店领取饮品一杯", "查看", "山野茶铺(华强北店)", "新客到店即送", "查看"), AppHost.texts(list(root)));
    // The tap flips both the sort label and the order.
    AppHost.tapText(root, "距离由近到远排序");
    assertNotNull(AppHost.findText(root, "距离由远到近排序"));
    assertEquals("山野茶铺(华强北店)", AppHost.texts(list(root)).get(0));

    AppHost.tapText(list(root).getChildAt(0), "查看");
    Activity detail = AppHost.startNext();
    View detailRoot = detail.getWindow().getDecorView();
    assertNotNull(AppHost.findText(detailRoot, "3. 每位顾客每周可享受2次到店礼包福利"));
    assertEquals(1, list(detailRoot).getAdapter().getItemCount());   // no record yet
    AppHost.tapText(detailRoot, "到店领取");
    for (Dialog dialog : AppHost.showingDialogs()) {
      // Confirms every AlertDialog that showed; in these, the negative button is the confirm.
      if (dialog instanceof AlertDialog) ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();   // 确认领取
    }
    // The record section appears only once a redemption exists.
    assertTrue(AppHost.idleUntil(() -> AppHost.findText(detailRoot, "领取记录") != null));
    List<String> shown = AppHost.texts(list(detailRoot));
    // The last text is the redemption time, in the form yyyy-MM-dd HH:mm:ss.
    assertTrue(shown.get(shown.size() - 1), shown.get(shown.size() - 1).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
  }

  /** Launches at a position in Huaqiangbei, opens the nearby tab and pulls it down (the first load went out before the first fix). */
  private static Activity nearbyAtHuaqiangbei() throws Exception {
    // The position is set before launch, so the location service already has a fix to report.
    AppHost.setLocation(22.53395, 114.04103);
    Activity main = AppHost.launch().get();
    AppHost.acceptPrivacy();
    AppHost.tapText(main.getWindow().getDecorView(), "附近");
    HomeJobsTest.pullDown(HomeJobsTest.homePage(main, 1));
    return main;
  }

  private static RecyclerView list(View root) {
    return root.findViewById(com.garvetra.base.R.id.base_recycle_view);
  }

  /** The showing ToShopGiftDialog's view, or null. */
  private static View giftDialog() {
    // The gift dialog is recognised by its gift-name view; other showing dialogs are skipped.
    for (Dialog dialog : AppHost.showingDialogs()) if (dialog.findViewById(R.id.tv_gift_name) != null) return dialog.getWindow().getDecorView();
    return null;
  }

  /** The store names on a category page of SelectBCActivity. */
  private static List<String> storeNames(Activity district, int page) {
    ViewPager pager = district.findViewById(R.id.viewPager);
    // Gets the page's fragment from the pager adapter and reads the list inside that fragment's
    // view.
    RecyclerView stores = list(((BaseFragmentPagerAdapter) pager.getAdapter()).getItem(page).getView());
    List<String> names = new ArrayList<>();
    // getChildCount counts only the rows laid out, not every item in the adapter, and each name is
    // the first text under tv_shop_name.
    for (int i = 0; i < stores.getChildCount(); i++) names.add(AppHost.texts(stores.getChildAt(i).findViewById(R.id.tv_shop_name)).get(0));
    return names;
  }
}

/*
 * Drives the search flow through Robolectric, from a fresh app launch to the history screen and
 * the result tabs. Each test opens the history screen from the home tab's search entry and submits
 * a keyword, which starts SearchMainActivity. Every tap or keyword that sends a request is
 * followed by loaded(), which idles the looper until no dialog is showing. The assertions then
 * read the adapter counts and the laid-out rows of the goods, shop and district tab fragments,
 * found under the fragment tagged "search_main_fragment". The exact counts asserted (7, 10, 16,
 * 11, 22) follow the data the app receives for each keyword.
 */
package com.cydenex.wanwujie.cport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.cydenex.wanwujie.cport.ui.activity.SelectBCActivity;
import com.cydenex.wanwujie.cport.ui.activity.search.SearchMainActivity;
import com.cydenex.wanwujie.cport.ui.activity.search.impl.SearchBusinessDistrictFragment;
import com.cydenex.wanwujie.cport.ui.activity.search.impl.SearchGoodsFragment;
import com.cydenex.wanwujie.cport.ui.activity.search.impl.SearchShopFragment;
import com.cydenex.wanwujie.cport.ui.activity.shop.GoodsDetailActivity;
import com.cydenex.wanwujie.cport.ui.activity.shop.ShopDetailActivity;
import com.cydenex.wanwujie.cport.ui.activity.shop.ShopVideoListActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Search, from the home tab's search entry: the history, the result tabs, and goods, shop and district results. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchJobsTest {

  @Test
  public void historyKeepsTheNewestFiveAcrossStartsWithoutBlankKeywords() throws Exception {
    Activity history = openHistory();
    // Eight submits, including a blank keyword and a repeated 美甲; every one, even the blank, must
    // still start SearchMainActivity carrying the keyword exactly as typed.
    for (String keyword : new String[] {"奶茶", "牛肉面", "美甲", "KTV", "咖啡", "T恤", " ", "美甲"}) {
      ((EditText) history.findViewById(R.id.vkeyword)).setText(keyword);
      history.findViewById(R.id.vbtn_search).performClick();
      // getNextStartedActivity takes the intent off the shadow application's queue, so each pass
      // of the loop checks the intent from its own submit.
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      assertEquals(SearchMainActivity.class.getName(), next.getComponent().getClassName());
      assertEquals(keyword, next.getStringExtra("keywords"));
    }
    // A second launch shows that the history outlives the activity. Traced newest first, the
    // submits reduce to 美甲, T恤, 咖啡, KTV, 牛肉面, 奶茶: the repeated 美甲 moves to the front instead of
    // appearing twice, the blank entry is dropped, and the cap of five pushes out 奶茶, the oldest.
    Activity again = openHistory();
    assertEquals(Arrays.asList("美甲", "T恤", "咖啡", "KTV", "牛肉面"), AppHost.texts(again.findViewById(R.id.vcard_history)));
    // Tapping a history entry starts the results screen directly, with that entry as its keyword.
    AppHost.tapText(again.findViewById(R.id.vcard_history), "牛肉面");
    Activity search = AppHost.startNext();
    loaded();
    assertEquals("牛肉面", ((EditText) search.findViewById(R.id.vkeyword)).getText().toString());
    // The goods tab is the one populated first, so the entry's product must already be in its
    // list.
    assertTrue(AppHost.texts(tab(search, SearchGoodsFragment.class)).contains("招牌牛肉面"));
  }

  @Test
  public void tabsSwitchAndANewKeywordRerunsTheCurrentTabOrShowsItsEmptyView() throws Exception {
    Activity search = search("美甲");
    View tabs = search.findViewById(R.id.recyclerTab);
    // The tab views are fetched once and reused after the keyword changes, so these asserts rely
    // on the same fragment views being kept and rebound.
    View goods = tab(search, SearchGoodsFragment.class), shops = tab(search, SearchShopFragment.class);
    View districts = tab(search, SearchBusinessDistrictFragment.class);
    assertEquals(7, count(goods));
    assertTrue(AppHost.texts(goods).contains("美甲套餐"));
    AppHost.tapText(tabs, "店铺");
    loaded();
    // 店铺 is the second pager page, index 1.
    assertEquals(1, ((ViewPager) search.findViewById(R.id.viewPager)).getCurrentItem());
    assertEquals(6, count(shops));
    assertTrue(allNamed(shops, "美甲工作室"));
    AppHost.tapText(tabs, "商圈");
    loaded();
    // 美甲 matches no district, so the list is empty and its ll_empty view is shown.
    assertEquals(0, count(districts));
    assertEquals(View.VISIBLE, districts.findViewById(R.id.ll_empty).getVisibility());

    // A keyword entered while 商圈 is selected reruns that tab, which now holds one row and hides
    // its empty view.
    enter(search, "华强北");
    assertEquals(Arrays.asList("华强北商圈"), names(districts));
    assertEquals(View.GONE, districts.findViewById(R.id.ll_empty).getVisibility());
    // Switching tabs after the new keyword loads 华强北 results, not 美甲 ones, so every other tab also
    // picks up the latest keyword when it is shown.
    AppHost.tapText(tabs, "店铺");
    loaded();
    assertEquals(10, count(shops));
    assertTrue(allNamed(shops, "华强北"));
    AppHost.tapText(tabs, "商品");
    loaded();
    assertEquals(0, count(goods));
    assertEquals(View.VISIBLE, goods.findViewById(R.id.ll_empty).getVisibility());
  }

  @Test
  public void goodsPageTenAtATimeAndOpenTheProductOrItsShop() throws Exception {
    // 小时 matches 16 goods: the first page holds 10, and scrolling to the end appends the remaining
    // 6.
    Activity search = search("小时");
    View goods = tab(search, SearchGoodsFragment.class);
    assertEquals(10, count(goods));
    scrollToEnd(goods);
    assertTrue(AppHost.idleUntil(() -> count(goods) == 16));
    // A pull-to-refresh drops the appended rows and brings the list back to the first page of 10.
    pullDown(goods);
    loaded();
    assertEquals(10, count(goods));
    View cell = ((RecyclerView) goods.findViewById(R.id.base_recycle_view)).getChildAt(0);
    String name = text(cell, R.id.vtext_goods_name), shop = text(cell, R.id.vtext_shop_name);
    // The product image and the shop card of the same row open different screens; each screen must
    // show the names read from the row.
    cell.findViewById(R.id.vicon_goods).performClick();
    assertShows(GoodsDetailActivity.class, name, shop);
    cell.findViewById(R.id.vcard_shop).performClick();
    assertShows(ShopDetailActivity.class, shop);
  }

  @Test
  public void shopsPageTenAtATimeAndOpenTheShopItsVideosOrAProduct() throws Exception {
    // 北 matches 11 shops, one page of 10 plus a single row appended on scroll.
    Activity search = search("北");
    AppHost.tapText(search.findViewById(R.id.recyclerTab), "店铺");
    loaded();
    View shops = tab(search, SearchShopFragment.class);
    assertEquals(10, count(shops));
    scrollToEnd(shops);
    assertTrue(AppHost.idleUntil(() -> count(shops) == 11));
    pullDown(shops);
    loaded();
    assertEquals(10, count(shops));
    RecyclerView list = shops.findViewById(R.id.base_recycle_view);
    View card = null;
    // Finds the first laid-out row whose first goods tile shows a play icon. If no row has one,
    // card stays null and the lookup below fails.
    for (int i = 0; card == null && i < list.getChildCount(); i++) {
      View play = ((ViewGroup) list.getChildAt(i).findViewById(R.id.vgoods_list)).getChildAt(0).findViewById(R.id.vicon_play);
      if (play.getVisibility() == View.VISIBLE) card = list.getChildAt(i);
    }
    String shop = text(card, R.id.vtext_shop_name);
    card.findViewById(R.id.vcard_shop).performClick();
    assertShows(ShopDetailActivity.class, shop);
    ViewGroup tiles = card.findViewById(R.id.vgoods_list);
    // In such a row, tile 0 opens the shop's video list, while tile 1 is a product and opens its
    // detail page showing the shop's name.
    tiles.getChildAt(0).findViewById(R.id.vicon_goods).performClick();
    assertShows(ShopVideoListActivity.class);
    tiles.getChildAt(1).findViewById(R.id.vicon_goods).performClick();
    assertShows(GoodsDetailActivity.class, shop);
  }

  @Test
  public void districtsPageTenAtATimeAndOpenTheDistrict() throws Exception {
    // 商圈 matches 22 districts, which load as pages of 10, 10 and 2, so the end has to be reached
    // twice.
    Activity search = search("商圈");
    AppHost.tapText(search.findViewById(R.id.recyclerTab), "商圈");
    loaded();
    View districts = tab(search, SearchBusinessDistrictFragment.class);
    assertEquals(10, count(districts));
    scrollToEnd(districts);
    assertTrue(AppHost.idleUntil(() -> count(districts) == 20));
    scrollToEnd(districts);
    assertTrue(AppHost.idleUntil(() -> count(districts) == 22));
    pullDown(districts);
    loaded();
    assertEquals(10, count(districts));
    View cell = ((RecyclerView) districts.findViewById(R.id.base_recycle_view)).getChildAt(0);
    String name = text(cell, R.id.vtext_shop_name);
    // The pick button opens SelectBCActivity, and that screen must show the district name.
    cell.findViewById(R.id.vbtn_pick).performClick();
    assertShows(SelectBCActivity.class, name);
  }

  /** From the app's start: the home tab's search entry opens the history screen. */
  private static Activity openHistory() throws Exception {
    // The location is set before launch, so every test starts from the same coordinates.
    AppHost.setLocation(22.54, 114.05);
    Activity main = AppHost.launch().get();
    // The privacy consent has to be accepted before the home tab can be used.
    AppHost.acceptPrivacy();
    main.findViewById(R.id.layout_search).performClick();
    return AppHost.startNext();
  }

  /** A keyword typed into the history screen and its search button tapped: the results, goods tab first. */
  private static Activity search(String keyword) throws Exception {
    Activity history = openHistory();
    ((EditText) history.findViewById(R.id.vkeyword)).setText(keyword);
    history.findViewById(R.id.vbtn_search).performClick();
    Activity search = AppHost.startNext();
    // The goods tab's request starts with the results screen, so the helper waits for it before
    // returning.
    loaded();
    return search;
  }

  /** A new keyword typed into the results screen's search box, then the Enter key. */
  private static void enter(Activity search, String keyword) {
    EditText box = search.findViewById(R.id.vkeyword);
    box.setText(keyword);
    // A complete Enter press, down then up, is dispatched to the box.
    box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    loaded();
  }

  /** Runs the looper until the pending request's loading dialog is gone. */
  private static void loaded() {
    // The first idle gives the request's loading dialog time to appear. Without it,
    // showingDialogs() could be empty before the dialog opens and the wait would pass at once. The
    // last idle lets the results bind.
    AppHost.idle(100);
    assertTrue(AppHost.idleUntil(() -> AppHost.showingDialogs().isEmpty()));
    AppHost.idle(100);
  }

  /**
   * Takes the next started activity and checks its class. It then waits for each text to appear in
   * its window, using the text itself as the failure message.
   */
  private static void assertShows(Class<? extends Activity> type, String... texts) {
    Activity next = AppHost.startNext();
    assertEquals(type, next.getClass());
    View root = next.getWindow().getDecorView();
    for (String text : texts) assertTrue(text, AppHost.idleUntil(() -> AppHost.findText(root, text) != null));
  }

  private static View tab(Activity search, Class<? extends Fragment> type) {
    // The tab fragments are children of the fragment tagged "search_main_fragment". The first one
    // of the requested type is returned, and a missing tab fails the test.
    Fragment main = ((FragmentActivity) search).getSupportFragmentManager().findFragmentByTag("search_main_fragment");
    for (Fragment page : main.getChildFragmentManager().getFragments()) if (type.isInstance(page)) return page.getView();
    throw new AssertionError("no tab " + type.getSimpleName());
  }

  private static int count(View tab) {
    // Counts every item in the adapter, including rows not laid out. names() reads only the
    // laid-out rows.
    return ((RecyclerView) tab.findViewById(R.id.base_recycle_view)).getAdapter().getItemCount();
  }

  /** The shop or district names of a tab's laid-out rows. */
  private static List<String> names(View tab) {
    RecyclerView list = tab.findViewById(R.id.base_recycle_view);
    List<String> out = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) out.add(text(list.getChildAt(i), R.id.vtext_shop_name));
    return out;
  }

  private static boolean allNamed(View tab, String part) {
    List<String> names = names(tab);
    // An empty list returns false, so a tab with no rows cannot pass vacuously.
    return !names.isEmpty() && names.stream().allMatch(name -> name.contains(part));
  }

  private static String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  /**
   * The 100000 px overshoot moves the list to its last row, which is what makes the next page
   * load.
   */
  private static void scrollToEnd(View tab) {
    ((RecyclerView) tab.findViewById(R.id.base_recycle_view)).scrollBy(0, 100000);
  }

  /** The list scrolled back to its top, then a finger dragging it down by 300 px and letting go. */
  private static void pullDown(View tab) {
    ((RecyclerView) tab.findViewById(R.id.base_recycle_view)).scrollBy(0, -100000);
    // The -100000 px scroll above returns the list to its first row first, so the drag starts from
    // the top.
    HomeJobsTest.pullDown(tab);
  }
}

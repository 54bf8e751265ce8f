/*
 * Tests the shop, brand, goods and review screens, starting from a store card on the home tab's
 * nearby list. home() launches at fixed coordinates, opens the 附近 tab and pulls it down until the
 * SHOP card shows. openShop() then taps a card and waits for 没有更多数据了, the sign that the shop's
 * goods finished loading. fragment() searches the fragment tree depth-first, children included. An
 * action that needs an account (客服, 我要加盟, 写评价) logs a guest in on its first tap without acting, so
 * the tests tap it again and check that nothing started in between.
 */
package com.cydenex.wanwujie.cport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.cydenex.wanwujie.cport.constant.AppConstants;
import com.cydenex.wanwujie.cport.ui.activity.FullScreenDisplayActivity;
import com.cydenex.wanwujie.cport.ui.activity.ShortVideoDetailActivity;
import com.cydenex.wanwujie.cport.ui.activity.shop.BrandDescActivity;
import com.cydenex.wanwujie.cport.ui.activity.shop.EvaluationActivity;
import com.cydenex.wanwujie.cport.ui.activity.shop.GoodsDetailActivity;
import com.cydenex.wanwujie.cport.ui.activity.shop.OtherShopActivity;
import com.cydenex.wanwujie.cport.ui.activity.shop.ShopDetailActivity;
import com.cydenex.wanwujie.cport.ui.activity.shop.ShopVideoListActivity;
import com.cydenex.wanwujie.cport.ui.activity.video.SuperPlayerActivity;
import com.cydenex.wanwujie.cport.ui.fragment.find.shop.ShopDetailHomeFragment;
import com.cydenex.wanwujie.cport.ui.fragment.home.BCNearbyFragment;
import com.cydenex.wanwujie.cport.view.web.WebViewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** Shops, brands, goods and reviews, opened from a store card on the home tab's nearby list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopJobsTest {
  /**
   * The shop most tests open; its store id is s1 and its brand is b3.
   */
  private static final String SHOP = "老街面馆(华强北店)";

  @After
  public void defaultOneKeyPhone() {
    System.clearProperty("onekey.phone");
  }

  /** The shop's header and tiles, its video list opening a video, a product with call, chat and to-shop. */
  @Test
  public void storeCardOpensTheShopItsVideosAndAProduct() throws Exception {
    // Each test uses its own phone, and so its own account.
    System.setProperty("onekey.phone", "13900001201");
    View shop = openShop(home(), SHOP).getWindow().getDecorView();
    List<String> texts = AppHost.texts(shop);
    // Index 1 of the page's texts is the shop name in the header.
    assertEquals(SHOP, texts.get(1));
    assertTrue(texts.toString(), texts.containsAll(List.of("商家视频", "共4个", "招牌牛肉面", "123.00", "酸菜鱼", "111.00")));

    AppHost.tapText(shop, "商家视频");
    Activity videos = AppHost.startNext();
    assertTrue(videos instanceof ShopVideoListActivity);
    View videoList = videos.getWindow().getDecorView();
    // Each video row has a text ending in 赞, so counting them gives the four videos.
    assertEquals(4, AppHost.texts(videoList).stream().filter(t -> t.endsWith("赞")).count());
    RecyclerView rows = videos.findViewById(R.id.base_recycle_view);
    View tapped = AppHost.findText(rows, "今日限定口味");
    while (tapped.getParent() != rows) tapped = (View) tapped.getParent();
    // Climbs from the tapped text to the row directly under the list, to get that row's adapter
    // position.
    int position = rows.getChildAdapterPosition(tapped);
    AppHost.tapText(videoList, "今日限定口味");
    Activity player = AppHost.startNext();
    assertTrue(player instanceof ShortVideoDetailActivity);
    assertEquals("s1", player.getIntent().getStringExtra("storeId"));
    assertTrue(AppHost.idleUntil(() -> AppHost.findText(player.getWindow().getDecorView(), "今日限定口味") != null));
    ViewPager pager = player.findViewById(R.id.vertical_view_pager);   // the pager pages through the shop's videos only
    assertEquals(4, pager.getAdapter().getCount());
    // The player opens at the tapped video's index in the pager.
    assertEquals(position, pager.getCurrentItem());

    // The shop page's views stay usable after the player starts, so its tiles can still be tapped.
    AppHost.tapText(shop, "酸菜鱼");
    Activity goods = AppHost.startNext();
    assertTrue(goods instanceof GoodsDetailActivity);
    View detail = goods.getWindow().getDecorView();
    assertTrue(AppHost.texts(detail).containsAll(List.of("98.0", "酸菜鱼", "新品", "鲜嫩可口", SHOP, "华强路286号")));
    AppHost.tapText(detail, "电话");
    assertEquals("tel:0755-29613779", nextStarted().getDataString());
    // The first 客服 tap as a guest only logs in, so nothing is written to the "TUICore" log yet.
    AppHost.tapText(detail, "客服");
    assertTrue(AppHost.idleUntil(() -> AppContext.getInstance().isLogin()));
    assertTrue(ShadowLog.getLogsForTag("TUICore").isEmpty());
    AppHost.tapText(detail, "客服");
    // The second tap logs the chat start, with the shop's id as chatId and the shop's name.
    String chat = ShadowLog.getLogsForTag("TUICore").get(0).msg;
    assertTrue(chat, chat.contains("TUIC2CChatActivity") && chat.contains("chatId=s1") && chat.contains(SHOP));
    AppHost.tapText(detail, "进店逛逛");
    // 进店逛逛 finishes the goods page and starts ShopDetailActivity for store s1.
    assertTrue(goods.isFinishing());
    Intent toShop = nextStarted();
    assertEquals(ShopDetailActivity.class.getName(), toShop.getComponent().getClassName());
    assertEquals("s1", toShop.getStringExtra("storeId"));
  }

  /** Shop info and the dialer (no number: a toast), the brand's other branches, its introduction and join page; a brand that allows no joining still shows its introduction. */
  @Test
  public void storeTabCallsTheShopAndOpensItsBranchesAndBrand() throws Exception {
    System.setProperty("onekey.phone", "13900001202");
    Activity main = home();
    // This shop has no phone number, so 电话 shows a toast and starts nothing.
    View noPhone = openShop(main, "椰子鸡汤铺(华强北店)").getWindow().getDecorView();
    AppHost.tapText(noPhone, "商家");
    AppHost.tapText(noPhone, "电话");
    assertEquals("暂无联系电话", AppHost.toast());
    assertNull(nextStarted());

    View shop = openShop(main, SHOP).getWindow().getDecorView();
    AppHost.tapText(shop, "商家");
    // The 商家 tab shows the address, the opening hours and the shop's description.
    assertTrue(AppHost.texts(shop).containsAll(List.of("华强路286号", "营业时间: 09:00-22:00", "老街面馆,欢迎光临。")));
    AppHost.tapText(shop, "电话");
    Intent dial = nextStarted();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:0755-29613779", dial.getDataString());

    AppHost.tapText(shop, "查看其他门店");
    Activity others = AppHost.startNext();
    assertTrue(others instanceof OtherShopActivity);
    List<String> branches = AppHost.texts(others.getWindow().getDecorView());
    assertTrue(branches.toString(), branches.containsAll(List.of("老街面馆(翠竹店)", "10.45km", "广东省深圳市罗湖区翠竹路115号")));
    // 翠竹店 is listed before 江南西店, and the current shop is left out of its own branch list.
    assertTrue(branches.indexOf("老街面馆(翠竹店)") < branches.indexOf("老街面馆(江南西店)"));
    assertFalse(branches.contains(SHOP));

    // Tapping the brand name opens the brand introduction.
    AppHost.tapText(shop, "老街面馆");
    Activity brand = AppHost.startNext();
    assertTrue(brand instanceof BrandDescActivity);
    View intro = brand.getWindow().getDecorView();
    assertTrue(AppHost.texts(intro).containsAll(List.of("二十年老字号面馆。", "¥8～12万", "5家", "老街餐饮有限公司", "广州市越秀区北京路")));
    // The first join tap as a guest only logs in; the second opens the join page.
    AppHost.tapText(intro, "我要加盟");
    assertTrue(AppHost.idleUntil(() -> AppContext.getInstance().isLogin()));
    assertNull(nextStarted());
    AppHost.tapText(intro, "我要加盟");
    Intent join = nextStarted();
    assertEquals(WebViewActivity.class.getName(), join.getComponent().getClassName());
    // The join URL carries brand b3 and the current token.
    assertTrue(join.getStringExtra("url").endsWith("joinus?brandId=b3&token=" + AppConstants.User.token));
    assertTrue("the token goes over TLS", join.getStringExtra("url").startsWith("https://"));

    // The first row of the home tab's district list is used to reach a shop whose brand allows no
    // joining.
    RecyclerView districts = fragment(main, BCNearbyFragment.class).getView().findViewById(R.id.base_recycle_view);
    AppHost.tapText(districts.getChildAt(0), "华强北商圈");
    View district = AppHost.startNext().getWindow().getDecorView();
    // The 超市 category has to be selected before this shop appears.
    AppHost.tapText(district, "超市");
    assertTrue(AppHost.idleUntil(() -> AppHost.findText(district, "优鲜超市(华强北店)") != null));
    AppHost.tapText(district, "优鲜超市(华强北店)");
    View other = AppHost.startNext().getWindow().getDecorView();   // its brand b4 allows no joining
    AppHost.tapText(other, "商家");
    assertTrue(AppHost.idleUntil(() -> AppHost.findText(other, "优鲜超市") != null));
    AppHost.tapText(other, "优鲜超市");
    List<String> noJoin = AppHost.texts(AppHost.startNext().getWindow().getDecorView());
    assertTrue(noJoin.toString(), noJoin.containsAll(List.of("优鲜超市", "社区生鲜超市。", "优鲜商贸有限公司", "深圳市龙岗区布吉")));
    // For this brand, the join button is hidden and no investment range is shown with its figures
    // missing.
    assertFalse(noJoin.contains("我要加盟") || noJoin.contains("¥万"));
  }

  /** Stars, merchant reply and a review video; a guest sent to login, then a review with photos, its checks and the list. */
  @Test
  public void reviewsPlayTheirMediaAndANewReviewWithPhotosLeadsTheList() throws Exception {
    System.setProperty("onekey.phone", "13900001203");
    Activity shop = openShop(home(), SHOP);
    View root = shop.getWindow().getDecorView();
    AppHost.tapText(root, "评价");
    RecyclerView reviews = list(shop);
    List<String> seeded = AppHost.texts(reviews);
    assertTrue(seeded.containsAll(List.of("推荐前往", "环境不错,就是人有点多", "极力推荐", "门店回复：感谢支持!")));
    // Tile 0 of this review's media grid is a video, and tapping it starts the player on the
    // review's mp4.
    media(reviews, "环境不错,就是人有点多").getChildAt(0).performClick();
    Activity player = AppHost.startNext();
    assertTrue(player instanceof SuperPlayerActivity);
    assertEquals(AppHost.backend().baseUrl() + "video/ap2.mp4", player.getIntent().getStringExtra("mp4_url"));
    assertEquals(SuperPlayerDef.PlayerState.PLAYING, ((SuperPlayerActivity) player).superVodPlayerView.getPlayerState());

    // The first 写评价 tap as a guest only logs in.
    AppHost.tapText(root, "写评价");
    assertTrue(AppHost.idleUntil(() -> AppContext.getInstance().isLogin()));
    assertNull(nextStarted());
    AppHost.tapText(root, "写评价");
    Activity form = AppHost.startNext();
    assertTrue(form instanceof EvaluationActivity);
    assertNotNull(AppHost.findText(form.getWindow().getDecorView(), SHOP));
    View publish = form.findViewById(R.id.btn_publish);
    // Content is checked first, then the spending amount.
    publish.performClick();
    AppHost.idle(100);
    assertEquals("请输入评价内容", AppHost.toast());
    ((EditText) form.findViewById(R.id.et_content)).setText("面条筋道,汤很鲜");
    publish.performClick();
    AppHost.idle(100);
    assertEquals("请输入人均消费金额", AppHost.toast());

    View stars = form.findViewById(R.id.ratingBar);
    // Aims at the middle of the third star. At xhdpi the density is 2.0, so 2.0 × 28 × 2.5 = 140
    // px past the left padding; this assumes stars 28dp wide. The three-star rating later reads
    // 可以尝试.
    float third = stars.getPaddingLeft() + stars.getResources().getDisplayMetrics().density * 28 * 2.5f;
    // A single ACTION_UP is enough to set the rating.
    MotionEvent tap = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, third, 5, 0);
    stars.dispatchTouchEvent(tap);
    // Granting the permissions beforehand lets the upload tap go straight to the picker.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    form.findViewById(R.id.layout_upload).performClick();
    AppHost.idle(100);
    ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
    assertEquals(PictureConfig.CHOOSE_REQUEST, picker.requestCode);
    // These decoded bytes are written to both temp files, and are later compared with what the
    // uploaded photo's URL returns.
    byte[] png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0);
    ArrayList<LocalMedia> chosen = new ArrayList<>();
    for (int i = 0; i < 2; i++) {
      File file = File.createTempFile("review", ".png");
      Files.write(file.toPath(), png);
      LocalMedia item = new LocalMedia();
      item.setPath(file.getPath());
      item.setCompressPath(file.getPath());
      item.setCompressed(true);
      chosen.add(item);
    }
    // Both files come back as the picker's RESULT_OK result.
    shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
    RecyclerView thumbs = form.findViewById(R.id.image_list);
    assertTrue(AppHost.idleUntil(() -> thumbs.getAdapter().getItemCount() == 2));
    ((EditText) form.findViewById(R.id.et_money)).setText("35");
    publish.performClick();
    // Publishing finishes the form and shows the review-pending toast.
    assertTrue(AppHost.idleUntil(form::isFinishing));
    assertEquals("内容审核中", AppHost.toast());

    List<String> shown = AppHost.texts(reviews);
    // The new review sits in the shop's list under 用户1203: its rating label is the next text, and
    // its content comes three texts after the name.
    assertEquals("面条筋道,汤很鲜", shown.get(shown.indexOf("用户1203") + 3));
    assertEquals("可以尝试", shown.get(shown.indexOf("用户1203") + 1));
    RecyclerView photos = media(reviews, "面条筋道,汤很鲜");
    assertEquals(2, photos.getAdapter().getItemCount());
    // Tapping the second photo opens the full-screen view at position 1, with both photo URLs.
    photos.getChildAt(1).performClick();
    Intent full = nextStarted();
    assertEquals(FullScreenDisplayActivity.class.getName(), full.getComponent().getClassName());
    assertEquals(1, full.getIntExtra("position", -1));
    ArrayList<String> urls = full.getStringArrayListExtra("image_urls");
    assertEquals(2, urls.size());
    // The second URL serves exactly the bytes that were uploaded.
    try (InputStream in = new URL(urls.get(1)).openStream()) {
      assertArrayEquals(png, in.readAllBytes());
    }
  }

  /** The shop goods' paging: the video tile and 20 goods, scrolling appends the 21st and ends paging, a pull brings page one back. */
  @Test
  public void shopGoodsPageByTwentyBehindTheVideoTile() throws Exception {
    Activity shop = openShop(home(), SHOP);
    View page = fragment(shop, ShopDetailHomeFragment.class).getView();
    RecyclerView goods = page.findViewById(R.id.base_recycle_view);
    // 21 items are the video tile plus a first page of 20 goods.
    assertTrue(AppHost.idleUntil(() -> goods.getAdapter().getItemCount() == 21));
    assertNull(AppHost.findText(page, "没有更多数据了"));
    // Jumping near the end first lets the large scroll reach the last row and load the next page.
    goods.scrollToPosition(18);
    AppHost.idle(100);
    goods.scrollBy(0, 1_000_000);
    assertTrue(AppHost.idleUntil(() -> goods.getAdapter().getItemCount() == 22));   // no second tile, no page-one repeats
    assertNotNull(AppHost.findText(page, "酸梅汤"));
    // The second page held one product, so paging ends and the footer appears.
    assertNotNull(AppHost.findText(page, "没有更多数据了"));
    goods.scrollToPosition(0);
    AppHost.idle(100);
    // The list is back at its top before the pull, and the refresh restores the video tile and
    // page one without the footer.
    HomeJobsTest.pullDown(page);
    assertTrue(AppHost.idleUntil(() -> goods.getAdapter().getItemCount() == 21));
    assertNull(AppHost.findText(page, "没有更多数据了"));
    assertNotNull(AppHost.findText(page, "商家视频"));
  }

  /** The app's start as a user at the shop's door: location granted, privacy accepted, the home tab's nearby list pulled to refresh. */
  private static Activity home() throws Exception {
    // Coordinates at the shop, so SHOP appears in the nearby list.
    AppHost.setLocation(22.52658, 114.04372);
    Activity main = AppHost.launch().get();
    AppHost.acceptPrivacy();
    Fragment nearby = fragment(main, BCNearbyFragment.class);
    // The 附近 tab sits in the parent fragment of the nearby list.
    AppHost.tapText(nearby.getParentFragment().getView(), "附近");
    HomeJobsTest.pullDown(nearby.getView());
    assertTrue(AppHost.idleUntil(() -> AppHost.findText(nearby.getView(), SHOP) != null));
    return main;
  }

  /** Taps the store card with the given name on the nearby list and starts the shop it asks for. */
  private static Activity openShop(Activity main, String name) {
    Fragment nearby = fragment(main, BCNearbyFragment.class);
    AppHost.tapText(nearby.getView(), name);
    Activity shop = AppHost.startNext();
    assertTrue(shop instanceof ShopDetailActivity);
    // The footer text means the shop's goods finished loading.
    assertTrue(AppHost.idleUntil(() -> AppHost.findText(shop.getWindow().getDecorView(), "没有更多数据了") != null));
    return shop;
  }

  /** The activity's first fragment of the given type, child fragments included; null if there is none. */
  static Fragment fragment(Activity activity, Class<?> type) {
    return find(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), type);
  }

  private static Fragment find(List<Fragment> fragments, Class<?> type) {
    for (Fragment fragment : fragments) {
      if (type.isInstance(fragment)) return fragment;
      // Depth-first: each fragment is tested before its children, and the first match wins.
      Fragment inner = find(fragment.getChildFragmentManager().getFragments(), type);
      if (inner != null) return inner;
    }
    return null;
  }

  /** The review list of the shop's 评价 tab. */
  private static RecyclerView list(Activity shop) {
    // Looks up the fragment behind the shop's 评价 tab, which must have been shown already.
    Fragment reviews = fragment(shop, com.cydenex.wanwujie.cport.ui.fragment.find.shop.ShopDetailEvaluationFragment.class);
    return reviews.getView().findViewById(R.id.base_recycle_view);
  }

  /** The media grid of the review row that shows the given text. */
  private static RecyclerView media(RecyclerView reviews, String content) {
    View view = AppHost.findText(reviews, content);
    while (view.getParent() != reviews) view = (View) view.getParent();
    // Climbs to the row under the review list and returns that row's own media grid.
    return view.findViewById(R.id.recyclerView);
  }

  private static Intent nextStarted() {
    // Takes the next started intent off the queue, or null when nothing was started.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }
}

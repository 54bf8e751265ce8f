/*
 * Robolectric tests that drive the Find tab through its views. openFind launches the app with a
 * login number and a fixed location, opens the tab and waits for the recommended feed; the tests
 * then tap, scroll and pull rows that small lookup helpers find. Full-screen playback is reached
 * by clicking a feed row and taking the next started activity, whose current page is matched by
 * child id to pager position. Dialog helpers search the dialogs now showing, and comment helpers
 * search only on-screen children, so a row must be in view before it can be found. A guest's tap
 * on follow, like or comment is expected to run login and change nothing, which is why each action
 * is tapped twice.
 */
package com.cydenex.wanwujie.cport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.cydenex.wanwujie.cport.dialog.DeleteCommentBottomDialog;
import com.cydenex.wanwujie.cport.dialog.InputTextMsgDialog;
import com.cydenex.wanwujie.cport.dialog.VideoCommentListDialog;
import com.cydenex.wanwujie.cport.ui.fragment.find.FindAttentionFragment;
import com.cydenex.wanwujie.cport.ui.fragment.find.FindFragment;
import com.cydenex.wanwujie.cport.ui.fragment.find.FindNearbyFragment;
import com.cydenex.wanwujie.cport.ui.fragment.find.FindRecommendFragment;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Find tab: the three video feeds, following authors, the full-screen pager, likes and comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FindJobsTest {

  /**
   * The number set by openFind lives in a JVM-wide system property, so it is cleared after every
   * test to keep it from reaching the next one.
   */
  @After
  public void forgetPhone() {
    System.clearProperty("onekey.phone");
  }

  @Test
  public void findOpensOnRecommendAndEachFeedPagesAndPlaysTheMostVisibleVideo() throws Exception {
    Activity main = openFind("13911000001");
    View find = findFragment(main).getView();
    ViewPager tabs = find.findViewById(R.id.viewPager);
    assertEquals(0, tabs.getCurrentItem());
    RecyclerView recommend = feed(main, FindRecommendFragment.class);
    View first = row(recommend, 0);
    assertEquals(Arrays.asList("湾区咖啡", "+关注", "会员日福利来啦"), AppHost.texts(first).subList(0, 3));
    assertTrue(playing(first));
    // Scrolling by two thirds of the first row's height leaves row 1 more visible than row 0, so
    // once the smooth scroll has run for two seconds the player is expected to have moved to row
    // 1.
    recommend.smoothScrollBy(0, first.getHeight() * 2 / 3);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertFalse(playing(row(recommend, 0)));
    assertTrue(playing(row(recommend, 1)));
    // 24 is the row count scrollToEnd settles on once a further scroll brings in no new page.
    assertEquals(24, scrollToEnd(recommend));

    AppHost.tapText(find, "附近");
    assertEquals(1, tabs.getCurrentItem());
    RecyclerView nearby = feed(main, FindNearbyFragment.class);
    // The nearby feed is pulled down before it is read, so the asserted first row comes from a
    // fresh reload.
    pullDown(nearby);
    List<String> near = AppHost.texts(row(nearby, 0));
    assertEquals(Arrays.asList("湾区咖啡", "+关注", "周末特惠,全场八折", "1.61km", "山野茶铺(华强北店)"), near.subList(0, 5));
    assertEquals(24, scrollToEnd(nearby));

    AppHost.tapText(find, "关注");
    assertEquals(2, tabs.getCurrentItem());
    // Nothing has been followed in this test, so the followed feed is expected to be empty.
    assertEquals(0, feed(main, FindAttentionFragment.class).getAdapter().getItemCount());
  }

  @Test
  public void followingAnAuthorNeedsLoginAndShowsInEveryFeed() throws Exception {
    Activity main = openFind("13911000002");
    RecyclerView recommend = feed(main, FindRecommendFragment.class);
    // The guest's first tap is expected to run the login path and leave the row still showing
    // "+关注"; only the second tap, made while logged in, follows the author.
    row(recommend, 0).findViewById(R.id.tv_attention).performClick();
    AppHost.idle(800);
    assertTrue("the login path ran", AppContext.getInstance().isLogin());
    assertTrue("no follow before login", AppHost.texts(row(recommend, 0)).contains("+关注"));

    row(recommend, 0).findViewById(R.id.tv_attention).performClick();
    AppHost.idle(500);
    assertEquals("关注成功", AppHost.toast());
    // Every row of the followed author in both loaded feeds must lose its follow button, not only
    // the tapped row; rowsOf scrolls each feed through all its rows to check this.
    for (RecyclerView feed : Arrays.asList(recommend, feed(main, FindNearbyFragment.class))) {
      List<List<String>> rows = rowsOf(feed, "湾区咖啡");
      assertFalse(rows.isEmpty());
      for (List<String> texts : rows) assertFalse(texts.toString(), texts.contains("+关注"));
    }
    AppHost.tapText(findFragment(main).getView(), "关注");
    RecyclerView followed = feed(main, FindAttentionFragment.class);
    // The followed feed is reloaded by a pull after the follow, and is then expected to hold six
    // rows, the first by the followed author.
    pullDown(followed);
    assertEquals(6, followed.getAdapter().getItemCount());
    assertEquals(Arrays.asList("湾区咖啡", "招牌菜制作过程"), AppHost.texts(row(followed, 0)).subList(0, 2));

    AppHost.tapText(findFragment(main).getView(), "推荐");
    // Following from the full-screen page and then finishing that page must also clear the follow
    // button on the matching feed row.
    row(recommend, 1).performClick();
    Activity detail = AppHost.startNext();
    View page = page(detail);
    assertTrue(AppHost.texts(page).contains("@逛街达人"));
    page.findViewById(R.id.iv_follows).performClick();
    AppHost.idle(500);
    assertEquals("关注成功", AppHost.toast());
    assertEquals(View.GONE, page.findViewById(R.id.iv_follows).getVisibility());
    detail.finish();
    assertFalse(AppHost.texts(row(recommend, 1)).contains("+关注"));
  }

  @Test
  public void fullScreenVideosPageThroughTheFeedAndTheStoreCardOpensTheShop() throws Exception {
    Activity main = openFind("13911000003");
    RecyclerView recommend = feed(main, FindRecommendFragment.class);
    List<String> second = AppHost.texts(row(recommend, 1));
    // The detail pager is expected to open at the clicked row's position, 1, on a page that shows
    // the row's first text prefixed with "@" and the row's third text.
    row(recommend, 1).performClick();
    Activity detail = AppHost.startNext();
    ViewPager pager = detail.findViewById(R.id.vertical_view_pager);
    assertEquals(1, pager.getCurrentItem());
    assertTrue(AppHost.texts(page(detail)).containsAll(Arrays.asList("@" + second.get(0), second.get(2))));
    // Moving to index 19 is expected to load the next page, after which the pager holds all 24
    // items that the feed has.
    pager.setCurrentItem(19);
    AppHost.idle(500);
    assertEquals("the next page was loaded at the end", 24, pager.getAdapter().getCount());
    pager.setCurrentItem(20);
    AppHost.idle(300);
    assertTrue(AppHost.texts(page(detail)).containsAll(Arrays.asList("@逛街达人", "招牌菜制作过程")));
    detail.finish();

    // The store card of the first row starts another activity, which is awaited until it shows
    // "共2个".
    row(recommend, 0).findViewById(R.id.layout_store).performClick();
    Activity shop = AppHost.startNext();
    assertTrue(AppHost.idleUntil(() -> AppHost.findText(shop.getWindow().getDecorView(), "共2个") != null));
  }

  @Test
  public void likeNeedsLoginAndChangesTheCountOnThePageAndInTheFeeds() throws Exception {
    Activity main = openFind("13911000004");
    RecyclerView recommend = feed(main, FindRecommendFragment.class);
    // The like count is read from the row text that ends in "赞" before anything changes, and the
    // later checks compare against it.
    int likes = likes(AppHost.texts(row(recommend, 0)));
    row(recommend, 0).performClick();
    Activity detail = AppHost.startNext();
    TextView count = page(detail).findViewById(R.id.tv_prise);
    View heart = page(detail).findViewById(R.id.img_prise);
    assertEquals(String.valueOf(likes), count.getText().toString());
    // As with follow, the guest's first tap goes through login and leaves the count unchanged.
    heart.performClick();
    AppHost.idle(800);
    assertTrue("the login path ran", AppContext.getInstance().isLogin());
    assertEquals("a guest's tap likes nothing", String.valueOf(likes), count.getText().toString());

    heart.performClick();
    AppHost.idle(500);
    assertEquals(String.valueOf(likes + 1), count.getText().toString());
    assertEquals(likes + 1, likes(AppHost.texts(row(recommend, 0))));
    // The pull reloads the feed, so a matching count after it shows that the like came back from
    // the backend and was not only a local update.
    pullDown(recommend);
    assertEquals("the backend kept the like", likes + 1, likes(AppHost.texts(row(recommend, 0))));

    // A third tap by the same logged-in user takes the like back: a count of 12 becomes 13 on the
    // second tap and returns to 12 here.
    heart.performClick();
    AppHost.idle(500);
    assertEquals(String.valueOf(likes), count.getText().toString());
    pullDown(recommend);
    assertEquals(likes, likes(AppHost.texts(row(recommend, 0))));
  }

  @Test
  public void commentsArePostedByLoggedInUsersAndEmptyTextIsNotSent() throws Exception {
    Activity detail = openTheOldestVideo(openFind("13911000005"));
    page(detail).findViewById(R.id.tv_comment).performClick();
    dialog(VideoCommentListDialog.class).findViewById(R.id.iv_close).performClick();   // closed before its first page came
    AppHost.idle(500);
    // The sheet is opened again after the early close and waits for its first page, which must
    // already contain the comment "周末去试试".
    VideoCommentListDialog comments = comments(detail);
    RecyclerView list = comments.findViewById(R.id.recyclerView);
    assertNotNull(commentRow(list, "周末去试试"));
    int before = list.getAdapter().getItemCount();

    // As a guest, a tap on the bottom bar is expected to log in without opening the input dialog;
    // the second tap opens it.
    comments.findViewById(R.id.layout_bottom).performClick();
    AppHost.idle(800);
    assertTrue("the login path ran", AppContext.getInstance().isLogin());
    assertNull("a guest gets no input", dialog(InputTextMsgDialog.class));

    comments.findViewById(R.id.layout_bottom).performClick();
    InputTextMsgDialog input = dialog(InputTextMsgDialog.class);
    // Sending empty text must leave the input dialog open and add no row.
    send(input, "");
    assertTrue(input.isShowing());
    assertEquals(before, list.getAdapter().getItemCount());
    send(input, "扫码显示error怎么办?");
    // A sent comment brings the toast "内容审核中" and is inserted as the list's first child, raising
    // the count by one.
    assertEquals("内容审核中", AppHost.toast());
    assertEquals(before + 1, list.getAdapter().getItemCount());
    assertEquals("扫码显示error怎么办?", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    // Reopening the sheet reloads its list, so finding the text again shows that the backend kept
    // it.
    assertNotNull("kept by the backend", commentRow(reopen(comments, detail).findViewById(R.id.recyclerView), "扫码显示error怎么办?"));
  }

  @Test
  public void repliesExpandAndOnlyMyOwnCommentsOrRepliesCanBeDeleted() throws Exception {
    Activity detail = openTheOldestVideo(openFind("13911000006"));
    VideoCommentListDialog comments = comments(detail);
    RecyclerView list = comments.findViewById(R.id.recyclerView);
    // The first tap on the input bar logs the guest in and the second opens the input, as in the
    // comment test.
    comments.findViewById(R.id.layout_bottom).performClick();
    AppHost.idle(800);
    comments.findViewById(R.id.layout_bottom).performClick();
    send(dialog(InputTextMsgDialog.class), "我的评论");

    View theirs = expand(list, "看起来好好吃");
    assertTrue(AppHost.texts(theirs).containsAll(Arrays.asList("欢迎光临~", "同感")));
    // Long presses on another user's comment and on another user's reply must not offer the delete
    // sheet.
    theirs.findViewById(R.id.look_at_all).performLongClick();
    replyRow(theirs, "同感").performLongClick();
    AppHost.idle(200);
    assertNull("no delete for someone else's comment or reply", dialog(DeleteCommentBottomDialog.class));

    // A reply to a reply addresses that reply's author in the hint, but the new text is expected
    // to show under the top comment.
    replyRow(theirs, "欢迎光临~").findViewById(R.id.tv_reply).performClick();
    InputTextMsgDialog input = dialog(InputTextMsgDialog.class);
    assertEquals("回复 @山野茶铺店长", ((EditText) input.findViewById(R.id.et_input_text_msg)).getHint().toString());
    send(input, "明天见");
    assertTrue(AppHost.texts(commentRow(list, "看起来好好吃")).contains("明天见"));

    // Tapping look_at_all on a comment opens a reply input addressed to the comment's author; a
    // long press on it offers delete only for the user's own comment.
    commentRow(list, "我的评论").findViewById(R.id.look_at_all).performClick();
    input = dialog(InputTextMsgDialog.class);
    assertEquals("回复 @用户0006", ((EditText) input.findViewById(R.id.et_input_text_msg)).getHint().toString());
    send(input, "补充一句");
    replyRow(commentRow(list, "我的评论"), "补充一句").performLongClick();
    deleteInSheet();
    assertFalse(AppHost.texts(commentRow(list, "我的评论")).contains("补充一句"));
    commentRow(list, "我的评论").findViewById(R.id.look_at_all).performLongClick();
    deleteInSheet();
    assertNull(commentRow(list, "我的评论"));

    // Reopening reloads the list from the backend to confirm both the delete and where the reply
    // to a reply was placed.
    list = reopen(comments, detail).findViewById(R.id.recyclerView);
    assertNull("deleted at the backend", commentRow(list, "我的评论"));
    assertTrue("the reply to a reply went under the comment", AppHost.texts(expand(list, "看起来好好吃")).contains("明天见"));
  }

  /**
   * Sets the number and the location before launch, accepts the privacy prompt, switches to the
   * Find tab and waits until the recommended feed has rows, so every test starts with that feed
   * loaded.
   */
  private static Activity openFind(String phone) throws Exception {
    System.setProperty("onekey.phone", phone);
    AppHost.setLocation(22.5431, 114.0579);
    Activity main = AppHost.launch().get();
    AppHost.acceptPrivacy();
    main.findViewById(R.id.layout_find).performClick();
    RecyclerView recommend = feed(main, FindRecommendFragment.class);
    assertTrue(AppHost.idleUntil(() -> recommend.getAdapter().getItemCount() > 0));
    return main;
  }

  private static Fragment findFragment(Activity main) {
    return ShopJobsTest.fragment(main, FindFragment.class);
  }

  /**
   * Each feed fragment shows its list under the id base_recycle_view, so the fragment type alone
   * selects the feed.
   */
  private static RecyclerView feed(Activity main, Class<? extends Fragment> type) {
    return ShopJobsTest.fragment(main, type).getView().findViewById(R.id.base_recycle_view);
  }

  /** The row at an adapter position, scrolled into view. */
  private static View row(RecyclerView list, int position) {
    // The idle after scrolling lets a layout pass place the position; without it
    // findViewHolderForAdapterPosition finds no holder and reading itemView fails.
    list.scrollToPosition(position);
    AppHost.idle(100);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** The texts of every row of a list that shows the given text. */
  private static List<List<String>> rowsOf(RecyclerView list, String text) {
    // row() scrolls to each position in turn, so the list is left scrolled to its last row.
    List<List<String>> out = new ArrayList<>();
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      List<String> texts = AppHost.texts(row(list, i));
      if (texts.contains(text)) out.add(texts);
    }
    return out;
  }

  private static boolean playing(View row) {
    // A row counts as playing when its player view is visible.
    return row.findViewById(R.id.player_view).getVisibility() == View.VISIBLE;
  }

  private static int likes(List<String> rowTexts) {
    // The first text that ends in "赞" holds the count in front of that character, so "128赞" gives
    // 128; a row without such a text fails the test and reports its texts.
    for (String text : rowTexts) if (text.endsWith("赞")) return Integer.parseInt(text.substring(0, text.length() - 1));
    throw new AssertionError(rowTexts.toString());
  }

  /** Scrolls a feed down as a user does until no more pages come, and answers the number of rows. */
  private static int scrollToEnd(RecyclerView list) {
    // Each round records the row count, scrolls the list down thirty times by 2000 pixels and
    // idles; a round that adds no rows ends the loop and returns that count. For example, counts
    // of 20, then 24, then 24 again return 24.
    int count;
    do {
      count = list.getAdapter().getItemCount();
      for (int i = 0; i < 30; i++) list.scrollBy(0, 2000);
      AppHost.idle(500);
    } while (list.getAdapter().getItemCount() > count);
    return count;
  }

  /** Pulls the list's refresh layout down past its trigger and lets go, then waits for the reload. */
  private static void pullDown(RecyclerView list) {
    // The list is moved back to its top first so the drag reaches the refresh layout; the list's
    // grandparent is passed because HomeJobsTest.pullDown looks up the refresh layout by id from
    // that view.
    list.scrollToPosition(0);
    AppHost.idle(100);
    HomeJobsTest.pullDown((View) list.getParent().getParent());
    AppHost.idle(300);
  }

  /** The current page of the full-screen pager (its pages carry their position as id). */
  private static View page(Activity detail) {
    ViewPager pager = detail.findViewById(R.id.vertical_view_pager);
    // The pager also keeps neighbouring pages as children, and their child order does not follow
    // position, so the current page is matched by the id that each page carries.
    for (int i = 0; i < pager.getChildCount(); i++) {
      if (pager.getChildAt(i).getId() == pager.getCurrentItem()) return pager.getChildAt(i);
    }
    throw new AssertionError("no page " + pager.getCurrentItem());
  }

  /** Scrolls the recommended feed to its end and opens its last video, the oldest, which has comments. */
  private static Activity openTheOldestVideo(Activity main) {
    RecyclerView recommend = feed(main, FindRecommendFragment.class);
    // scrollToEnd returns the row count, so count minus one is the last row; the assertion below
    // pins that row to the expected author and caption.
    row(recommend, scrollToEnd(recommend) - 1).performClick();
    Activity detail = AppHost.startNext();
    assertTrue(AppHost.texts(page(detail)).containsAll(Arrays.asList("@山野茶铺店长", "新品上市,快来尝鲜!")));
    return detail;
  }

  /** Opens the comment sheet of the current video and waits for its first page. */
  private static VideoCommentListDialog comments(Activity detail) {
    page(detail).findViewById(R.id.tv_comment).performClick();
    VideoCommentListDialog comments = dialog(VideoCommentListDialog.class);
    RecyclerView list = comments.findViewById(R.id.recyclerView);
    // Waiting for at least one row keeps callers from reading an empty list while the first page
    // is still loading; the extra idle lets those rows lay out.
    assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() > 0));
    AppHost.idle(100);
    return comments;
  }

  private static VideoCommentListDialog reopen(VideoCommentListDialog comments, Activity detail) {
    // Closing the sheet and opening it again makes it load its list anew.
    comments.findViewById(R.id.iv_close).performClick();
    return comments(detail);
  }

  /** Taps a comment's "展开N条回复" and answers its row with the replies loaded. */
  private static View expand(RecyclerView list, String content) {
    commentRow(list, content).findViewById(R.id.ll_group).performClick();
    // The row is looked up again after the wait instead of reusing the tapped view, so the
    // returned row reflects the list after the replies came in.
    AppHost.idle(500);
    return commentRow(list, content);
  }

  private static <T extends Dialog> T dialog(Class<T> type) {
    T found = null;
    // Later matches overwrite earlier ones, so the last showing dialog of the type is returned, or
    // null when none is showing.
    for (Dialog dialog : AppHost.showingDialogs()) if (type.isInstance(dialog)) found = type.cast(dialog);
    return found;
  }

  private static View commentRow(RecyclerView list, String content) {
    // Only rows attached as children are searched, so a row scrolled off screen gives null;
    // contentEquals compares the shown text whatever CharSequence type it has.
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView text = list.getChildAt(i).findViewById(R.id.tv_content);
      if (text != null && content.contentEquals(text.getText())) return list.getChildAt(i);
    }
    return null;
  }

  private static View replyRow(View comment, String content) {
    // Replies are rows of the nested list inside the comment row, found with the same on-screen
    // search.
    View found = commentRow(comment.findViewById(R.id.recyclerView), content);
    if (found == null) throw new AssertionError("no reply " + content + " in " + AppHost.texts(comment));
    return found;
  }

  private static void send(InputTextMsgDialog input, String text) {
    ((EditText) input.findViewById(R.id.et_input_text_msg)).setText(text);
    // The idle after tapping send lets the request and the list update finish before callers
    // assert.
    input.findViewById(R.id.tv_input_text_msg_send).performClick();
    AppHost.idle(600);
  }

  private static void deleteInSheet() {
    // Fails when no delete sheet is showing, then taps delete and expects the "删除成功" toast.
    DeleteCommentBottomDialog sheet = dialog(DeleteCommentBottomDialog.class);
    assertNotNull("delete is offered for my own item", sheet);
    sheet.findViewById(R.id.tv_delete).performClick();
    AppHost.idle(600);
    assertEquals("删除成功", AppHost.toast());
  }
}

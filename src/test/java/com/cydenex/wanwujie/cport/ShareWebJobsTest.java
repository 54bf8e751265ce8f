package com.cydenex.wanwujie.cport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.cydenex.wanwujie.cport.constant.AppConstants;
import com.cydenex.wanwujie.cport.view.web.AndroidJsMethod;
import com.cydenex.wanwujie.cport.view.web.WebViewActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** Share and the web page's JS bridge and file chooser, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShareWebJobsTest {

  @After
  public void defaultOneKeyPhone() {
    // Clearing the property keeps this test's phone from carrying into the next test's login.
    System.clearProperty("onekey.phone");
  }

  @Test
  public void shopAndDistrictShareCarryTheReplacementsDataAndCopyTheLink() throws Exception {
    Activity main = startLoggedIn("13800000003");
    View root = main.getWindow().getDecorView();
    AppHost.tapText(root, "水果鲜生(体育西店)");
    Activity shop = AppHost.startNext();
    View shopRoot = shop.getWindow().getDecorView();
    AppHost.tapText(shopRoot, "分享");
    Dialog sheet = lastDialog();
    // With the package absent, tapping this target gives the 未安装微信 toast and closes the sheet.
    sheet.findViewById(R.id.tv_wechat).performClick();
    assertEquals("未安装微信", AppHost.toast());
    assertFalse(sheet.isShowing());

    // Once the package is installed, the same tap goes through, and the logged link carries the
    // inviter's uid, user type and code.
    install("com.tencent.mm");
    AppHost.tapText(shopRoot, "分享");
    lastDialog().findViewById(R.id.tv_wechat).performClick();
    AppHost.idle(300);
    String shared = lastShare();
    // u3 and XW0003 belong to the account logged in with the phone ending in 0003.
    assertTrue(shared, shared.startsWith("share to WEIXIN: UMWeb{url=http://consumer.shop.example/rfb?uid=u3&inviterUserType=CONSUMER&inviterCode=XW0003"));
    assertTrue(shared, shared.contains("title=给你推荐一家好店, description=到店有礼,快来看看, thumb=UMImage{url=" + AppHost.backend().baseUrl() + "img/share-store.png"));

    AppHost.tapText(shopRoot, "分享");
    lastDialog().findViewById(R.id.tv_copy).performClick();
    AppHost.idle(300);
    ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
    // A copied link carries the same inviter parameters, followed by a "?t=" suffix.
    assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("uid=u3&inviterUserType=CONSUMER&inviterCode=XW0003?t="));

    // Finishing the shop page returns to main, so the district card can be tapped on the home tab.
    shop.finish();
    AppHost.tapText(root, "体育西商圈");
    Activity district = AppHost.startNext();
    district.findViewById(R.id.tv_share).performClick();
    AppHost.idle(300);
    // The friends button shares to a different platform from the chat button, as the WEIXIN_CIRCLE
    // prefix in the log shows.
    lastDialog().findViewById(R.id.tv_wechat_friends).performClick();
    AppHost.idle(300);
    assertTrue(lastShare(), lastShare().startsWith("share to WEIXIN_CIRCLE: UMWeb{url=http://consumer.shop.example/rfb?uid=u3&"));
    assertTrue(lastShare(), lastShare().contains("title=发现身边的好商圈, description=附近商圈好店,一键直达"));
  }

  @Test
  public void videoShareIsReportedAndTheCountGoesUp() throws Exception {
    Activity main = startLoggedIn("13800000004");
    View root = main.getWindow().getDecorView();
    // The video card is on the find tab, and the idle lets that tab load.
    main.findViewById(R.id.layout_find).performClick();
    AppHost.idle(500);
    AppHost.tapText(root, "会员日福利来啦");
    Activity video = AppHost.startNext();
    TextView count = video.findViewById(R.id.tv_share);
    // The share count is parsed from the share button's own text.
    int before = Integer.parseInt(count.getText().toString());
    count.performClick();
    AppHost.idle(300);
    lastDialog().findViewById(R.id.tv_qq).performClick();
    assertEquals("未安装QQ", AppHost.toast());

    install("com.tencent.mobileqq");
    count.performClick();
    AppHost.idle(300);
    lastDialog().findViewById(R.id.tv_qq_zone).performClick();
    // After a share, the shown count rises by one.
    assertTrue(AppHost.idleUntil(() -> count.getText().toString().equals(String.valueOf(before + 1))));
    assertTrue(lastShare(), lastShare().startsWith("share to QZONE: UMVideo{url=" + AppHost.backend().baseUrl() + "video/"));

    video.finish();
    AppHost.tapText(root, "会员日福利来啦");
    Activity again = AppHost.startNext();
    // A newly opened page for the same video shows the raised count, so the reported share is kept
    // beyond that page.
    assertEquals(String.valueOf(before + 1), ((TextView) again.findViewById(R.id.tv_share)).getText().toString());
  }

  @Test
  public void bridgePageGetsTokenAndSafeAreaAndAPickedPicture() throws Exception {
    Activity main = startLoggedIn("13800000005");
    Activity page = openBridgePage(main);
    WebView web = webViewOf(page);
    assertEquals(AppHost.backend().baseUrl() + "h5/bridge.html", shadowOf(web).getLastLoadedUrl());
    // The page's bridge is registered as the JS interface "egjerJsInterface", and calls reach it
    // through callApp.
    AndroidJsMethod bridge = (AndroidJsMethod) shadowOf(web).getJavascriptInterface("egjerJsInterface");

    // The reply goes back as a loaded javascript:appCallback URL, tagged with the callback id from
    // the request.
    bridge.callApp(callApp("getAppUserToken", "tokenCallback"));
    AppHost.idle(100);
    assertEquals("javascript:appCallback({\"callbackid\":\"tokenCallback\",\"data\":{\"token\":\"" + AppConstants.User.token + "\"}})",
        shadowOf(web).getLastLoadedUrl());
    // This keeps the URL check above from passing with an empty token.
    assertFalse(AppConstants.User.token.isEmpty());
    bridge.callApp(callApp("getSafeAreaParams", "safeAreaCallback"));
    AppHost.idle(100);
    assertEquals("javascript:appCallback({\"callbackid\":\"safeAreaCallback\",\"data\":{\"statusHeight\":24}})", shadowOf(web).getLastLoadedUrl());

    Uri[][] picked = new Uri[1][];
    // The array holds whatever Uris the chooser callback receives.
    shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> picked[0] = uris, null);
    ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
    Uri photo = Uri.parse("content://media/external/images/media/7");
    // A RESULT_OK reply whose data is a single Uri reaches the callback as a one-element array.
    shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(photo));
    assertEquals(photo, picked[0][0]);

    bridge.callApp(callApp("back", ""));
    assertTrue(page.isFinishing());
  }

  @Test
  public void copyLinksGoBackAndGoHome() throws Exception {
    // No login is needed for these links.
    Activity main = AppHost.launch().get();
    AppHost.acceptPrivacy();
    Activity back = openBridgePage(main);
    // Returning true marks the URL as handled; goBack finishes only this page.
    assertTrue(shadowOf(webViewOf(back)).getWebViewClient().shouldOverrideUrlLoading(webViewOf(back), "copy://goBack"));
    assertTrue(back.isFinishing());

    Activity first = openBridgePage(main);
    Activity second = openBridgePage(main);
    // goHome finishes every stacked web page but leaves main running.
    assertTrue(shadowOf(webViewOf(second)).getWebViewClient().shouldOverrideUrlLoading(webViewOf(second), "copy://goHome"));
    assertTrue(first.isFinishing() && second.isFinishing());
    assertFalse(main.isFinishing());
  }

  /** Starts the app, accepts the privacy consent and logs in from the Mine tab (one-key login with the given phone). */
  private static Activity startLoggedIn(String phone) throws Exception {
    System.setProperty("onekey.phone", phone);
    Activity main = AppHost.launch().get();
    AppHost.acceptPrivacy();
    View root = main.getWindow().getDecorView();
    // Waits for the home content before switching tabs, so the login starts from a loaded screen.
    assertTrue(AppHost.idleUntil(() -> AppHost.findText(root, "体育西商圈") != null));
    main.findViewById(R.id.layout_mine).performClick();
    AppHost.tapText(root, "登录/注册");
    // With "onekey.phone" set, tapping 登录/注册 logs in without further input.
    assertTrue(AppHost.idleUntil(() -> AppContext.getInstance().isLogin()));
    main.findViewById(R.id.layout_home).performClick();
    AppHost.idle(300);
    return main;
  }

  private static Activity openBridgePage(Activity main) {
    WebViewActivity.start(main, "JS bridge", AppHost.backend().baseUrl() + "h5/bridge.html");
    return AppHost.startNext();
  }

  /** The system web view inside the app's CustomWebView (the X5 stand-in wraps one). */
  static WebView webViewOf(Activity page) {
    // The R.id.webview view is a container, and the first child that is a WebView is returned.
    ViewGroup custom = page.findViewById(R.id.webview);
    for (int i = 0; i < custom.getChildCount(); i++) {
      if (custom.getChildAt(i) instanceof WebView) return (WebView) custom.getChildAt(i);
    }
    throw new AssertionError("no WebView in the page");
  }

  /** The message the replacement's bridge page hands to callApp. */
  private static String callApp(String method, String callback) {
    // The request sends empty params, and only the method and callback id vary.
    return "{\"method\":\"" + method + "\",\"callback\":\"" + callback + "\",\"params\":{}}";
  }

  private static void install(String packageName) {
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
  }

  private static Dialog lastDialog() {
    List<Dialog> dialogs = AppHost.showingDialogs();
    assertFalse(dialogs.isEmpty());
    // The newest dialog is the last one in the list.
    return dialogs.get(dialogs.size() - 1);
  }

  /** What the share stand-in was handed last (it logs the platform and the media). */
  private static String lastShare() {
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ShareAction");
    assertNotNull(logs);
    assertFalse(logs.isEmpty());
    // The newest entry in the "ShareAction" log is the last one in the list.
    return logs.get(logs.size() - 1).msg;
  }
}

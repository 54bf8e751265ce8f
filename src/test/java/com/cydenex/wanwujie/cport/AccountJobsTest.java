/*
 * These tests drive the login and account flows end to end under Robolectric. Each one launches
 * the app through AppHost against the backend replacement, clicks through screens by view id or
 * visible text, and checks toasts, the activities started, and the token and user_id kept in
 * SpUtils. The system property onekey.phone decides which number one-key login finds: a test sets
 * it before launch and the @After clears it. The helpers tap, confirm and backTo run the looper
 * after acting, so posted work lands before the next assertion. restart simulates a process death
 * by emptying the in-memory user and rerunning the Application.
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
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.cydenex.wanwujie.cport.constant.AppConstants;
import com.cydenex.wanwujie.cport.ui.activity.LoginActivity;
import com.cydenex.wanwujie.cport.ui.activity.SettingActivity;
import com.cydenex.wanwujie.cport.ui.activity.VideoIntroActivity;
import com.cydenex.wanwujie.cport.view.web.WebViewActivity;
import com.garvetra.base.utils.SpUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Login and account: SMS and one-key login, the agreement pages, the Mine tab, settings, session expiry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountJobsTest {

  @After
  public void resetOneKeyNumber() {
    // System properties live as long as the JVM, so without this a number set by one test would
    // still be found by later tests that set none.
    System.clearProperty("onekey.phone");
  }

  @Test
  public void guestGuardFallsBackToSmsLoginWhoseChecksRunInOrder() throws Exception {
    System.setProperty("onekey.phone", "");   // the one-key service finds no number on this device
    ActivityController<? extends Activity> main = AppHost.launch();
    AppHost.acceptPrivacy();
    View root = main.get().getWindow().getDecorView();
    // A guest tapping 我的礼包 on the Mine tab is sent to LoginActivity instead of the gift page.
    main.get().findViewById(R.id.layout_mine).performClick();
    AppHost.tapText(root, "我的礼包");
    Activity login = AppHost.startNext();
    assertEquals(LoginActivity.class, login.getClass());
    // Null here proves the tap asked for exactly one activity.
    assertNull(AppHost.startNext());

    // Each row holds the link text on the login screen, the header title the web page must show,
    // and the file expected under the agreement base URL.
    for (String[] page : new String[][] {{"《用户协议》", "用户协议", "user.html"}, {"《隐私政策》", "隐私政策", "privacy.html"}}) {
      AppHost.tapText(login.getWindow().getDecorView(), page[0]);
      Activity web = AppHost.startNext();
      assertEquals(WebViewActivity.class, web.getClass());
      assertEquals(page[1], ((TextView) web.findViewById(R.id.vheader_title)).getText().toString());
      assertEquals("http://static.app.example/agreement/" + page[2], shadowOf(ShareWebJobsTest.webViewOf(web)).getLastLoadedUrl());
    }

    // With the phone field empty the check fails before any request, so the toast is already there
    // after tap's idle.
    tap(login, R.id.tv_code);
    assertEquals("请输入手机号", AppHost.toast());
    type(login, R.id.et_phone, "12345678901");
    // Eleven digits pass the local check, so this refusal comes from the server and arrives later;
    // that is why idleUntil is used.
    tap(login, R.id.tv_code);
    // The server answers code 400 with its msg: toasted, no code sent, the countdown reset.
    assertTrue(AppHost.idleUntil(() -> "请输入正确的手机号".equals(AppHost.toast())));
    assertNull(AppHost.backend().lastSmsCode("12345678901"));
    TextView codeButton = login.findViewById(R.id.tv_code);
    assertEquals("获取验证码", codeButton.getText().toString());
    assertTrue(codeButton.isEnabled());
    String phone = "13700000039";
    type(login, R.id.et_phone, phone);
    tap(login, R.id.tv_code);
    assertEquals("发送成功", AppHost.toast());
    // After tap's 300 ms idle the countdown shows 59s or 58s, allowing for timing slack; the
    // message argument prints the actual text on failure.
    assertTrue(codeButton.getText().toString(), codeButton.getText().toString().matches("5[89]s"));
    assertFalse(codeButton.isEnabled());
    // Reads the code the backend replacement issued for this number, so the test types it as a
    // user would.
    String code = AppHost.backend().lastSmsCode(phone);

    type(login, R.id.et_verify, code);
    tap(login, R.id.btn_login);
    // Checks run in a fixed order: agreement box first, then phone format, then empty code, and
    // only then the server's code check.
    assertEquals("请先勾选同意后再登录", AppHost.toast());
    tap(login, R.id.cb_privacy);
    // Ten digits, one short, fails the format check.
    type(login, R.id.et_phone, "1370000003");
    tap(login, R.id.btn_login);
    assertEquals("请输入正确的手机号", AppHost.toast());
    type(login, R.id.et_phone, phone);
    // A lone space is treated as no code, as the toast below shows.
    type(login, R.id.et_verify, " ");
    AppHost.idle(1000);   // past the button's repeat-tap guard
    tap(login, R.id.btn_login);
    assertEquals("请输入验证码", AppHost.toast());
    // Picks a six-digit code that surely differs from the real one, whichever that is.
    type(login, R.id.et_verify, code.equals("000000") ? "111111" : "000000");
    AppHost.idle(1000);
    tap(login, R.id.btn_login);
    assertEquals("验证码错误或已过期", AppHost.toast());
    // A refused code keeps the login screen open and stores no token.
    assertFalse(login.isFinishing());
    assertEquals("", SpUtils.getString(login, "token", ""));

    type(login, R.id.et_verify, code);
    AppHost.idle(1000);
    tap(login, R.id.btn_login);
    assertTrue(AppHost.idleUntil(login::isFinishing));
    assertNotEquals("", SpUtils.getString(login, "token", ""));
    assertNotEquals("", SpUtils.getString(login, "user_id", ""));
    backTo(main);
    // The name shown is 用户 followed by the phone's last four digits, here 13700000039 giving
    // 用户0039.
    assertTrue(AppHost.idleUntil(() -> AppHost.findText(root, "用户0039") != null));
  }

  @Test
  public void oneKeyLoginFromMineTabLastsAcrossARestartUntilLogout() throws Exception {
    // With a number found, tapping 登录/注册 logs in at once, without opening LoginActivity.
    System.setProperty("onekey.phone", "13700000050");
    ActivityController<? extends Activity> main = AppHost.launch();
    AppHost.acceptPrivacy();
    main.get().findViewById(R.id.layout_mine).performClick();
    AppHost.idle(200);
    View root = main.get().getWindow().getDecorView();
    // The logged-in card stays hidden while the user is a guest.
    assertFalse(main.get().findViewById(R.id.vcard_login).isShown());
    AppHost.tapText(root, "登录/注册");
    assertTrue(AppHost.idleUntil(() -> !SpUtils.getString(main.get(), "token", "").isEmpty()));
    backTo(main);
    assertTrue(AppHost.idleUntil(() -> AppHost.findText(root, "用户0050") != null));
    assertFalse(main.get().findViewById(R.id.vcard_unlogin).isShown());
    ImageView avatar = main.get().findViewById(R.id.vicon_user);
    // The avatar loads off the main thread, so a BitmapDrawable means the image has arrived.
    assertTrue(AppHost.idleUntil(() -> avatar.getDrawable() instanceof BitmapDrawable));

    // restart empties the in-memory user, so seeing the name again proves the session came back
    // from what was stored.
    ActivityController<? extends Activity> again = restart(main);
    again.get().findViewById(R.id.layout_mine).performClick();
    View root2 = again.get().getWindow().getDecorView();
    assertTrue(AppHost.idleUntil(() -> AppHost.findText(root2, "用户0050") != null));

    AppHost.tapText(root2, "设置");
    Activity settings = AppHost.startNext();
    assertEquals(SettingActivity.class, settings.getClass());
    assertNull(AppHost.startNext());
    AppHost.tapText(settings.getWindow().getDecorView(), "退出登录");
    // In this confirmation dialog the negative button is the one that logs out.
    confirm(DialogInterface.BUTTON_NEGATIVE);
    assertEquals("已退出登录", AppHost.toast());
    assertTrue(settings.isFinishing());
    backTo(again);
    assertNotNull(AppHost.findText(root2, "登录/注册"));
    AppHost.tapText(root2, "设置");
    assertEquals(SettingActivity.class, AppHost.startNext().getClass());
    assertNull("a guest's settings open without a login", AppHost.startNext());
    // Logging out also removed the stored token, so a later start would begin as a guest.
    assertEquals("", SpUtils.getString(settings, "token", ""));
  }

  @Test
  public void destroyingTheAccountLogsOutAndTheServerForgetsTheUser() throws Exception {
    System.setProperty("onekey.phone", "13700000052");
    ActivityController<? extends Activity> main = AppHost.launch();
    AppHost.acceptPrivacy();
    main.get().findViewById(R.id.layout_mine).performClick();
    View root = main.get().getWindow().getDecorView();
    AppHost.tapText(root, "登录/注册");
    // The user_id is stored once one-key login finishes; it is waited for so the old id can be
    // compared after the account is destroyed.
    assertTrue(AppHost.idleUntil(() -> !SpUtils.getString(main.get(), "user_id", "").isEmpty()));
    String userId = SpUtils.getString(main.get(), "user_id", "");
    backTo(main);
    AppHost.tapText(root, "设置");
    Activity settings = AppHost.startNext();
    AppHost.tapText(settings.getWindow().getDecorView(), "注销账号");
    confirm(DialogInterface.BUTTON_NEGATIVE);
    assertTrue(AppHost.idleUntil(settings::isFinishing));
    assertEquals("账号已注销", AppHost.toast());
    backTo(main);
    assertNotNull(AppHost.findText(root, "登录/注册"));
    AppHost.tapText(root, "登录/注册");
    assertTrue(AppHost.idleUntil(() -> !SpUtils.getString(main.get(), "user_id", "").isEmpty()));
    // Logging in again with the same number yields a different user_id, showing the server dropped
    // the old user.
    assertNotEquals(userId, SpUtils.getString(main.get(), "user_id", ""));
  }

  @Test
  public void webPageLoginCallOpensVideoIntroWhoseOneKeyLoginStartsASession() throws Exception {
    System.setProperty("onekey.phone", "13700000040");
    ActivityController<? extends Activity> main = AppHost.launch();
    // The first dialog on launch is the privacy dialog; its message holds clickable links, and the
    // first one opens a web page.
    TextView message = AppHost.showingDialogs().get(0).findViewById(R.id.tv_msg);
    Spanned text = (Spanned) message.getText();
    text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(message);
    Activity web = AppHost.startNext();
    // The page's JavaScript bridge is registered under this name and reached by reflection,
    // calling callApp as the page's script would with method login.
    Object bridge = shadowOf(ShareWebJobsTest.webViewOf(web)).getJavascriptInterface("egjerJsInterface");
    bridge.getClass().getMethod("callApp", String.class).invoke(bridge, "{\"method\":\"login\",\"callback\":\"\",\"params\":{}}");
    Activity intro = AppHost.startNext();
    assertEquals(VideoIntroActivity.class, intro.getClass());

    AppHost.tapText(intro.getWindow().getDecorView(), "本机号码一键登录");
    assertTrue(AppHost.idleUntil(() -> !SpUtils.getString(intro, "token", "").isEmpty()));
    assertNotEquals("", SpUtils.getString(intro, "user_id", ""));
    AppHost.tapText(intro.getWindow().getDecorView(), "其他登录方式");
    // 其他登录方式 leads to the SMS LoginActivity instead.
    assertEquals(LoginActivity.class, AppHost.startNext().getClass());
    intro.findViewById(R.id.iv_close).performClick();
    assertTrue(intro.isFinishing());

    // The privacy dialog from launch is still showing under the other screens and is accepted only
    // now.
    AppHost.acceptPrivacy();
    main.get().findViewById(R.id.layout_mine).performClick();
    // Resuming the main screen lets the Mine tab pick up the session started on the intro screen.
    backTo(main);
    assertTrue(AppHost.idleUntil(() -> AppHost.findText(main.get().getWindow().getDecorView(), "用户0040") != null));
  }

  @Test
  public void anExpiredTokenIsDroppedAndTheUserAskedToLogInAgain() throws Exception {
    ActivityController<? extends Activity> first = AppHost.launch();
    AppHost.acceptPrivacy();
    // A token kept from an earlier run that the server no longer accepts (code 1303).
    SpUtils.putString(first.get(), "token", "0123456789abcdef0123456789abcdef");
    SpUtils.putString(first.get(), "user_id", "u3");
    // The restart makes the app read the stale token from storage at start, as after a real
    // relaunch.
    ActivityController<? extends Activity> main = restart(first);
    // Opening the message tab sends a request carrying the token, which the server refuses.
    main.get().findViewById(R.id.layout_message).performClick();
    assertTrue(AppHost.idleUntil(() -> "请重新登陆".equals(AppHost.toast())));
    assertEquals("", SpUtils.getString(main.get(), "token", ""));
    // A further restart shows that nothing of the dropped session remains in storage.
    ActivityController<? extends Activity> again = restart(main);
    again.get().findViewById(R.id.layout_mine).performClick();
    AppHost.idle(200);
    assertNotNull(AppHost.findText(again.get().getWindow().getDecorView(), "登录/注册"));
  }

  /**
   * Clicks a button on the latest AlertDialog, then runs the looper so the click's work is done.
   */
  private static void confirm(int button) {
    ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
    AppHost.idle(300);
  }

  /** Android ends the process and starts the app again: statics start empty, the Application runs, then the launcher. */
  private static ActivityController<? extends Activity> restart(ActivityController<? extends Activity> main) throws Exception {
    // The old activity goes through its full teardown before the new start.
    main.pause().stop().destroy();
    // The JVM keeps statics across this simulated process death, so they are emptied by hand;
    // otherwise the restored session would come from memory, not storage.
    AppConstants.User.token = null;
    AppConstants.User.userId = null;
    // The same Application instance runs onCreate again, as a fresh process would.
    RuntimeEnvironment.getApplication().onCreate();
    return AppHost.launch();
  }

  private static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  private static void tap(Activity activity, int id) {
    activity.findViewById(id).performClick();
    AppHost.idle(300);
  }

  /** The user comes back to the main screen from one the app opened over it. */
  private static void backTo(ActivityController<? extends Activity> main) {
    // Pausing and resuming runs the main screen's onResume again, the point where it can refresh
    // what it shows.
    main.pause().resume();
    AppHost.idle(300);
  }
}


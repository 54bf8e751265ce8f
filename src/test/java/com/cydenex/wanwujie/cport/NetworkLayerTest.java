package com.cydenex.wanwujie.cport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;
import com.cydenex.wanwujie.cport.constant.AppConstants;
import com.cydenex.wanwujie.cport.ui.activity.LoginActivity;
import com.garvetra.base.utils.SpUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The network layer (issue 5): a screen's request goes through HttpManager to the backend replacement and the reply's
 * envelope is unwrapped by WrapperResponseBodyConverter before CommonResponse hands it on. Code 200 -> data is what the
 * list tests of BaseLibraryTest show; here the error codes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NetworkLayerTest {

  @Test
  public void anErrorCodeWithAMessageReachesTheScreenAsAToastedError() throws Exception {
    Activity main = AppHost.launch().get();
    AppHost.acceptPrivacy();
    LoginActivity.start(main);
    Activity login = AppHost.startNext();
    String phone = "12345678901";
    ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
    AppHost.tapText(login.getWindow().getDecorView(), "获取验证码");
    // The get-code button sends any non-empty phone; the replacement answers code 400 with its msg.
    assertTrue(AppHost.idleUntil(() -> "请输入正确的手机号".equals(AppHost.toast())));
    assertNull(AppHost.backend().lastSmsCode(phone));
    TextView code = login.findViewById(R.id.tv_code);
    assertEquals("获取验证码", code.getText().toString());
    assertTrue(code.isEnabled());
  }

  @Test
  public void code1303RemovesTheStoredTokenAndAsksForANewLogin() throws Exception {
    Activity main = AppHost.launch().get();
    AppHost.acceptPrivacy();
    assertTrue(AppHost.idleUntil(() -> AppHost.findText(main.findViewById(R.id.layout_bc), "+关注") != null));
    AppConstants.User.initToken("unknown-token");
    // Following a district from the home list needs a session, which the replacement does not know this token for.
    AppHost.tapText(main.findViewById(R.id.layout_bc), "+关注");
    assertTrue(AppHost.idleUntil(() -> "请重新登陆".equals(AppHost.toast())));
    assertEquals("", SpUtils.getString(RuntimeEnvironment.getApplication(), "token", ""));
  }
}

/*
 * Binds the LoginActivity layout's views to the activity's fields and routes five clickable views
 * to onViewClicked. Views that carry a click handler are stored in this binder, so that unbind can
 * detach their listeners. unbind then clears every bound field and listener, and throws if the
 * binding was already cleared.
 */
package com.cydenex.wanwujie.cport.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.base.widget.ClearAbleEditText;
import com.garvetra.base.widget.ToggleEnableButton;
import com.cydenex.wanwujie.cport.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call throw.
   */
  private LoginActivity target;

  /**
   * The five views below are kept only so that unbind can detach their click listeners.
   */
  private View tvCodeView;

  private View btnLoginView;

  private View imgCloseView;

  private View txtUserAgreementView;

  private View txtPrivacyView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong widget class fails here with an error naming this field.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearAbleEditText.class);
    target.et_verify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'et_verify'", ClearAbleEditText.class);
    target.layout_verify = Utils.findRequiredViewAsType(source, R.id.layout_verify, "field 'layout_verify'", LinearLayout.class);
    // tv_code is both a bound field, used by the countdown, and a click source.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbPrivacy = Utils.findRequiredViewAsType(source, R.id.cb_privacy, "field 'cbPrivacy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onViewClicked'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", ToggleEnableButton.class);
    btnLoginView = view;
    // The login button's debounced listener is separate from the AntiShakeUtils check the activity
    // applies.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_close and the two agreement links are only click sources. No activity field receives
    // them, so only this binder holds a reference.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user_agreement, "method 'onViewClicked'");
    txtUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_privacy, "method 'onViewClicked'");
    txtPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before its fields, so an unbind that runs twice fails fast instead of
    // clearing fields again.
    this.target = null;

    target.etPhone = null;
    target.et_verify = null;
    target.layout_verify = null;
    target.mTvCode = null;
    target.cbPrivacy = null;
    target.btn_login = null;

    // Removing the listeners drops the callbacks that capture the activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    txtUserAgreementView.setOnClickListener(null);
    txtUserAgreementView = null;
    txtPrivacyView.setOnClickListener(null);
    txtPrivacyView = null;
  }
}

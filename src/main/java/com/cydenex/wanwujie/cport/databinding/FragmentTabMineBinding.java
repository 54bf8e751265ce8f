/*
 * Gives the mine tab fragment typed, public access to nine views of its layout: two cards, login
 * and unlogin buttons with their wrappers, a user icon and two menu rows. The constructor only
 * stores the references its subclass passes in. The static inflate and bind methods create or
 * attach a binding for that layout. Each overload without a component argument fills in
 * DataBindingUtil's default component and forwards to the deprecated overload of the same shape,
 * which calls into ViewDataBinding with the layout id.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydenex.wanwujie.cport.R;

public abstract class FragmentTabMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView vbtnLogin;

  @NonNull
  public final LinearLayout vbtnLoginWrap;

  @NonNull
  public final TextView vbtnUnlogin;

  @NonNull
  public final LinearLayout vbtnUnloginWrap;

  @NonNull
  public final LinearLayout vcardLogin;

  @NonNull
  public final LinearLayout vcardUnlogin;

  @NonNull
  public final ImageView viconUser;

  @NonNull
  public final RelativeLayout vmenuGift;

  @NonNull
  public final RelativeLayout vmenuSetting;

  /**
   * Parameters come in name order, not layout order; a subclass must pass each view in its
   * position, since swapping two LinearLayouts or two TextViews would still compile.
   */
  protected FragmentTabMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vbtnLogin, LinearLayout vbtnLoginWrap, TextView vbtnUnlogin,
      LinearLayout vbtnUnloginWrap, LinearLayout vcardLogin, LinearLayout vcardUnlogin,
      ImageView viconUser, RelativeLayout vmenuGift, RelativeLayout vmenuSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vbtnLogin = vbtnLogin;
    this.vbtnLoginWrap = vbtnLoginWrap;
    this.vbtnUnlogin = vbtnUnlogin;
    this.vbtnUnloginWrap = vbtnUnloginWrap;
    this.vcardLogin = vcardLogin;
    this.vcardUnlogin = vcardUnlogin;
    this.viconUser = viconUser;
    this.vmenuGift = vmenuGift;
    this.vmenuSetting = vmenuSetting;
  }

  @NonNull
  public static FragmentTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root supplies layout params and also becomes the parent
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tab_mine, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabMineBinding>inflateInternal(inflater, R.layout.fragment_tab_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned view to
    // a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tab_mine, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabMineBinding>inflateInternal(inflater, R.layout.fragment_tab_mine, null, false, component);
  }

  public static FragmentTabMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentTabMineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (FragmentTabMineBinding)bind(component, view, R.layout.fragment_tab_mine);
  }
}

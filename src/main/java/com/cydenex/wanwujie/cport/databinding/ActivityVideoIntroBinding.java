/*
 * Exposes the views of the activity_video_intro layout as final fields: a RoundButton, a close
 * image, a root RelativeLayout and two text views. It also holds one bindable ViewOnClickListener
 * variable. A subclass must implement setListener to store the listener in mListener, which
 * getListener returns. Static inflate overloads go through inflateInternal with this layout id,
 * and bind overloads wrap an already inflated tree. Both fall back to DataBindingUtil's default
 * component when none is given.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvetra.base.callback.ViewOnClickListener;
import com.garvetra.base.widget.drawable.RoundButton;
import com.cydenex.wanwujie.cport.R;

public abstract class ActivityVideoIntroBinding extends ViewDataBinding {
  /**
   * Backing field for the listener variable; it stays null until setListener stores a value.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  @NonNull
  public final RoundButton btLogin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvChangeLoginWay;

  @NonNull
  public final TextView tvWelcomeCopy;

  /**
   * Stores the five views exactly as passed; the listener is not part of construction and is set
   * separately.
   */
  protected ActivityVideoIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundButton btLogin, ImageView ivClose, RelativeLayout rootView, TextView tvChangeLoginWay,
      TextView tvWelcomeCopy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.ivClose = ivClose;
    this.rootView = rootView;
    this.tvChangeLoginWay = tvChangeLoginWay;
    this.tvWelcomeCopy = tvWelcomeCopy;
  }

  /**
   * Left to the subclass, which decides how the listener is stored and applied to the views.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityVideoIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params; with true, the inflated tree is
    // added to it.
    return ViewDataBinding.<ActivityVideoIntroBinding>inflateInternal(inflater, R.layout.activity_video_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and never attaches, so the caller must add the view itself.
    return ViewDataBinding.<ActivityVideoIntroBinding>inflateInternal(inflater, R.layout.activity_video_intro, null, false, component);
  }

  public static ActivityVideoIntroBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view against activity_video_intro and casts it to this type.
    return (ActivityVideoIntroBinding)bind(component, view, R.layout.activity_video_intro);
  }
}

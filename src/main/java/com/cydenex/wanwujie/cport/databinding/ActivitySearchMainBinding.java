/*
 * Holds the typed views of the activity_search_main layout: a FrameLayout content container, a
 * back image and a ClearAbleEditText keyword field. It also provides static inflate and bind entry
 * points. The inflate overloads without a component forward to the component overloads with
 * DataBindingUtil's default component, and those call inflateInternal with this layout id. bind
 * wraps an existing tree instead. A subclass supplies the three views through the protected
 * constructor.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvetra.base.widget.ClearAbleEditText;
import com.cydenex.wanwujie.cport.R;

public abstract class ActivitySearchMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout vcontent;

  @NonNull
  public final ImageView vheaderBack;

  @NonNull
  public final ClearAbleEditText vkeyword;

  /**
   * Copies the three views into final fields in parameter order; no view is checked or looked up
   * here.
   */
  protected ActivitySearchMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout vcontent, ImageView vheaderBack, ClearAbleEditText vkeyword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vcontent = vcontent;
    this.vheaderBack = vheaderBack;
    this.vkeyword = vkeyword;
  }

  @NonNull
  public static ActivitySearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null, and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is not null, root still supplies layout params to the
    // inflated root.
    return ViewDataBinding.<ActivitySearchMainBinding>inflateInternal(inflater, R.layout.activity_search_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the inflated root has no layout params from a container.
    return ViewDataBinding.<ActivitySearchMainBinding>inflateInternal(inflater, R.layout.activity_search_main, null, false, component);
  }

  public static ActivitySearchMainBinding bind(@NonNull View view) {
    // Takes an already inflated tree rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view by this layout id and casts it to ActivitySearchMainBinding.
    return (ActivitySearchMainBinding)bind(component, view, R.layout.activity_search_main);
  }
}

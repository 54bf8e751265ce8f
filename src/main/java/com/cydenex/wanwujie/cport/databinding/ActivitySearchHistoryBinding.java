/*
 * Declares the typed view fields for the activity_search_history layout and the static factories
 * that inflate or bind it. The fields are a search button, a history FrameLayout, a header back
 * image and a ClearAbleEditText keyword field. The inflate overloads funnel into inflateInternal
 * with this layout id. The bind overloads adopt a view tree that is already inflated. Calls that
 * omit the component use DataBindingUtil's default component.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvetra.base.widget.ClearAbleEditText;
import com.cydenex.wanwujie.cport.R;

public abstract class ActivitySearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Button vbtnSearch;

  @NonNull
  public final FrameLayout vcardHistory;

  @NonNull
  public final ImageView vheaderBack;

  @NonNull
  public final ClearAbleEditText vkeyword;

  /**
   * Each argument is assigned directly to its final field, so a subclass controls which view ends
   * up in each field.
   */
  protected ActivitySearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button vbtnSearch, FrameLayout vcardHistory, ImageView vheaderBack,
      ClearAbleEditText vkeyword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vbtnSearch = vbtnSearch;
    this.vcardHistory = vcardHistory;
    this.vheaderBack = vheaderBack;
    this.vkeyword = vkeyword;
  }

  @NonNull
  public static ActivitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes its layout
    // params.
    return ViewDataBinding.<ActivitySearchHistoryBinding>inflateInternal(inflater, R.layout.activity_search_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, forwarded with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // to a container itself.
    return ViewDataBinding.<ActivitySearchHistoryBinding>inflateInternal(inflater, R.layout.activity_search_history, null, false, component);
  }

  public static ActivitySearchHistoryBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view against activity_search_history and casts the result to this
    // type.
    return (ActivitySearchHistoryBinding)bind(component, view, R.layout.activity_search_history);
  }
}

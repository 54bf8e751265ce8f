/*
 * Exposes the widgets of the activity_mine_gift_list layout as final fields and offers static ways
 * to obtain a binding for it. The widgets are a recycler view with empty support, its content
 * container, an EmptyView, a SmartRefreshLayout, a sort button and header back and title views.
 * Every inflate overload ends in inflateInternal with that layout id, and the bind overloads wrap
 * a tree that is already inflated. Overloads without a component argument fall back to
 * DataBindingUtil's default component. A subclass locates the views and passes them through the
 * protected constructor.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvetra.base.widget.RecyclerViewEmptySupport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.view.emptyview.EmptyView;

public abstract class ActivityMineGiftListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerViewEmptySupport baseRecycleView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final EmptyView llEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button vbtnSortWay;

  @NonNull
  public final ImageView vheaderBack;

  @NonNull
  public final TextView vheaderTitle;

  /**
   * Stores each view argument as given, in parameter order, so a subclass must pass the view that
   * matches each field's type and name.
   */
  protected ActivityMineGiftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerViewEmptySupport baseRecycleView, LinearLayout layoutContent, EmptyView llEmpty,
      SmartRefreshLayout refreshLayout, Button vbtnSortWay, ImageView vheaderBack,
      TextView vheaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseRecycleView = baseRecycleView;
    this.layoutContent = layoutContent;
    this.llEmpty = llEmpty;
    this.refreshLayout = refreshLayout;
    this.vbtnSortWay = vbtnSortWay;
    this.vheaderBack = vheaderBack;
    this.vheaderTitle = vheaderTitle;
  }

  @NonNull
  public static ActivityMineGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with whatever default component is set on
    // DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params, and a null root gives none.
    return ViewDataBinding.<ActivityMineGiftListBinding>inflateInternal(inflater, R.layout.activity_mine_gift_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parented form but with no parent, again using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root belongs to no container
    // until the caller adds it.
    return ViewDataBinding.<ActivityMineGiftListBinding>inflateInternal(inflater, R.layout.activity_mine_gift_list, null, false, component);
  }

  public static ActivityMineGiftListBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineGiftListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view by this layout id and casts the result to this type.
    return (ActivityMineGiftListBinding)bind(component, view, R.layout.activity_mine_gift_list);
  }
}

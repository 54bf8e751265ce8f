/*
 * Exposes the views of the activity_shop_detail_video_list layout as final fields: a recycler view
 * with empty support, its LinearLayout container, a SmartRefreshLayout, a share button and header
 * back and title views. Static inflate and bind methods return a binding for that layout. Each
 * inflate overload reaches inflateInternal with the layout id, and each bind overload wraps
 * existing views. Both use DataBindingUtil's default component when none is passed. A subclass
 * provides the views through the protected constructor.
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

public abstract class ActivityShopDetailVideoListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerViewEmptySupport baseRecycleView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button vbtnShare;

  @NonNull
  public final ImageView vheaderBack;

  @NonNull
  public final TextView vheaderTitle;

  /**
   * Six view arguments follow the local field count; each is stored unchanged in the field of the
   * same name.
   */
  protected ActivityShopDetailVideoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerViewEmptySupport baseRecycleView, LinearLayout layoutContent,
      SmartRefreshLayout refreshLayout, Button vbtnShare, ImageView vheaderBack,
      TextView vheaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseRecycleView = baseRecycleView;
    this.layoutContent = layoutContent;
    this.refreshLayout = refreshLayout;
    this.vbtnShare = vbtnShare;
    this.vheaderBack = vheaderBack;
    this.vheaderTitle = vheaderTitle;
  }

  @NonNull
  public static ActivityShopDetailVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopDetailVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false inflates it detached, with root used
    // only for layout params.
    return ViewDataBinding.<ActivityShopDetailVideoListBinding>inflateInternal(inflater, R.layout.activity_shop_detail_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShopDetailVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant, forwarded with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopDetailVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and never attaches, so the result has no container layout params.
    return ViewDataBinding.<ActivityShopDetailVideoListBinding>inflateInternal(inflater, R.layout.activity_shop_detail_video_list, null, false, component);
  }

  public static ActivityShopDetailVideoListBinding bind(@NonNull View view) {
    // Adopts a view tree that has already been inflated, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopDetailVideoListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for view by this layout id and casts the result to this abstract type.
    return (ActivityShopDetailVideoListBinding)bind(component, view, R.layout.activity_shop_detail_video_list);
  }
}

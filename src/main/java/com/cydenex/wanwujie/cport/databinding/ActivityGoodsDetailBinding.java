/*
 * Gives typed access to the views of the activity_goods_detail layout: a list view with
 * empty-state support, a content LinearLayout, a pull-to-refresh container, a share button, a back
 * image and a title text. The constructor assigns them once as final fields. The inflate methods
 * create the tree and its binding, and bind wraps a tree already present. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated Object-typed variants.
 * ActivityGoodsDetailBindingImpl is the concrete class that feeds the views into the constructor.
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

public abstract class ActivityGoodsDetailBinding extends ViewDataBinding {

  public final RecyclerViewEmptySupport baseRecycleView;

  public final LinearLayout layoutContent;

  public final SmartRefreshLayout refreshLayout;

  public final Button vbtnShare;

  public final ImageView vheaderBack;

  public final TextView vheaderTitle;

  /**
   * Subclasses must supply the views in this exact order. Swapping two arguments of the same type
   * would silently assign the wrong view.
   */
  protected ActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerViewEmptySupport baseRecycleView, LinearLayout layoutContent,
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
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_goods_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_goods_detail. With attachToRoot true the tree is added to root, and with
    // root null nothing is attached.
    return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and delegates to the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_goods_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the caller places the returned root view itself.
    return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, null, false, component);
  }

  public static ActivityGoodsDetailBinding bind(@NonNull View view) {
    // Adds the default component so both bind overloads share one path.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view under the activity_goods_detail id and narrows the result to this class.
    return (ActivityGoodsDetailBinding)bind(component, view, R.layout.activity_goods_detail);
  }
}

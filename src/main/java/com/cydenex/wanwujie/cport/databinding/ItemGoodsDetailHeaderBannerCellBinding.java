/*
 * Gives typed access to the banner cell layout, a single ImageView, and either creates that layout
 * or adopts one already inflated. Overloads without a component obtain DataBindingUtil's default
 * one and forward. inflateInternal and bind do the work with
 * R.layout.item_goods_detail_header_banner_cell.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydenex.wanwujie.cport.R;

/**
 * Concrete instances come from the data binding library, which passes in the ImageView it located
 * in the tree.
 */
public abstract class ItemGoodsDetailHeaderBannerCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView viconGoods;

  protected ItemGoodsDetailHeaderBannerCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView viconGoods) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viconGoods = viconGoods;
  }

  @NonNull
  public static ItemGoodsDetailHeaderBannerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so this behaves like the four-argument form given that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_goods_detail_header_banner_cell, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemGoodsDetailHeaderBannerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the new view stays detached and root is used only for its layout
    // parameters.
    return ViewDataBinding.<ItemGoodsDetailHeaderBannerCellBinding>inflateInternal(inflater, R.layout.item_goods_detail_header_banner_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsDetailHeaderBannerCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_goods_detail_header_banner_cell, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemGoodsDetailHeaderBannerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is unattached and has no parent layout parameters.
    return ViewDataBinding.<ItemGoodsDetailHeaderBannerCellBinding>inflateInternal(inflater, R.layout.item_goods_detail_header_banner_cell, null, false, component);
  }

  public static ItemGoodsDetailHeaderBannerCellBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemGoodsDetailHeaderBannerCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the banner cell layout; the result is cast to this type.
    return (ItemGoodsDetailHeaderBannerCellBinding)bind(component, view, R.layout.item_goods_detail_header_banner_cell);
  }
}

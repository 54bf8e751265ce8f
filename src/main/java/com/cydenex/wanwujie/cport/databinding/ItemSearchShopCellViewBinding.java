/*
 * Holds typed references to six views of the item_search_shop_cell_view layout: a LinearLayout
 * card, a goods list, a shop image and three text views. It also offers static factories that
 * create or attach the binding. Each inflate overload supplies defaults and ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind with that id. A subclass reaches the protected constructor and must give
 * the views in its parameter order.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenex.wanwujie.cport.R;

public abstract class ItemSearchShopCellViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout vcardShop;

  @NonNull
  public final RecyclerView vgoodsList;

  @NonNull
  public final ImageView viconShop;

  @NonNull
  public final TextView vtextDiscountDesc;

  @NonNull
  public final TextView vtextPurchaseCount;

  @NonNull
  public final TextView vtextShopName;

  /**
   * Stores each view as passed and forwards the component, root and observed-field count to
   * ViewDataBinding.
   */
  protected ItemSearchShopCellViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout vcardShop, RecyclerView vgoodsList, ImageView viconShop,
      TextView vtextDiscountDesc, TextView vtextPurchaseCount, TextView vtextShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vcardShop = vcardShop;
    this.vgoodsList = vgoodsList;
    this.viconShop = viconShop;
    this.vtextDiscountDesc = vtextDiscountDesc;
    this.vtextPurchaseCount = vtextPurchaseCount;
    this.vtextShopName = vtextShopName;
  }

  @NonNull
  public static ItemSearchShopCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_shop_cell_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSearchShopCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout against root. The view is added to root only when attachToRoot is true,
    // and a null root provides no parent layout params.
    return ViewDataBinding.<ItemSearchShopCellViewBinding>inflateInternal(inflater, R.layout.item_search_shop_cell_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchShopCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller gets a detached root view to place in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_shop_cell_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSearchShopCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach flag: the view is built but never added to a container here.
    return ViewDataBinding.<ItemSearchShopCellViewBinding>inflateInternal(inflater, R.layout.item_search_shop_cell_view, null, false, component);
  }

  public static ItemSearchShopCellViewBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, for example a reused list cell, with the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemSearchShopCellViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is this layout's root, since ViewDataBinding.bind picks the
    // binding by layout id.
    return (ItemSearchShopCellViewBinding)bind(component, view, R.layout.item_search_shop_cell_view);
  }
}

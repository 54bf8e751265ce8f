/*
 * Holds typed references to five views of the item_search_goods_cell_view layout: a LinearLayout
 * card, an image and three text views. It also offers static factories that build or attach the
 * binding. Each inflate overload supplies defaults and ends in ViewDataBinding.inflateInternal
 * with this layout id, and each bind overload ends in ViewDataBinding.bind with that id. A
 * subclass calls the protected constructor with the views in its parameter order.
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

import com.cydenex.wanwujie.cport.R;

public abstract class ItemSearchGoodsCellViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout vcardShop;

  @NonNull
  public final ImageView viconGoods;

  @NonNull
  public final TextView vtextGoodsName;

  @NonNull
  public final TextView vtextPrice;

  @NonNull
  public final TextView vtextShopName;

  /**
   * Keeps the views as given and forwards the component, root and observed-field count to
   * ViewDataBinding.
   */
  protected ItemSearchGoodsCellViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout vcardShop, ImageView viconGoods, TextView vtextGoodsName,
      TextView vtextPrice, TextView vtextShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vcardShop = vcardShop;
    this.viconGoods = viconGoods;
    this.vtextGoodsName = vtextGoodsName;
    this.vtextPrice = vtextPrice;
    this.vtextShopName = vtextShopName;
  }

  @NonNull
  public static ItemSearchGoodsCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_goods_cell_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSearchGoodsCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout into root's context. The result is attached only if attachToRoot is
    // true, and a null root gives the new view no parent layout params.
    return ViewDataBinding.<ItemSearchGoodsCellViewBinding>inflateInternal(inflater, R.layout.item_search_goods_cell_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchGoodsCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller receives a detached root view and must add it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_goods_cell_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSearchGoodsCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The fixed null root and false attach flag mean the view is never added to a container here.
    return ViewDataBinding.<ItemSearchGoodsCellViewBinding>inflateInternal(inflater, R.layout.item_search_goods_cell_view, null, false, component);
  }

  public static ItemSearchGoodsCellViewBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as a reused list item; the default
    // component is applied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemSearchGoodsCellViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, so the view must be this layout's root for the
    // cast to succeed.
    return (ItemSearchGoodsCellViewBinding)bind(component, view, R.layout.item_search_goods_cell_view);
  }
}

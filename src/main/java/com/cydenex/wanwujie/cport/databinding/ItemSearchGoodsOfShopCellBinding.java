/*
 * Holds typed references to four views of the item_search_goods_of_shop_cell layout: a FrameLayout
 * card, two images and a price text. It also offers static factories to inflate or attach the
 * binding. Each inflate overload fills in defaults and ends in ViewDataBinding.inflateInternal
 * with this layout id, and each bind overload ends in ViewDataBinding.bind with it. A subclass
 * passes the views to the protected constructor in its parameter order.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydenex.wanwujie.cport.R;

public abstract class ItemSearchGoodsOfShopCellBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout vcardGoods;

  @NonNull
  public final ImageView viconGoods;

  @NonNull
  public final ImageView viconPlay;

  @NonNull
  public final TextView vtextPrice;

  /**
   * Assigns the views unchanged and hands the component, root and observed-field count to
   * ViewDataBinding.
   */
  protected ItemSearchGoodsOfShopCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout vcardGoods, ImageView viconGoods, ImageView viconPlay,
      TextView vtextPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vcardGoods = vcardGoods;
    this.viconGoods = viconGoods;
    this.viconPlay = viconPlay;
    this.vtextPrice = vtextPrice;
  }

  @NonNull
  public static ItemSearchGoodsOfShopCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one was registered
    // app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_goods_of_shop_cell, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSearchGoodsOfShopCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout against root. The view joins root only when attachToRoot is true, and a
    // null root leaves it without parent layout params.
    return ViewDataBinding.<ItemSearchGoodsOfShopCellBinding>inflateInternal(inflater, R.layout.item_search_goods_of_shop_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchGoodsOfShopCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned view is detached and the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_goods_of_shop_cell, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSearchGoodsOfShopCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false attach flag, the view is created but never added to a container.
    return ViewDataBinding.<ItemSearchGoodsOfShopCellBinding>inflateInternal(inflater, R.layout.item_search_goods_of_shop_cell, null, false, component);
  }

  public static ItemSearchGoodsOfShopCellBinding bind(@NonNull View view) {
    // Binds an existing root view of this layout, for example a recycled cell, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemSearchGoodsOfShopCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to be this layout's root, since the binding ViewDataBinding.bind
    // returns is chosen by the layout id.
    return (ItemSearchGoodsOfShopCellBinding)bind(component, view, R.layout.item_search_goods_of_shop_cell);
  }
}

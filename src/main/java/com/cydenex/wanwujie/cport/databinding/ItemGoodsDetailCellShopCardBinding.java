/*
 * Typed access to the item_goods_detail_cell_shop_card layout: two LinearLayout cards, a shop
 * icon, an address and a shop name. The inflate overloads pass the layout resource to
 * ViewDataBinding.inflateInternal, and the bind overloads pass it to ViewDataBinding.bind.
 * Overloads without a component forward DataBindingUtil.getDefaultComponent() to the overload that
 * takes one. The subclass constructor fills the five final fields once, and they never change
 * afterwards.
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

/**
 * Abstract; the Impl subclass below supplies dirty tracking and rebinding, while callers get this
 * type from every factory.
 */
public abstract class ItemGoodsDetailCellShopCardBinding extends ViewDataBinding {
  /**
   * Each view field is final and annotated NonNull, so it points at the same view for the
   * binding's whole life.
   */
  @NonNull
  public final LinearLayout vcardEntryShop;

  @NonNull
  public final LinearLayout vcardTel;

  @NonNull
  public final ImageView viconShop;

  @NonNull
  public final TextView vtextAddress;

  @NonNull
  public final TextView vtextShopName;

  /**
   * Parameters are in name order: both cards, then the icon, then the two TextViews. A subclass
   * must pass its views in exactly this order.
   */
  protected ItemGoodsDetailCellShopCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout vcardEntryShop, LinearLayout vcardTel, ImageView viconShop,
      TextView vtextAddress, TextView vtextShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vcardEntryShop = vcardEntryShop;
    this.vcardTel = vcardTel;
    this.viconShop = viconShop;
    this.vtextAddress = vtextAddress;
    this.vtextShopName = vtextShopName;
  }

  @NonNull
  public static ItemGoodsDetailCellShopCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; a component set through
    // DataBindingUtil.setDefaultComponent takes effect here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_goods_detail_cell_shop_card, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemGoodsDetailCellShopCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters and may be null; with
    // true the inflated view is added to it.
    return ViewDataBinding.<ItemGoodsDetailCellShopCardBinding>inflateInternal(inflater, R.layout.item_goods_detail_cell_shop_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsDetailCellShopCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers with no parent; it continues through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_goods_detail_cell_shop_card, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemGoodsDetailCellShopCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root view gets no parent layout parameters until it is
    // added to a container.
    return ViewDataBinding.<ItemGoodsDetailCellShopCardBinding>inflateInternal(inflater, R.layout.item_goods_detail_cell_shop_card, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ItemGoodsDetailCellShopCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemGoodsDetailCellShopCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from this layout, because ViewDataBinding.bind
    // looks up the binding class from the layout resource id.
    return (ItemGoodsDetailCellShopCardBinding)bind(component, view, R.layout.item_goods_detail_cell_shop_card);
  }
}

/*
 * Gives typed access to the child views of the item_business_district_detail_store_cell layout, so
 * callers reach each view through a field instead of looking it up by id. An instance comes from
 * one of the inflate overloads, which build a new view tree from that layout, or from bind, which
 * wraps a tree that already exists. Each overload without a component argument fetches the default
 * component from DataBindingUtil and forwards to the matching overload that takes one. A subclass
 * resolves the views and passes them to the protected constructor, and the twelve final fields
 * then keep those views for the binding's lifetime.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenex.wanwujie.cport.R;

public abstract class ItemBusinessDistrictDetailStoreCellBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout vcardGoods;

  @NonNull
  public final RelativeLayout vcardShop;

  @NonNull
  public final RecyclerView vgoodsList;

  @NonNull
  public final ImageView viconGift;

  @NonNull
  public final ImageView viconGiftBg;

  @NonNull
  public final TextView viconGiftTaken;

  @NonNull
  public final TextView viconGiftText;

  @NonNull
  public final FrameLayout viconGiftWrap;

  @NonNull
  public final ImageView viconShop;

  @NonNull
  public final TextView vtextDiscountDesc;

  @NonNull
  public final TextView vtextPurchaseCount;

  @NonNull
  public final TextView vtextShopName;

  /**
   * The views arrive already resolved from the inflated tree, and each is stored once in a final
   * field. _localFieldCount is forwarded to the base class as the number of observable fields it
   * should track.
   */
  protected ItemBusinessDistrictDetailStoreCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout vcardGoods, RelativeLayout vcardShop,
      RecyclerView vgoodsList, ImageView viconGift, ImageView viconGiftBg, TextView viconGiftTaken,
      TextView viconGiftText, FrameLayout viconGiftWrap, ImageView viconShop,
      TextView vtextDiscountDesc, TextView vtextPurchaseCount, TextView vtextShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vcardGoods = vcardGoods;
    this.vcardShop = vcardShop;
    this.vgoodsList = vgoodsList;
    this.viconGift = viconGift;
    this.viconGiftBg = viconGiftBg;
    this.viconGiftTaken = viconGiftTaken;
    this.viconGiftText = viconGiftText;
    this.viconGiftWrap = viconGiftWrap;
    this.viconShop = viconShop;
    this.vtextDiscountDesc = vtextDiscountDesc;
    this.vtextPurchaseCount = vtextPurchaseCount;
    this.vtextShopName = vtextShopName;
  }

  @NonNull
  public static ItemBusinessDistrictDetailStoreCellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was ever registered with DataBindingUtil. When
    // attachToRoot is true the new tree is added to root. When it is false, root only supplies
    // layout parameters and the caller attaches the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBusinessDistrictDetailStoreCellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id through DataBindingUtil and returns
    // the binding the library builds for that id, typed as this class.
    return ViewDataBinding.<ItemBusinessDistrictDetailStoreCellBinding>inflateInternal(inflater, R.layout.item_business_district_detail_store_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBusinessDistrictDetailStoreCellBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload has no parent to work with, so it ends in the call below that passes null and
    // false. The caller must add the returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBusinessDistrictDetailStoreCellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessDistrictDetailStoreCellBinding>inflateInternal(inflater, R.layout.item_business_district_detail_store_cell, null, false, component);
  }

  public static ItemBusinessDistrictDetailStoreCellBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this same layout, because the lookup below
    // is keyed by this layout's resource id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessDistrictDetailStoreCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning a binding of this class for
    // item_business_district_detail_store_cell. The component is passed through unchanged and may
    // be null.
    return (ItemBusinessDistrictDetailStoreCellBinding)bind(component, view, R.layout.item_business_district_detail_store_cell);
  }
}

/*
 * Declares the binding type for the shop-detail video cell layout and exposes its five child views
 * as final fields. Its static factories either inflate that layout or wrap a view that was already
 * inflated. Every factory ends in the data binding library's inflateInternal or bind with the same
 * layout resource, so the library picks the concrete binding class. The overloads without a
 * component argument forward to the ones that take it, passing DataBindingUtil's default
 * component.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydenex.wanwujie.cport.R;

public abstract class ItemShopDetailVideoCellBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout vcardGoods;

  @NonNull
  public final ImageView viconGoods;

  @NonNull
  public final ImageView viconPlay;

  @NonNull
  public final TextView vtextGoodsName;

  @NonNull
  public final TextView vtextPrice;

  /**
   * Receives views the subclass has already looked up; the subclass must pass them in this
   * argument order, since each one goes into the field at the same position.
   */
  protected ItemShopDetailVideoCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout vcardGoods, ImageView viconGoods, ImageView viconPlay,
      TextView vtextGoodsName, TextView vtextPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vcardGoods = vcardGoods;
    this.viconGoods = viconGoods;
    this.viconPlay = viconPlay;
    this.vtextGoodsName = vtextGoodsName;
    this.vtextPrice = vtextPrice;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the returned binding's root is
   * not added to it.
   */
  @NonNull
  public static ItemShopDetailVideoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopDetailVideoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopDetailVideoCellBinding>inflateInternal(inflater, R.layout.item_shop_detail_video_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopDetailVideoCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopDetailVideoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShopDetailVideoCellBinding>inflateInternal(inflater, R.layout.item_shop_detail_video_cell, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_shop_detail_video_cell layout, because the
   * lookup is keyed by that layout resource.
   */
  public static ItemShopDetailVideoCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopDetailVideoCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemShopDetailVideoCellBinding)bind(component, view, R.layout.item_shop_detail_video_cell);
  }
}

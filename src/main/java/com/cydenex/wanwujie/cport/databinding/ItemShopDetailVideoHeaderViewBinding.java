/*
 * Declares the binding type for the shop-detail video header layout, holding its shop icon and its
 * shop-name text view. Its static factories follow the same pattern as the cell binding. The
 * overloads without a component argument forward with DataBindingUtil's default component. Every
 * path inflates or binds R.layout.item_shop_detail_video_header_view through the library's
 * inflateInternal or bind, which picks the concrete class.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydenex.wanwujie.cport.R;

public abstract class ItemShopDetailVideoHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView viconShop;

  @NonNull
  public final TextView vtextShopName;

  /**
   * The local field count goes straight to ViewDataBinding; the two views arrive already looked up
   * by the implementing class.
   */
  protected ItemShopDetailVideoHeaderViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView viconShop, TextView vtextShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viconShop = viconShop;
    this.vtextShopName = vtextShopName;
  }

  @NonNull
  public static ItemShopDetailVideoHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopDetailVideoHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopDetailVideoHeaderViewBinding>inflateInternal(inflater, R.layout.item_shop_detail_video_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopDetailVideoHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a view hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static ItemShopDetailVideoHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShopDetailVideoHeaderViewBinding>inflateInternal(inflater, R.layout.item_shop_detail_video_header_view, null, false, component);
  }

  public static ItemShopDetailVideoHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopDetailVideoHeaderViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from the header layout, since bind looks it up by that layout
    // resource.
    return (ItemShopDetailVideoHeaderViewBinding)bind(component, view, R.layout.item_shop_detail_video_header_view);
  }
}

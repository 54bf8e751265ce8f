/*
 * Gives typed access to the views of the item_gift_detail_header_view layout: an image view, a
 * shop-name text, and five numbered rule texts. The inflate overloads create the tree from the
 * layout, and bind wraps a tree that already exists. Each overload without a component argument
 * fetches DataBindingUtil's default component and forwards to its counterpart that takes one. A
 * subclass passes the resolved views to the protected constructor, and the seven final fields keep
 * them for the binding's lifetime.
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

public abstract class ItemGiftDetailHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView viconShop;

  /**
   * vtextRule1 through vtextRule5 are separate fields rather than a collection, so code that fills
   * them addresses each one by name.
   */
  @NonNull
  public final TextView vtextRule1;

  @NonNull
  public final TextView vtextRule2;

  @NonNull
  public final TextView vtextRule3;

  @NonNull
  public final TextView vtextRule4;

  @NonNull
  public final TextView vtextRule5;

  @NonNull
  public final TextView vtextShopName;

  /**
   * The argument order is image view, the five rule texts in order, then the shop name. A subclass
   * must keep that order, because every text argument has the same type and a swap would still
   * compile.
   */
  protected ItemGiftDetailHeaderViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView viconShop, TextView vtextRule1, TextView vtextRule2,
      TextView vtextRule3, TextView vtextRule4, TextView vtextRule5, TextView vtextShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viconShop = viconShop;
    this.vtextRule1 = vtextRule1;
    this.vtextRule2 = vtextRule2;
    this.vtextRule3 = vtextRule3;
    this.vtextRule4 = vtextRule4;
    this.vtextRule5 = vtextRule5;
    this.vtextShopName = vtextShopName;
  }

  @NonNull
  public static ItemGiftDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null. When attachToRoot is false, root supplies layout
    // parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the header layout by resource id and returns the binding the
    // library builds for it.
    return ViewDataBinding.<ItemGiftDetailHeaderViewBinding>inflateInternal(inflater, R.layout.item_gift_detail_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGiftDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGiftDetailHeaderViewBinding>inflateInternal(inflater, R.layout.item_gift_detail_header_view, null, false, component);
  }

  public static ItemGiftDetailHeaderViewBinding bind(@NonNull View view) {
    // The view must be the root of a tree built from item_gift_detail_header_view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftDetailHeaderViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library resolving this layout id to a binding of this class.
    return (ItemGiftDetailHeaderViewBinding)bind(component, view, R.layout.item_gift_detail_header_view);
  }
}

/*
 * Gives typed access to four views of the item_gift_record_view layout: an apply button, an image
 * view, and two text views. Callers create the tree with the inflate overloads or wrap an existing
 * root with bind. The overloads without a component argument fetch DataBindingUtil's default
 * component and forward to those that take one. A subclass passes the resolved views to the
 * protected constructor, which stores each in a final field.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydenex.wanwujie.cport.R;

public abstract class ItemGiftRecordViewBinding extends ViewDataBinding {
  @NonNull
  public final Button vbtnApply;

  @NonNull
  public final ImageView viconShop;

  @NonNull
  public final TextView vtextGiftDesc;

  @NonNull
  public final TextView vtextShopName;

  /**
   * The order is button, image view, description text, then shop-name text. The two text views
   * share a type, so swapping them would still compile.
   */
  protected ItemGiftRecordViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button vbtnApply, ImageView viconShop, TextView vtextGiftDesc, TextView vtextShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vbtnApply = vbtnApply;
    this.viconShop = viconShop;
    this.vtextGiftDesc = vtextGiftDesc;
    this.vtextShopName = vtextShopName;
  }

  @NonNull
  public static ItemGiftRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null. With attachToRoot false, the view is not added to root
    // and root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_gift_record_view by resource id and returns the binding the library maps to
    // it.
    return ViewDataBinding.<ItemGiftRecordViewBinding>inflateInternal(inflater, R.layout.item_gift_record_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGiftRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent and left unattached for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGiftRecordViewBinding>inflateInternal(inflater, R.layout.item_gift_record_view, null, false, component);
  }

  public static ItemGiftRecordViewBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftRecordViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns this class for item_gift_record_view.
    return (ItemGiftRecordViewBinding)bind(component, view, R.layout.item_gift_record_view);
  }
}

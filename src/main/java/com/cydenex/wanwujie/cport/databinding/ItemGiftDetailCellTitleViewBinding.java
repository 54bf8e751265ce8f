/*
 * Binds the item_gift_detail_cell_title_view layout, which exposes no child view fields. The
 * binding serves only to inflate the layout or wrap an existing root, and to take part in the
 * library's rebind cycle. Each overload without a component argument fetches DataBindingUtil's
 * default component and forwards to the overload that takes one.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydenex.wanwujie.cport.R;

public abstract class ItemGiftDetailCellTitleViewBinding extends ViewDataBinding {
  /**
   * Only the component, the root and the field count go to the base class, because there are no
   * child views to keep.
   */
  protected ItemGiftDetailCellTitleViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemGiftDetailCellTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null. With attachToRoot false, root supplies layout parameters
    // but does not receive the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftDetailCellTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the title layout by resource id and returns the binding the library
    // maps to it.
    return ViewDataBinding.<ItemGiftDetailCellTitleViewBinding>inflateInternal(inflater, R.layout.item_gift_detail_cell_title_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGiftDetailCellTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent and left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftDetailCellTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGiftDetailCellTitleViewBinding>inflateInternal(inflater, R.layout.item_gift_detail_cell_title_view, null, false, component);
  }

  public static ItemGiftDetailCellTitleViewBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from the title layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftDetailCellTitleViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library returns this class for item_gift_detail_cell_title_view.
    return (ItemGiftDetailCellTitleViewBinding)bind(component, view, R.layout.item_gift_detail_cell_title_view);
  }
}

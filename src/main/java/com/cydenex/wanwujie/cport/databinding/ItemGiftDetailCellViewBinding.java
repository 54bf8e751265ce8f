/*
 * Gives typed access to two views of the item_gift_detail_cell_view layout: a RelativeLayout and a
 * text view. Callers build the tree with the inflate overloads or wrap an existing root with bind.
 * The overloads without a component argument use DataBindingUtil's default component and forward
 * to the overloads that take one. The two views reach their final fields only through the
 * protected constructor.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydenex.wanwujie.cport.R;

public abstract class ItemGiftDetailCellViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout vcellGift;

  @NonNull
  public final TextView vtextCreateTime;

  /**
   * The RelativeLayout comes first and the text view second, matching the field order.
   */
  protected ItemGiftDetailCellViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout vcellGift, TextView vtextCreateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vcellGift = vcellGift;
    this.vtextCreateTime = vtextCreateTime;
  }

  @NonNull
  public static ItemGiftDetailCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null. With attachToRoot true the new tree is added to root, and
    // with false root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftDetailCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_gift_detail_cell_view by resource id and returns the binding the library
    // creates for it.
    return ViewDataBinding.<ItemGiftDetailCellViewBinding>inflateInternal(inflater, R.layout.item_gift_detail_cell_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGiftDetailCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent and is not attached, so the caller places the returned
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftDetailCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGiftDetailCellViewBinding>inflateInternal(inflater, R.layout.item_gift_detail_cell_view, null, false, component);
  }

  public static ItemGiftDetailCellViewBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout, because the lookup is keyed
    // by the layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftDetailCellViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the library mapping item_gift_detail_cell_view to a binding of this
    // class.
    return (ItemGiftDetailCellViewBinding)bind(component, view, R.layout.item_gift_detail_cell_view);
  }
}

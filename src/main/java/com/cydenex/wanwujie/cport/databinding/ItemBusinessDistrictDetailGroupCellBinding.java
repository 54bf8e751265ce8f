/*
 * Typed access to the item_business_district_detail_group_cell layout and its single RecyclerView.
 * Each factory ends in ViewDataBinding: the inflate overloads call inflateInternal with the layout
 * resource, and the bind overloads call ViewDataBinding.bind with that same resource. Overloads
 * that take no component argument pass DataBindingUtil.getDefaultComponent() to their
 * component-taking twin, so all the paths meet in two places.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenex.wanwujie.cport.R;

/**
 * Abstract; the Impl subclass supplies the dirty-flag and rebind logic, while every factory here
 * returns this base type.
 */
public abstract class ItemBusinessDistrictDetailGroupCellBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView vavatarList;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the Impl passes 0.
   */
  protected ItemBusinessDistrictDetailGroupCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView vavatarList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vavatarList = vavatarList;
  }

  @NonNull
  public static ItemBusinessDistrictDetailGroupCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a component installed through
    // DataBindingUtil.setDefaultComponent reaches this path as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_business_district_detail_group_cell, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemBusinessDistrictDetailGroupCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ItemBusinessDistrictDetailGroupCellBinding>inflateInternal(inflater, R.layout.item_business_district_detail_group_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBusinessDistrictDetailGroupCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_business_district_detail_group_cell, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemBusinessDistrictDetailGroupCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root view has no parent layout parameters until it
    // is added to a container.
    return ViewDataBinding.<ItemBusinessDistrictDetailGroupCellBinding>inflateInternal(inflater, R.layout.item_business_district_detail_group_cell, null, false, component);
  }

  public static ItemBusinessDistrictDetailGroupCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemBusinessDistrictDetailGroupCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from this layout, because ViewDataBinding.bind
    // chooses the binding class by the layout resource id.
    return (ItemBusinessDistrictDetailGroupCellBinding)bind(component, view, R.layout.item_business_district_detail_group_cell);
  }
}

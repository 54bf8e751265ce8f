/*
 * Holds typed references to five views of the item_search_business_district_cell_view layout: a
 * pick button, a list and three text views. It also offers static factories that create the
 * binding or attach it to an existing view. Each inflate overload fills in defaults and ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind with the same id. The protected constructor is reached through a subclass,
 * which must supply the views in its parameter order.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenex.wanwujie.cport.R;

public abstract class ItemSearchBusinessDistrictCellViewBinding extends ViewDataBinding {
  @NonNull
  public final Button vbtnPick;

  @NonNull
  public final RecyclerView vclassifyList;

  @NonNull
  public final TextView vtextDistance;

  @NonNull
  public final TextView vtextPrice;

  @NonNull
  public final TextView vtextShopName;

  /**
   * Stores the views exactly as passed. _bindingComponent, _root and _localFieldCount go unchanged
   * to ViewDataBinding, where _localFieldCount is the number of observable local fields this
   * binding tracks.
   */
  protected ItemSearchBusinessDistrictCellViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button vbtnPick, RecyclerView vclassifyList, TextView vtextDistance,
      TextView vtextPrice, TextView vtextShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vbtnPick = vbtnPick;
    this.vclassifyList = vclassifyList;
    this.vtextDistance = vtextDistance;
    this.vtextPrice = vtextPrice;
    this.vtextShopName = vtextShopName;
  }

  @NonNull
  public static ItemSearchBusinessDistrictCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the app-wide default component from DataBindingUtil, which is null unless
    // DataBindingUtil.setDefaultComponent set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_business_district_cell_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSearchBusinessDistrictCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true. Root may be null, in which case
    // the new root view gets no layout params from a parent.
    return ViewDataBinding.<ItemSearchBusinessDistrictCellViewBinding>inflateInternal(inflater, R.layout.item_search_business_district_cell_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchBusinessDistrictCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root view is detached and the caller must add it
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_business_district_cell_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSearchBusinessDistrictCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchBusinessDistrictCellViewBinding>inflateInternal(inflater, R.layout.item_search_business_district_cell_view, null, false, component);
  }

  public static ItemSearchBusinessDistrictCellViewBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, for example a recycled item view,
    // with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemSearchBusinessDistrictCellViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so view must be the root of this
    // layout for the cast to hold.
    return (ItemSearchBusinessDistrictCellViewBinding)bind(component, view, R.layout.item_search_business_district_cell_view);
  }
}

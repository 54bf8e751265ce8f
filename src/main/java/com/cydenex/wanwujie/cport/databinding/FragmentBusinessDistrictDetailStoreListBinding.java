/*
 * Exposes three views of a layout (a SmartRefreshLayout, a LinearLayout and a
 * RecyclerViewEmptySupport list) and offers static factories that either inflate
 * R.layout.fragment_business_district_detail_store_list or wrap a view already inflated from it.
 * Each inflate and bind overload without a component argument forwards to its component-taking
 * twin with DataBindingUtil's default component. Those twins then call ViewDataBinding's
 * inflateInternal or bind.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvetra.base.widget.RecyclerViewEmptySupport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydenex.wanwujie.cport.R;

public abstract class FragmentBusinessDistrictDetailStoreListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerViewEmptySupport baseRecycleView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected FragmentBusinessDistrictDetailStoreListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerViewEmptySupport baseRecycleView, LinearLayout layoutContent,
      SmartRefreshLayout refreshLayout) {
    // The view fields are final and set once here from the views the subclass located.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseRecycleView = baseRecycleView;
    this.layoutContent = layoutContent;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentBusinessDistrictDetailStoreListBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusinessDistrictDetailStoreListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root may be null here; with attachToRoot false it only supplies layout params, and the view
    // is not added to it.
    return ViewDataBinding.<FragmentBusinessDistrictDetailStoreListBinding>inflateInternal(inflater, R.layout.fragment_business_district_detail_store_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBusinessDistrictDetailStoreListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusinessDistrictDetailStoreListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false mean the returned binding's root is detached, for callers that add it
    // themselves.
    return ViewDataBinding.<FragmentBusinessDistrictDetailStoreListBinding>inflateInternal(inflater, R.layout.fragment_business_district_detail_store_list, null, false, component);
  }

  public static FragmentBusinessDistrictDetailStoreListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBusinessDistrictDetailStoreListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than inflating a new one; the general
    // binding returned is cast to this type.
    return (FragmentBusinessDistrictDetailStoreListBinding)bind(component, view, R.layout.fragment_business_district_detail_store_list);
  }
}

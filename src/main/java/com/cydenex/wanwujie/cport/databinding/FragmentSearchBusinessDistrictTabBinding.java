/*
 * Exposes four views of a layout (a SmartRefreshLayout, a LinearLayout, a RecyclerViewEmptySupport
 * list and an EmptyView) and offers static factories that inflate
 * R.layout.fragment_search_business_district_tab or wrap a view already inflated from it.
 * Overloads without a component argument forward to their component-taking twins with
 * DataBindingUtil's default component.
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
import com.cydenex.wanwujie.cport.view.emptyview.EmptyView;

public abstract class FragmentSearchBusinessDistrictTabBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerViewEmptySupport baseRecycleView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final EmptyView llEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected FragmentSearchBusinessDistrictTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerViewEmptySupport baseRecycleView, LinearLayout layoutContent,
      EmptyView llEmpty, SmartRefreshLayout refreshLayout) {
    // Fields are final and assigned once; the subclass supplies the views it found.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseRecycleView = baseRecycleView;
    this.layoutContent = layoutContent;
    this.llEmpty = llEmpty;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentSearchBusinessDistrictTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Keeps root @NonNull, so this overload is for inflating into a known parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBusinessDistrictTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null here; with attachToRoot false it only supplies layout params, and the view
    // is not added.
    return ViewDataBinding.<FragmentSearchBusinessDistrictTabBinding>inflateInternal(inflater, R.layout.fragment_search_business_district_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBusinessDistrictTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBusinessDistrictTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must add the returned root to a view tree itself.
    return ViewDataBinding.<FragmentSearchBusinessDistrictTabBinding>inflateInternal(inflater, R.layout.fragment_search_business_district_tab, null, false, component);
  }

  public static FragmentSearchBusinessDistrictTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBusinessDistrictTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding over an existing view instead of inflating; the result is cast to this
    // type.
    return (FragmentSearchBusinessDistrictTabBinding)bind(component, view, R.layout.fragment_search_business_district_tab);
  }
}

/*
 * Gives typed access to the views of the activity_business_district_picker layout: a list view
 * with empty-state support, a content LinearLayout, a pull-to-refresh container, a back image and
 * a title text. The constructor fixes these as final fields. The inflate overloads build the
 * layout, and the bind overloads wrap an existing tree. Calls without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated Object-typed variants.
 * ActivityBusinessDistrictPickerBindingImpl supplies the concrete class, casting the mapped views
 * into this constructor's order.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvetra.base.widget.RecyclerViewEmptySupport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydenex.wanwujie.cport.R;

public abstract class ActivityBusinessDistrictPickerBinding extends ViewDataBinding {

  public final RecyclerViewEmptySupport baseRecycleView;

  public final LinearLayout layoutContent;

  public final SmartRefreshLayout refreshLayout;

  public final ImageView vheaderBack;

  public final TextView vheaderTitle;

  /**
   * The order of view arguments here is a contract: the subclass constructor passes its casted
   * bindings array entries in this same sequence.
   */
  protected ActivityBusinessDistrictPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerViewEmptySupport baseRecycleView, LinearLayout layoutContent,
      SmartRefreshLayout refreshLayout, ImageView vheaderBack, TextView vheaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseRecycleView = baseRecycleView;
    this.layoutContent = layoutContent;
    this.refreshLayout = refreshLayout;
    this.vheaderBack = vheaderBack;
    this.vheaderTitle = vheaderTitle;
  }

  @NonNull
  public static ActivityBusinessDistrictPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates, so both three-argument and four-argument calls
    // share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_business_district_picker, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBusinessDistrictPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding. attachToRoot decides
    // whether the new tree joins root.
    return ViewDataBinding.<ActivityBusinessDistrictPickerBinding>inflateInternal(inflater, R.layout.activity_business_district_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBusinessDistrictPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root view is not attached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_business_district_picker, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBusinessDistrictPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the caller must add the returned root view to a container itself.
    return ViewDataBinding.<ActivityBusinessDistrictPickerBinding>inflateInternal(inflater, R.layout.activity_business_district_picker, null, false, component);
  }

  public static ActivityBusinessDistrictPickerBinding bind(@NonNull View view) {
    // Supplies the default component so that both bind overloads behave alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityBusinessDistrictPickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds view under this layout id and narrows the result to this class.
    return (ActivityBusinessDistrictPickerBinding)bind(component, view, R.layout.activity_business_district_picker);
  }
}

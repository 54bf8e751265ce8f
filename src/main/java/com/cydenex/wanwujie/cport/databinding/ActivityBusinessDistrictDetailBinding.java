/*
 * Gives typed access to the views of the activity_business_district_detail layout: a tab
 * RecyclerView, a share button, a back image, a title text and a ViewPager. Each is held in a
 * final field that the constructor sets once. The inflate methods create the view tree and return
 * its binding, and bind attaches a binding to a tree that is already inflated. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads
 * that take it as Object. The class is abstract, so ViewDataBinding resolves the concrete subclass
 * used for this layout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cydenex.wanwujie.cport.R;

public abstract class ActivityBusinessDistrictDetailBinding extends ViewDataBinding {

  public final RecyclerView recyclerTab;

  public final Button vbtnShare;

  public final ImageView vheaderBack;

  public final TextView vheaderTitle;

  public final ViewPager viewPager;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
   * fields. Subclasses must pass the view references in exactly this parameter order.
   */
  protected ActivityBusinessDistrictDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerTab, Button vbtnShare, ImageView vheaderBack,
      TextView vheaderTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerTab = recyclerTab;
    this.vbtnShare = vbtnShare;
    this.vheaderBack = vheaderBack;
    this.vheaderTitle = vheaderTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityBusinessDistrictDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, so every inflate path ends in inflateInternal with this layout
    // id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_business_district_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBusinessDistrictDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With root null nothing is
    // attached and no parent layout parameters are applied.
    return ViewDataBinding.<ActivityBusinessDistrictDetailBinding>inflateInternal(inflater, R.layout.activity_business_district_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBusinessDistrictDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets layout parameters only once a container adds
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_business_district_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBusinessDistrictDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBusinessDistrictDetailBinding>inflateInternal(inflater, R.layout.activity_business_district_detail, null, false, component);
  }

  public static ActivityBusinessDistrictDetailBinding bind(@NonNull View view) {
    // Adds the default component, so both bind overloads reach the same lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityBusinessDistrictDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates or finds the binding for view under this layout id, then narrows it to this class.
    return (ActivityBusinessDistrictDetailBinding)bind(component, view, R.layout.activity_business_district_detail);
  }
}

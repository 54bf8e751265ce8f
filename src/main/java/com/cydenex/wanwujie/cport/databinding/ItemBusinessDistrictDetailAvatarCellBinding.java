/*
 * Gives the business district detail avatar cell typed access to its shop icon and provides static
 * factories for the binding. inflate builds the cell's view tree from its layout id, and bind
 * attaches to a view already built from that layout. Each short overload supplies
 * DataBindingUtil's default component before forwarding to its deprecated full form.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydenex.wanwujie.cport.R;

public abstract class ItemBusinessDistrictDetailAvatarCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView viconShop;

  /**
   * Called by a subclass with the shop image view it located in the layout; the field is final, so
   * the reference never changes afterwards.
   */
  protected ItemBusinessDistrictDetailAvatarCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView viconShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viconShop = viconShop;
  }

  @NonNull
  public static ItemBusinessDistrictDetailAvatarCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; root gives layout params and
    // is the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_business_district_detail_avatar_cell, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemBusinessDistrictDetailAvatarCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessDistrictDetailAvatarCellBinding>inflateInternal(inflater, R.layout.item_business_district_detail_avatar_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBusinessDistrictDetailAvatarCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null root and attachToRoot false: the cell comes back unattached,
    // and its root layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_business_district_detail_avatar_cell, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemBusinessDistrictDetailAvatarCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessDistrictDetailAvatarCellBinding>inflateInternal(inflater, R.layout.item_business_district_detail_avatar_cell, null, false, component);
  }

  public static ItemBusinessDistrictDetailAvatarCellBinding bind(@NonNull View view) {
    // Wraps an existing cell view, using the default component and this cell's layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemBusinessDistrictDetailAvatarCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemBusinessDistrictDetailAvatarCellBinding)bind(component, view, R.layout.item_business_district_detail_avatar_cell);
  }
}

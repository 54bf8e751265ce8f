/*
 * Gives typed access to the six child views of the item_business_district_picker_cell_view layout:
 * a pick button, a RecyclerView, and four text views. Instances come from the inflate overloads,
 * which create the tree from the layout, or from bind, which wraps an existing root. The overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the
 * overloads that take one. The views reach the fields only through the protected constructor, and
 * the fields are final, so each field keeps the same view for the binding's lifetime.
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

public abstract class ItemBusinessDistrictPickerCellViewBinding extends ViewDataBinding {
  @NonNull
  public final Button vbtnPick;

  @NonNull
  public final RecyclerView vclassifyList;

  @NonNull
  public final TextView vlabelPrice;

  @NonNull
  public final TextView vtextDistance;

  @NonNull
  public final TextView vtextPrice;

  @NonNull
  public final TextView vtextShopName;

  /**
   * The arguments follow the field order, so a subclass must pass the button first and the
   * shop-name text last.
   */
  protected ItemBusinessDistrictPickerCellViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button vbtnPick, RecyclerView vclassifyList, TextView vlabelPrice,
      TextView vtextDistance, TextView vtextPrice, TextView vtextShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vbtnPick = vbtnPick;
    this.vclassifyList = vclassifyList;
    this.vlabelPrice = vlabelPrice;
    this.vtextDistance = vtextDistance;
    this.vtextPrice = vtextPrice;
    this.vtextShopName = vtextShopName;
  }

  @NonNull
  public static ItemBusinessDistrictPickerCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component can be null. When attachToRoot is false, root only lends layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBusinessDistrictPickerCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id and returns the binding the library creates for that
    // id.
    return ViewDataBinding.<ItemBusinessDistrictPickerCellViewBinding>inflateInternal(inflater, R.layout.item_business_district_picker_cell_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBusinessDistrictPickerCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent and is not attached, so the caller places the returned
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBusinessDistrictPickerCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessDistrictPickerCellViewBinding>inflateInternal(inflater, R.layout.item_business_district_picker_cell_view, null, false, component);
  }

  public static ItemBusinessDistrictPickerCellViewBinding bind(@NonNull View view) {
    // The view must be the root of a tree built from this same layout, because the lookup is keyed
    // by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessDistrictPickerCellViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library resolving item_business_district_picker_cell_view to a
    // binding of this class.
    return (ItemBusinessDistrictPickerCellViewBinding)bind(component, view, R.layout.item_business_district_picker_cell_view);
  }
}

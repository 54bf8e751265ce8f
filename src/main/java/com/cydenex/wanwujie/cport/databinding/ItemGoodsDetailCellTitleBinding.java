package com.cydenex.wanwujie.cport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydenex.wanwujie.cport.R;

public abstract class ItemGoodsDetailCellTitleBinding extends ViewDataBinding {
  protected ItemGoodsDetailCellTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemGoodsDetailCellTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_goods_detail_cell_title, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemGoodsDetailCellTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsDetailCellTitleBinding>inflateInternal(inflater, R.layout.item_goods_detail_cell_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsDetailCellTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_goods_detail_cell_title, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemGoodsDetailCellTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsDetailCellTitleBinding>inflateInternal(inflater, R.layout.item_goods_detail_cell_title, null, false, component);
  }

  public static ItemGoodsDetailCellTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemGoodsDetailCellTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemGoodsDetailCellTitleBinding)bind(component, view, R.layout.item_goods_detail_cell_title);
  }
}

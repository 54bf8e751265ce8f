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

public abstract class ItemGoodsDetailCellImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView viconGoods;

  protected ItemGoodsDetailCellImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView viconGoods) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viconGoods = viconGoods;
  }

  @NonNull
  public static ItemGoodsDetailCellImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_goods_detail_cell_image, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemGoodsDetailCellImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsDetailCellImageBinding>inflateInternal(inflater, R.layout.item_goods_detail_cell_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsDetailCellImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_goods_detail_cell_image, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemGoodsDetailCellImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsDetailCellImageBinding>inflateInternal(inflater, R.layout.item_goods_detail_cell_image, null, false, component);
  }

  public static ItemGoodsDetailCellImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemGoodsDetailCellImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemGoodsDetailCellImageBinding)bind(component, view, R.layout.item_goods_detail_cell_image);
  }
}

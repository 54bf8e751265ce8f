package com.cydenex.wanwujie.cport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydenex.wanwujie.cport.R;

public abstract class ItemGoodsDetailClassifyViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView vtextTag;

  protected ItemGoodsDetailClassifyViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView vtextTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vtextTag = vtextTag;
  }

  @NonNull
  public static ItemGoodsDetailClassifyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_goods_detail_classify_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemGoodsDetailClassifyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsDetailClassifyViewBinding>inflateInternal(inflater, R.layout.item_goods_detail_classify_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsDetailClassifyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_goods_detail_classify_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemGoodsDetailClassifyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsDetailClassifyViewBinding>inflateInternal(inflater, R.layout.item_goods_detail_classify_view, null, false, component);
  }

  public static ItemGoodsDetailClassifyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemGoodsDetailClassifyViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemGoodsDetailClassifyViewBinding)bind(component, view, R.layout.item_goods_detail_classify_view);
  }
}

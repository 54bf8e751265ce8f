/*
 * Gives typed access to the introduce header layout, a RecyclerView and two TextViews, and either
 * inflates that layout or adopts one already inflated. Each overload without a component fetches
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * passes R.layout.item_goods_detail_header_introduce to inflateInternal or bind.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenex.wanwujie.cport.R;

/**
 * The view fields are final and set once from views the library located in the tree.
 */
public abstract class ItemGoodsDetailHeaderIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView vclassifyList;

  @NonNull
  public final TextView vtextGoodsName;

  @NonNull
  public final TextView vtextIntroduce;

  /**
   * The parameter order is the list, then the goods name, then the introduce text. Subclasses must
   * pass the views in that order, not in the order of their id indices.
   */
  protected ItemGoodsDetailHeaderIntroduceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView vclassifyList, TextView vtextGoodsName,
      TextView vtextIntroduce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vclassifyList = vclassifyList;
    this.vtextGoodsName = vtextGoodsName;
    this.vtextIntroduce = vtextIntroduce;
  }

  @NonNull
  public static ItemGoodsDetailHeaderIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_goods_detail_header_introduce, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemGoodsDetailHeaderIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view stays detached.
    return ViewDataBinding.<ItemGoodsDetailHeaderIntroduceBinding>inflateInternal(inflater, R.layout.item_goods_detail_header_introduce, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsDetailHeaderIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_goods_detail_header_introduce, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemGoodsDetailHeaderIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean no parent layout parameters and no attachment.
    return ViewDataBinding.<ItemGoodsDetailHeaderIntroduceBinding>inflateInternal(inflater, R.layout.item_goods_detail_header_introduce, null, false, component);
  }

  public static ItemGoodsDetailHeaderIntroduceBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemGoodsDetailHeaderIntroduceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must belong to the introduce layout; the returned binding is cast to this type.
    return (ItemGoodsDetailHeaderIntroduceBinding)bind(component, view, R.layout.item_goods_detail_header_introduce);
  }
}

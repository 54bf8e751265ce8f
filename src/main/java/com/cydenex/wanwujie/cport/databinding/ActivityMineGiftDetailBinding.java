/*
 * Gives typed access to the views of the activity_mine_gift_detail layout: a list view with
 * empty-state support, an apply button, a back image and a title text. Each is stored once in a
 * final field by the constructor. The inflate methods create the tree and return its binding, and
 * bind wraps an already inflated view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants that accept it as Object.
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

import com.garvetra.base.widget.RecyclerViewEmptySupport;
import com.cydenex.wanwujie.cport.R;

public abstract class ActivityMineGiftDetailBinding extends ViewDataBinding {

  public final RecyclerViewEmptySupport baseRecycleView;

  public final Button vbtnApply;

  public final ImageView vheaderBack;

  public final TextView vheaderTitle;

  /**
   * _localFieldCount sizes ViewDataBinding's tracking of observed fields. The four views must
   * arrive in this parameter order.
   */
  protected ActivityMineGiftDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerViewEmptySupport baseRecycleView, Button vbtnApply, ImageView vheaderBack,
      TextView vheaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseRecycleView = baseRecycleView;
    this.vbtnApply = vbtnApply;
    this.vheaderBack = vheaderBack;
    this.vheaderTitle = vheaderTitle;
  }

  @NonNull
  public static ActivityMineGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so both root-aware inflate calls reach the same code.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_mine_gift_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMineGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. A null root leaves it unattached without parent
    // layout parameters.
    return ViewDataBinding.<ActivityMineGiftDetailBinding>inflateInternal(inflater, R.layout.activity_mine_gift_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and delegates to the parentless form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_mine_gift_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMineGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached tree. The caller adds the root view where it belongs.
    return ViewDataBinding.<ActivityMineGiftDetailBinding>inflateInternal(inflater, R.layout.activity_mine_gift_detail, null, false, component);
  }

  public static ActivityMineGiftDetailBinding bind(@NonNull View view) {
    // Fills in the default component so both bind calls behave alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMineGiftDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds view under the activity_mine_gift_detail id and narrows the result to this class.
    return (ActivityMineGiftDetailBinding)bind(component, view, R.layout.activity_mine_gift_detail);
  }
}

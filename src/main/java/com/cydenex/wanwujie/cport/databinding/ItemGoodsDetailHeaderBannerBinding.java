/*
 * Gives typed access to the banner header layout's views and either inflates that layout or adopts
 * a view that was already inflated. The inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and forward to the forms that take one. Those forms load
 * R.layout.item_goods_detail_header_banner, and the object returned is created by the data binding
 * library.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenex.wanwujie.cport.R;

/**
 * Subclasses pass in the three views already found in the inflated tree; the fields are final and
 * set once in the constructor.
 */
public abstract class ItemGoodsDetailHeaderBannerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout vcardBanner;

  @NonNull
  public final RecyclerView vgalleryBanner;

  @NonNull
  public final TextView vtextBannerCount;

  protected ItemGoodsDetailHeaderBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout vcardBanner, RecyclerView vgalleryBanner,
      TextView vtextBannerCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vcardBanner = vcardBanner;
    this.vgalleryBanner = vgalleryBanner;
    this.vtextBannerCount = vtextBannerCount;
  }

  @NonNull
  public static ItemGoodsDetailHeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_goods_detail_header_banner, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemGoodsDetailHeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<ItemGoodsDetailHeaderBannerBinding>inflateInternal(inflater, R.layout.item_goods_detail_header_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsDetailHeaderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_goods_detail_header_banner, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemGoodsDetailHeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated view gets no parent layout parameters and
    // is left detached.
    return ViewDataBinding.<ItemGoodsDetailHeaderBannerBinding>inflateInternal(inflater, R.layout.item_goods_detail_header_banner, null, false, component);
  }

  public static ItemGoodsDetailHeaderBannerBinding bind(@NonNull View view) {
    // Uses the default component, so callers that never set one get the same behaviour as the
    // inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemGoodsDetailHeaderBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which layout the view must come from; the cast assumes it
    // yields this binding type.
    return (ItemGoodsDetailHeaderBannerBinding)bind(component, view, R.layout.item_goods_detail_header_banner);
  }
}

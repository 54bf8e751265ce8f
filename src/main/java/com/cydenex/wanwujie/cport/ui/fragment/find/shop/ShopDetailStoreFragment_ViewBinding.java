/*
 * Looks up the store fragment's views in the given root by resource id, stores them in its fields,
 * and sends clicks on three of those views to the fragment's onViewClicked. Each lookup is
 * required, so a layout without any of these ids fails when the binding is built, not later. The
 * bound views keep their click listeners until unbind runs. Unbind clears the fragment's fields,
 * detaches the listeners, and may run only once per binding.
 */
package com.cydenex.wanwujie.cport.ui.fragment.find.shop;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.base.widget.RoundAngleImageView;
import com.cydenex.wanwujie.cport.R;

public class ShopDetailStoreFragment_ViewBinding implements Unbinder {
  private ShopDetailStoreFragment target;

  /**
   * The three clickable views are kept here, apart from the fragment fields, so unbind can still
   * detach their listeners after the fragment's references are cleared. img_call has no fragment
   * field at all.
   */
  private View tvOtherView;
  private View layoutBrandView;
  private View imgCallView;

  public ShopDetailStoreFragment_ViewBinding(final ShopDetailStoreFragment target, View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", RoundAngleImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    // This view is both a field and a click source, so it is looked up once, cast for the field,
    // and kept for unbind.
    View view = Utils.findRequiredView(source, R.id.tv_other, "field 'tv_other' and method 'onViewClicked'");
    target.tv_other = Utils.castView(view, R.id.tv_other, "field 'tv_other'", TextView.class);
    tvOtherView = view;
    // The debouncing listener passes the clicked view on, so onViewClicked must tell the three
    // sources apart by the view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBrandDesc = Utils.findRequiredViewAsType(source, R.id.tv_brand_desc, "field 'tvBrandDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_brand, "field 'layoutBrand' and method 'onViewClicked'");
    target.layoutBrand = Utils.castView(view, R.id.layout_brand, "field 'layoutBrand'", RelativeLayout.class);
    layoutBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click handler is bound for img_call, so the fragment never holds this view.
    view = Utils.findRequiredView(source, R.id.img_call, "method 'onViewClicked'");
    imgCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopDetailStoreFragment target = this.target;
    // A second call throws here because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvTime = null;
    target.imgLogo = null;
    target.tvBrandName = null;
    target.tv_other = null;
    target.tvBrandDesc = null;
    target.layoutBrand = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
    layoutBrandView.setOnClickListener(null);
    layoutBrandView = null;
    imgCallView.setOnClickListener(null);
    imgCallView = null;
  }
}

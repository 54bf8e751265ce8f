/*
 * Binds ten fields of the goods page: banner, name, price, tag list, logo, brand name, address,
 * description, detail layout and list. Clicks on tv_to_shop, img_call and layout_service are
 * routed to one onViewClicked(View). None of the three click views is a field, so this object
 * keeps them for unbind, which may run only once.
 */
package com.cydenex.wanwujie.cport.ui.activity.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.base.widget.RoundAngleImageView;
import com.garvetra.base.widget.bgabanner.BGABanner;
import com.cydenex.wanwujie.cport.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  private View tvToShopView;

  private View imgCallView;

  private View layoutServiceView;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Lookups start from the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // A view found under the banner id that is not a BGABanner makes this typed lookup throw
    // instead of assigning the field.
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBannerView'", BGABanner.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", RoundAngleImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.layout_detail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'layout_detail'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The click-only views are looked up untyped because only setOnClickListener is called on
    // them.
    view = Utils.findRequiredView(source, R.id.tv_to_shop, "method 'onViewClicked'");
    tvToShopView = view;
    // The debouncing listener drops a second tap within the same frame, across all three click
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_call, "method 'onViewClicked'");
    imgCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_service, "method 'onViewClicked'");
    layoutServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerView = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.rvTag = null;
    target.imgLogo = null;
    target.tvBrandName = null;
    target.tvAddress = null;
    target.tvDesc = null;
    target.layout_detail = null;
    target.recyclerView = null;

    // Detaching the listeners drops their references to the activity before the views themselves
    // are released.
    tvToShopView.setOnClickListener(null);
    tvToShopView = null;
    imgCallView.setOnClickListener(null);
    imgCallView = null;
    layoutServiceView.setOnClickListener(null);
    layoutServiceView = null;
  }
}

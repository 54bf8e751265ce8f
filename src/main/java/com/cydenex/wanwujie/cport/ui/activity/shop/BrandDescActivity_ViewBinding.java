/*
 * Binds eleven views of the brand page into the activity's fields and sends clicks on tv_btn to
 * the no-argument onViewClicked(). unbind nulls all eleven fields, detaches that one listener and
 * may run only once.
 */
package com.cydenex.wanwujie.cport.ui.activity.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.base.widget.ExpandableTextView;
import com.garvetra.base.widget.RoundAngleImageView;
import com.cydenex.wanwujie.cport.R;

public class BrandDescActivity_ViewBinding implements Unbinder {
  private BrandDescActivity target;

  private View tvBtnView;

  public BrandDescActivity_ViewBinding(BrandDescActivity target) {
    // Lookups run against the decor view, so the activity's content must be set before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public BrandDescActivity_ViewBinding(final BrandDescActivity target, View source) {
    this.target = target;

    View view;
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", RoundAngleImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvBrandDesc = Utils.findRequiredViewAsType(source, R.id.tv_brand_desc, "field 'tvBrandDesc'", ExpandableTextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // tv_btn is looked up once and serves as both the tvBtn field and the only click source. The
    // description string is used in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // With a single click source, the handler needs no view argument.
        target.onViewClicked();
      }
    });
    // Each lookup throws on a missing id, which stops the constructor partway. Fields assigned
    // before the failing id stay set and later ones stay null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layout_info = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layout_info'", LinearLayout.class);
    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandDescActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.tvBrandName = null;
    target.tvBrandDesc = null;
    target.tvMoney = null;
    target.tvShopNum = null;
    target.tvCompanyName = null;
    target.tvAddress = null;
    target.tvBtn = null;
    target.recyclerView = null;
    target.layout_info = null;
    target.tv_project = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}

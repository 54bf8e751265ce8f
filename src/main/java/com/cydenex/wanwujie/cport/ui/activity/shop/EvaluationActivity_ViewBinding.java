/*
 * Binds the review form's eight fields: shop name, amount and text inputs, rating bar, image list,
 * image layout, check box and publish button. Clicks on publish, cancel and the upload area go to
 * one onViewClicked(View), which distinguishes them by the view passed in. unbind reverses both
 * steps; the three click views are held here because only publish is also a field.
 */
package com.cydenex.wanwujie.cport.ui.activity.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.base.widget.RatingBar;
import com.cydenex.wanwujie.cport.R;

public class EvaluationActivity_ViewBinding implements Unbinder {
  private EvaluationActivity target;

  /**
   * Held only so unbind can detach the listeners.
   */
  private View tvCancelView;

  private View btnPublishView;

  private View layoutUploadView;

  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    // Requires the activity's content to be set, since lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
    this.target = target;

    View view;
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.imageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'imageList'", RecyclerView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layoutImg'", RelativeLayout.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    // The publish view is found once, then cast to AppCompatButton. If a view of another type has
    // that id, the cast throws with the 'btnPublish' description.
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onViewClicked'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", AppCompatButton.class);
    btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel and upload are click-only, so they are looked up untyped and never stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_upload, "method 'onViewClicked'");
    layoutUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws here because target is already null.
    this.target = null;

    target.tvShopName = null;
    target.etMoney = null;
    target.etContent = null;
    target.ratingBar = null;
    target.imageList = null;
    target.layoutImg = null;
    target.cb = null;
    target.btnPublish = null;

    // The listeners are cleared in a different order from the one they were set in. Each is
    // independent, so the order has no effect.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
    layoutUploadView.setOnClickListener(null);
    layoutUploadView = null;
  }
}

/*
 * Binds the views of a LocationActivity layout to that activity's fields and routes the clicks of
 * six of them to its single onClick method. The constructor looks up each required view under the
 * given root, checks its type and stores it on the target. For clickable views it also keeps the
 * view in this binder, so that unbind can later detach the listener. unbind clears the activity's
 * fields and listeners, and it may run only once per binding.
 */
package com.cydenex.wanwujie.cport.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.base.widget.suspension.IndexBar;
import com.cydenex.wanwujie.cport.R;

public class LocationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binder fills; unbind sets it to null, and a second unbind call
   * sees that null and throws.
   */
  private LocationActivity target;

  /**
   * This field and the five below hold the clickable views, so unbind can remove their listeners
   * without searching the layout again.
   */
  private View imgBackView;

  private View closeBtnView;

  private View tvCancelView;

  private View tvPositioningView;

  private View tvAddressView;

  private View tvResetLocationView;

  public LocationActivity_ViewBinding(LocationActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that quotes this description if the id is absent under
    // source, so a layout missing any bound id fails here at bind time.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    // castView checks that the found view is an ImageView, so a type mismatch in the layout is
    // reported by field name rather than failing later at use.
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views forward to the same onClick, which must tell them apart by the
        // view passed in.
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and no reference to them is
    // kept here.
    target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'close_btn' and method 'onClick'");
    target.close_btn = Utils.castView(view, R.id.close_btn, "field 'close_btn'", ImageView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Positioning, "field 'mTvPositioning' and method 'onClick'");
    target.mTvPositioning = Utils.castView(view, R.id.tv_Positioning, "field 'mTvPositioning'", TextView.class);
    tvPositioningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_address = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layout_address'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onClick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_location, "field 'tv_reset_location' and method 'onClick'");
    target.tv_reset_location = Utils.castView(view, R.id.tv_reset_location, "field 'tv_reset_location'", TextView.class);
    tvResetLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two lists and the index bar views have no listeners, so unbind only nulls their fields.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local and then cleared before the fields, so a repeated unbind throws
    // instead of clearing an already released activity.
    LocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.layout_title = null;
    target.close_btn = null;
    target.editText = null;
    target.tv_cancel = null;
    target.mTvPositioning = null;
    target.layout_address = null;
    target.tv_address = null;
    target.tv_reset_location = null;
    target.mRecyclerView = null;
    target.searchRecyclerView = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;

    // Each stored view loses its listener, so the views no longer hold listeners that capture the
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvPositioningView.setOnClickListener(null);
    tvPositioningView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvResetLocationView.setOnClickListener(null);
    tvResetLocationView = null;
  }
}

/*
 * Connects BCRecommendFragment's five floating-bar view fields to views found by id under a given
 * root view, and clears them again on unbind. Each lookup is required and type-checked, so a
 * missing or wrongly typed view fails at binding time.
 */
package com.cydenex.wanwujie.cport.ui.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydenex.wanwujie.cport.R;

public class BCRecommendFragment_ViewBinding implements Unbinder {
  private BCRecommendFragment target;

  public BCRecommendFragment_ViewBinding(BCRecommendFragment target, View source) {
    this.target = target;

    target.tvBcName = Utils.findRequiredViewAsType(source, R.id.tv_bc_name, "field 'tvBcName'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.mSuspensionBar = Utils.findRequiredViewAsType(source, R.id.layout_bc, "field 'mSuspensionBar'", LinearLayout.class);
  }

  /**
   * Nulls the fragment's view fields. target is cleared on the first call, so a second call
   * throws.
   */
  @Override
  public void unbind() {
    BCRecommendFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvBcName = null;
    target.tvAttention = null;
    target.rvTag = null;
    target.tvMoney = null;
    target.mSuspensionBar = null;
  }
}

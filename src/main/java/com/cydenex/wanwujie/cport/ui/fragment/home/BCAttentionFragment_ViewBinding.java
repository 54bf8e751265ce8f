/*
 * Fills the floating-header fields of the follow-list fragment (name, follow button, tag list,
 * amount and the header layout itself) from the inflated root, and fails at once if any id is
 * missing. unbind sets these fields to null and throws if called twice.
 */
package com.cydenex.wanwujie.cport.ui.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydenex.wanwujie.cport.R;

public class BCAttentionFragment_ViewBinding implements Unbinder {
  private BCAttentionFragment target;

  public BCAttentionFragment_ViewBinding(BCAttentionFragment target, View source) {
    this.target = target;

    target.tvBcName = Utils.findRequiredViewAsType(source, R.id.tv_bc_name, "field 'tvBcName'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // This is the bar the fragment slides and hides while scrolling.
    target.mSuspensionBar = Utils.findRequiredViewAsType(source, R.id.layout_bc, "field 'mSuspensionBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BCAttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of touching
    // the fields again.
    this.target = null;

    target.tvBcName = null;
    target.tvAttention = null;
    target.rvTag = null;
    target.tvMoney = null;
    target.mSuspensionBar = null;
  }
}

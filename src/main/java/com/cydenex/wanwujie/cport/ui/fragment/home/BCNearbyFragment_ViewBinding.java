/*
 * Links BCNearbyFragment's five header-bar fields to views found by id in the source view,
 * throwing if any is missing or of the wrong type, and nulls them again in unbind. Binding must
 * finish before the fragment's scroll listener or updateSuspensionBar uses those fields.
 */
package com.cydenex.wanwujie.cport.ui.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydenex.wanwujie.cport.R;

/**
 * 附近
 */

public class BCNearbyFragment_ViewBinding implements Unbinder {
    private BCNearbyFragment target;

    @UiThread
    public BCNearbyFragment_ViewBinding(BCNearbyFragment target, View source) {
        this.target = target;

        target.tvBcName = Utils.findRequiredViewAsType(source, R.id.tv_bc_name, "field 'tvBcName'", TextView.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.mSuspensionBar = Utils.findRequiredViewAsType(source, R.id.layout_bc, "field 'mSuspensionBar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BCNearbyFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBcName = null;
        target.tvAttention = null;
        target.rvTag = null;
        target.tvMoney = null;
        target.mSuspensionBar = null;
    }
}

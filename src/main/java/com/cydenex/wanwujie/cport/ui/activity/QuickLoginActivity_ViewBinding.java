/*
 * Generated ButterKnife binding for QuickLoginActivity. The constructor fills the cbPrivacy and
 * tvPhone fields and attaches a DebouncingOnClickListener to the close, login and other views,
 * each forwarding to onViewClicked. It keeps those three views so that unbind can remove their
 * listeners and clear every reference. unbind works once and throws on a second call.
 */
package com.cydenex.wanwujie.cport.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydenex.wanwujie.cport.R;

public class QuickLoginActivity_ViewBinding implements Unbinder {
    private QuickLoginActivity target;

    private View imgCloseView;
    private View tvLoginView;
    private View tvOtherView;

    public QuickLoginActivity_ViewBinding(QuickLoginActivity target) {
        // Uses the activity window's decor view as the root for every lookup below.
        this(target, target.getWindow().getDecorView());
    }

    public QuickLoginActivity_ViewBinding(final QuickLoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type; the quoted string names the field in that error.
        target.cbPrivacy = Utils.findRequiredViewAsType(source, R.id.cb_privacy, "field 'cbPrivacy'", CheckBox.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        imgCloseView = view;
        // The debouncing listener ignores repeat clicks that arrive before its pending reset runs
        // on the main thread, then forwards to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_other, "method 'onViewClicked'");
        tvOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QuickLoginActivity target = this.target;
        // A null target means unbind has already run, so a second call fails instead of touching
        // views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbPrivacy = null;
        target.tvPhone = null;

        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvOtherView.setOnClickListener(null);
        tvOtherView = null;
    }
}

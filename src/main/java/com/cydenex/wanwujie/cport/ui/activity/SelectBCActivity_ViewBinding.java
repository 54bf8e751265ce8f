/*
 * Looks up the title, tab list and pager in the activity's view tree and stores them in its
 * fields. Clicks on the title, back and share views all go to the one onViewClicked(View) handler,
 * which tells them apart by the view passed in. unbind reverses both steps and may run only once.
 */
package com.cydenex.wanwujie.cport.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydenex.wanwujie.cport.R;

public class SelectBCActivity_ViewBinding implements Unbinder {
  private SelectBCActivity target;

  /**
   * Holds the views that received click listeners so unbind can detach them. The back and share
   * views have no field in the activity, so these references are the only handle on them.
   */
  private View imgBackView;

  private View tvShareView;

  private View tvTitleView;

  public SelectBCActivity_ViewBinding(SelectBCActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    // Otherwise a required lookup throws an exception naming the field or method in its
    // description string.
    this(target, target.getWindow().getDecorView());
  }

  public SelectBCActivity_ViewBinding(final SelectBCActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // A DebouncingOnClickListener ignores a tap that arrives before the previous tap's frame has
    // passed. This applies across all such listeners, so a double tap on title and back counts
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.recyclerTab, "field 'mTabView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectBCActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mTabView = null;
    target.mViewPager = null;

    // Detaching the listeners drops the references the anonymous listeners hold to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}

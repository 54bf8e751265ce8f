/*
 * Puts the vertical pager and the back image into the activity's fields and sends back-image
 * clicks to its onClick(View). unbind clears both fields, the listener and the stored target, and
 * may run only once.
 */
package com.cydenex.wanwujie.cport.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.base.widget.ViewPagerEx;
import com.cydenex.wanwujie.cport.R;

public class ShortVideoDetailActivity_ViewBinding implements Unbinder {
  private ShortVideoDetailActivity target;

  private View imgBackView;

  public ShortVideoDetailActivity_ViewBinding(ShortVideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShortVideoDetailActivity_ViewBinding(final ShortVideoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mVerticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_view_pager, "field 'mVerticalViewPager'", ViewPagerEx.class);
    // The back image is both a field and a click source. It is looked up once, cast for the field
    // and kept in imgBackView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShortVideoDetailActivity target = this.target;
    // A second unbind call throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerticalViewPager = null;
    target.img_back = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}

/*
 * Connects a ShopDetailEvaluationFragment to its layout. The constructor finds the rating bar and
 * the count text in source and stores them in the fragment's fields. It also sends clicks on the
 * right-hand text to onViewClicked through a debouncing listener. unbind undoes both and may run
 * only once.
 */
package com.cydenex.wanwujie.cport.ui.fragment.find.shop;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydenex.wanwujie.cport.R;

public class ShopDetailEvaluationFragment_ViewBinding implements Unbinder {
  private ShopDetailEvaluationFragment target;

  private View tvRightView;

  public ShopDetailEvaluationFragment_ViewBinding(final ShopDetailEvaluationFragment target, View source) {
    this.target = target;

    View view;
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", AppCompatRatingBar.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    // Kept so unbind can remove the click listener after the fragment's fields are cleared.
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShopDetailEvaluationFragment target = this.target;
    // target is set to null on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.tvNum = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}

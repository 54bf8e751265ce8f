/*
 * EditText that shows a clear icon as its right compound drawable only while it has focus and
 * holds text. A text watcher and onFocusChanged both call setClearIconVisible to keep the icon in
 * step. onTouchEvent clears the text when an up event lands in the icon's column. The left, top
 * and bottom drawables are kept as they are.
 */
package com.garvetra.base.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除图标，点击清空内容
 */
public class ClearAbleEditText extends AppCompatEditText {

    private Drawable mClearDrawable;

    public ClearAbleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        // 18 dp rounded to px. At density 3 this is 54.5, which truncates to 54.
        int size = (int) (18 * getResources().getDisplayMetrics().density + 0.5f);
        // Bounds must be set here, because setCompoundDrawables does not give a drawable any size.
        mClearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        // A watcher rather than a focus listener, so callers can still set their own
        // OnFocusChangeListener.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The focus check keeps text set by code on an unfocused field from showing the
                // icon.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus always hides the icon. Gaining it shows the icon only when text is present.
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // A tap inside the icon's column at the right edge clears the text.
            int iconLeft = getWidth() - getPaddingRight() - mClearDrawable.getBounds().width();
            // The hit area is the full height between iconLeft and the right padding. Width 300,
            // right padding 10 and a 54 px icon give x from 236 to 290. The event still goes on to
            // super.
            if (event.getX() >= iconLeft && event.getX() <= getWidth() - getPaddingRight()) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Slot 2 is the right-hand drawable. The other three are passed back unchanged.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }
}

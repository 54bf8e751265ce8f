/*
 * Shows a vertical, horizontally centred placeholder with an image above a line of text, and
 * starts with a default icon and message. Every constructor calls initSubViews, which creates both
 * children. setImageResource and setText then replace the image or the text.
 */
package com.cydenex.wanwujie.cport.view.emptyview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.http.dto.CommonUtils;

public class EmptyView extends LinearLayout {
    private ImageView vimg;
    private TextView vtext;

    public EmptyView(Context context) {
        super(context);
        initSubViews();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSubViews();
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSubViews();
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initSubViews();
    }

    /**
     * Removes any existing children first so the layout holds exactly these two views. The image
     * is 155dp wide and its height follows the drawable. The text sits 10dp below the image at
     * 14sp.
     */
    private void initSubViews() {
        removeAllViews();
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(LinearLayout.VERTICAL);
        vimg = new ImageView(getContext());
        vtext = new TextView(getContext());
        int width = CommonUtils.dip2px(getContext(), 155);
        addView(vimg, new LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = CommonUtils.dip2px(getContext(), 10);
        addView(vtext, params);
        vimg.setImageResource(R.mipmap.icon_empty);
        vtext.setText("暂无数据");
        vtext.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    /**
     * Returns early if the image view is not yet assigned. Once any constructor has returned,
     * initSubViews has set it.
     */
    public void setImageResource(int resId) {
        if (vimg == null) {
            return;
        }
        vimg.setImageResource(resId);
    }

    public void setText(CharSequence text) {
        if (vtext == null) {
            return;
        }
        vtext.setText(text);
    }
}

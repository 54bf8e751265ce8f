/*
 * Base holder for a list row of item type T: the constructor runs initView once, then updateUI
 * binds each item.
 */
package com.garvetra.base.basic.adapter.viewholder;

import android.content.Context;
import android.view.View;

public abstract class CommonViewHolder<T> extends BaseViewHolder {
    public CommonViewHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(Context context, T item);

}

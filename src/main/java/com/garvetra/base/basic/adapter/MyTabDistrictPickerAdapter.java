package com.garvetra.base.basic.adapter;

import android.content.Context;

import com.garvetra.base.bean.TabBean;

import java.util.List;

/**
 * The district picker's tab strip: MyTabAdapter over its own cell layout.
 */
public class MyTabDistrictPickerAdapter extends MyTabAdapter {

    public MyTabDistrictPickerAdapter(Context context, int layoutResId, List<TabBean> data) {
        super(context, layoutResId, data);
    }
}

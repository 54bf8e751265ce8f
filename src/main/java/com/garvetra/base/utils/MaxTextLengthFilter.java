/*
 * Input filter that caps the total text length at a fixed maximum, keeping only the part of the
 * insertion that still fits and showing a toast whenever input is cut.
 */
package com.garvetra.base.utils;

import android.text.InputFilter;
import android.text.Spanned;

import com.blankj.utilcode.util.ToastUtils;

public class MaxTextLengthFilter implements InputFilter {
	private int mMaxLength;

	public MaxTextLengthFilter(int max) {
		mMaxLength = max;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		// 替换后保留的原有文本长度
		int destlen = dest.length() - (dend - dstart);
		int insert = end - start;
		int remaining = mMaxLength - destlen;
		if (remaining < insert) {
			ToastUtils.showShort("最长可输入" + mMaxLength + "个字符");
		}

		if (remaining <= 0) {
			return "";
		}
		if (remaining >= insert) {
			// Returning null tells the framework to accept the source as given.
			return null;
		}
		// Keeps only what fits; e.g. max 10, 8 characters kept, pasting "xyz" leaves room for 2,
		// so "xy" is inserted after the toast.
		return source.subSequence(start, start + remaining);
	}
}

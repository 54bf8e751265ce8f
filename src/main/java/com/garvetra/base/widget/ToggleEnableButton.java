/*
 * Enables a button only while the whole text of every registered field matches that field's
 * regular expression. One shared TextWatcher re-checks all fields after any edit, and each
 * registration re-checks at once. With no fields registered the button stays enabled.
 */
package com.garvetra.base.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 按输入框内容切换可用状态的按钮：所有登记的输入框都匹配各自的正则时才可点击
 */
public class ToggleEnableButton extends AppCompatButton {

    /**
     * Keeps insertion order, so fields are tested in the order they were registered; registering
     * the same field again replaces its pattern.
     */
    private final Map<EditText, Pattern> mChecks = new LinkedHashMap<>();

    private final TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateEnabled();
        }
    };

    public ToggleEnableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 登记一个输入框及其须整体匹配的正则，可链式调用
     */
    public ToggleEnableButton checkRegex(EditText editText, String regex) {
        // Pattern.compile throws PatternSyntaxException for an invalid expression before the field
        // is stored or watched.
        mChecks.put(editText, Pattern.compile(regex));
        editText.addTextChangedListener(mWatcher);
        updateEnabled();
        return this;
    }

    private void updateEnabled() {
        boolean enable = true;
        for (Map.Entry<EditText, Pattern> entry : mChecks.entrySet()) {
            // matches() needs the entire text to match, so a pattern such as \d{6} rejects
            // 1234567; the loop stops at the first failing field.
            if (!entry.getValue().matcher(entry.getKey().getText().toString()).matches()) {
                enable = false;
                break;
            }
        }
        setEnabled(enable);
    }
}

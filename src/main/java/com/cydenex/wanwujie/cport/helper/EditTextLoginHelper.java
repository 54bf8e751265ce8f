/*
 * Enables or disables one view depending on whether every bound EditText holds text, and can also
 * switch its alpha and background drawable to match. Callers bind fields with addViews, which
 * registers this object as a text watcher on each field and runs one check straight away. After
 * that, every edit reaches afterTextChanged, which scans all bound fields and passes the verdict
 * to setEnabled. removeViews detaches the watcher and drops the list, so checks do nothing until
 * views are added again.
 */
package com.cydenex.wanwujie.cport.helper;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.cydenex.wanwujie.cport.R;

import java.util.ArrayList;
import java.util.List;

public final class EditTextLoginHelper implements TextWatcher
{
    private Context mContext;
    private View mView;
    /**
     * Null until the first addViews and again after removeViews; afterTextChanged treats null as
     * nothing to check.
     */
    private List<EditText> mViewSet;
    /**
     * When false, only the enabled state changes, never alpha or background.
     */
    private boolean isChangeBg;

    public EditTextLoginHelper(View view)
    {
        // Defaults to switching the background along with the enabled state.
        this(view, true);
    }

    public EditTextLoginHelper(View view, boolean ischange)
    {
        if (view == null)
        {
            throw new IllegalArgumentException("The view is empty");
        }
        mView = view;
        isChangeBg = ischange;
    }

    /**
     * Bind view
     */
    public void addViews(EditText... views)
    {
        if (views == null) return;
        if (mViewSet == null)
        {
            // Set initial size
            mViewSet = new ArrayList<>(views.length);
        }
        // Each element must be non-null, since calling addTextChangedListener on a null element
        // throws.
        for (final EditText view : views)
        {
            view.addTextChangedListener(this);
            mViewSet.add(view);
        }
        // Syncs the view with the fields' current contents at once; the null argument is harmless
        // because afterTextChanged never reads it.
        afterTextChanged(null);
    }

    /**
     * Unbind view
     */
    public void removeViews()
    {
        if (mViewSet == null) return;
        for (final EditText view : mViewSet)
        {
            view.removeTextChangedListener(this);
        }
        mViewSet.clear();
        // Nulling the list, not just clearing it, makes a later addViews allocate a fresh one.
        mViewSet = null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public void afterTextChanged(Editable s)
    {
        if (mViewSet == null) return;
        // Enable the button only when every field has text
        for (final EditText view : mViewSet)
        {
            // Only an exactly empty string counts as missing, so a field holding just " " still
            // counts as filled.
            if ("".equals(view.getText().toString()))
            {
                setEnabled(false);
                return;
            }
        }
        setEnabled(true);
    }

    public void setEnabled(boolean enabled)
    {
        // Returns early when the state already matches, so the drawable isn't reloaded on every
        // keystroke.
        if (enabled == mView.isEnabled()) return;
        // Button enables components
        if (enabled)
        {
            mView.setEnabled(true);
            if (isChangeBg)
            {
                mView.setAlpha(1f);
                mView.setBackground(mView.getContext().getDrawable(R.drawable.login_button_bg));
            }
        }
        else
        {
            mView.setEnabled(false);
            if (isChangeBg)
            {
                mView.setAlpha(0.5f);
                mView.setBackground(mView.getContext().getDrawable(R.drawable.login_button_default_bg));
            }
        }
    }
}

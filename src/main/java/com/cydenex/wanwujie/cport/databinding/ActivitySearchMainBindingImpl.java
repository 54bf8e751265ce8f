/*
 * Fills the three ActivitySearchMainBinding fields from an inflated view tree. mapBindings first
 * fills a four-slot array, and the private constructor then casts each slot. After that, the root
 * LinearLayout tag is cleared, the binding is registered on the root and a first rebind is
 * requested. Because no variables are declared, setVariable, onFieldChange and executeBindings do
 * nothing beyond flag handling.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySearchMainBindingImpl extends ActivitySearchMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are assigned here; slot 0 is the root.
        sViewsWithIds.put(com.cydenex.wanwujie.cport.R.id.vheader_back, 1);
        sViewsWithIds.put(com.cydenex.wanwujie.cport.R.id.vkeyword, 2);
        sViewsWithIds.put(com.cydenex.wanwujie.cport.R.id.vcontent, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySearchMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus vheader_back, vkeyword and vcontent. There are no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySearchMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // vcontent is the first superclass argument but is read from slot 3, matching its entry in
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.garvetra.base.widget.ClearAbleEditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag from the root LinearLayout now that mapping is complete.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial -1 or the 1 set by invalidateAll, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and returns true; there is no variable to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps the flag consistent with invalidateAll and
            // hasPendingBindings, which also lock on this.
            mDirtyFlags = 0;
        }
    }
    /**
     * Overwritten with 1 during construction because invalidateAll runs after field initializers.
     */
    private  long mDirtyFlags = -1L;
}

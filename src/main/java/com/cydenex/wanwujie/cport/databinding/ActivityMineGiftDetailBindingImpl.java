/*
 * Binds the views of one inflated layout to the abstract ActivityMineGiftDetailBinding fields: a
 * back image, a title text, a RecyclerViewEmptySupport list and an apply button. The public
 * constructor maps the view tree into a five-slot array, and the private constructor casts each
 * slot to its field type. It then tags the root and marks the binding dirty. The layout declares
 * no variables or observables, so a rebind only clears the dirty flag.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMineGiftDetailBindingImpl extends ActivityMineGiftDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are view ids and values are slot indexes in the bindings array; slot 0 holds the
        // root, so numbering starts at 1.
        sViewsWithIds.put(com.cydenex.wanwujie.cport.R.id.vheader_back, 1);
        sViewsWithIds.put(com.cydenex.wanwujie.cport.R.id.vheader_title, 2);
        sViewsWithIds.put(com.cydenex.wanwujie.cport.R.id.base_recycle_view, 3);
        sViewsWithIds.put(com.cydenex.wanwujie.cport.R.id.vbtn_apply, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMineGiftDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids above. sIncludes is null because no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMineGiftDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing observable is tracked. Each cast index must match the
        // slot number in sViewsWithIds, for example vbtn_apply is slot 4, or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.garvetra.base.widget.RecyclerViewEmptySupport) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout once mapping has read it.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; any nonzero value means a rebind is still
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, any id is accepted and reported as set, and nothing is stored.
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
            // No expressions to evaluate; clearing the flag is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * The -1 initializer runs after the super constructor returns, and invalidateAll in the
     * constructor body then overwrites it with 1.
     */
    private  long mDirtyFlags = -1L;
}

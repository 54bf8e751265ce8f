/*
 * Fills the six ActivityShopDetailVideoListBinding fields from an inflated tree whose root is a
 * RelativeLayout. A seven-slot array is filled by mapBindings, then each slot is cast in the
 * superclass's argument order. The constructor then clears the root tag, registers the binding on
 * the root and calls invalidateAll so one rebind is pending. With no variables or observed fields,
 * executeBindings just resets the dirty flag.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityShopDetailVideoListBindingImpl extends ActivityShopDetailVideoListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are assigned by position in this table, starting at 1 because slot 0 is the
        // root RelativeLayout.
        sViewsWithIds.put(com.cydenex.wanwujie.cport.R.id.vheader_back, 1);
        sViewsWithIds.put(com.cydenex.wanwujie.cport.R.id.vheader_title, 2);
        sViewsWithIds.put(com.cydenex.wanwujie.cport.R.id.vbtn_share, 3);
        sViewsWithIds.put(com.cydenex.wanwujie.cport.R.id.refreshLayout, 4);
        sViewsWithIds.put(com.cydenex.wanwujie.cport.R.id.layout_content, 5);
        sViewsWithIds.put(com.cydenex.wanwujie.cport.R.id.base_recycle_view, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityShopDetailVideoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids above. sIncludes is null, so no included layouts
        // are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityShopDetailVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is not slot order: baseRecycleView comes from slot 6 and vbtnShare from
        // slot 3. The casts must stay aligned with sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.garvetra.base.widget.RecyclerViewEmptySupport) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root, so the root of the inflated tree must be a RelativeLayout for this
        // cast to succeed.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only dirty bit; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction or any invalidateAll call until executeBindings clears the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is reported as handled and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views; resetting the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll replaces the initial -1 with 1.
     */
    private  long mDirtyFlags = -1L;
}

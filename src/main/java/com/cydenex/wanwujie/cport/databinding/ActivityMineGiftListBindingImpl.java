/*
 * Binds the seven named views of one inflated layout to the abstract ActivityMineGiftListBinding
 * fields. The public constructor fills an eight-slot array from the view tree. The private
 * constructor casts the slots in the superclass's parameter order, not in slot order. It then
 * clears the root tag, registers the binding on the root and requests a first rebind. No variables
 * or observable fields exist, so executeBindings only resets the dirty flag.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMineGiftListBindingImpl extends ActivityMineGiftListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order of the ids in this table. For example, ll_empty is slot 7,
        // and the constructor casts slot 7 to EmptyView.
        sViewsWithIds.put(com.cydenex.wanwujie.cport.R.id.vheader_back, 1);
        sViewsWithIds.put(com.cydenex.wanwujie.cport.R.id.vheader_title, 2);
        sViewsWithIds.put(com.cydenex.wanwujie.cport.R.id.vbtn_sort_way, 3);
        sViewsWithIds.put(com.cydenex.wanwujie.cport.R.id.refreshLayout, 4);
        sViewsWithIds.put(com.cydenex.wanwujie.cport.R.id.layout_content, 5);
        sViewsWithIds.put(com.cydenex.wanwujie.cport.R.id.base_recycle_view, 6);
        sViewsWithIds.put(com.cydenex.wanwujie.cport.R.id.ll_empty, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMineGiftListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 for the root LinearLayout plus the seven ids above. There are no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMineGiftListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order. baseRecycleView is the first argument but comes
        // from slot 6, and layoutContent comes from slot 5. Keep both in step when editing.
        super(bindingComponent, root, 0
            , (com.garvetra.base.widget.RecyclerViewEmptySupport) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.cydenex.wanwujie.cport.view.emptyview.EmptyView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag after mapping has read it.
        this.mboundView0.setTag(null);
        // Registers this binding on the root so it can be found from the view later.
        setRootTag(root);
        // Marks the binding dirty so the first rebind request is made during construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag this binding uses; requestRebind below schedules the work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set without storing a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to apply to the views; resetting the flag marks the pending rebind as done.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at -1, but the constructor's invalidateAll call replaces that with 1 before any
     * caller can see the binding.
     */
    private  long mDirtyFlags = -1L;
}

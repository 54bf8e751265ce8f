/*
 * Concrete binding for the layout with a list and an empty view; it only finds views and declares
 * no variables or expressions. The constructor fills five slots, gives slots 1 to 4 to the
 * superclass, keeps slot 0 as the root LinearLayout and raises one dirty bit. executeBindings only
 * clears that bit.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydenex.wanwujie.cport.R;

public class FragmentSearchBusinessDistrictTabBindingImpl extends FragmentSearchBusinessDistrictTabBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 come from these ids, matching the indices the constructor reads; slot 0 is the
    // root LinearLayout.
    sViewsWithIds.put(R.id.refreshLayout, 1);
    sViewsWithIds.put(R.id.layout_content, 2);
    sViewsWithIds.put(R.id.base_recycle_view, 3);
    sViewsWithIds.put(R.id.ll_empty, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentSearchBusinessDistrictTabBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentSearchBusinessDistrictTabBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.garvetra.base.widget.RecyclerViewEmptySupport) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (com.cydenex.wanwujie.cport.view.emptyview.EmptyView) bindings[4]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the sole flag and keeps hasPendingBindings true until a pass runs.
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
    // No variables exist, so the id and value are ignored.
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
      // There is nothing to write into views, so the pass only resets the flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Resolves the picker cell's views from an inflated tree and passes them to the parent
 * constructor. A static id-to-slot table tells mapBindings where to place each child in a
 * seven-entry array, with the root RelativeLayout in slot 0. With no variables and no observed
 * fields, binding work reduces to a dirty flag that invalidateAll sets, executeBindings clears,
 * and hasPendingBindings reads, each under the instance lock.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydenex.wanwujie.cport.R;

public class ItemBusinessDistrictPickerCellViewBindingImpl extends ItemBusinessDistrictPickerCellViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slots here must agree with the indexes cast in the private constructor. For example,
    // vbtn_pick is slot 6, and bindings[6] is cast to Button and passed as the first view.
    sViewsWithIds.put(R.id.vtext_shop_name, 1);
    sViewsWithIds.put(R.id.vtext_distance, 2);
    sViewsWithIds.put(R.id.vclassify_list, 3);
    sViewsWithIds.put(R.id.vlabel_price, 4);
    sViewsWithIds.put(R.id.vtext_price, 5);
    sViewsWithIds.put(R.id.vbtn_pick, 6);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public ItemBusinessDistrictPickerCellViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size is 7: the root plus the six ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemBusinessDistrictPickerCellViewBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag now that mapBindings has read it.
    this.mboundView0.setTag(null);
    // Records this binding on the root so the library can look it up from that view.
    setRootTag(root);
    // Sets mDirtyFlags to 0x1 in place of the all-ones initial value and schedules the first
    // rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The rebind runs later, so the flag stays set until executeBindings clears it.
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
    // Accepts any variable id without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the base class was told there are zero local fields to observe.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The layout has no variables, so only the dirty state is cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

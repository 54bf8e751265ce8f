/*
 * Fills in the concrete views for the store cell binding by walking an inflated tree once and
 * handing each child to the parent constructor in that constructor's argument order. A static
 * table maps each child's view id to a slot in the array that mapBindings fills. Slot 0 holds the
 * root RelativeLayout and slots 1 to 12 hold the twelve children. The layout has no variables and
 * observes no fields, so the rebind cycle only moves a dirty flag: invalidateAll sets it and asks
 * for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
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

public class ItemBusinessDistrictDetailStoreCellBindingImpl extends ItemBusinessDistrictDetailStoreCellBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each slot number here must match the index read in the private constructor. For example,
    // vcard_goods goes to slot 11, which is cast to FrameLayout and passed as the first view
    // argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vcard_shop, 1);
    sViewsWithIds.put(R.id.vicon_shop, 2);
    sViewsWithIds.put(R.id.vtext_shop_name, 3);
    sViewsWithIds.put(R.id.vtext_purchase_count, 4);
    sViewsWithIds.put(R.id.vtext_discount_desc, 5);
    sViewsWithIds.put(R.id.vicon_gift_wrap, 6);
    sViewsWithIds.put(R.id.vicon_gift_bg, 7);
    sViewsWithIds.put(R.id.vicon_gift, 8);
    sViewsWithIds.put(R.id.vicon_gift_text, 9);
    sViewsWithIds.put(R.id.vicon_gift_taken, 10);
    sViewsWithIds.put(R.id.vcard_goods, 11);
    sViewsWithIds.put(R.id.vgoods_list, 12);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public ItemBusinessDistrictDetailStoreCellBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size is 13: slot 0 for the root plus the twelve ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ItemBusinessDistrictDetailStoreCellBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 0 declares no observable local fields, which fits onFieldChange always answering false.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag after mapBindings has read it while building the array.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so the library can find the binding again from that
    // view.
    setRootTag(root);
    // By this point the field initializer has already set mDirtyFlags to all ones. This call
    // replaces that value with 0x1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind only schedules the pending bindings to run, so hasPendingBindings keeps
    // returning true until executeBindings clears the flag.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The flag is read under the same lock that invalidateAll and executeBindings take when they
    // write it.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored, and true is returned for any id and value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a field change never marks this binding dirty.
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

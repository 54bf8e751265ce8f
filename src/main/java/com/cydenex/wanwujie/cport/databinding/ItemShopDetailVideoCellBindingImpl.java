/*
 * Concrete binding for the video cell, which finds its five views once through the library's
 * mapBindings. After that it only tracks whether a rebind is pending, because it binds no
 * variables or observable fields. A rebind goes from invalidateAll to requestRebind and then to
 * executeBindings, which just clears the dirty flags.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydenex.wanwujie.cport.R;

public class ItemShopDetailVideoCellBindingImpl extends ItemShopDetailVideoCellBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each child view id to its slot in the bindings array; slot 0 is kept for the root card,
    // giving the five slots passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vicon_goods, 1);
    sViewsWithIds.put(R.id.vicon_play, 2);
    sViewsWithIds.put(R.id.vtext_goods_name, 3);
    sViewsWithIds.put(R.id.vtext_price, 4);
  }

  public ItemShopDetailVideoCellBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemShopDetailVideoCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (RelativeLayout) bindings[0]
      , (ImageView) bindings[1]
      , (ImageView) bindings[2]
      , (TextView) bindings[3]
      , (TextView) bindings[4]
      );
    // Clears the root's layout tag after mapping, then setRootTag records this binding on the root
    // so a later bind call can find it.
    this.vcardGoods.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 marks a full rebind; hasPendingBindings stays true until executeBindings resets
        // the flags to 0.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        mDirtyFlags = 0;
    }
    // batch finished
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

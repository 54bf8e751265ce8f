/*
 * Ties three views of a screen (a close ImageView, a login RoundButton and a TextView) to one
 * ViewOnClickListener. The constructor maps the view tree into a five-slot array and marks
 * everything dirty. setListener sets bit 0x1, invalidateAll sets 0x2, and executeBindings consumes
 * either bit to attach the listener. mDirtyFlags is changed only under a lock on this.
 */
package com.cydenex.wanwujie.cport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydenex.wanwujie.cport.R;

public class ActivityVideoIntroBindingImpl extends ActivityVideoIntroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the welcome-copy text is found by id, into slot 4; the constructor clears the other
        // four views' tags instead.
        sViewsWithIds.put(R.id.tv_welcome_copy, 4);
    }
    // variables
    @Nullable
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public ActivityVideoIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityVideoIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.garvetra.base.widget.drawable.RoundButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.btLogin.setTag(null);
        this.ivClose.setTag(null);
        this.rootView.setTag(null);
        this.tvChangeLoginWay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR'ed, so a pending 0x1 is replaced; 0x2 still passes the 0x3 mask
                // in executeBindings.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 1 is the only variable; other ids change nothing and return false.
        if (1 == variableId) {
            setListener((com.garvetra.base.callback.ViewOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.garvetra.base.callback.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a listener set during the view updates marks a
            // new bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.ImageView.OnClickListener androidViewViewOnClickListener = null;
        com.garvetra.base.callback.ViewOnClickListener listener = mListener;

        // Mask 0x3 admits both 0x1 from setListener and 0x2 from invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

                // One OnClickListenerImpl is created lazily and re-pointed at each listener; a
                // null listener leaves the local null, which clears the views' click listeners.
                if (listener != null) {
                    // read listener::onClick
                    androidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The three views share one instance, so the ViewOnClickListener tells them apart by
            // the View it receives.
            this.btLogin.setOnClickListener(androidViewViewOnClickListener);
            this.ivClose.setOnClickListener(androidViewViewOnClickListener);
            this.tvChangeLoginWay.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.widget.ImageView.OnClickListener{
        private com.garvetra.base.callback.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.garvetra.base.callback.ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller clear listeners instead of
            // installing a stub.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Extends UiActivity with three additions. It hides the soft keyboard on a touch-down when
 * KeyBoardUtils says it should. It keeps a list of OnActivityLifeCycleChangeListener objects that
 * are told of create, start, resume, pause, stop and destroy after the superclass has handled each
 * step. It also holds result callbacks keyed by request code. Because notifyActivityCreate runs
 * after super.onCreate, listeners added in main or init still get onActivityCreate. A result
 * callback registered with startActivityForResult is removed just before it runs, so it fires
 * once.
 */
package com.garvetra.base.basic.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garvetra.base.utils.system.KeyBoardUtils;

import java.util.ArrayList;

public abstract class BaseActivity<E extends ViewDataBinding> extends UiActivity<E> {
    private AlertDialog.Builder mBuilder;
    private AlertDialog mAlert = null;
    /**
     * Becomes true in onDestroy after the superclass teardown and before destroy listeners are
     * told.
     */
    public boolean isDestroy;
    /**
     * Created on first add; holds at most one callback per request code.
     */
    private SparseArray<OnActivityResultListener> listeners;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = this.getClass().getSimpleName();
        notifyActivityCreate();
    }

    @Override
    public void init() {
        super.init();
    }


    @Override
    public void newInit() {
        super.newInit();
    }


    @Override
    protected void onResume() {
        super.onResume();
        notifyActivityResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        notifyActivityPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        notifyActivityStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        notifyActivityStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroy = true;
        if (mAlert != null) {
            mAlert.dismiss();
        }
        notifyActivityDestroy();
    }

    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the down event is checked, and the event is still passed on below so the touched
        // view handles it as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideSoftKeyBoard(v, ev)) {
                KeyBoardUtils.hideSoftKeyBoard(BaseActivity.this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    //----------------------------------------------------------------------------------------------
    // OnActivityLifeCycleChangeListener
    //----------------------------------------------------------------------------------------------

    public interface OnActivityLifeCycleChangeListener {
        void onActivityResume();

        void onActivityPause();

        void onActivityCreate();

        void onActivityDestroy();

        void onActivityStart();

        void onActivityStop();

        boolean onActivityBack();
    }

    /**
     * Stays null until the first add, which is why each notify method checks for null; it starts
     * with room for three.
     */
    private ArrayList<OnActivityLifeCycleChangeListener> onActivityLifeCycleChangeListeners;

    public void addOnActivityLifeCycleChangeListener(OnActivityLifeCycleChangeListener listener) {
        if (onActivityLifeCycleChangeListeners == null) {
            onActivityLifeCycleChangeListeners = new ArrayList<>(3);
        }
        // Duplicates are skipped, so each listener is called once per event.
        if (!onActivityLifeCycleChangeListeners.contains(listener)) {
            onActivityLifeCycleChangeListeners.add(listener);
        }
    }

    public void removeOnActivityLifeCycleChangeListener(OnActivityLifeCycleChangeListener listener) {
        if (onActivityLifeCycleChangeListeners != null) {
            onActivityLifeCycleChangeListeners.remove(listener);
        }
    }

    private void notifyActivityCreate() {
        if (onActivityLifeCycleChangeListeners != null) {
            int size = onActivityLifeCycleChangeListeners.size();
            // The size is read once, so a listener added during this loop is not called in this
            // round.
            for (int i = 0; i < size; i++) {
                onActivityLifeCycleChangeListeners.get(i).onActivityCreate();
            }
        }
    }

    private void notifyActivityDestroy() {
        if (onActivityLifeCycleChangeListeners != null) {
            // Iterates a copy, so a listener may remove itself in onActivityDestroy without
            // changing the list being looped over.
            ArrayList<OnActivityLifeCycleChangeListener> snapshot =
                    new ArrayList<>(onActivityLifeCycleChangeListeners);
            int size = snapshot.size();
            for (int i = 0; i < size; i++) {
                snapshot.get(i).onActivityDestroy();
            }
        }
    }

    private void notifyActivityResume() {
        if (onActivityLifeCycleChangeListeners != null) {
            int size = onActivityLifeCycleChangeListeners.size();
            for (int i = 0; i < size; i++) {
                onActivityLifeCycleChangeListeners.get(i).onActivityResume();
            }
        }
    }

    private void notifyActivityPause() {
        if (onActivityLifeCycleChangeListeners != null) {
            int size = onActivityLifeCycleChangeListeners.size();
            for (int i = 0; i < size; i++) {
                onActivityLifeCycleChangeListeners.get(i).onActivityPause();
            }
        }
    }

    private void notifyActivityStart() {
        if (onActivityLifeCycleChangeListeners != null) {
            int size = onActivityLifeCycleChangeListeners.size();
            for (int i = 0; i < size; i++) {
                onActivityLifeCycleChangeListeners.get(i).onActivityStart();
            }
        }
    }

    private void notifyActivityStop() {
        if (onActivityLifeCycleChangeListeners != null) {
            int size = onActivityLifeCycleChangeListeners.size();
            for (int i = 0; i < size; i++) {
                onActivityLifeCycleChangeListeners.get(i).onActivityStop();
            }
        }
    }

    //----------------------------------------------------------------------------------------------
    // OnActivityResultListener
    //----------------------------------------------------------------------------------------------

    public interface OnActivityResultListener {
        void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data);
    }

    public void startActivityForResult(final Intent intent, final int requestCode,
                                       OnActivityResultListener listener) {
        // Stored before the activity starts so it is in place when the result comes back; a later
        // call with the same code replaces it.
        addOnActivityResultListener(requestCode, listener);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    final Intent data) {
        if (listeners != null) {
            final OnActivityResultListener listener = listeners.get(requestCode);
            if (listener != null) {
                // One-shot: the listener is removed when its first result arrives.
                removeOnActivityResultListener(requestCode);
                // Removal comes before the call, so a listener that starts a new request with the
                // same code keeps its new registration.
                listener.onActivityResult(BaseActivity.this, requestCode,
                        resultCode, data);
            }
        }
        // The superclass runs for every result, whether or not a listener handled it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void addOnActivityResultListener(int requestCode,
                                            OnActivityResultListener listener) {
        if (listeners == null) {
            listeners = new SparseArray<>();
        }
        // put replaces any callback already stored for this code.
        listeners.put(requestCode, listener);
    }

    public void removeOnActivityResultListener(int requestCode) {
        if (listeners != null) {
            // Removing a code that is not stored does nothing.
            listeners.remove(requestCode);
        }
    }
}

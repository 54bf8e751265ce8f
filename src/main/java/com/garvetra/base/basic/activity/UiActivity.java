/*
 * Base activity, typed by a data-binding class, that binds ButterKnife views once and manages a
 * loading indicator. Both init and newInit bind views only when no Unbinder exists yet, so calling
 * both does not bind twice. A LoadingHandler is created the first time a showLoading overload
 * runs. Each showLoading overload skips showing while the activity is being torn down. Content
 * views are inflated against the first child of the window's content frame.
 */
package com.garvetra.base.basic.activity;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvetra.base.widget.LoadingHandler;

/**
 * Activity的基类
 *
 * @param <E>
 */
public abstract class UiActivity<E extends ViewDataBinding> extends AppBaseActivity<E> {

    private Unbinder mUnBind;
    private LoadingHandler _loadingHandler;
    private boolean isRegisterEvent;

    @Override
    protected View inflateContentView(int id) {
        // attachToRoot is false, so the parent only supplies layout params and the caller decides
        // where to add the view.
        return getLayoutInflater().inflate(id, getContentView(), false);
    }

    @Override
    public ViewGroup getContentView() {
        // Casts the first child of android.R.id.content to a ViewGroup, so the set layout's root
        // must be a ViewGroup.
        return (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    @Override
    public void init() {
        //初始化一些数据
        if (mUnBind == null) {
            mUnBind = ButterKnife.bind(this);
        }
        super.init();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 控件关联的初始化
     */
    @Override
    public void newInit() {
        if (mUnBind == null) {
            mUnBind = ButterKnife.bind(this);
        }
        super.newInit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides any indicator still showing; this does nothing if no loading was ever shown.
        hideLoading();
    }


    @Override
    public void showLoading() {
        if (_loadingHandler == null) {
            _loadingHandler = new LoadingHandler(this);
        }
        // FragmentManager.isDestroyed exists only from API 17, so older versions fall back to
        // isFinishing; in either case the method returns without showing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (getFragmentManager().isDestroyed()) {
                return;
            }
        } else {
            if (isFinishing()) {
                return;
            }
        }
        _loadingHandler.showLoading();
    }

    public void showLoading(boolean isCancle) {
        if (_loadingHandler == null) {
            _loadingHandler = new LoadingHandler(this);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (getFragmentManager().isDestroyed()) {
                return;
            }
        } else {
            if (isFinishing()) {
                return;
            }
        }
        _loadingHandler.showLoading(isCancle);
    }

    public void showLoading(String msg) {
        if (_loadingHandler == null) {
            _loadingHandler = new LoadingHandler(this);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (getFragmentManager().isDestroyed()) {
                return;
            }
        } else {
            if (isFinishing()) {
                return;
            }
        }
        // The message overload always passes true as the second argument.
        _loadingHandler.showLoading(msg, true);
    }

    /**
     * Unlike the showLoading overloads, this does not create a handler, so it has no effect before
     * the first showLoading.
     */
    public void updateLoading(String message) {
        if (_loadingHandler != null) {
            _loadingHandler.updateLoading(message);
        }
    }

    public void hideLoading() {
        if (_loadingHandler != null) {
            _loadingHandler.hideLoading();
        }
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return false;
    }
}

/*
 * Base activity whose onCreate builds the screen in a set order. It runs the main hook, calls
 * onCreate on each LifeCycleListener, sets either a multi-state root from StateLayoutManager or a
 * plainly inflated getLayoutId layout, binds if asked, shows content unless
 * showLoadingStatusLayout says otherwise, runs init and may register with EventBus. Later
 * lifecycle steps go to the same listener list, which onDestroy clears and sets to null. The state
 * helpers act only when the state layout was built. The rest wraps activity starts, decor view
 * posting, fragment switching and status bar colors, with the color reapplied in every onStart.
 */
package com.garvetra.base.basic.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ToastUtils;
import com.garvetra.base.R;
import com.garvetra.base.callback.ViewOnClickListener;
import com.garvetra.base.listener.LifeCycleListener;
import com.garvetra.base.status.DataStatus;
import com.garvetra.base.status.OnNetworkListener;
import com.garvetra.base.status.OnRetryListener;
import com.garvetra.base.status.StateFrameLayout;
import com.garvetra.base.status.StateLayoutManager;
import com.garvetra.base.statusbar.ImmersiveStatusBarCompat;
import com.garvetra.base.utils.OnClickUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * E is the generated binding type; getBinding stays null unless isDataBinding returns true.
 */
public abstract class AppBaseActivity<E extends ViewDataBinding> extends AppCompatActivity implements ViewOnClickListener {
    /**
     * Static, so all instances share it and it holds the simple class name of whichever activity
     * ran onCreate most recently.
     */
    protected static String TAG;
    /**
     * Fragment last shown by switchFragment; the next switch hides it.
     */
    private Fragment currentFragment;
    public Context mContext;
    //数据绑定
    private E mBinding;
    //这个是一个全局的activity生命周期管理器 , 通过这个给自己的mvp或者mvvm使用
    protected List<LifeCycleListener> mLifeCycleListeners;

    /**
     * Passed to the builder only when getStateLayoutManager runs inside onCreate, so
     * setOnRetryListener has an effect only if called before that, for example from main.
     */
    private OnRetryListener onRetryListener;

    //多状态管理器
    protected StateLayoutManager statusLayoutManager;

    /**
     * 主布局视图管理
     */
    public ViewGroup getContentView() {
        // First child of the android.R.id.content frame, which is the view given to setContentView
        // in onCreate; it must be a ViewGroup or the cast throws.
        return (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        TAG = getClass().getSimpleName();

        // Created before main runs, so listeners a subclass adds in main still get the onCreate
        // call just below.
        mLifeCycleListeners = new ArrayList<>();
        main(savedInstanceState);

        //生命周期回调
        if (mLifeCycleListeners != null) {
            for (LifeCycleListener listener : mLifeCycleListeners) {
                listener.onCreate();
            }
        }
        //暴露头部和内容
        View mStatusView = null;
        // The state root comes from a manager built with the content layout plus the empty, error,
        // loading and network error layouts; otherwise the layout is inflated with no parent and
        // set directly.
        if (isWithStateLayout()) {
            statusLayoutManager = getStateLayoutManager();
            mStatusView = statusLayoutManager.getRootLayout();
        } else {
            mStatusView = getLayoutInflater().inflate(getLayoutId(), null, false);
        }
        setContentView(mStatusView);

        if (isDataBinding()) {
            // A StateFrameLayout root is a wrapper, so binding is done on its content view rather
            // than on the wrapper.
            if(mStatusView instanceof StateFrameLayout){
                mBinding = DataBindingUtil.bind(((StateFrameLayout)mStatusView).getContentView());
            }else {
                mBinding = DataBindingUtil.bind(mStatusView);
            }
        }
        // A subclass returning true keeps whatever the state layout shows first; without a state
        // layout showContent does nothing either way.
        if (!showLoadingStatusLayout()) {
            showContent();
        }

        // init runs after setContentView and binding, so initView can already use getBinding and
        // findViewById.
        init();

        if (needRegisterEvent()) {
            // The isRegistered check keeps EventBus from being asked to register the same
            // subscriber twice, which it rejects with an exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }

    }

    /**
     * Runs before the content view is set; override this or the no-argument main for setup that
     * must come first, such as adding lifecycle listeners or a retry listener.
     */
    protected void main(Bundle savedInstanceState) {
        main();
    }

    /**
     * 获得绑定器
     */
    public E getBinding() {
        return mBinding;
    }

    protected boolean isDataBinding() {
        return false;
    }

    protected void main() {

    }

    protected boolean needRegisterEvent() {
        return false;
    }

    protected boolean canClick() {
        return OnClickUtils.isOnDoubleClick();
    }

    /**
     * Receives every EventBus post while registered, on the main thread. Only a Bundle is passed
     * on, with its int under event_bus_code as the code, or 0 when that key is missing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object obj) {
        if (obj instanceof Bundle) {
            //如果是bundle就写死
            Bundle bundle = (Bundle) obj;
            onEventMainThread(bundle.getInt("event_bus_code"), bundle);
        }

    }

    public void onEventMainThread(int code, Bundle bundle) {

    }

    public boolean isWithStateLayout() {
        return false;
    }

    protected StateLayoutManager getStateLayoutManager() {
        // Each state view uses the library's shared layouts and view ids; the network listener
        // switches the screen to the loading view when called.
        StateLayoutManager.Builder mBuilder = StateLayoutManager.newBuilder(this)
                .contentView(getLayoutId())
                .emptyDataView(R.layout.new_empty_layout)
                .errorView(R.layout.error_view)
                .loadingView(R.layout.status_loading_view)
                .netWorkErrorView(R.layout.no_network_view)
                .emptyDataIconImageId(R.id.iv_empty)
                .emptyDataTextTipId(R.id.tv_message)
                .errorIconImageId(R.id.image)
                .onRetryListener(onRetryListener)
                .onNetworkListener(new OnNetworkListener() {
                    @Override
                    public void onNetwork() {
                        showLoading();
                    }
                });
        return mBuilder.build();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the initData run by newInit reads
        // the new extras rather than those of the first launch.
        setIntent(intent);
        newInit();
    }


    /**
     * Return true to skip the showContent call in onCreate and leave the state layout's first view
     * in place.
     */
    public boolean showLoadingStatusLayout() {
        return false;
    }

    protected abstract boolean isTransparentStatusBar();

    protected abstract void setTitleBar();

    /**
     * Called once from onCreate after the view and binding exist; overrides must call super so the
     * title bar, views and data are set up in that order.
     */
    @CallSuper
    public void init() {
        setTitleBar();
        initView();
        initData();
    }

    /**
     * Called from onNewIntent; only initData runs again and the views are not rebuilt.
     */
    @CallSuper
    public void newInit() {
        initData();
    }

    protected abstract int getLayoutId();

    protected View onCreateContentView() {
        return null;
    }

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onClick(View v) {

    }


    @Override
    protected void onDestroy() {
        // Listeners get onDestroy first; the list is then cleared and nulled, so add and remove
        // calls after this do nothing.
        if (mLifeCycleListeners != null) {
            for (LifeCycleListener listener : mLifeCycleListeners) {
                listener.onDestroy();
            }
            mLifeCycleListeners.clear();
            mLifeCycleListeners = null;
        }
        super.onDestroy();
        // Called whether or not needRegisterEvent returned true.
        EventBus.getDefault().unregister(this);
    }

    //----------------------生命周期回调---------------------------------

    @Override
    protected void onStart() {
        super.onStart();
        // The status bar color is reapplied on every start, before listeners get onStart.
        changeTheme();
        if (mLifeCycleListeners != null) {
            for (LifeCycleListener listener : mLifeCycleListeners) {
                listener.onStart();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mLifeCycleListeners != null) {
            for (LifeCycleListener listener : mLifeCycleListeners) {
                listener.onReStart();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mLifeCycleListeners != null) {
            for (LifeCycleListener listener : mLifeCycleListeners) {
                listener.onResume();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mLifeCycleListeners != null) {
            for (LifeCycleListener listener : mLifeCycleListeners) {
                listener.onPause();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mLifeCycleListeners != null) {
            for (LifeCycleListener listener : mLifeCycleListeners) {
                listener.onStop();
            }
        }
    }

    //------------------生命周期管理-------------------------------------------------------------------

    public void addLifeCycleListener(@Nullable LifeCycleListener listener) {
        // Null listeners are ignored, and so is any add after onDestroy; a listener added twice
        // gets each callback twice.
        if (mLifeCycleListeners != null && listener != null) {
            mLifeCycleListeners.add(listener);
        }
    }

    public void addAllLifeCycleListener(@Nullable List<LifeCycleListener> listeners) {
        if (mLifeCycleListeners != null && listeners != null) {
            mLifeCycleListeners.addAll(listeners);
        }
    }

    public void removeLifeCycleListener(@Nullable LifeCycleListener listener) {
        // List.remove drops only the first match, so a listener added twice is still called once
        // afterwards.
        if (mLifeCycleListeners != null) {
            mLifeCycleListeners.remove(listener);
        }
    }

    //----------------------------公用方法----------------------------------------------------------
    public void startActivity(@NonNull Class<? extends Activity> clz) {
        startActivity(clz, null);
    }

    public void startActivity(@NonNull Class<? extends Activity> clz, @Nullable Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // Extras are copied into the intent only when a bundle is given.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(@NonNull Class<? extends Activity> clz, int requestCode) {
        startActivityForResult(clz, null, requestCode);
    }

    public void startActivityForResult(@NonNull Class<? extends Activity> clz,
                                       @Nullable Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public boolean post(Runnable runnable) {
        // Queues the runnable on the UI thread through the decor view; false means it could not be
        // queued.
        return getWindow().getDecorView().post(runnable);
    }

    public boolean postDelayed(Runnable runnable, long delay) {
        return getWindow().getDecorView().postDelayed(runnable, delay);
    }

    public boolean removeCallbacks(Runnable runnable) {
        // Returns true without removing anything when there is no decor view.
        if (getWindow().getDecorView() != null) {
            return getWindow().getDecorView().removeCallbacks(runnable);
        } else {
            return true;
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void finish() {

        super.finish();

    }

    //--------------------------------------------------------------------------------
    public void setStatusBar2Color(int color) {
        // Takes a color resource id and resolves it with getResources, passing true as the isBlack
        // flag of the two-argument form; setStatusBarColor below takes a ready color value
        // instead.
        ImmersiveStatusBarCompat.setStatusBarColor(getWindow(), false, getResources().getColor(color), true);
    }

    public void setStatusBar2Color(int color, boolean isBlack) {
        ImmersiveStatusBarCompat.setStatusBarColor(getWindow(), false, getResources().getColor(color), isBlack);
    }

    public void setStatusBarColor(int color, boolean isBlack) {
        ImmersiveStatusBarCompat.setStatusBarColor(getWindow(), false, color, isBlack);
    }

    public void changeTheme() {
        setStatusBar2Color(getStatusBarColor());
    }

    protected int getStatusBarColor() {
        // Both results are color resource ids, which changeTheme resolves through
        // setStatusBar2Color.
        return isTransparentStatusBar() ? android.R.color.transparent : R.color.app_style_color;
    }

    /**
     * Hides the fragment shown before and shows to in container id; a fragment already added is
     * shown again rather than added twice, so the same instance keeps its views.
     */
    protected void switchFragment(int id, Fragment to) {
        //获得fm对象
        FragmentManager fm = getSupportFragmentManager();
        //获得事务
        FragmentTransaction tran = fm.beginTransaction();
        //隐藏
        if (currentFragment != null) {
            tran.hide(currentFragment);
        }
        if (to.isAdded()) {
            tran.show(to);
        } else {
            tran.add(id, to);
        }
        // A plain commit throws if called after the activity state is saved, unlike the
        // commitAllowingStateLoss in replaceFragment.
        tran.commit();
        currentFragment = to;
    }

    /**
     * Adds to into container id without removing or hiding what is already there, and without
     * updating currentFragment. Allowing state loss lets the commit run after the state is saved.
     */
    protected void replaceFragment(int id, Fragment to) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tran = fm.beginTransaction();
        tran.add(id, to);
        tran.commitAllowingStateLoss();
    }

    //--------------------------------------------------------------------------------
    protected View inflateContentView(int id) {
        // The content root supplies layout params for the new view, but the view is not attached
        // to it.
        return getLayoutInflater().inflate(id, getContentView(), false);
    }

    //--------------toast----------------------------
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    protected void showContent() {
        if (statusLayoutManager != null) {
            // Hides the loading view first, then shows content.
            if (statusLayoutManager.isShowLoading()) {
                statusLayoutManager.goneLoading();
            }
            statusLayoutManager.showContent();
        }
    }

    protected void showEmptyData() {
        if (statusLayoutManager != null) {
            statusLayoutManager.showEmptyData();
        }
    }

    protected void showEmptyData(int icon, int resId) {
        if (statusLayoutManager != null) {
            // resId is a string resource resolved here; icon is passed through unchanged, as are
            // hint and label in the overload below.
            statusLayoutManager.showEmptyData(icon,getString(resId));
        }
    }

    protected void showEmptyData(int icon, int resId, int hint, int label) {
        if (statusLayoutManager != null) {
            statusLayoutManager.showEmptyData(icon,getString(resId),hint,label);
        }
    }

    protected void showError() {
        if (statusLayoutManager != null) {
            statusLayoutManager.showError();
        }
    }

    protected void showNetWorkError() {
        if (statusLayoutManager != null) {
            statusLayoutManager.showNetWorkError();
        }
    }

    protected void showLoading() {
        if (statusLayoutManager != null) {
            statusLayoutManager.showLoading();
        }
    }

    public void updateLoadingStatus(DataStatus status) {
        if(status == null || statusLayoutManager ==null) return;
        // Values other than 1 to 4 leave the current view as it is; 2 goes through showContent, so
        // a visible loading view is hidden first.
        int state = status.getStatus();
        // 1 空数据, 3 错误, 4 加载中, 2 完成
        if(state == 1){
            statusLayoutManager.showEmptyData();
        }else if(state == 3) {
            statusLayoutManager.showError();
        } else if(state == 4) {
            statusLayoutManager.showLoading();
        } else if(state == 2) {
            showContent();
        }
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }
}

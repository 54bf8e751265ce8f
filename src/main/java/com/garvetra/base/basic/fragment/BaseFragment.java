/*
 * Shared base for fragments that builds the root view either from getLayoutId or, when
 * isWithStateLayout returns true, from a StateLayoutManager that switches between content, empty,
 * error, loading and no-network layouts, and binds ButterKnife views to that root. The lifecycle
 * order matters: onAttach stores the activity, onCreate optionally registers with EventBus,
 * onCreateView builds the root, and onActivityCreated creates the LoadingHandler before calling
 * initView and then initData. Bundle events are unpacked into an int code for subclasses, and
 * updateLoadingStatus maps a DataStatus code onto the state layout.
 */
package com.garvetra.base.basic.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvetra.base.R;
import com.garvetra.base.status.DataStatus;
import com.garvetra.base.status.OnNetworkListener;
import com.garvetra.base.status.OnRetryListener;
import com.garvetra.base.status.StateLayoutManager;
import com.garvetra.base.widget.LoadingHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach; the cast throws ClassCastException if the hosting context is not an
     * Activity.
     */
    protected Activity mContext;
    private Unbinder mUnbind;
    /**
     * Read by isFragmentDetached; replaceFragment returns early while it is true.
     */
    private boolean detached = false;
    protected View mStatusBarView;
    // 数据状态管理
    private StateLayoutManager stateLayoutManage;
    /**
     * Holds the container passed to onCreateView, not this fragment's own root; inflateContentView
     * uses it as the layout parent.
     */
    private ViewGroup viewGroup;//内容
    /**
     * Created in onActivityCreated, so showLoading and hideLoading do nothing before that.
     */
    private LoadingHandler loadingHandler;
    /**
     * Its value is handed to the builder when getStateLayoutManager runs in onCreateView, so a
     * listener set after that point does not reach the already built manager.
     */
    private OnRetryListener onRetryListener;//重试监听
    /**
     * Set to true in onDestroyView and again in onDetach; this class does not clear it.
     */
    protected boolean isDestory = false;


    public ViewGroup getContentView() {
        return viewGroup;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootLayout;
        // With a state layout, the manager builds the root from getLayoutId plus the status
        // layouts, and the container is not used for inflation.
        if (isWithStateLayout()) { // 如果需要有状态的布局
            stateLayoutManage = getStateLayoutManager();
            rootLayout = stateLayoutManage.getRootLayout();
        } else {
            rootLayout = inflater.inflate(getLayoutId(), container, false);
        }

        viewGroup = container;
        // Binding against rootLayout makes annotated views resolve under that root in either
        // branch.
        mUnbind = ButterKnife.bind(this, rootLayout);
        return rootLayout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (Activity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment is attached here, so getActivity is non-null; the handler exists before
        // initView and initData, so they may call showLoading.
        loadingHandler = new LoadingHandler(getActivity());
        initView();
        initData();
    }

    public void showLoading() {
        if (loadingHandler != null) {
            loadingHandler.showLoading();
        }
    }

    public void hideLoading() {
        if (loadingHandler != null) {
            loadingHandler.hideLoading();
        }
    }

    public abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initView();



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isDestory = true;
        // Dismisses any loading indicator so it does not outlive the view.
        hideLoading();

    }


    @Override
    public void onDetach() {
        super.onDetach();
        isDestory = true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps the same instance from being registered twice, which
        // EventBus rejects with an exception.
        if (needRegisterEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    protected boolean needRegisterEvent() {
        return false;
    }

    /**
     * Receives every posted event but forwards only Bundles; the code is read from the
     * "event_bus_code" key and is 0 when that key is absent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        if (event instanceof Bundle) {
            Bundle bundle = (Bundle) event;
            int eventCode = bundle.getInt("event_bus_code");
            onEventMainThread(eventCode, bundle);
        }

    }



    /**
     * Empty hook that subclasses override to react to event codes.
     */
    public void onEventMainThread(int eventCode, Bundle bundle) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The container serves as parent so that the root's layout params are generated, while
     * attachToRoot false leaves adding the view to the caller.
     */
    protected View inflateContentView(int ViewRid) {
        return getLayoutInflater()
                .inflate(ViewRid, getContentView(), false);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(clazz, null);
    }

    public void startActivity(Class<? extends Activity> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        // Extras are copied only when a bundle is given; the single-argument overload passes null.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);

    }


    /**
     * 装载fragment
     *
     * @param layout   装载布局
     * @param fragment 装载fragment
     */
    protected void replaceFragment(int layout, Fragment fragment) {
        if (isFragmentDetached()) {
            return;
        }

        // Skips the change when there is no host activity or it is finishing, because the
        // transaction would then have nowhere to apply.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (fragment == null)
            return;
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(layout, fragment);
        // commitAllowingStateLoss lets the replace go ahead after the state has been saved instead
        // of throwing; the change is lost if that state is later restored.
        ft.commitAllowingStateLoss();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public boolean isFragmentDetached() {
        return this.detached;
    }

    /**
     * dp转换成px
     */
    public int dip2px(float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest value: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28px rather than the truncated 27.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Subclasses return true to have onCreateView use the StateLayoutManager root.
     */
    public boolean isWithStateLayout() {
        return false;
    }

    public StateLayoutManager getStateLayoutManager() {
        // Builds a new manager on each call, and onCreateView keeps the one it uses in
        // stateLayoutManage; the network listener only calls showLoading, which does nothing
        // before onActivityCreated.
        return StateLayoutManager.newBuilder(getActivity())
                .contentView(getLayoutId())
                .emptyDataView(getEmptyLayoutResId()).errorView(R.layout.error_view)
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
                })
                .build();
    }

    /**
     * Subclasses override this to swap the empty-state layout; the builder looks up its icon and
     * text by R.id.iv_empty and R.id.tv_message.
     */
    public int getEmptyLayoutResId() {
        return R.layout.new_empty_layout;
    }

    public void updateLoadingStatus(DataStatus dataStatus) {

        // Does nothing when the status is null or no state layout was built.
        if (dataStatus != null && stateLayoutManage != null) {

            // Codes: 1 shows empty (with dataStatus.msg and 0 as the first argument when
            // isUpdateEmptyData is true), 2 shows content, 3 shows error, and 4 shows loading; any
            // other value leaves the current view unchanged.
            int status = dataStatus.getStatus();
            if (status == 1) {
                if (dataStatus.isUpdateEmptyData()) {
                    stateLayoutManage.showEmptyData(0, dataStatus.msg);
                } else {
                    stateLayoutManage.showEmptyData();
                }
            } else if (status == 3) {
                stateLayoutManage.showError();
            } else if (status == 4) {
                stateLayoutManage.showLoading();
            } else if (status == 2) {
                stateLayoutManage.showContent();
            }
        }
    }

    public View getEmptyDataView(){
        if (stateLayoutManage != null){
            return stateLayoutManage.getEmptyDataView();
        }
        return null;
    }

    /**
     * 网络请求失败
     * @param onRetryListener onRetryListener
     */
    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }
}

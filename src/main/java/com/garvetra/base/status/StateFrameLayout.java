/*
 * Stacks a screen's state layers in one FrameLayout and switches which one is visible.
 * setStatusLayoutManager must be called first: it adds the content and loading layouts, inflated
 * at once and tracked by id in a sparse array. It also adds the manager's empty, error and network
 * views, which are inflated and tracked only when first shown. Show methods make their layer
 * visible, hide every other tracked layer and report these changes to the manager's show/hide
 * listener. Taps on the error retry button or on the empty layer call the retry listener, and taps
 * on the network layer call the network listener.
 */
package com.garvetra.base.status;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.base.BaseAppContext;
import com.garvetra.base.R;
import com.garvetra.base.utils.EmptyUtil;

/**
 * 根视图
 */
public class StateFrameLayout extends FrameLayout {

    /** 进度层布局 **/
    public final static int LAYOUT_LOADING_ID = 0x01;
    /** 内容层布局 **/
    public final static int LAYOUT_CONTENT_ID = 0x02;
    /** 异常状态层布局 **/
    public final static int LAYOUT_ERROR_ID = 0x03;
    /** 网络异常层布局 **/
    public final static int LAYOUT_NETWORK_ERROR_ID = 0x04;
    /** 无数据层布局 **/
    public final static int LAYOUT_EMPTY_DATA_ID = 0x05;


    /** LayoutManager **/

    private StateLayoutManager mStatusLayoutManager;

    /** 布局容器 **/
    private SparseArray<View> layoutSparseArray = new SparseArray<>();

    public StateFrameLayout(Context context) {
        super(context);
    }

    public StateFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置LayoutManager
     * @param statusLayoutManager
     */
    public void setStatusLayoutManager(StateLayoutManager statusLayoutManager) {
        // Must run before any show or query method, because they all read the manager's ids, views
        // and listeners.
        mStatusLayoutManager = statusLayoutManager;
        addAllLayoutToRootLayout();
    }

    /**
     * 添加layout到根布局
     */
    private void addAllLayoutToRootLayout() {
        /** 根据config，顺序添加StatusLayout*/
        if (mStatusLayoutManager.contentLayoutResId != 0) {
            // Content goes in first and loading after it, so the loading layer draws on top of the
            // content while both are visible. Unless their layouts say otherwise, both start
            // visible until a show call hides one.
            addLayoutResId(mStatusLayoutManager.contentLayoutResId, LAYOUT_CONTENT_ID);
        }
        if (mStatusLayoutManager.loadingLayoutResId != 0) {
            addLayoutResId(mStatusLayoutManager.loadingLayoutResId, LAYOUT_LOADING_ID);
        }
        // These views join the hierarchy now but not the sparse array. inflateLayout records them
        // on first show, so until then showHideViewById does not touch them.
        if (mStatusLayoutManager.emptyDataVs != null) {
            addView(mStatusLayoutManager.emptyDataVs);
        }
        if (mStatusLayoutManager.errorVs != null) {
            addView(mStatusLayoutManager.errorVs);
        }
        if (mStatusLayoutManager.netWorkErrorVs != null) {
            addView(mStatusLayoutManager.netWorkErrorVs);
        }

    }

    /**
     * 添加对应的layoutId
     * @param layoutResId
     * @param layoutId
     */
    private void addLayoutResId(int layoutResId, int layoutId) {
        // Inflated with a null parent, so the layout's own root layout parameters are dropped and
        // the FrameLayout's defaults apply when the view is added.
        View layoutView = LayoutInflater.from(mStatusLayoutManager.context).inflate(layoutResId, null);
        /** 拦截点击事件 **/
        if (layoutId == LAYOUT_LOADING_ID) {
            // Passing null still marks the view clickable, so while loading is shown it consumes
            // taps instead of passing them to the content below.
            layoutView.setOnClickListener(null);
        }
        // The key is the layer id, not the resource; a later put with the same id replaces the
        // entry.
        layoutSparseArray.put(layoutId, layoutView);
        addView(layoutView);
    }


    /**
     * 得到ContentView
     * @return
     */
    public View getContentView() {
        // Null when the array check fails or no content layer was configured.
        if (EmptyUtil.isNotEmpty(layoutSparseArray)) {
            return layoutSparseArray.get(LAYOUT_CONTENT_ID);
        }
        return null;
    }


    /**
     * 得到emptyData
     * @return
     */
    public View getEmptyDataView() {
        // The empty layer enters the array only on its first show, so this returns null until
        // then.
        if (EmptyUtil.isNotEmpty(layoutSparseArray)) {
            return layoutSparseArray.get(LAYOUT_EMPTY_DATA_ID);
        }
        return null;
    }

    /**
     * 隐藏loading，不切换视图
     */
    public boolean goneLoading() {
        // Hides only the loading layer and leaves the others as they are. It returns true only
        // when loading was VISIBLE and is now GONE, and false when the layer is absent, already
        // GONE or INVISIBLE.
        if (layoutSparseArray.get(LAYOUT_LOADING_ID) != null){
            View loadingView = layoutSparseArray.get(LAYOUT_LOADING_ID);
            if (loadingView.getVisibility() == VISIBLE) {
                loadingView.setVisibility(GONE);
                return true;
            }
        }
        return false;
    }

    /**
     * 是否正处于Loading
     * @return
     */
    public boolean isLoading() {
        // True only when a loading layer exists and is VISIBLE; INVISIBLE counts as not loading.
        View loadingView = layoutSparseArray.get(LAYOUT_LOADING_ID);
        if (loadingView != null && loadingView.getVisibility() == VISIBLE) {
            return true;
        }
        return false;
    }

    /**
     * 显示loading
     */
    public void showLoading() {
        // Does nothing when no loading layout was configured; otherwise loading becomes the only
        // visible tracked layer.
        if (layoutSparseArray.get(LAYOUT_LOADING_ID) != null){
            showHideViewById(LAYOUT_LOADING_ID);
        }
    }

    /**
     * 显示内容
     */
    public void showContent() {
        if (layoutSparseArray.get(LAYOUT_CONTENT_ID) != null){
            showHideViewById(LAYOUT_CONTENT_ID);
        }

    }


    /**
     * 显示无数据，传入图片和文字点击重新加载
     * @param iconImage
     * @param textTip
     */
    public void showEmptyData(int iconImage, String textTip) {
        // The layer must be inflated and tracked before it can be shown and filled. When the
        // manager has no empty view, nothing changes.
        if (inflateLayout(StateFrameLayout.LAYOUT_EMPTY_DATA_ID)) {
            showHideViewById(StateFrameLayout.LAYOUT_EMPTY_DATA_ID);
            emptyDataViewAddData(iconImage, textTip);
        }

    }

    /**
     * 显示无数据，传入图片和文字点击重新加载
     * @param iconImage
     * @param textTip
     * @param bottomHintText
     * @param bottomBtText
     */
    public void showEmptyData(int iconImage, String textTip, int bottomHintText, int bottomBtText) {
        if (inflateLayout(StateFrameLayout.LAYOUT_EMPTY_DATA_ID)) {
            showHideViewById(StateFrameLayout.LAYOUT_EMPTY_DATA_ID);
            emptyDataViewAddData(iconImage, textTip, bottomHintText, bottomBtText);
        }
    }

    /**
     * 显示网络异常，点击重新网络
     */
    public void showNetWorkError() {
        // The network layer takes no data; it only needs inflating once and then showing.
        if (inflateLayout(StateFrameLayout.LAYOUT_NETWORK_ERROR_ID)) {
            showHideViewById(StateFrameLayout.LAYOUT_NETWORK_ERROR_ID);
        }
    }

    /**
     * 显示错误信息
     * @param iconImage
     * @param textTip
     */
    public void showError(int iconImage, String textTip) {
        if (inflateLayout(StateFrameLayout.LAYOUT_ERROR_ID)) {
            showHideViewById(StateFrameLayout.LAYOUT_ERROR_ID);
            errorViewAddData(iconImage, textTip);
        }
    }

    /**
     * 空布局设置数据方式
     * @param iconImage
     * @param textTip
     */
    private void emptyDataViewAddData(int iconImage, String textTip) {
        // With neither icon nor text the layer keeps what it had, e.g. (0, "") returns at once,
        // while (0, "No items") updates only the text.
        if (iconImage == 0 && TextUtils.isEmpty(textTip)) {
            return;
        }
        View emptyDataView = layoutSparseArray.get(LAYOUT_EMPTY_DATA_ID);
        // Views are looked up by ids held in the manager; a missing view or a view of another type
        // just skips that part.
        View iconImageView = emptyDataView.findViewById(mStatusLayoutManager.emptyDataIconImageId);
        View textTipView = emptyDataView.findViewById(mStatusLayoutManager.emptyDataTextTipId);

        if (iconImageView != null && iconImageView instanceof ImageView && iconImage != 0) {
            ((ImageView)iconImageView).setImageResource(iconImage);
        }
        if (!TextUtils.isEmpty(textTip) && textTipView instanceof TextView) {
            ((TextView)textTipView).setText(textTip);
        }
    }

    /**
     * 空布局设置数据方式
     * @param iconImage
     * @param textTip
     * @param bottomHintText
     * @param bottomBtText
     */
    private void emptyDataViewAddData(int iconImage, String textTip, int bottomHintText, int bottomBtText) {
        // Same early exit as the two-argument form. Past it, the main text is written whenever the
        // view is a TextView, so with an icon and an empty or null tip the old text is cleared.
        if (iconImage == 0 && TextUtils.isEmpty(textTip)) {
            return;
        }

        View emptyDataView = layoutSparseArray.get(LAYOUT_EMPTY_DATA_ID);
        View iconImageView = emptyDataView.findViewById(mStatusLayoutManager.emptyDataIconImageId);
        View textTipView = emptyDataView.findViewById(mStatusLayoutManager.emptyDataTextTipId);
        View bottomTextTipView = emptyDataView.findViewById(mStatusLayoutManager.emptyDataBottomTextId);
        View bottomBtView = emptyDataView.findViewById(mStatusLayoutManager.emptyDataBottomBtId);
        View bottomLayoutView = emptyDataView.findViewById(mStatusLayoutManager.emptyDataBottomLayoutId);

        if (iconImageView != null && iconImageView instanceof ImageView && iconImage != 0) {
            ((ImageView)iconImageView).setImageResource(iconImage);
        }
        if (textTipView != null && textTipView instanceof TextView) {
            ((TextView)textTipView).setText(textTip);
        }
        // The bottom area shows only when both string resource ids are non-zero, e.g. (icon, tip,
        // hintRes, 0) hides it; the ids are resolved to text through BaseAppContext.
        if (bottomHintText != 0 && bottomBtText != 0) {
            bottomLayoutView.setVisibility(View.VISIBLE);
            if (bottomTextTipView != null && bottomTextTipView instanceof TextView) {
                ((TextView)bottomTextTipView).setText(BaseAppContext.getInstance().getString(bottomHintText));
            }
            if (bottomBtView != null && bottomBtView instanceof Button) {
                ((Button)bottomBtView).setText(BaseAppContext.getInstance().getString(bottomBtText));
            }
        } else {
            bottomLayoutView.setVisibility(View.GONE);
        }

    }


    /**
     * 操作无数据布局回调
     */
    public void showLayoutEmptyData(Object... something) {
        // For custom empty layouts: after showing, the arguments go unchanged to the manager's
        // emptyDataLayout, which received the inflated view in inflateLayout.
        if (inflateLayout(StateFrameLayout.LAYOUT_EMPTY_DATA_ID)) {
            showHideViewById(StateFrameLayout.LAYOUT_EMPTY_DATA_ID);
            if (mStatusLayoutManager.emptyDataLayout != null) {
                mStatusLayoutManager.emptyDataLayout.setData(something);
            }
        }

    }

    /**
     * 错误布局设置数据方式
     */
    private void errorViewAddData(int iconImage, String textTip) {
        // Unlike the empty form, the icon is set even when it is zero as long as the text is
        // non-empty, and empty text is written over the old text when an icon is given.
        if (iconImage == 0 && TextUtils.isEmpty(textTip)) {
            return;
        }
        View errorView = layoutSparseArray.get(LAYOUT_ERROR_ID);
        View iconImageView = errorView.findViewById(mStatusLayoutManager.errorIconImageId);
        View textTipView = errorView.findViewById(mStatusLayoutManager.errorTextTipId);

        if (iconImageView != null && iconImageView instanceof ImageView) {
            ((ImageView)iconImageView).setImageResource(iconImage);
        }
        if (textTipView != null && textTipView instanceof TextView) {
            ((TextView)textTipView).setText(textTip);
        }
    }

    /**
     * 显示异常回调
     */
    public void showLayoutError(Object... something) {
        // The manager's errorLayout received the inflated view in inflateLayout, so it can apply
        // these arguments to that view.
        if (inflateLayout(StateFrameLayout.LAYOUT_ERROR_ID)) {
            showHideViewById(StateFrameLayout.LAYOUT_ERROR_ID);
            if (mStatusLayoutManager.errorLayout != null) {
                mStatusLayoutManager.errorLayout.setData(something);
            }
        }
    }


    /**
     * 根据id显示
     * @param id
     */
    private void showHideViewById(int id) {
        // Walks every tracked layer. The target becomes VISIBLE and onShowView fires even if it
        // was already shown, while the others get onHideView only when they actually change to
        // GONE. An id that is not tracked hides every tracked layer.
        for (int i = 0; i < layoutSparseArray.size(); i++) {
            int layoutId = layoutSparseArray.keyAt(i);
            View layoutView = layoutSparseArray.valueAt(i);
            if (layoutId == id) {
                layoutView.setVisibility(View.VISIBLE);
                if (mStatusLayoutManager.onShowHideViewListener != null) {
                    mStatusLayoutManager.onShowHideViewListener.onShowView(layoutView, layoutId);
                }
            } else {
                if (layoutView.getVisibility() != GONE) {
                    layoutView.setVisibility(GONE);
                    if (mStatusLayoutManager.onShowHideViewListener != null) {
                        mStatusLayoutManager.onShowHideViewListener.onHideView(layoutView, layoutId);
                    }
                }
            }
        }
    }

    /**
     * 延迟加载
     * @param id
     */
    private boolean inflateLayout(int id) {
        // Already tracked means already inflated, so later calls reuse the same view and never
        // inflate it twice.
        if (layoutSparseArray.get(id) != null) {
            return true;
        }
        switch (id) {
            case LAYOUT_ERROR_ID:
                // Returns false when the manager has no view for this state, which makes the show
                // methods do nothing.
                if (mStatusLayoutManager.errorVs != null) {
                    /** 处理网络重试 **/
                    View errorView = mStatusLayoutManager.errorVs.inflate();
                    // The custom error handler receives the view before it is tracked, so
                    // showLayoutError can pass it data right afterwards.
                    if (mStatusLayoutManager.errorLayout != null) {
                        mStatusLayoutManager.errorLayout.setView(errorView);
                    }
                    // Only a child with the retry_btn id gets a retry click handler; nothing else
                    // in the error layer is wired here.
                    View errorBtnView = errorView.findViewById(R.id.retry_btn);
                    if (errorBtnView != null) {
                        errorBtnView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The manager and its listener are read when the tap happens, so a
                                // listener set on the manager later is still picked up.
                                if (mStatusLayoutManager != null && mStatusLayoutManager.onRetryListener != null) {
                                    mStatusLayoutManager.onRetryListener.onRetry();
                                }
                            }
                        });
                    }
                    layoutSparseArray.put(id, errorView);
                    return true;
                } else {
                    return false;
                }
            case LAYOUT_NETWORK_ERROR_ID:
                if (mStatusLayoutManager.netWorkErrorVs != null) {
                    /** 处理网络重试 **/
                    View errorView = mStatusLayoutManager.netWorkErrorVs.inflate();
                    // The whole network layer is the tap target, and it calls the network listener
                    // rather than the retry listener.
                    errorView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mStatusLayoutManager != null && mStatusLayoutManager.onNetworkListener != null) {
                                mStatusLayoutManager.onNetworkListener.onNetwork();
                            }
                        }
                    });
                    layoutSparseArray.put(id, errorView);
                    return true;
                } else {
                    return false;
                }

            case LAYOUT_EMPTY_DATA_ID:
                if (mStatusLayoutManager.emptyDataVs != null) {
                    // After inflating, the custom empty handler gets the view, and the whole empty
                    // layer is made clickable to call the retry listener, like the error button.
                    View emptyDataView = mStatusLayoutManager.emptyDataVs.inflate();
                    if (mStatusLayoutManager.emptyDataLayout != null) {
                        mStatusLayoutManager.emptyDataLayout.setView(emptyDataView);
                    }
                    /** 处理网络重试 **/
                    emptyDataView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mStatusLayoutManager != null && mStatusLayoutManager.onRetryListener != null) {
                                mStatusLayoutManager.onRetryListener.onRetry();
                            }
                        }
                    });
                    layoutSparseArray.put(id, emptyDataView);
                    return true;
                } else {
                    return false;
                }
            // Any other id reports true without inflating anything.
            default:
                break;
        }
        return true;
    }

}

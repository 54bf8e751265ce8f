/*
 * Collects layout ids and callbacks in a Builder, and build() copies them into package fields,
 * wrapping each optional state layout id in an unattached ViewStub. It then creates the
 * StateFrameLayout root, which reads those fields when setStatusLayoutManager is called. The show
 * and gone methods only forward to that root, and the caller adds getRootLayout() to its own view
 * hierarchy. A state whose layout id was left 0 gets no stub at all.
 */
package com.garvetra.base.status;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

/**
 * 多状态布局管理: builds a StateFrameLayout holding the content and loading layers, with the empty,
 * error and network-error layers as ViewStubs that inflate on first use, and switches between
 * them.
 */
public class StateLayoutManager {

    // Read directly by StateFrameLayout. Those the builder has no setter for keep 0 or null.
    Context context;
    int contentLayoutResId;
    int loadingLayoutResId;
    /**
     * These stubs are null when the builder's layout id for that state was 0.
     */
    ViewStub emptyDataVs;
    ViewStub errorVs;
    ViewStub netWorkErrorVs;
    /**
     * View ids inside the inflated empty-data and error layers, copied from the builder.
     */
    int emptyDataIconImageId;
    int emptyDataTextTipId;
    int emptyDataBottomTextId;
    int emptyDataBottomBtId;
    int emptyDataBottomLayoutId;
    int errorIconImageId;
    int errorTextTipId;
    StubStateLayout emptyDataLayout;
    StubStateLayout errorLayout;
    OnShowHideViewListener onShowHideViewListener;
    OnRetryListener onRetryListener;
    OnNetworkListener onNetworkListener;

    private final StateFrameLayout rootFrameLayout;

    /**
     * context must be assigned before the createViewStub calls, because each stub is built with
     * it.
     */
    private StateLayoutManager(Builder builder) {
        this.context = builder.context;
        this.contentLayoutResId = builder.contentLayoutResId;
        this.loadingLayoutResId = builder.loadingLayoutResId;
        this.emptyDataVs = createViewStub(builder.emptyDataLayoutResId);
        this.errorVs = createViewStub(builder.errorLayoutResId);
        this.netWorkErrorVs = createViewStub(builder.netWorkErrorLayoutResId);
        this.emptyDataIconImageId = builder.emptyDataIconImageId;
        this.emptyDataTextTipId = builder.emptyDataTextTipId;
        this.errorIconImageId = builder.errorIconImageId;
        this.onRetryListener = builder.onRetryListener;
        this.onNetworkListener = builder.onNetworkListener;

        rootFrameLayout = new StateFrameLayout(context);
        // MATCH_PARENT in both directions lets the state layers cover the whole area the root is
        // given.
        rootFrameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Adds the layers, so every field above must be set first.
        rootFrameLayout.setStatusLayoutManager(this);
    }

    /**
     * Id 0 yields null, so an unconfigured state has no stub. A non-zero id yields a stub that
     * only records the layout, and that layout is inflated when the stub is first used.
     */
    private ViewStub createViewStub(int layoutResId) {
        if (layoutResId == 0) {
            return null;
        }
        ViewStub viewStub = new ViewStub(context);
        viewStub.setLayoutResource(layoutResId);
        return viewStub;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public View getRootLayout() {
        return rootFrameLayout;
    }

    public boolean isShowLoading() {
        return rootFrameLayout.isLoading();
    }

    public void goneLoading() {
        rootFrameLayout.goneLoading();
    }

    public void showContent() {
        rootFrameLayout.showContent();
    }

    public void showLoading() {
        rootFrameLayout.showLoading();
    }

    public void showError() {
        rootFrameLayout.showError(0, "");
    }

    public void showNetWorkError() {
        rootFrameLayout.showNetWorkError();
    }

    public void showEmptyData() {
        rootFrameLayout.showEmptyData(0, "");
    }

    public void showEmptyData(int iconImage, String textTip) {
        rootFrameLayout.showEmptyData(iconImage, textTip);
    }

    /**
     * bottomHintText and bottomBtText are ints, so they are passed as resource ids rather than
     * strings.
     */
    public void showEmptyData(int iconImage, String textTip, int bottomHintText, int bottomBtText) {
        rootFrameLayout.showEmptyData(iconImage, textTip, bottomHintText, bottomBtText);
    }

    public View getEmptyDataView() {
        return rootFrameLayout.getEmptyDataView();
    }

    /**
     * Each setter stores one value and returns the same builder for chaining. Anything left unset
     * stays 0 or null.
     */
    public static final class Builder {

        private final Context context;
        private int contentLayoutResId;
        private int loadingLayoutResId;
        private int emptyDataLayoutResId;
        private int errorLayoutResId;
        private int netWorkErrorLayoutResId;
        /**
         * Only these three view ids reach the manager, and its bottom text, button and layout ids
         * have no setter here.
         */
        private int emptyDataIconImageId;
        private int emptyDataTextTipId;
        private int errorIconImageId;
        private OnRetryListener onRetryListener;
        private OnNetworkListener onNetworkListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder contentView(int layoutResId) {
            this.contentLayoutResId = layoutResId;
            return this;
        }

        public Builder loadingView(int layoutResId) {
            this.loadingLayoutResId = layoutResId;
            return this;
        }

        /**
         * Passing 0 here, or never calling it, leaves emptyDataVs null. errorView and
         * netWorkErrorView behave the same way for their stubs.
         */
        public Builder emptyDataView(int layoutResId) {
            this.emptyDataLayoutResId = layoutResId;
            return this;
        }

        public Builder errorView(int layoutResId) {
            this.errorLayoutResId = layoutResId;
            return this;
        }

        public Builder netWorkErrorView(int layoutResId) {
            this.netWorkErrorLayoutResId = layoutResId;
            return this;
        }

        public Builder emptyDataIconImageId(int resId) {
            this.emptyDataIconImageId = resId;
            return this;
        }

        public Builder emptyDataTextTipId(int resId) {
            this.emptyDataTextTipId = resId;
            return this;
        }

        public Builder errorIconImageId(int resId) {
            this.errorIconImageId = resId;
            return this;
        }

        public Builder onRetryListener(OnRetryListener onRetryListener) {
            this.onRetryListener = onRetryListener;
            return this;
        }

        public Builder onNetworkListener(OnNetworkListener onNetworkListener) {
            this.onNetworkListener = onNetworkListener;
            return this;
        }

        /**
         * Each call makes a new manager with its own root view and stubs, so one builder can
         * produce several independent layouts.
         */
        public StateLayoutManager build() {
            return new StateLayoutManager(this);
        }
    }
}

/*
 * List fragment that builds its view once and loads data only once until reloadData is called.
 * onCreateView caches the root and, on later calls, detaches it from its old parent before
 * returning it again, while initView runs the parent setup only for a newly built root. Loading
 * starts from setUserVisibleHint inside a ViewPager or from onResume otherwise, and both paths go
 * through superLoadData, whose isLoaded flag blocks repeat requests.
 */
package com.garvetra.base.basic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 缓存基类
 */
public abstract class CacheViewListFragment<T> extends RefreshFragment<T> implements
        OnRefreshListener, OnLoadMoreListener {

    /***
     * 是否已经被加载过一次，第二次就不再去请求数据了
     */
    private boolean isLoaded = false;
    /**
     * 这是兼容ViewPager设置,ViewPager会预加载相邻的Fragment,
     * 可能会导致第一次进入页面时就会出现多次回调.
     */
    public boolean isViewPager = false;

    /**
     * Cached root; every call to onCreateView returns this same View object.
     */
    private View rootView;

    /**
     * 预加载view是否初始化
     */
    public boolean isInitView = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            isInitView = true;
        } else {
            // A view can have only one parent, so it is removed from its old container before
            // being attached again; otherwise addView throws IllegalStateException.
            if (rootView.getParent() != null) {
                ViewGroup parent = (ViewGroup) rootView.getParent();
                parent.removeView(rootView);
            }
        }
        return rootView;
    }



    public boolean isViewPager() {
        return isViewPager;
    }

    /**
     * 如果是与ViewPager一起使用，调用的是setUserVisibleHint
     */
    public void setIsViewPager(boolean isViewPager) {
        this.isViewPager = isViewPager;
    }

    @Override
    public void initView() {
        // isInitView is set only when a new root is built, so a root reused from the cache skips
        // setup.
        if (isInitView) {
            isInitView = false;
            super.initView();
            initContentView();
        }
    }

    /**
     * 初始化内容视图，子类按需重写
     */
    public void initContentView() {

    }

    /**
     * 数据加载统一由superLoadData调用父类实现，子类不可重写
     */
    @Override
    final protected void loadData() {

    }



    /**
     * 如果是与ViewPager一起使用，调用的是setUserVisibleHint
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads on becoming visible; after the first load, isLoaded stops any further loads when
        // the user swipes back.
        if (isVisibleToUser) {
            superLoadData();
        }
    }

    /**
     * 如果是直接在Activity中显示，那么走的是onResume,
     */
    @Override
    public void onResume() {
        super.onResume();
        // Pager pages load from visibility instead of here, so setIsViewPager must be called
        // before onResume for this check to apply.
        if (!isViewPager) {
            superLoadData();
        }
    }

    /**
     * 这个是真正的加载逻辑
     */
    private void superLoadData() {
        // The flag is set before loading starts, so a re-entrant call made during the load is
        // ignored as well.
        if (!isLoaded) {
            isLoaded = true;
            // Calls the parent's loadData directly, bypassing this class's empty final override.
            super.loadData();
        }
    }

    /***
     * 重新加载数据
     */
    public void reloadData() {
        // Clearing the flag lets the next superLoadData call through, whatever the visibility or
        // resume state.
        this.isLoaded = false;
        superLoadData();
    }
}

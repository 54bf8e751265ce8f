/*
 * Runs a paged pull-to-refresh list for an Activity, with kPage and _RefreshState as the shared
 * state. loadData and onRefresh set page 1 with the LS_INIT or LS_Refresh state, and onLoadMore
 * advances the page with LS_LoadMore. Each of them then calls the subclass's loadListData, which
 * is expected to report its page through setListData. setListData reads the state to decide
 * whether to replace or append the rows and when to stop paging. ListViewAdapter hands row
 * creation and binding back to getViewHolder and BindViewHolder.
 */
package com.garvetra.base.basic.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.base.R;
import com.garvetra.base.basic.adapter.BaseRecyclerViewAdapter;
import com.garvetra.base.widget.ListRefreshState;
import com.garvetra.base.widget.RecyclerViewEmptySupport;
import com.garvetra.base.widget.decortion.FixLinearLayoutManager;
import com.garvetra.base.widget.decortion.GridSpaceItemDecoration;
import com.garvetra.base.widget.decortion.recyclerviewdivider.RecyclerViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 刷新列表Activity, the Activity twin of RefreshFragment: the layout holds the RefreshFragment ids
 * (refreshLayout, layout_content, base_recycle_view), initView builds the list and makes the first
 * load, and subclasses load pages by kPage and hand them to setListData.
 */
public abstract class RefreshActivity<T> extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * 刷新组件
     */
    public SmartRefreshLayout refreshLayout;
    /**
     * RecyclerView列表
     */
    public RecyclerViewEmptySupport mRecyclerView;
    /**
     * 空布局
     */
    protected LinearLayout mEmptyLayout;

    /**
     * Built in initView, so setListData may only be called after initView has run.
     */
    protected BaseRecyclerViewAdapter _adapter;
    //刷新状态
    protected ListRefreshState _RefreshState;
    //每页显示多少条数据
    protected final int kPageSize = 10;
    //当前第几页
    public int kPage = 1;
    //网格布局每行显示几个
    protected int spanCount = 2;
    //每个小格子的间距
    protected int spacingInPixels;

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    @Override
    protected void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.base_recycle_view);
        mEmptyLayout = findViewById(R.id.layout_content);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // This is a static field of ClassicsFooter, so the text applies to every ClassicsFooter in
        // the process, not only to this screen's.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_nothing);
        // Read once, before the decorations are built, so an override of getSpacingInPixels
        // applies to the grid and the list alike.
        spacingInPixels = getSpacingInPixels();
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // With no change animation, notifyItemChanged redraws the row at once instead of
        // cross-fading it.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        if (getSortType()) {
            // 网格排列
            mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(spanCount, spacingInPixels, true));
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, spanCount, GridLayoutManager.VERTICAL, false));
        } else {
            // 线性排列
            RecyclerViewDivider.Builder decoration = new RecyclerViewDivider.Builder(this).size(spacingInPixels);
            // No spacing is drawn after the final row.
            decoration.hideLastDivider();
            mRecyclerView.addItemDecoration(decoration.build());
            mRecyclerView.setLayoutManager(new FixLinearLayoutManager(this));
        }
        View emptyView = emptyView();
        mEmptyLayout.addView(emptyView);
        // The adapter starts empty; rows arrive only through setListData.
        _adapter = new ListViewAdapter(this, new ArrayList<T>());
        mRecyclerView.setAdapter(_adapter);
        mRecyclerView.setEmptyView(emptyView);
        emptyView.setVisibility(View.GONE);
        // The first load runs last, after the layout manager and adapter are attached.
        loadData();
    }

    /**
     * 列表排列方式: true 网格 (two columns), false 线性. 可以由子类进行重写
     */
    protected boolean getSortType() {
        return false;
    }

    protected int getSpacingInPixels() {
        //可以由子类进行重写
        return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }

    public abstract void loadListData();

    public abstract void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object data);

    public abstract RecyclerView.ViewHolder getViewHolder(int viewType);

    /**
     * 空布局
     */
    private View emptyView() {
        // Inflated without a parent; initView attaches it to mEmptyLayout.
        View to = View.inflate(this, R.layout.empty_layout, null);
        ImageView iv_empty = to.findViewById(R.id.iv_empty);
        TextView tv_message = to.findViewById(R.id.tv_message);
        iv_empty.setImageResource(R.mipmap.icon_zwfs);
        tv_message.setText("暂无数据");
        return to;
    }

    /**
     * 初始化数据方法
     */
    protected void loadData() {
        _RefreshState = ListRefreshState.LS_INIT;
        kPage = 1;
        loadListData();
    }

    /**
     * 设置列表数据: a first page or a refresh replaces the list, a later page is appended. A page
     * shorter than kPageSize ends paging.
     */
    public void setListData(ArrayList<T> dataSource) {
        // Both indicators are closed first, so whichever gesture started this load stops on every
        // branch below.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (dataSource != null) {
            // Example with kPageSize 10: a first page of 7 rows replaces the list and sets no more
            // data, while a page of 10 rows enables load more.
            if (_RefreshState == ListRefreshState.LS_INIT || _RefreshState == ListRefreshState.LS_Refresh) {
                _adapter.setDatas(dataSource);
                refreshLayout.finishRefresh(true);
                if (dataSource.size() < kPageSize) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            } else {
                refreshLayout.finishLoadMore(true);
                // An empty later page only ends paging; a non-empty one is appended after the
                // current rows.
                if (dataSource.size() == 0) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    _adapter.addItems(dataSource);
                }
            }
        } else if (_RefreshState == ListRefreshState.LS_INIT || _RefreshState == ListRefreshState.LS_Refresh) {
            // A null first page or refresh shows an empty list; a null during load more keeps the
            // rows already shown.
            _adapter.setDatas(new ArrayList<T>());
        }
        // Any null or short page, in any state, also ends paging here. For example, a later page
        // of 4 rows is appended through addItems and then stops further loads.
        if (dataSource == null || dataSource.size() < kPageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        refreshLayout.finishLoadMore(true);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this._RefreshState = ListRefreshState.LS_LoadMore;
        // kPage is raised before loadListData so the subclass requests the next page, e.g. page 3
        // after pages 1 and 2.
        this.kPage++;
        refreshLayout.finishLoadMore();
        loadListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this._RefreshState = ListRefreshState.LS_Refresh;
        // Back to page 1; setListData then replaces the rows rather than appending, because the
        // state is LS_Refresh.
        this.kPage = 1;
        loadListData();
    }

    /**
     * 适配器
     */
    protected class ListViewAdapter extends BaseRecyclerViewAdapter {

        public ListViewAdapter(Context _context, ArrayList dataList) {
            super(_context, dataList);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The parent is not passed on, so getViewHolder inflates rows without it.
            return getViewHolder(viewType);
        }

        @Override
        public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
            // The two signatures order position and viewType differently; this call swaps them to
            // match BindViewHolder.
            BindViewHolder(holder, viewType, position, data);
        }
    }
}

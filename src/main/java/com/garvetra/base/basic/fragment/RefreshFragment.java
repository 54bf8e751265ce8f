/*
 * Drives a paged list: a pull-to-refresh layout wraps a RecyclerView whose adapter hands
 * view-holder creation, binding and view types back to the subclass. initView picks a staggered
 * grid, a plain list or a regular grid from getStaggeredGrid and getGrid, attaches an empty view
 * and starts the first load. Each load sets _RefreshState and kPage, then calls the subclass's
 * loadListData, which hands results back through one of the setListData overloads. Those replace
 * the list on the initial load or a refresh, append on load-more, and tell the refresh layout
 * whether more pages exist.
 */
package com.garvetra.base.basic.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garvetra.base.R;
import com.garvetra.base.basic.EmptyMessage;
import com.garvetra.base.basic.adapter.BaseRecyclerViewAdapter;
import com.garvetra.base.utils.EmptyUtil;
import com.garvetra.base.widget.ListRefreshState;
import com.garvetra.base.widget.RecyclerViewEmptySupport;
import com.garvetra.base.widget.decortion.FixLinearLayoutManager;
import com.garvetra.base.widget.decortion.GridSpaceItemDecoration;
import com.garvetra.base.widget.decortion.StaggeredDividerItemDecoration;
import com.garvetra.base.widget.decortion.recyclerviewdivider.RecyclerViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * GridView列表
 */
public abstract class RefreshFragment<T> extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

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
     * Built in initView as a ListViewAdapter over _dataSource; setListAdapter swaps only this
     * field, and reloadData writes to whatever it holds.
     */
    protected BaseRecyclerViewAdapter _adapter;
    //刷新状态
    protected ListRefreshState _RefreshState;
    //每页显示多少条数据
    protected final int kPageSize = 10;
    //当前第几页
    public int kPage = 1;
    //网格布局每行显示几个 默认两个
    protected int spanCount = 2;
    //每个小格子的间距
    protected int spacingInPixels;
    /**
     * Overwritten in initView by getOrientation(), whose default returns this same field; only the
     * regular grid reads it.
     */
    protected int orientation = GridLayoutManager.VERTICAL;
    private int VIEWPAGE = 1;
    private int NORMAL_PAGER = 0;

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public int getPageType() {
        return NORMAL_PAGER;
    }

    protected void setRefreshEnabled(boolean b) {
        // refreshLayout is assigned in initView, so calling this earlier throws a
        // NullPointerException.
        refreshLayout.setEnabled(b);
    }

    @Override
    public void initView() {
        // These lookups assume base_refresh_layout, so a subclass that overrides getLayoutId must
        // keep these three ids.
        refreshLayout = getView().findViewById(R.id.refreshLayout);
        mRecyclerView = getView().findViewById(R.id.base_recycle_view);
        mEmptyLayout = getView().findViewById(R.id.layout_content);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // Load-more does not start while the items do not fill the view, so a short first page
        // never triggers a request for page 2.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // This assigns a static field of the footer class, so the text applies to every
        // ClassicsFooter in the process, not only this fragment's.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_nothing);
        // Read once here; the decorations and grid built below use these cached values.
        spacingInPixels = getSpacingInPixels();
        orientation = getOrientation();
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A zero change duration stops changed rows from cross-fading when setDatas or addItems
        // rebinds them.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        // getStaggeredGrid takes priority over getGrid; the plain list is used only when both
        // return false.
        if (getStaggeredGrid()) {
            StaggeredGridLayoutManager staggerLayoutManager = new StaggeredGridLayoutManager(getSpanCount(), StaggeredGridLayoutManager.VERTICAL);
            // With no gap handling the manager does not move items around to close gaps left by
            // cells of different heights.
            staggerLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            mRecyclerView.setLayoutManager(staggerLayoutManager);
            if (showDivider()) {
                mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(getContext(), spacingInPixels, getSpanCount()));
            }
            refreshLayout.setEnableScrollContentWhenLoaded(true);
        } else if (!getGrid()) {
            if (showDivider()) {
                // hideLastDivider defaults to true, and the subclass hook
                // recyclerViewDividerBuilder can adjust the builder before build().
                RecyclerViewDivider.Builder decoration = new RecyclerViewDivider.Builder(getActivity()).size(spacingInPixels);
                if (hideLastDivider()) {
                    decoration.hideLastDivider();
                }
                //额外的builder
                recyclerViewDividerBuilder(decoration);
                mRecyclerView.addItemDecoration(decoration.build());
            }
            FixLinearLayoutManager layoutManager = new FixLinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(layoutManager);

        } else {
            if (showDivider()) {
                mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(getSpanCount(), spacingInPixels, true));
            }
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), getSpanCount(), orientation, false));
        }
        // emptyView() may return a subclass's own view; whichever it returns is added to
        // mEmptyLayout, registered as the list's empty view and starts out GONE.
        View emptyView = emptyView();
        mEmptyLayout.addView(emptyView);
        _adapter = new ListViewAdapter(getActivity(), _dataSource);
        mRecyclerView.setAdapter(_adapter);
        mRecyclerView.setEmptyView(emptyView);
        emptyView.setVisibility(View.GONE);
        // Runs last, after _adapter exists, because loadListData may answer at once through
        // setListData, which writes to _adapter.
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    protected int getSpanCount() {
        //可以由子类进行重写
        return spanCount;
    }

    protected int getOrientation() {
        //可以由子类进行重写
        return this.orientation; //默认垂直方向的瀑布流
    }

    protected int getSpacingInPixels() {
        //可以由子类进行重写
        return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }

    public void recyclerViewDividerBuilder(RecyclerViewDivider.Builder builder) {
    }

    protected boolean showDivider() {
        return true;
    }

    /**
     * 是否展示网格
     */
    protected boolean getGrid() {
        return false;
    }

    /**
     * staggerLayoutManager 瀑布网格
     */
    protected boolean getStaggeredGrid() {
        return false;
    }

    @Override
    protected void initData() {

    }

    /**
     * 忽略最后一行divider
     *
     */
    protected boolean hideLastDivider() {
        return true;
    }

    /**
     * Implementations read kPage and _RefreshState to build the request and must report back
     * through setListData; this class never calls setListData itself.
     */
    public abstract void loadListData();

    private void updateData() {
        loadListData();
    }

    protected boolean isPaged() {
        return true;
    }

    protected int pageSize() {
        return 10;
    }


    /**
     * 重新加载数据
     *
     * @param source
     */
    private void reloadData(ArrayList<T> source) {
        //赋值
        if (source != null) {
            // On the first load or a refresh the page replaces the list. Fewer than pageSize() items
            // means no further page, so the footer shows the nothing-more text.
            if (_RefreshState == ListRefreshState.LS_INIT || _RefreshState == ListRefreshState.LS_Refresh) {
                // _dataSource is replaced before the adapter null-check, so getList returns the
                // new page even when no adapter is set.
                _dataSource = source;
                if (_adapter == null) {
                    return;
                }
                _adapter.setDatas(source);
                refreshLayout.finishRefresh(true);
                if (source.size() < pageSize()) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            } else {
                refreshLayout.finishLoadMore(true);
                if (source.size() == 0) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    _adapter.addItems(source);
                }
            }
            // After any merge _dataSource points at the adapter's list, so getCount and getItem
            // also see appended pages.
            _dataSource = _adapter.getData();
        } else if (_RefreshState == ListRefreshState.LS_INIT || _RefreshState == ListRefreshState.LS_Refresh) {
            // A null first page or refresh clears the list.
            _adapter.setDatas(new ArrayList<T>());

        }
        // With pageSize() 10, a page of 7 items ends load-more with no more data; a page of
        // exactly 10 leaves it open, and a later empty page sets no more data instead.
        if (source == null || source.size() < pageSize()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        refreshLayout.finishLoadMore(true);
    }

    /**
     * Here the caller decides whether load-more stays enabled instead of judging by page size. A
     * non-null page in any state other than init, refresh or load-more only re-reads _dataSource.
     */
    private void reloadData(ArrayList<T> source, boolean isLoadMoreEnabled) {
        //赋值
        if (source != null) {
            if (_RefreshState == ListRefreshState.LS_INIT || _RefreshState == ListRefreshState.LS_Refresh) {
                _dataSource = source;
                _adapter.setDatas(source);
                refreshLayout.finishRefresh();
                refreshLayout.setEnableLoadMore(isLoadMoreEnabled);
            } else if (_RefreshState == ListRefreshState.LS_LoadMore) {
                if (source.size() == 0) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    _adapter.addItems(source);
                }
                refreshLayout.finishLoadMore(true);
                refreshLayout.setEnableLoadMore(isLoadMoreEnabled);
            }
            _dataSource = _adapter.getData();
        } else if (_RefreshState == ListRefreshState.LS_INIT || _RefreshState == ListRefreshState.LS_Refresh) {
            _adapter.setDatas(new ArrayList<T>());

        }
        refreshLayout.finishLoadMore();
    }

    /**
     * 设置列表数据
     *
     * @param dataSource
     */
    public void setListData(ArrayList<T> dataSource, boolean isLoadMoreEnabled) {
        reloadData(dataSource, isLoadMoreEnabled);
    }

    /**
     * 初始化数据方法
     */
    protected void loadData() {
        // Page 1 with LS_INIT, so reloadData replaces the list rather than appending.
        _RefreshState = ListRefreshState.LS_INIT;
        kPage = 1;
        updateData();
    }

    protected int getEmptyIcon() {
        return R.mipmap.base_empty;
    }

    public void setListData(ArrayList<T> dataSource) {
        // Both loading animations end first; reloadData then decides from the page size whether
        // more pages exist.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        reloadData(dataSource);
    }

    /**
     * 空布局
     */
    protected View emptyView() {
        // A subclass view from getEmptyView is returned untouched; otherwise the default layout is
        // filled from getEmptyMessage.
        View to = getEmptyView();
        if (to == null) {
            to = View.inflate(getActivity(), R.layout.empty_layout, null);
            EmptyMessage msg = getEmptyMessage();
            ImageView iv_empty = to.findViewById(R.id.iv_empty);
            TextView tv_message = to.findViewById(R.id.tv_message);
            TextView tv_sub_message = to.findViewById(R.id.tv_sub_message);
            // The sub-message line is only made visible when it has text.
            if (EmptyUtil.isNotEmpty(msg.getSubMsg())) {
                tv_sub_message.setVisibility(View.VISIBLE);
                tv_sub_message.setText(msg.getSubMsg());
            }
            // A colour resource id of 0 means no background colour is set.
            if (msg.getBgColorRes() != 0) {
                to.setBackgroundColor(ContextCompat.getColor(getActivity(), msg.getBgColorRes()));
            }
            iv_empty.setImageResource(msg.getImage());
            tv_message.setText(msg.getMessage());
        }

        return to;
    }

    /**
     * 空列表提示 可以重写
     */
    protected EmptyMessage getEmptyMessage() {
        EmptyMessage emptyMessage = new EmptyMessage();
        emptyMessage.setImage(R.mipmap.icon_zwfs);
        emptyMessage.setMessage("暂无数据");
        return emptyMessage;
    }

    protected View getEmptyView() {
        //可以由子类进行重写
        return null;
    }

    protected String getEmptyText() {
        //可以由子类进行重写
        return "暂无数据";
    }

    protected int getItemCount() {
        //可以由子类进行重写
        return pageSize();
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // LS_LoadMore makes reloadData append. kPage is raised before loadListData so the subclass
        // asks for the next page, e.g. 1 becomes 2; the footer is closed at once rather than when
        // the data arrives.
        this._RefreshState = ListRefreshState.LS_LoadMore;
        this.kPage++;
        refreshLayout.finishLoadMore();
        updateData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this._RefreshState = ListRefreshState.LS_Refresh;
        this.kPage = 1;
        updateData();
    }

    /**
     * 刷新状态
     */
    protected void refresh() {
        // Unlike onRefresh, this also re-enables load-more, which an earlier setNoMoreData or
        // setEnableLoadMore(false) may have turned off.
        this._RefreshState = ListRefreshState.LS_Refresh;
        this.kPage = 1;
        refreshLayout.setEnableLoadMore(true);
        updateData();
    }

    protected BaseRecyclerViewAdapter getAdapter() {
        return this._adapter;
    }

    /**
     * Counts _dataSource, which after a merge is the adapter's own list.
     */
    protected int getCount() {
        return this._dataSource.size();
    }

    protected ArrayList<T> getList() {
        return this._dataSource;
    }

    protected T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getCount() - 1.
        return this._dataSource.get(position);
    }

    public void setListAdapter(BaseRecyclerViewAdapter albAdapter) {
        this._adapter = albAdapter;
    }

    public ListRefreshState getRefreshState() {
        return _RefreshState;
    }


    public abstract void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object data);

    public abstract RecyclerView.ViewHolder getViewHolder(int viewType);

    public int getListItemViewType(int position) {
        //可以由子类进行重写
        return 0;
    }

    /**
     * 适配器
     */
    protected class ListViewAdapter extends BaseRecyclerViewAdapter {

        /**
         * Each override forwards to the fragment, so subclasses supply holders, view types and
         * binding without writing an adapter.
         */
        public ListViewAdapter(Context _context, ArrayList dataList) {
            super(_context, dataList);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return getViewHolder(viewType);
        }

        @Override
        public int getItemViewType(int position) {
            return getListItemViewType(position);
        }

        @Override
        public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
            // The argument order differs: setUpData receives position before viewType, while
            // BindViewHolder takes viewType before position.
            BindViewHolder(holder, viewType, position, data);
        }
    }

    //当前需要加载的数据 ArrayList
    protected ArrayList<T> _dataSource = new ArrayList<T>();

}

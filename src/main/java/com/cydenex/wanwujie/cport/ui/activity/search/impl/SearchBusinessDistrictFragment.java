/*
 * Shows a paged, vertically scrolling list of business districts that match a search keyword, sent
 * along with the device's one-off location. A keyword arrives through changeKeyword or
 * requestSearch, which set isKeywordsChanged. requestDistrictList fetches only when that flag is
 * set and the views exist, while pull-to-refresh and load-more always fetch. Each fetch first asks
 * MapLocationOnceUtil for a position, then calls the business district provider, converts store
 * logo URLs to media objects on an io thread, and hands the page to handleDistrictList on the main
 * thread. pageIndex is shared across these steps: it restarts at 1 on a pull-down and advances
 * only after a non-empty page.
 */
package com.cydenex.wanwujie.cport.ui.activity.search.impl;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.garvetra.base.utils.MapLocationOnceUtil;
import com.garvetra.base.widget.LoadingHandler;
import com.garvetra.base.widget.decortion.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.databinding.FragmentSearchBusinessDistrictTabBinding;
import com.cydenex.wanwujie.cport.databinding.ItemBusinessDistrictClassifyViewBinding;
import com.cydenex.wanwujie.cport.databinding.ItemSearchBusinessDistrictCellViewBinding;
import com.cydenex.wanwujie.cport.http.dto.CommonUtils;
import com.cydenex.wanwujie.cport.http.dto.DtoBean;
import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanCategoryObject;
import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanMediaObject;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoBusinessDistrictPaginationRequestSearch;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoBusinessDistrictPaginationResponseSearch;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoPaginationResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoproviders.DtoProviderFactory;
import com.cydenex.wanwujie.cport.http.dto.dtoproviders.IBusinessDistrictDataProvider;
import com.cydenex.wanwujie.cport.ui.activity.SelectBCActivity;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchBusinessDistrictFragment extends Fragment implements ISearchDelegate {

    FragmentSearchBusinessDistrictTabBinding districtTabBinding;
    /**
     * Set once the fragment has been visible in a pager; onActivityCreated uses it to tell whether
     * a visibility-triggered load was skipped because the views did not exist yet.
     */
    private boolean isInitWithPager = false;

    /**
     * Page number sent in the next request; while it is 1, the next result replaces the list
     * instead of being appended.
     */
    private int pageIndex = 1;
    private String keywords;
    /**
     * True when the keyword has changed since the last fetch started; requestDistrictList clears
     * it, so the same keyword is not fetched again on every visibility change.
     */
    private boolean isKeywordsChanged;
    private LoadingHandler loadingHandler;
    /**
     * Null until initView runs, and requestDistrictList uses that as its sign that the views are
     * not ready.
     */
    DistrictCellViewAdapter districtCellViewAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here, because the fragment machinery adds the returned root to the
        // container itself.
        districtTabBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_business_district_tab, container, false);
        return districtTabBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // setUserVisibleHint can run before the view exists, and its request then returned early
        // at the null-adapter check with the keyword flag still set; this replays that request now
        // that initView has built the list.
        if (isInitWithPager) {
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the tab becomes visible it tries to load, but requestDistrictList only
        // fetches if the keyword changed since the last fetch.
        if (isVisibleToUser) {
            isInitWithPager = true;
            requestDistrictList(true);
        }
    }

    private void initView() {
        loadingHandler = new LoadingHandler(getActivity());
        districtCellViewAdapter = new DistrictCellViewAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        districtTabBinding.baseRecycleView.setLayoutManager(layoutManager);
        districtTabBinding.baseRecycleView.setAdapter(districtCellViewAdapter);
        // 10dp gap between cells, converted to pixels for the current screen density.
        int px = CommonUtils.dip2px(getActivity(), 10);
        districtTabBinding.baseRecycleView.addItemDecoration(new SpaceItemDecoration(px));

        // Refresh and load-more skip the keyword-changed check, so they always go to the network.
        districtTabBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestDistrictListInternal(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestDistrictListInternal(false);
            }
        });

        // The list shows this view whenever the adapter reports no items.
        districtTabBinding.baseRecycleView.setEmptyView(districtTabBinding.llEmpty);
    }

    private void initData() {
        requestDistrictList(true);
    }

    /**
     * The flag is cleared before the request starts, so a second call with the same keyword does
     * nothing, even while the first request is still in flight.
     */
    private void requestDistrictList(boolean isPulldown) {
        if (districtCellViewAdapter == null) {
            return;
        }
        if (isKeywordsChanged) {
            isKeywordsChanged = false;
            requestDistrictListInternal(isPulldown);
        }
    }

    private void requestDistrictListInternal(boolean isPulldown) {
        // A pull-down always starts from the first page and is the only case that shows the
        // loading overlay; load-more keeps the current pageIndex.
        if (isPulldown) {
            pageIndex = 1;
        }
        if (isPulldown) {
            showLoading();
        }
        DtoBusinessDistrictPaginationRequestSearch req = new DtoBusinessDistrictPaginationRequestSearch();
        // A null keyword is sent as an empty string.
        req.keyword = (keywords != null) ? keywords : "";
        req.pageNum = pageIndex;
        // Ten results per page.
        req.pageSize = 10L;

        // The request waits for a single location fix; if that fails, the search still runs with
        // coordinates 0,0 instead of being dropped.
        MapLocationOnceUtil.getInstance().startLocation(new MapLocationOnceUtil.LocationCallBack() {
            @Override
            public void onSuccess(AMapLocation aMapLocation) {
                req.longitude = aMapLocation.getLongitude();
                req.latitude = aMapLocation.getLatitude();
                requestDistrictListInternal(isPulldown, req);
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                req.longitude = 0.0;
                req.latitude = 0.0;
                requestDistrictListInternal(isPulldown, req);
            }
        });
    }

    /**
     * Calls the provider and reshapes the response on an io thread, because of the observeOn
     * before flatMap. It then delivers the page, or the error, to handleDistrictList on the main
     * thread.
     */
    private void requestDistrictListInternal(boolean isPulldown, DtoBusinessDistrictPaginationRequestSearch item) {
        DtoProviderFactory.getInstance().create(IBusinessDistrictDataProvider.class).requestDistrictListSearch(item)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<DtoBean<DtoPaginationResponse<DtoBusinessDistrictPaginationResponseSearch>>,
                        ObservableSource<DtoBean<DtoPaginationResponse<DtoBusinessDistrictPaginationResponseSearch>>>>() {
                    @NonNull
                    @Override
                    public ObservableSource<DtoBean<DtoPaginationResponse<DtoBusinessDistrictPaginationResponseSearch>>>
                    apply(@NonNull
                                  final DtoBean<DtoPaginationResponse<DtoBusinessDistrictPaginationResponseSearch>>
                                  response) throws Exception {
                        // 本地数据重组
                        if (response != null && response.isSuccess()) {
                            // A missing data object or list is treated as an empty page, so the
                            // loop below has nothing to do. The response itself is passed on
                            // unchanged apart from storeLogoList.
                            ArrayList<DtoBusinessDistrictPaginationResponseSearch> data = (response.getData() == null)
                                    ? null : response.getData().list;
                            data = (data == null) ? new ArrayList<DtoBusinessDistrictPaginationResponseSearch>() : data;
                            // Map store logo urls to media objects
                            for (DtoBusinessDistrictPaginationResponseSearch search : data) {
                                // Each logo URL becomes one image media object; for example, two
                                // URLs give a two-entry storeLogoList, and a null storeLogo gives
                                // an empty one.
                                List<String> storeLogo = (search.storeLogo == null) ? new ArrayList<String>() : search.storeLogo;
                                ArrayList<BeanMediaObject> mediaArray = new ArrayList<>();
                                for (String s : storeLogo) {
                                    mediaArray.add(BeanMediaObject.imageWithUrl(s));
                                }
                                search.storeLogoList = mediaArray;
                            }
                        }

                        // Emits the same response exactly once and then completes, whether or not
                        // it was successful, so downstream sees one item per request.
                        return new ObservableSource<DtoBean<DtoPaginationResponse<DtoBusinessDistrictPaginationResponseSearch>>>() {
                            @Override
                            public void subscribe(Observer<? super DtoBean<DtoPaginationResponse<DtoBusinessDistrictPaginationResponseSearch>>> observer) {
                                observer.onNext(response);
                                observer.onComplete();
                            }
                        };
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<DtoBean<DtoPaginationResponse<DtoBusinessDistrictPaginationResponseSearch>>>() {
                            @Override
                            public void accept(DtoBean<DtoPaginationResponse<DtoBusinessDistrictPaginationResponseSearch>> response) throws Exception {
                                // A null or failed response, or one without data, reaches
                                // handleDistrictList as null.
                                ArrayList<DtoBusinessDistrictPaginationResponseSearch> data = null;
                                if (response != null && response.isSuccess()) {
                                    data = (response.getData() == null) ? null : response.getData().list;
                                }
                                handleDistrictList(isPulldown, data);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Errors are printed and handled like a failed response.
                                throwable.printStackTrace();
                                handleDistrictList(isPulldown, null);
                            }
                        }
                );
    }

    /**
     * Merges one page into the adapter and stops both the refresh and the load-more indicators,
     * whichever one started the request. For example, a pull-down returning 10 rows replaces the
     * list and sets pageIndex to 2. A load-more returning 10 appends them and sets pageIndex to 3.
     * An empty load-more leaves the list and pageIndex as they are, while an empty or failed
     * pull-down clears the list so old results disappear.
     */
    private void handleDistrictList(boolean isPulldown, ArrayList<DtoBusinessDistrictPaginationResponseSearch> data) {
        if (isPulldown) {
            hideLoading();
        }
        districtTabBinding.refreshLayout.finishRefresh(true);
        districtTabBinding.refreshLayout.finishLoadMore(true);
        if (data != null && data.size() > 0) {
            // pageIndex is still 1 only for the first page after a pull-down, so earlier results,
            // possibly for another keyword, are discarded.
            if (pageIndex == 1) {
                districtCellViewAdapter.beans = new ArrayList<DtoBusinessDistrictPaginationResponseSearch>();
            }
            districtCellViewAdapter.beans.addAll(data);
            districtCellViewAdapter.notifyDataSetChanged();
            pageIndex++;
        } else if (isPulldown) {
            // beans stays null until the first non-empty page arrives, so there may be nothing to
            // clear.
            if (districtCellViewAdapter.beans != null) {
                districtCellViewAdapter.beans.clear();
                districtCellViewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Does nothing if called before initView has created the handler.
     */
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

    @Override
    public void requestSearch(String keyword) {
        // Always marks the keyword as changed, so searching the same keyword again still fetches.
        isKeywordsChanged = true;
        keywords = keyword;
        requestDistrictList(true);
    }

    @Override
    public void changeKeyword(String keyword) {
        // Only records the keyword; no request is made until requestSearch runs or the tab becomes
        // visible. Passing the stored keyword again leaves the flag untouched, so revisiting the
        // tab does not refetch. When no keyword is stored yet, any value, even null, marks it
        // changed.
        if (keywords == null) {
            keywords = keyword;
            isKeywordsChanged = true;
        } else if (!keywords.equals(keyword)) {
            keywords = keyword;
            isKeywordsChanged = true;
        }
    }

    /**
     * Vertical district list whose beans handleDistrictList replaces or appends to; a null list
     * counts as zero rows.
     */
    public static class DistrictCellViewAdapter extends RecyclerView.Adapter {

        List<DtoBusinessDistrictPaginationResponseSearch> beans;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemSearchBusinessDistrictCellViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_search_business_district_cell_view, parent, false);
            View view = binding.getRoot();
            DistrictCellViewHolder viewHolder = new DistrictCellViewHolder(view);
            // The binding is kept on the holder so each later bind reuses it instead of looking
            // views up again.
            viewHolder.cellBinding = binding;
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DistrictCellViewHolder viewHolder = (DistrictCellViewHolder) holder;
            DtoBusinessDistrictPaginationResponseSearch data = beans.get(position);
            viewHolder.doRerender(data);
        }

        @Override
        public int getItemCount() {
            return (beans == null) ? 0 : beans.size();
        }
    }

    public static class DistrictCellViewHolder extends RecyclerView.ViewHolder {

        public ItemSearchBusinessDistrictCellViewBinding cellBinding;
        DtoBusinessDistrictPaginationResponseSearch item;

        public DistrictCellViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Fills one district cell: category tags, the pick button that opens SelectBCActivity for
         * this district, the name, the distance text and the price.
         */
        public void doRerender(final DtoBusinessDistrictPaginationResponseSearch item) {

            doRerenderClassify(item);

            cellBinding.vbtnPick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the item passed to this bind, so a recycled cell opens the district it
                    // currently shows.
                    SelectBCActivity.start(v.getContext(), item.districtId, item.districtName);
                }
            });

            cellBinding.vtextShopName.setText(item.districtName);
            cellBinding.vtextDistance.setText(item.getTextDistance());

            // Multiplying by 1.0 turns the value into a double for %f; for example, a total of
            // 12.5 gives "¥12.50". The first character, the currency sign, is drawn at 12dp, and
            // the rest from index 1 to the end at 18dp.
            String price = String.format("¥%.02f", item.totalPrice * 1.0);
            SpannableString spannableString = new SpannableString(price);
            final AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(12, true);
            final AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(18, true);
            spannableString.setSpan(absoluteSizeSpan1, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(absoluteSizeSpan2, 1, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            cellBinding.vtextPrice.setText(spannableString);
        }

        /**
         * Builds a new horizontal layout manager and adapter on every bind, so a recycled cell
         * never keeps the previous district's tags; a null category list shows no tags.
         */
        private void doRerenderClassify(final DtoBusinessDistrictPaginationResponseSearch item) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            cellBinding.vclassifyList.setLayoutManager(layoutManager);

            DistrictClassifyViewAdapter classifyViewAdapter = new DistrictClassifyViewAdapter();
            classifyViewAdapter.beans = item.districtStoreCategory;
            cellBinding.vclassifyList.setAdapter(classifyViewAdapter);
        }

    }

    /**
     * Horizontal tag row for one district's store categories; null beans counts as zero tags.
     */
    public static class DistrictClassifyViewAdapter extends RecyclerView.Adapter {

        List<BeanCategoryObject> beans;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemBusinessDistrictClassifyViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_business_district_classify_view, parent, false);
            View view = binding.getRoot();
            DistrictClassifyViewHolder viewHolder = new DistrictClassifyViewHolder(view);
            viewHolder.classifyBinding = binding;
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DistrictClassifyViewHolder viewHolder = (DistrictClassifyViewHolder) holder;
            BeanCategoryObject data = beans.get(position);
            viewHolder.doRerender(data);
        }

        @Override
        public int getItemCount() {
            return (beans == null) ? 0 : beans.size();
        }
    }

    public static class DistrictClassifyViewHolder extends RecyclerView.ViewHolder {

        ItemBusinessDistrictClassifyViewBinding classifyBinding;

        public DistrictClassifyViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void doRerender(BeanCategoryObject item) {
            // Each tag shows only the category name.
            classifyBinding.vtextTag.setText(item.name);
        }

    }
}

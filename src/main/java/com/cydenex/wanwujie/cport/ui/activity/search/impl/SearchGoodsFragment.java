/*
 * Shows a two-column grid of goods that match a search keyword and pages through the results from
 * the goods data provider. The search screen drives it through ISearchDelegate. changeKeyword only
 * records a new keyword and raises isKeywordsChanged, while requestSearch or becoming visible asks
 * for a reload, and the reload runs only while that flag is set. Each request first waits for a
 * one-shot location fix, then sends the keyword, page number, page size and coordinates. On a
 * background thread, each goods' image URLs are wrapped as media objects, and then handleGoodsList
 * updates the adapter on the main thread. Pull-to-refresh restarts at page 1, and load-more asks
 * for the current pageIndex.
 */
package com.cydenex.wanwujie.cport.ui.activity.search.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.garvetra.base.utils.MapLocationOnceUtil;
import com.garvetra.base.utils.MapLocationUtil;
import com.garvetra.base.widget.LoadingHandler;
import com.garvetra.base.widget.decortion.GridSpaceItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.CornerTransform;
import com.cydenex.wanwujie.cport.databinding.FragmentSearchGoodsTabBinding;
import com.cydenex.wanwujie.cport.databinding.ItemSearchGoodsCellViewBinding;
import com.cydenex.wanwujie.cport.http.dto.CommonUtils;
import com.cydenex.wanwujie.cport.http.dto.DtoBean;
import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanMediaObject;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoGoodsPaginationRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoGoodsPaginationResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoPaginationResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoproviders.DtoProviderFactory;
import com.cydenex.wanwujie.cport.http.dto.dtoproviders.IGoodsDataProvider;
import com.cydenex.wanwujie.cport.http.utils.ConverterParamUtils;
import com.cydenex.wanwujie.cport.ui.activity.shop.GoodsDetailActivity;
import com.cydenex.wanwujie.cport.ui.activity.shop.ShopDetailActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsFragment extends Fragment implements ISearchDelegate {
    FragmentSearchGoodsTabBinding goodsTabBinding;

    /**
     * One-based number of the next page to request. It is reset to 1 on pull-down and incremented
     * only after a page returns at least one item, so an empty or failed load-more asks for the
     * same page again.
     */
    private int pageIndex = 1;
    private LoadingHandler loadingHandler;
    private String keywords;
    /**
     * Set when the keyword differs or a search is forced. requestGoodsList clears it just before
     * sending, so showing the page again with the same keyword does not re-query.
     */
    private boolean isKeywordsChanged;
    SearchGoodsAdapter searchGoodsAdapter;
    /**
     * Becomes true the first time the page is reported visible. If that happens before the views
     * exist, requestGoodsList returns early because the adapter is null, so onActivityCreated uses
     * this flag to run the pending first load once the views are ready.
     */
    private boolean isInitWithPager = false;

    MapLocationUtil mMapLocationUtil;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        goodsTabBinding = DataBindingUtil.inflate(inflater, com.cydenex.wanwujie.cport.R.layout.fragment_search_goods_tab, container, false);
        return goodsTabBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initView must come first, because requestGoodsList does nothing while searchGoodsAdapter
        // is still null.
        initView();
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
        // Each time the page becomes visible, a pull-down load is attempted, but it reaches the
        // network only if the keyword changed since the last request.
        if (isVisibleToUser) {
            isInitWithPager = true;
            requestGoodsList(true);
        }
    }

    private void initView() {
        loadingHandler = new LoadingHandler(getActivity());

        searchGoodsAdapter = new SearchGoodsAdapter(getActivity());

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        // Every position spans one of the two columns, so the goods fill the grid two per row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //这里根据position返回指定的列数,这里的单位是列数

                return 1;
            }
        });

        // This 10dp gap is the same spacing onCreateViewHolder subtracts when it sizes each square
        // image, so cells and gaps fill the screen width.
        int gapPx = CommonUtils.dip2px(getActivity(), 10);
        goodsTabBinding.baseRecycleView.addItemDecoration(new GridSpaceItemDecoration(2, gapPx, false));
        goodsTabBinding.baseRecycleView.setLayoutManager(manager);
        goodsTabBinding.baseRecycleView.setAdapter(searchGoodsAdapter);

        // Refresh and load-more call the internal request directly, so they skip the
        // isKeywordsChanged check and always query.
        goodsTabBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                requestGoodsListInternal(false);
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                requestGoodsListInternal(true);
            }
        });
        // Gives the list llEmpty as its empty-state view for when no goods are shown.
        goodsTabBinding.baseRecycleView.setEmptyView(goodsTabBinding.llEmpty);
    }

    private void initData() {
        requestGoodsList(true);
    }

    private void requestGoodsList(Boolean isPulldown) {
        if (searchGoodsAdapter == null) {
            return;
        }

        // The flag is cleared before the request is sent, so a failed request is not repeated by
        // visibility changes; only pull-to-refresh, load-more or a new keyword query again.
        if (isKeywordsChanged) {
            isKeywordsChanged = false;
            requestGoodsListInternal(isPulldown);
        }
    }

    private void requestGoodsListInternal(Boolean isPulldown) {
        // A pull-down restarts at page 1 and shows the loading indicator. A load-more keeps
        // pageIndex and shows nothing here.
        if (isPulldown) {
            pageIndex = 1;
        }

        if (isPulldown) {
            showLoading();
        }

        DtoGoodsPaginationRequest req = new DtoGoodsPaginationRequest();
        // A null keyword is sent as an empty string, and each page holds 10 goods.
        req.keyWords = keywords != null ? keywords : "";
        req.pageNum = pageIndex;
        req.pageSize = 10;

        // The location is fetched before every page, and the request is sent only from inside the
        // callback. On failure the coordinates are sent as 0, 0, so a failed fix still produces a
        // request.
        MapLocationOnceUtil.getInstance().startLocation(new MapLocationOnceUtil.LocationCallBack() {
            @Override
            public void onSuccess(@NonNull AMapLocation aMapLocation) {
                req.latitude = aMapLocation.getLatitude();
                req.longitude = aMapLocation.getLongitude();
                requestGoodsListInternal(isPulldown, req);
            }

            @Override
            public void onError(int errorCode, @NonNull String errorMsg) {
                req.latitude = 0;
                req.longitude = 0;
                requestGoodsListInternal(isPulldown, req);
            }
        });
    }

    /**
     * Sends the filled request. Before results reach the main thread, the flatMap step converts
     * each goods' goodsImgs URL list into BeanMediaObject entries.
     */
    private void requestGoodsListInternal(Boolean isPulldown, DtoGoodsPaginationRequest req) {
        DtoProviderFactory.getInstance().create(IGoodsDataProvider.class).requestGoodsList(ConverterParamUtils.postRequestDtoSeriializable(req))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<DtoBean<DtoPaginationResponse<DtoGoodsPaginationResponse>>, ObservableSource<DtoBean<DtoPaginationResponse<DtoGoodsPaginationResponse>>>>() {
                    @Override
                    public ObservableSource<DtoBean<DtoPaginationResponse<DtoGoodsPaginationResponse>>> apply(DtoBean<DtoPaginationResponse<DtoGoodsPaginationResponse>> bean) throws Exception {
                        return new ObservableSource<DtoBean<DtoPaginationResponse<DtoGoodsPaginationResponse>>>() {
                            @Override
                            public void subscribe(Observer<? super DtoBean<DtoPaginationResponse<DtoGoodsPaginationResponse>>> observer) {
                                // Only successful responses carrying data are converted; any other
                                // bean passes through unchanged for the subscriber to judge. A
                                // null list is treated as empty.
                                if (bean != null && bean.isSuccess() && bean.getData() != null) {
                                    List<DtoGoodsPaginationResponse> sourceList = bean.getData().list;
                                    if (sourceList == null) {
                                        sourceList = new ArrayList<>();
                                    }

                                    for (DtoGoodsPaginationResponse dtoItem : sourceList) {
                                        List<String> sourceDataList = dtoItem.goodsImgs;
                                        // Null goodsImgs yields an empty goodsImgList, never null.
                                        // For example, two URLs give two BeanMediaObjects, each
                                        // with mediaId set to the goods' goodsId.
                                        if (sourceDataList == null) {
                                            sourceDataList = new ArrayList<>();
                                        }
                                        ArrayList<BeanMediaObject> mediaObjectList = new ArrayList<BeanMediaObject>();
                                        for (String mediaItem : sourceDataList) {
                                            BeanMediaObject mediaObject = BeanMediaObject.imageWithUrl(mediaItem);
                                            mediaObject.mediaId = dtoItem.goodsId;
                                            mediaObjectList.add(mediaObject);
                                        }
                                        dtoItem.goodsImgList = mediaObjectList;
                                    }
                                }
                                // Emits the bean once and then completes, whether or not it was
                                // converted.
                                observer.onNext(bean);
                                observer.onComplete();
                            }
                        };
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DtoBean<DtoPaginationResponse<DtoGoodsPaginationResponse>>>() {
                    @Override
                    public void accept(DtoBean<DtoPaginationResponse<DtoGoodsPaginationResponse>> bean) throws Exception {
                        // A failed response and a thrown error both reach handleGoodsList with
                        // null. For a pull-down that empties the grid; for a load-more it leaves
                        // the grid as it was.
                        if (bean != null && bean.isSuccess()) {
                            handleGoodsList(isPulldown, bean.getData() != null ? bean.getData().list : null);

                        } else {
                            handleGoodsList(isPulldown, null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        handleGoodsList(isPulldown, null);
                    }
                });

    }

    /**
     * Merges one page into the adapter. Both the refresh and the load-more animations are finished
     * whichever one started the request.
     */
    private void handleGoodsList(Boolean isPulldown, List<DtoGoodsPaginationResponse> list) {
        if (isPulldown) {
            hideLoading();
        }
        goodsTabBinding.refreshLayout.finishRefresh();
        goodsTabBinding.refreshLayout.finishLoadMore();
        // An empty or missing page clears the shown goods only on a pull-down, so a new search
        // with no hits shows the empty view instead of stale results.
        if (list == null || list.size() <= 0) {
            if (isPulldown) {
                // 下拉，并且无数据
                if (searchGoodsAdapter.beanList != null) {
                    searchGoodsAdapter.beanList.clear();
                    searchGoodsAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // Page 1 replaces the list, and later pages append. Example: a refresh sets pageIndex
            // to 1 and returns 10 items, giving a new list of 10 and pageIndex 2. The next
            // load-more then requests page 2, appends to make 20, and sets pageIndex to 3.
            // pageIndex exceeds 1 only after page 1 created beanList, so the append never hits a
            // null list.
            if (pageIndex == 1) {
                searchGoodsAdapter.beanList = new ArrayList<DtoGoodsPaginationResponse>();
            }

            searchGoodsAdapter.beanList.addAll(list);
            searchGoodsAdapter.notifyDataSetChanged();
            pageIndex++;
        }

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

    // implements ISearchDelegate
    @Override
    public void requestSearch(String keywords) {
        // Raising the flag first forces a reload even when the keyword is unchanged.
        this.isKeywordsChanged = true;

        this.keywords = keywords;
        requestGoodsList(true);
    }

    /**
     * Only records the keyword and sends no request; the reload happens on the next visibility
     * change or requestSearch. Passing null while a keyword is set also counts as a change,
     * because equals(null) is false.
     */
    @Override
    public void changeKeyword(String keywords) {
        // 如果关键词发生更改，加以标记，这样让页面重新加载
        if (this.keywords == null) {
            this.keywords = keywords;
            this.isKeywordsChanged = true;
        } else if (!this.keywords.equals(keywords)) {
            this.keywords = keywords;
            this.isKeywordsChanged = true;
        }
    }

    /**
     * beanList stays null until the first non-empty page arrives, and getItemCount treats null as
     * zero rows.
     */
    public static class SearchGoodsAdapter extends RecyclerView.Adapter {
        Activity activity;
        List<DtoGoodsPaginationResponse> beanList;

        public SearchGoodsAdapter(Activity activity) {
            this.activity = activity;
        }

        @NonNull
        @NotNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
            ItemSearchGoodsCellViewBinding goodsCellViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), com.cydenex.wanwujie.cport.R.layout.item_search_goods_cell_view, parent, false);
            View view = goodsCellViewBinding.getRoot();

            int spaceValue = CommonUtils.dip2px(parent.getContext(), 10);
            // Three 10dp gaps (left, middle, right) are removed and the rest is split in two to
            // size a square image. Example: a 1080px screen at density 3 gives (1080 - 90) / 2 =
            // 495px per side.
            int mWidth = (CommonUtils.measureScreenWidth(parent.getContext()) - spaceValue * 3) / 2;

            ViewGroup.LayoutParams layoutParams = goodsCellViewBinding.viconGoods.getLayoutParams();
            layoutParams.width = mWidth;
            layoutParams.height = mWidth;
            goodsCellViewBinding.viconGoods.setLayoutParams(layoutParams);

            SearchGoodsViewHolder holder = new SearchGoodsViewHolder(view);
            holder.goodsCellViewBinding = goodsCellViewBinding;
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
            SearchGoodsViewHolder viewHolder = (SearchGoodsViewHolder) holder;
            // beanList is non-null whenever getItemCount is above zero, so get is reached only
            // after a page has loaded.
            viewHolder.doRerender(beanList.get(position));
        }

        @Override
        public int getItemCount() {
            return beanList == null ? 0 : beanList.size();
        }
    }

    /**
     * The adapter assigns the binding right after construction. item keeps the goods last bound so
     * clicks open the current row.
     */
    public static class SearchGoodsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        DtoGoodsPaginationResponse item;
        public ItemSearchGoodsCellViewBinding goodsCellViewBinding;

        public SearchGoodsViewHolder(View itemView) {
            super(itemView);
        }

        public void doRerender(DtoGoodsPaginationResponse item) {
            this.item = item;

            Context context = itemView.getContext();
            int radiusPx = CommonUtils.dip2px(context, 4);
            RoundedCorners roundedCorners = new RoundedCorners(radiusPx);

            String goodsUrl = item.mainImg;
            // Loads mainImg into the square image view and shows the shop goods icon if loading
            // fails.
            Glide.with(context)
                    .load(goodsUrl)
                    .error(com.cydenex.wanwujie.cport.R.mipmap.icon_shop_goods)
                    .transform(new CenterCrop())
                    .transform(new CornerTransform(context, radiusPx))
                    .into(goodsCellViewBinding.viconGoods);

            goodsCellViewBinding.vtextGoodsName.setText(item.name);
            // Formats the price with two decimals in the default locale, so 12.5 becomes "12.50".
            goodsCellViewBinding.vtextPrice.setText(String.format("%.02f", item.realPrice));
            goodsCellViewBinding.vtextShopName.setText(item.storeName);

            // The listeners are set again on every bind, and onClick reads item, so a recycled
            // holder opens the goods it now shows.
            goodsCellViewBinding.viconGoods.setOnClickListener(this);
            goodsCellViewBinding.vcardShop.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The goods image opens goods detail by goodsId, and the shop card opens shop detail
            // by storeId.
            if (view == goodsCellViewBinding.viconGoods) {
                String goodsId = item.goodsId;
                GoodsDetailActivity.start(view.getContext(), goodsId);
            } else if (view == goodsCellViewBinding.vcardShop) {
                String shopId = item.storeId;
                ShopDetailActivity.start(view.getContext(), shopId, null);
            }
        }
    }
}

/*
 * Shows the shop results of a keyword search: a vertical list of shop cells, each with a
 * horizontal strip of at most four thumbnails. Keywords arrive through requestSearch and
 * changeKeyword, and a dirty flag decides whether a fetch is needed. A fetch first asks for a
 * one-shot map location, then posts a paged store search with the coordinates. The reply is
 * reshaped on an io thread so each shop gets a merged list, with an optional video cover placed
 * before its goods. handleShopList then replaces or extends the adapter data on the main thread
 * and moves pageIndex on; taps open shop detail, goods detail or the shop video list.
 */
package com.cydenex.wanwujie.cport.ui.activity.search.impl;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.Gson;
import com.garvetra.base.utils.MapLocationOnceUtil;
import com.garvetra.base.widget.LoadingHandler;
import com.garvetra.base.widget.decortion.HorizontalItemDecoration;
import com.garvetra.base.widget.decortion.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.CornerTransform;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.databinding.FragmentSearchShopTabBinding;
import com.cydenex.wanwujie.cport.databinding.ItemSearchGoodsOfShopCellBinding;
import com.cydenex.wanwujie.cport.databinding.ItemSearchShopCellViewBinding;
import com.cydenex.wanwujie.cport.http.dto.CommonUtils;
import com.cydenex.wanwujie.cport.http.dto.DtoBean;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoGoodsPaginationResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoPaginationResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoStoreSearchPaginationRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoStoreSearchPaginationResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoproviders.DtoProviderFactory;
import com.cydenex.wanwujie.cport.http.dto.dtoproviders.IStoreDataProvider;
import com.cydenex.wanwujie.cport.http.utils.ConverterParamUtils;
import com.cydenex.wanwujie.cport.ui.activity.shop.GoodsDetailActivity;
import com.cydenex.wanwujie.cport.ui.activity.shop.ShopDetailActivity;
import com.cydenex.wanwujie.cport.ui.activity.shop.ShopVideoListActivity;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields declared further down form the shared state: keywords plus isKeywordsChanged decide
 * whether a fetch is due, pageIndex tracks paging, and shopCellViewAdapter doubles as the "view is
 * ready" marker.
 */
public class SearchShopFragment extends Fragment implements ISearchDelegate {
    @Nullable

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because initView, handleShopList and the refresh
        // callbacks all reach views through it, so it must exist before onActivityCreated runs.
        shopTabBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_shop_tab,
                container, false);
        return shopTabBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // isInitWithPager is set only when setUserVisibleHint(true) came first. That earlier fetch
        // returned early because the adapter was still null, and it left isKeywordsChanged set, so
        // initData can retry it here.
        initView();

        if (isInitWithPager)
        {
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

        // Each time the tab becomes visible a fetch is attempted, but requestShopList skips it
        // unless the keyword changed since the last load.
        if (isVisibleToUser)
        {
            isInitWithPager = true;
            requestShopList(true);
        }
    }

    /**
     * Records that the tab was shown before its view existed, so onActivityCreated knows to load
     * data.
     */
    private boolean isInitWithPager = false;
    private void initView()
    {
        loadingHandler = new LoadingHandler(getActivity());
        shopCellViewAdapter = new SearchShopCellViewAdapter();

        // One span with every item taking that one span makes this grid behave as a plain
        // single-column vertical list.
        GridLayoutManager  manager = new GridLayoutManager (getActivity(), 1);
        manager.setOrientation(RecyclerView.VERTICAL);
        manager.setSpanSizeLookup(new GridLayoutManager .SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        int itemSpacingPx = CommonUtils.dip2px(getActivity(), 15);
        shopTabBinding.baseRecycleView.addItemDecoration(new SpaceItemDecoration(itemSpacingPx, false));
        shopTabBinding.baseRecycleView.setLayoutManager(manager);
        shopTabBinding.baseRecycleView.setAdapter(shopCellViewAdapter);

        // Both gestures call the internal request directly and bypass the keyword-changed check:
        // refresh restarts at page 1, and load more asks for whatever pageIndex currently holds.
        shopTabBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestShopListInternal(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestShopListInternal(true);
            }
        });

        shopTabBinding.baseRecycleView.setEmptyView(shopTabBinding.llEmpty);
    }

    private void initData()
    {
        requestShopList(true);
    }

    /**
     * Two gates apply. A null adapter means initView has not run yet, and a clear flag means the
     * current keyword is already loaded. The flag is cleared before the request, so a second
     * visibility change during the fetch sends nothing more.
     */
    private void requestShopList(boolean isPulldown)
    {
        if (shopCellViewAdapter == null)
        {
            return;
        }

        if (!isKeywordsChanged)
        {
            return;
        }

        isKeywordsChanged = false;
        requestShopListInternal(isPulldown);
    }

    private void requestShopListInternal(boolean isPulldown)
    {
        // A pull-down restarts paging and shows the blocking loader; load more keeps pageIndex.
        // For example, after page 1 loads handleShopList sets pageIndex to 2, so the next load
        // more asks for pageNum 2.
        if (isPulldown)
        {
            pageIndex = 1;
        }

        if (isPulldown)
        {
            showLoading();
        }

        DtoStoreSearchPaginationRequest req = new DtoStoreSearchPaginationRequest();
        // A null keyword is sent as an empty name; pages hold 10 stores.
        req.storeName = keywords == null ? "" : keywords;
        req.pageNum = pageIndex;
        req.pageSize = 10;

        //请求地图定位
        MapLocationOnceUtil.getInstance().startLocation(new MapLocationOnceUtil.LocationCallBack() {
            @Override
            public void onSuccess(AMapLocation location) {
                // The request object is captured by this callback and filled in only after the
                // location answer arrives, so the network call always happens inside one of these
                // two callbacks.
                req.latitude = location.getLatitude();
                req.longitude = location.getLongitude();
                requestShopListInternal(isPulldown, req);

            }

            @Override
            public void onError(int errorCode, String msg) {
                // A failed location still sends the search, with coordinates zeroed, so results
                // never depend on getting a fix.
                req.longitude = 0;
                req.latitude = 0;
                requestShopListInternal(isPulldown, req);
            }
        });

    }


    /**
     * Sends the prepared request. The flatMap reshapes the data on an io thread because of the
     * first observeOn, and the subscriber then runs on the main thread because of the second
     * observeOn, which is where it touches views.
     */
    private void requestShopListInternal(boolean isPulldown, DtoStoreSearchPaginationRequest req)
    {
        IStoreDataProvider provider =
                DtoProviderFactory.getInstance().create(IStoreDataProvider.class);

        provider.requestStoreSearchList(ConverterParamUtils.postRequestDtoSeriializable(req))
                .observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .flatMap(new Function<DtoBean<DtoPaginationResponse<DtoStoreSearchPaginationResponse>>, ObservableSource<DtoBean<DtoPaginationResponse<DtoStoreSearchPaginationResponse>>>>() {
                    @Override
                    public ObservableSource<DtoBean<DtoPaginationResponse<DtoStoreSearchPaginationResponse>>> apply(DtoBean<DtoPaginationResponse<DtoStoreSearchPaginationResponse>> bean) throws Exception {
                        // Failed or null beans skip the reshaping but are still passed on below,
                        // where they become an empty result.
                        if (bean != null && bean.isSuccess())
                        {
                            ArrayList<DtoStoreSearchPaginationResponse> list =
                                    bean.getData() == null ? null : bean.getData().list;

                            List<DtoStoreSearchPaginationResponse> listNotNull =
                                    list == null ? new ArrayList<>() : list;

                            for (DtoStoreSearchPaginationResponse itemShop : listNotNull)
                            {
                                //有视频封面时作为首项插入
                                ArrayList<DtoGoodsPaginationResponse> merges = new ArrayList<>();
                                // With a video cover, the shop itself is turned into a goods entry
                                // by a Gson round trip, which copies fields whose JSON names
                                // match, such as storeId. Its image is replaced by the cover, and
                                // isNotImage is set so the goods cell shows a play icon and opens
                                // the video list.
                                if (itemShop.videoImage != null)
                                {
                                    DtoGoodsPaginationResponse firstGoods = new Gson().fromJson(
                                            new Gson().toJson(itemShop), DtoGoodsPaginationResponse.class
                                    );
                                    firstGoods.mainImg = itemShop.videoImage;
                                    firstGoods.isNotImage = true;
                                    merges.add(firstGoods);
                                }
                                // storeVideoList ends up with zero or one entry.
                                itemShop.storeVideoList = merges;

                                ArrayList<DtoGoodsPaginationResponse> newlists = new ArrayList<>();
                                newlists.addAll(merges);
                                newlists.addAll(itemShop.storeGoodsBaseList);

                                // The merged list has the cover first, then the goods. For
                                // example, a cover plus five goods makes six entries, of which the
                                // nested adapter shows four.
                                itemShop.storeMergeList = newlists;
                            }
                        }

                        // Emits the same bean once and then completes, so this flatMap works as an
                        // in-place transform of the reply.
                        return new ObservableSource<DtoBean<DtoPaginationResponse<DtoStoreSearchPaginationResponse>>>() {
                            @Override
                            public void subscribe(Observer<? super DtoBean<DtoPaginationResponse<DtoStoreSearchPaginationResponse>>> observer) {
                                observer.onNext(bean);
                                observer.onComplete();
                            }
                        };
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DtoBean<DtoPaginationResponse<DtoStoreSearchPaginationResponse>>>() {
                    @Override
                    public void accept(DtoBean<DtoPaginationResponse<DtoStoreSearchPaginationResponse>> dtoBean) throws Exception {
                        // A failed reply and a reply without data both reach handleShopList as
                        // null, so the empty-result path runs.
                        if (dtoBean != null && dtoBean.isSuccess())
                        {
                            List<DtoStoreSearchPaginationResponse> list =
                                    dtoBean.getData() == null ? null : dtoBean.getData().list;

                            handleShopList(isPulldown, list);
                        }else {
                            handleShopList(isPulldown, null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors also go to handleShopList so the loader and the refresh and
                        // load-more spinners are dismissed.
                        throwable.printStackTrace();
                        handleShopList(isPulldown, null);
                    }
                });
    }

    private void handleShopList(boolean isPulldown, List<DtoStoreSearchPaginationResponse> listNotsafe)
    {
        if (isPulldown)
        {
            hideLoading();
        }

        // Both indicators are finished whatever the outcome, because either gesture may have
        // started this request.
        shopTabBinding.refreshLayout.finishRefresh(true);
        shopTabBinding.refreshLayout.finishLoadMore(true);

        // With no rows, a pull-down clears the old results so a new keyword with no matches shows
        // nothing. A failed load more keeps the rows and leaves pageIndex alone, so the next load
        // more asks for the same page again.
        if (listNotsafe == null || listNotsafe.size() <= 0)
        {
            //需要刷新置空
            if (isPulldown && shopCellViewAdapter.mergeList != null)
            {
                shopCellViewAdapter.mergeList.clear();
                shopCellViewAdapter.notifyDataSetChanged();
            }

            return;
        }

        // pageIndex is 1 only for the first page after a pull-down, so the list is replaced here
        // and appended to on later pages.
        if (pageIndex == 1)
        {
            shopCellViewAdapter.mergeList = new ArrayList<>();
        }
        shopCellViewAdapter.mergeList.addAll(listNotsafe);
        shopCellViewAdapter.notifyDataSetChanged();

        // Advances only after a non-empty page was added.
        pageIndex += 1;
    }

    /**
     * loadingHandler is created in initView, so calls made before the view exists do nothing.
     */
    public void showLoading() {
        if (this.loadingHandler != null)
        {
            this.loadingHandler.showLoading();
        }
    }
    public void hideLoading() {
        if (this.loadingHandler != null)
        {
            this.loadingHandler.hideLoading();
        }
    }


    /**
     * Dirty flag: true means the stored keyword has not been fetched yet.
     */
    private boolean isKeywordsChanged;
    /**
     * Page number to request next; it stays 0 until a pull-down sets it to 1.
     */
    private int pageIndex;
    private String keywords;
    private LoadingHandler loadingHandler;
    FragmentSearchShopTabBinding shopTabBinding;

    /**
     * Sets the flag even when the keyword is unchanged, so an explicit search always fetches once
     * the view exists. If the view is not ready, the flag stays set for the later visible or
     * created callback.
     */
    @Override
    public void requestSearch(String newkeywords) {
        isKeywordsChanged = true;
        this.keywords = newkeywords;
        requestShopList(true);
    }

    /**
     * Only records the keyword and never fetches. For example, with "tea" stored,
     * changeKeyword("tea") changes nothing, while "coffee" sets the flag so the next visibility
     * change reloads.
     */
    @Override
    public void changeKeyword(String newkeywords) {
        if (this.keywords == null)
        {
            isKeywordsChanged = true;
            this.keywords = newkeywords;
        }else if (!this.keywords.equals(newkeywords))
        {
            isKeywordsChanged = true;
            this.keywords = newkeywords;
        }
    }


    /**
     * Null until initView; requestShopList treats null as "not ready".
     */
    SearchShopCellViewAdapter shopCellViewAdapter;
    public static class SearchShopCellViewAdapter extends RecyclerView.Adapter{
        /**
         * Replaced on the first page and appended to on later pages; null counts as zero rows.
         */
        List<DtoStoreSearchPaginationResponse> mergeList;
        @Override
        public int getItemCount() {
            return mergeList == null ? 0 : mergeList.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemSearchShopCellViewBinding shopCellViewBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.item_search_shop_cell_view, parent, false);
            View view = shopCellViewBinding.getRoot();
            SearchShopCellViewHolder holder = new SearchShopCellViewHolder(view);
            holder.shopBinding = shopCellViewBinding;

            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SearchShopCellViewHolder shopCellViewHolder = (SearchShopCellViewHolder) holder;
            // Each bind rebuilds the whole cell, including its nested goods list, from the shop at
            // this position.
            shopCellViewHolder.doRerender(mergeList.get(position));
        }
    }
    public static class SearchShopCellViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ItemSearchShopCellViewBinding shopBinding;
        public DtoStoreSearchPaginationResponse item;
        public SearchShopCellViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void doRerender(DtoStoreSearchPaginationResponse item)
        {
            this.item = item;
            final Context context = itemView.getContext();

            // The 4dp radius feeds CornerTransform, which is applied after the centre crop so the
            // cropped logo gets rounded corners; a default shop icon shows if loading fails.
            int radius = CommonUtils.dip2px(context, 4);
            RoundedCorners roundedCorners = new RoundedCorners(radius);
            Glide.with(context).load(item.storeLogo).error(R.mipmap.icon_shop_home)
                    .transform(new CenterCrop())
                    .transform(new CornerTransform(context, radius))
                    .into(shopBinding.viconShop);

            shopBinding.vtextShopName.setText(item.storeName);
            // The purchase count is blanked, and the discount field shows the shop's distance
            // text.
            shopBinding.vtextPurchaseCount.setText("");
            shopBinding.vtextDiscountDesc.setText(item.getTextDistance());

            // Only the shop card opens the shop; the thumbnails carry their own listeners.
            shopBinding.vcardShop.setOnClickListener(this);

            doRerenderGoodsList(item);
        }

        /**
         * Holds the decoration already added to this holder's inner list, so rebinding a recycled
         * holder does not add another one each time.
         */
        HorizontalItemDecoration horizontalDecoration ;
        private void doRerenderGoodsList(DtoStoreSearchPaginationResponse item)
        {
            // Four horizontal spans with every item taking all four means one item per column,
            // which gives a single horizontal row.
            GridLayoutManager  manager = new GridLayoutManager (itemView.getContext(), 4,
                    RecyclerView.HORIZONTAL, false);
            manager.setSpanSizeLookup(new GridLayoutManager .SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 4;
                }
            });

            // A decoration is built on every bind but attached only on the first bind of this
            // holder.
            HorizontalItemDecoration itemDecoration = new HorizontalItemDecoration(itemView.getContext(), 4);
            if (horizontalDecoration == null)
            {
                shopBinding.vgoodsList.addItemDecoration(itemDecoration);
                horizontalDecoration = itemDecoration;
            }
            shopBinding.vgoodsList.setLayoutManager(manager);

            // A new adapter is created per bind and points at the shop's merged list, so a
            // recycled holder never shows a previous shop's goods.
            SearchGoodsOfShopCellViewAdapter adapter = new SearchGoodsOfShopCellViewAdapter();
            adapter.mergeList = item.storeMergeList;

            shopBinding.vgoodsList.setAdapter(adapter);
        }

        @Override
        public void onClick(View v) {
            if (v == shopBinding.vcardShop)
            {
                ShopDetailActivity.start(v.getContext(), item.storeId, null);
            }
        }
    }
    /**
     * Serves one shop's merged entries, capped at four cells sized to fill the screen width.
     */
    public static class SearchGoodsOfShopCellViewAdapter extends RecyclerView.Adapter{
        List<DtoGoodsPaginationResponse> mergeList;
        @Override
        public int getItemCount() {
            int size =  mergeList == null ? 0 : mergeList.size();

            // For example, six merged entries show as four.
            if (size > 4)
            {
                return 4;
            }

            return size;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemSearchGoodsOfShopCellBinding goodsCellViewBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.item_search_goods_of_shop_cell, parent, false);
            View view = goodsCellViewBinding.getRoot();

            // The width is the screen minus 16dp margins on both sides and three 4dp gaps, split
            // four ways. At a density where 16dp is 48px and 4dp is 12px, a 1080px screen gives
            // (1080 - 96 - 36) / 4 = 237px. The height adds 12dp below the square image for the
            // price: 237 + 36 = 273px.
            int itemWidth = (CommonUtils.measureScreenWidth(parent.getContext())  - CommonUtils.dip2px(parent.getContext(), 16) * 2 - CommonUtils.dip2px(parent.getContext(), 4) * 3) / 4;
            int itemHeight = itemWidth +  CommonUtils.dip2px(parent.getContext(), 12);

            view.setMinimumWidth(itemWidth);
            view.setMinimumHeight(itemHeight);
            ViewGroup.LayoutParams vParams = view.getLayoutParams();
            vParams.width = itemWidth;
            vParams.height = itemHeight;
            view.setLayoutParams(vParams);


            goodsCellViewBinding.vcardGoods.setMinimumWidth(itemWidth);
            goodsCellViewBinding.vcardGoods.setMinimumHeight(itemWidth);

            // This cast requires the icon's parent in the item layout to be a FrameLayout.
            FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams) goodsCellViewBinding.viconGoods.getLayoutParams();
            iconParams.width = itemWidth;
            iconParams.height = itemWidth;
            goodsCellViewBinding.viconGoods.setLayoutParams(iconParams);


            SearchGoodsOfShopCellViewHolder holder = new SearchGoodsOfShopCellViewHolder(view);
            holder.goodsBinding = goodsCellViewBinding;

            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SearchGoodsOfShopCellViewHolder cellViewHolder = (SearchGoodsOfShopCellViewHolder) holder;
            cellViewHolder.doRerender(mergeList.get(position), position);
        }
    }
    public static class SearchGoodsOfShopCellViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ItemSearchGoodsOfShopCellBinding goodsBinding;
        DtoGoodsPaginationResponse item;
        public SearchGoodsOfShopCellViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void doRerender(DtoGoodsPaginationResponse item, int position)
        {
            // isNotImage marks the video-cover entry built from the shop during reshaping.
            boolean isShowPlay = item.isNotImage;

            this.item = item;
            final Context context = itemView.getContext();
            int radius = CommonUtils.dip2px(context, 4);
            RoundedCorners roundedCorners = new RoundedCorners(radius);
            Glide.with(context).load(item.mainImg)
                    .error(R.mipmap.icon_goods_home)
                    .transform(new CenterCrop())
                    .transform(new CornerTransform(context, radius))
                    .into(goodsBinding.viconGoods);

            // A video entry shows the play icon and hides the price, since the cover built from
            // the shop has no goods price to show.
            if (isShowPlay)
            {
                goodsBinding.viconPlay.setVisibility(View.VISIBLE);
                goodsBinding.vtextPrice.setVisibility(View.GONE);
                goodsBinding.vtextPrice.setText("");
            }else {
                goodsBinding.viconPlay.setVisibility(View.GONE);
                goodsBinding.vtextPrice.setVisibility(View.VISIBLE);
                // Two decimals with a yuan sign; for example 12.5 becomes "¥12.50".
                String priceText= String.format("%.02f", item.realPrice);
                goodsBinding.vtextPrice.setText(String.format("¥%s", priceText));
            }

            // Only the image is clickable; onClick reads the entry stored by this bind.
            goodsBinding.viconGoods.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A video entry opens the shop's video list using the storeId copied from the shop;
            // any other entry opens that goods item's detail.
            if (item.isNotImage)
            {
                ShopVideoListActivity.start(v.getContext(), item.storeId);
            }else {
                GoodsDetailActivity.start(v.getContext(), item.goodsId);
            }
        }
    }
}

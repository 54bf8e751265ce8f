/*
 * Shows a paged, pull-to-refresh list of the stores in one business district, filtered by a
 * category, as one tab of a pager. Loading starts only after the tab has been made visible once:
 * each request takes a one-shot location fix and sends the paged store-list request. On a
 * background thread it merges each store's first video and its goods into one list for the store
 * card. Results reach handleStoreList on the main thread, which resets the adapter on page 1,
 * appends rows and advances pageIndex. The list shows one district header row with up to eight
 * store avatars, then one card per store with a horizontal strip of at most four goods cells.
 */
package com.cydenex.wanwujie.cport.ui.activity.businessdistrict;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garvetra.base.utils.MapLocationOnceUtil;
import com.garvetra.base.widget.LoadingHandler;
import com.garvetra.base.widget.decortion.HorizontalItemDecoration;
import com.garvetra.base.widget.decortion.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.CornerTransform;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.databinding.FragmentBusinessDistrictDetailStoreListBinding;
import com.cydenex.wanwujie.cport.databinding.ItemBusinessDistrictDetailAvatarCellBinding;
import com.cydenex.wanwujie.cport.databinding.ItemBusinessDistrictDetailGoodsCellBinding;
import com.cydenex.wanwujie.cport.databinding.ItemBusinessDistrictDetailGroupCellBinding;
import com.cydenex.wanwujie.cport.databinding.ItemBusinessDistrictDetailStoreCellBinding;
import com.cydenex.wanwujie.cport.http.dto.CommonUtils;
import com.cydenex.wanwujie.cport.http.dto.DtoBean;
import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanGoodsOfDistrict;
import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanMediaObject;
import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanStoreOfDistrict;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoBusinessDistrictPaginationResponseSearch;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoBusinessDistrictStoreListRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoPaginationResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoproviders.DtoProviderFactory;
import com.cydenex.wanwujie.cport.http.dto.dtoproviders.IBusinessDistrictDataProvider;
import com.cydenex.wanwujie.cport.http.utils.ConverterParamUtils;
import com.cydenex.wanwujie.cport.ui.activity.goods.goodsdetail.GoodsDetailActivity;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The fragment holds its own paging state and gets its district, category and header data only
 * through newInstance.
 */
public class BusinessDistrictDetailStoreListFragment extends Fragment {
    /**
     * Set in onCreateView; getBinding returns null before that, so initView and handleStoreList
     * must run after the view exists.
     */
    FragmentBusinessDistrictDetailStoreListBinding districtTabBinding;
    private LoadingHandler loadingHandler;
    /**
     * Assigned directly by newInstance rather than through an arguments Bundle.
     */
    private String districtId;
    StoreCellViewAdapter storeAdapter;
    private String categoryId;
    /**
     * Header data for the district. It is handed to the adapter as groupObject only when a
     * non-empty page 1 arrives.
     */
    private DtoBusinessDistrictPaginationResponseSearch districtItem;
    /**
     * The next page number to request, counting from 1. A pull-down resets it to 1, and it grows
     * only after a non-empty page has been appended. For example, after pages 1 and 2 load it is
     * 3, and an empty or failed load leaves it at 3, so the next load-more asks for page 3 again.
     */
    private int pageIndex = 1;
    /**
     * Gate for requestDistrictDetail, which returns early while this is false. Only
     * setUserVisibleHint(true) sets it, and nothing in this class resets it to false.
     */
    private boolean isInitWithPager = false;

    /**
     * The three values are written straight into fields on the new instance. A fragment built any
     * other way has them null.
     */
    public static BusinessDistrictDetailStoreListFragment newInstance(final String districtId, final String categoryId, final DtoBusinessDistrictPaginationResponseSearch districtItem) {
        BusinessDistrictDetailStoreListFragment instance = new BusinessDistrictDetailStoreListFragment();
        instance.categoryId = categoryId;
        instance.districtId = districtId;
        instance.districtItem = districtItem;
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself. The binding is kept for getBinding.
        this.districtTabBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return getBinding().getRoot();
    }

    public FragmentBusinessDistrictDetailStoreListBinding getBinding() {
        return districtTabBinding;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must come first: the request path finishes in handleStoreList, which uses
        // storeAdapter and refreshLayout. initData does nothing here if the tab has not yet been
        // made visible.
        initView();
        initData();
    }

    /**
     * The pager can call this before the view exists. In that case only the flag is set, and
     * onActivityCreated sends the first request later. When the view already exists, every time
     * the tab becomes visible a page-1 reload is sent.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            isInitWithPager = true;
            if(getView() != null) {
                initData();
            }
        }
    }

    /**
     * Builds the vertical store list with 10dp spacing and a fresh adapter, and wires pull-down to
     * a page-1 reload and load-more to the current pageIndex.
     */
    public void initView() {
        loadingHandler = new LoadingHandler(getActivity());
        StoreCellViewAdapter adapter = new StoreCellViewAdapter();
        this.storeAdapter = adapter;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getBinding().baseRecycleView.setLayoutManager(layoutManager);
        int space = CommonUtils.dip2px(getActivity(), 10);
        getBinding().baseRecycleView.addItemDecoration(new SpaceItemDecoration(space));
        getBinding().baseRecycleView.setAdapter(adapter);
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // false keeps pageIndex as it is and shows no loading dialog.
                requestDistrictDetail(false);
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestDistrictDetail(true);
            }
        });
    }

    public void initData() {
        requestDistrictDetail(true);
    }

    /**
     * Builds the page request, then waits for a location fix before sending it. The request goes
     * out only from inside one of the location callbacks.
     */
    void requestDistrictDetail(boolean isPulldown) {
        if(!isInitWithPager) {
            return;
        }
        // A pull-down starts again from page 1 and is the only case that shows the loading dialog.
        // handleStoreList hides the dialog under the same condition.
        if(isPulldown) {
            this.pageIndex = 1;
        }
        if(isPulldown) {
            showLoading();
        }
        //初始化相关请求入参
        DtoBusinessDistrictStoreListRequest req = new DtoBusinessDistrictStoreListRequest();
        req.pageNum = this.pageIndex;
        // Ten stores per page.
        req.pageSize = 10L;
        req.categoryId = this.categoryId;
        req.districtId = this.districtId;

        // Both callbacks fill in the same captured req and pass isPulldown through, so the request
        // and the later UI handling keep the refresh-or-append choice made here.
        MapLocationOnceUtil.getInstance().startLocation(new MapLocationOnceUtil.LocationCallBack() {
            @Override
            public void onSuccess(AMapLocation aMapLocation) {
                req.latitude = aMapLocation.getLatitude();
                req.longitude = aMapLocation.getLongitude();
                requestDistrictDetailInternal(isPulldown, req);
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                // A failed location fix does not stop the load. The request is still sent with 0.0
                // for both coordinates.
                req.latitude = 0.0;
                req.longitude = 0.0;
                requestDistrictDetailInternal(isPulldown, req);
            }
        });
    }

    /**
     * Sends the store-list request and post-processes each successful response off the main
     * thread. The response is then delivered on the main thread to handleStoreList. A failed
     * response and a thrown error both end there with a null list, so the refresh indicators are
     * always finished.
     */
    void requestDistrictDetailInternal(boolean isPulldown, DtoBusinessDistrictStoreListRequest req) {
            //初始化请求入参
            DtoProviderFactory.getInstance().create(IBusinessDistrictDataProvider.class)
            .requestDistrictStoreList(ConverterParamUtils.<DtoBusinessDistrictStoreListRequest>postRequestDtoSeriializable(req))
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .flatMap(new Function<DtoBean<DtoPaginationResponse<BeanStoreOfDistrict>>, ObservableSource<DtoBean<DtoPaginationResponse<BeanStoreOfDistrict>>>>() {

                @Override
                public ObservableSource<DtoBean<DtoPaginationResponse<BeanStoreOfDistrict>>> apply(@io.reactivex.annotations.NonNull DtoBean<DtoPaginationResponse<BeanStoreOfDistrict>> bean) throws Exception {
                    // Only successful responses are reshaped. Any other response passes through
                    // unchanged and the subscriber treats it as empty.
                    if(bean != null && bean.isSuccess()) {
                        // A missing data object or list becomes a local empty list, so the loop
                        // simply does nothing. The bean itself is not changed.
                        ArrayList<BeanStoreOfDistrict> list = bean.getData() == null? null : bean.getData().list;
                        if(list == null) {
                            list = new ArrayList<>();
                        }
                        for (BeanStoreOfDistrict item: list) {
                             ArrayList<HashMap<String,String>> videoList = item.videoList;
                             ArrayList<BeanGoodsOfDistrict> videoBeanList = new ArrayList<>();
                             ArrayList<BeanGoodsOfDistrict> goodsVideoMergeList = new ArrayList<>();
                             // Only the first video of a store is used. It is turned into a goods
                             // entry from its videoCover and videoId values and placed ahead of
                             // the goods. For example, one video and five goods give a merged list
                             // of six, and the four-cell strip then shows the video and the first
                             // three goods.
                             if(videoList != null && videoList.size() > 0) {
                                 HashMap<String, String> video = videoList.get(0);
                                 BeanGoodsOfDistrict beanGoods = BeanGoodsOfDistrict.initWithVideoUrl(video.get("videoCover"), video.get("videoId"));
                                 videoBeanList.add(beanGoods);
                                 item.videoBeanList = videoBeanList;
                                 goodsVideoMergeList.add(beanGoods);
                             }
                             if(item.goodsList != null && item.goodsList.size() > 0) {
                                 for (BeanGoodsOfDistrict goods : item.goodsList) {
                                    goodsVideoMergeList.add(goods);
                                 }
                             }
                             // Assigned for every store in the list, even when empty, so the goods
                             // strip of a store processed here never gets a null list.
                             // videoBeanList is assigned only when a video exists.
                             item.goodsVideoMergeList = goodsVideoMergeList;
                        }
                    }
                    // Wraps the same bean in a source that emits it once and completes, so this
                    // flatMap works as a one-to-one map after the mutation above.
                    return new ObservableSource<DtoBean<DtoPaginationResponse<BeanStoreOfDistrict>>>() {
                        @Override
                        public void subscribe(@io.reactivex.annotations.NonNull Observer<? super DtoBean<DtoPaginationResponse<BeanStoreOfDistrict>>> observer) {
                            observer.onNext(bean);
                            observer.onComplete();
                        }
                    };
                }
            })
            .observeOn(AndroidSchedulers.mainThread())/* 得到结果后,在主线程 */
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    new Consumer<DtoBean<DtoPaginationResponse<BeanStoreOfDistrict>>>() {
                        @Override
                        public void accept(DtoBean<DtoPaginationResponse<BeanStoreOfDistrict>> bean) throws Exception {
                            // A successful response may still carry a null data object or list.
                            // Both become null here and are handled as an empty page.
                            if(bean != null && bean.isSuccess()) {
                                handleStoreList(isPulldown, bean.getData() == null? null : bean.getData().list);
                            } else {
                                handleStoreList(isPulldown, null);
                            }
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Network or parsing errors are treated like an empty page, so the
                            // loading dialog and the refresh indicators are still closed.
                            handleStoreList(isPulldown, null);
                        }
                    }
            );
    }

    /**
     * Finishes both the refresh and load-more indicators whatever the result. A null or empty list
     * leaves the adapter and pageIndex untouched, so a pull-down that returns nothing keeps the
     * rows already shown.
     */
    private void handleStoreList(final boolean isPulldown, ArrayList<BeanStoreOfDistrict> storeList) {
         if(isPulldown) {
             hideLoading();
         }
         getBinding().refreshLayout.finishRefresh(true);
         getBinding().refreshLayout.finishLoadMore(true);
         if(storeList != null && storeList.size() > 0) {
             // Page 1 replaces the header data and starts a new store list. Later pages only
             // append to the existing list.
             if(this.pageIndex == 1) {
                 this.storeAdapter.groupObject = this.districtItem;
                 this.storeAdapter.mergeList = new ArrayList<>();
             }
             this.storeAdapter.mergeList.addAll(storeList);
             this.storeAdapter.notifyDataSetChanged();
             // Advanced only after data was appended, so the next load-more asks for the following
             // page.
             this.pageIndex ++;
         }
    }

    /**
     * 显示加载进度框
     */
    public void showLoading() {
        // Does nothing until initView has created the handler.
        if (null != loadingHandler) {
            loadingHandler.showLoading();
        }
    }

    /**
     * 关闭加载等待框
     */
    public void hideLoading() {
        // Does nothing until initView has created the handler, matching showLoading.
        if (null != loadingHandler) {
            loadingHandler.hideLoading();
        }
    }

    public int getLayoutId() {
        return R.layout.fragment_business_district_detail_store_list;
    }

    /**
     * 商铺集合视图
     */
    public static class StoreCellViewAdapter extends RecyclerView.Adapter {

        /**
         * 分区头信息
         */
        DtoBusinessDistrictPaginationResponseSearch groupObject;
        /**
         * 商铺集合
         */
        List<BeanStoreOfDistrict> mergeList;

        /**
         * Nothing is shown until groupObject is set by the first non-empty page 1. After that, the
         * header adds one row. For example, 10 stores give 11 rows, and a null list gives just the
         * header.
         */
        @Override
        public int getItemCount() {
            return groupObject == null? 0 : ((mergeList == null? 0 : mergeList.size()) + 1);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Type 1 is the district header and any other type is a store card, matching
            // getItemViewType.
            if(viewType == 1) {
                ItemBusinessDistrictDetailGroupCellBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_business_district_detail_group_cell, parent, false);
                View itemView = binding.getRoot();
                GroupCellViewHolder viewHolder = new GroupCellViewHolder(itemView);
                viewHolder.groupBinding = binding;
                return viewHolder;
            } else {
                ItemBusinessDistrictDetailStoreCellBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_business_district_detail_store_cell, parent, false);
                View itemView = binding.getRoot();
                StoreCellViewHolder viewHolder = new StoreCellViewHolder(itemView);
                viewHolder.storeBinding = binding;
                return viewHolder;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            int itemViewType = getItemViewType(position);
            // Row 0 is the header, so store rows are shifted by one: position 3 shows
            // mergeList[2].
            if(itemViewType == 1) {
                ((GroupCellViewHolder) holder).doRerender(this.groupObject);
            } else {
                ((StoreCellViewHolder) holder).doRerender(this.mergeList.get(position - 1));
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Only the first row is the header, and every other position is a store.
            if(position == 0) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    /**
     * 商铺卡片
     */
    public static class StoreCellViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Set by StoreCellViewAdapter right after construction and used on every bind.
         */
        public ItemBusinessDistrictDetailStoreCellBinding storeBinding;
        /**
         * Kept so the spacing decoration is added only once per holder, although doRerender runs
         * on each rebind. Adding it again would stack the spacing.
         */
        private HorizontalItemDecoration horizontalDecoration;

        public StoreCellViewHolder(@NonNull final View itemView) {
            super(itemView);
        }

        /**
         * Called on each bind. It loads the store logo with a center crop followed by a 4dp corner
         * transform, falling back to the shop icon on error. It then rebuilds the goods strip,
         * sets the name and distance text, and clears the purchase count.
         */
        public void doRerender(BeanStoreOfDistrict item) {
            final Context context = itemView.getContext();
            storeBinding.vcardShop.setOnClickListener(this);

            int radius = CommonUtils.dip2px(context, 4);
            RoundedCorners roundedCorners = new RoundedCorners(radius);
            String imageUrl = item.storeLogo;
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.icon_shop_home)
                    .transform(new CenterCrop())
                    .transform(new CornerTransform(context, radius));
            // Glide is tied to the item view's context, so the load follows that context's
            // lifecycle.
            Glide.with(context).load(imageUrl).apply(options).into(storeBinding.viconShop);

            doRerenderGoodsList(item);
            storeBinding.vtextShopName.setText(item.storeName);
            storeBinding.vtextPurchaseCount.setText("");
            storeBinding.vtextDiscountDesc.setText(item.getTextDistance());
        }

        /**
         * 初始化商品列表信息
         * @param item
         */
        private void doRerenderGoodsList(final BeanStoreOfDistrict item) {
            // Four spans in a horizontal grid, with every item spanning all four. Each item
            // therefore takes a whole column, and the goods lay out as a single horizontal row.
            final GridLayoutManager layoutManager = new GridLayoutManager( itemView.getContext(), 4,  RecyclerView.HORIZONTAL,  false);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 4;
                }
            });

            if(horizontalDecoration == null) {
                HorizontalItemDecoration horizon = new HorizontalItemDecoration(itemView.getContext(), 4);
                storeBinding.vgoodsList.addItemDecoration(horizon);
                horizontalDecoration = horizon;
            }

            // A new layout manager and adapter are set on every bind, so a recycled card always
            // shows this store's goodsVideoMergeList from its start.
            storeBinding.vgoodsList.setLayoutManager(layoutManager);
            GoodsCellViewAdapter adapter = new GoodsCellViewAdapter();
            adapter.mergeList = item.goodsVideoMergeList;
            storeBinding.vgoodsList.setAdapter(adapter);

        }

        @Override
        public void onClick(final View v) {
            // Only the store card reacts to clicks, and it shows a toast.
            if(v == this.storeBinding.vcardShop) {
                CommonUtils.toast(v.getContext(), "商铺详情");
            }
        }
    }

    /**
     * 分组cell标题
     */
    public static class GroupCellViewHolder extends RecyclerView.ViewHolder {

        private DtoBusinessDistrictPaginationResponseSearch districtItem;
        public ItemBusinessDistrictDetailGroupCellBinding groupBinding;
        /**
         * Kept so the 10dp avatar spacing is added only once per holder across rebinds.
         */
        private HorizontalItemDecoration horizonalDecoration;

        public GroupCellViewHolder(@NonNull final View itemView) {
            super(itemView);
        }
        /**
         * item is the adapter's groupObject, which is non-null whenever the header row exists.
         */
        public void doRerender(final DtoBusinessDistrictPaginationResponseSearch item) {
             doRenderAvatarList(item);
        }

        /**
         * Builds a horizontal avatar strip from the district's store logos. The list is assigned
         * after setAdapter, so notifyDataSetChanged is what makes the strip pick it up.
         */
        public void doRenderAvatarList(final DtoBusinessDistrictPaginationResponseSearch item) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            this.groupBinding.vavatarList.setLayoutManager(layoutManager);
            if(this. horizonalDecoration == null) {
                HorizontalItemDecoration decoration = new HorizontalItemDecoration(itemView.getContext(), 10);
                this.groupBinding.vavatarList.addItemDecoration(decoration);
                this. horizonalDecoration = decoration;
            }
            StoreAvatarCellViewAdapter adapter = new StoreAvatarCellViewAdapter();
            this.groupBinding.vavatarList.setAdapter(adapter);
            adapter.avatarList = item.storeLogoList;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 头像集合适配器
     */
    public static class StoreAvatarCellViewAdapter extends RecyclerView.Adapter {

        public List<BeanMediaObject> avatarList;

        @Override
        public int getItemCount() {
            // At most eight avatars are shown. For example, 12 logos give 8 cells, and a null list
            // gives none.
            int itemCount = avatarList == null? 0 : this.avatarList.size();
            return itemCount > 8? 8 : itemCount;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
             ItemBusinessDistrictDetailAvatarCellBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_business_district_detail_avatar_cell, parent, false);
             View itemView = binding.getRoot();
             StoreAvatarCellViewHolder viewHolder = new StoreAvatarCellViewHolder(itemView);
             viewHolder.avatarBinding = binding;
             return viewHolder;
        }

        /**
         * Positions never exceed the capped count, so get(position) stays within the list.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            ((StoreAvatarCellViewHolder) holder).doRerender(this.avatarList.get(position));
        }
    }

    /**
     * 商铺头像卡片
     */
    public static class StoreAvatarCellViewHolder extends RecyclerView.ViewHolder {

        public ItemBusinessDistrictDetailAvatarCellBinding avatarBinding;

        public StoreAvatarCellViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Avatars use a larger 12dp corner radius and a smaller fallback icon than the store logo.
         */
        public void doRerender(BeanMediaObject item) {
            final Context context = itemView.getContext();
            int radius = CommonUtils.dip2px(context, 12);
            RoundedCorners roundedCorners = new RoundedCorners(radius);
            String imageUrl = item.url;
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.icon_shop_home_small)
                    .transform(new CenterCrop())
                    .transform(new CornerTransform(context, radius));
            Glide.with(context).load(imageUrl).apply(options).into(avatarBinding.viconShop);
        }
    }

    /**
     * 商品集合适配器
     */
    public static class GoodsCellViewAdapter extends RecyclerView.Adapter {

        /**
         * 商品集合
         */
        List<BeanGoodsOfDistrict> mergeList;

        /**
         * At most four cells are shown, matching the four-column width calculation below. A null
         * list gives none.
         */
        @Override
        public int getItemCount() {
            int itemCount = mergeList == null? 0 : this.mergeList.size();
            return itemCount > 4? 4 : itemCount;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
             // Each cell is sized in code so that four fit across the screen.
             ItemBusinessDistrictDetailGoodsCellBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_business_district_detail_goods_cell, parent, false);
             View itemView = binding.getRoot();
             // The width is the screen width minus two 16dp side margins and three 4dp gaps,
             // divided by four. For example, a 1080px screen at density 3 gives (1080 - (96 + 36))
             // / 4 = 237px.
             final int itemWidth = (CommonUtils.measureScreenWidth(parent.getContext()) - (CommonUtils.dip2px(parent.getContext(), 16) * 2 + CommonUtils.dip2px(parent.getContext(), 4) * 3)) / 4;
             // 62dp is added below the square image for the name and price. In the example above
             // this gives 237 + 186 = 423px.
             int itemHeight = itemWidth + CommonUtils.dip2px(parent.getContext(), 62);
             ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
             layoutParams.width = itemWidth;
             layoutParams.height = itemHeight;
             itemView.setLayoutParams(layoutParams);
             // Keeps the card and the image square at the computed cell width.
             binding.vcardGoods.setMinimumWidth(itemWidth);
             binding.vcardGoods.setMinimumHeight(itemWidth);
             // The cast relies on viconGoods sitting inside a FrameLayout in the goods cell
             // layout.
             FrameLayout.LayoutParams vconGoodsParams =  (FrameLayout.LayoutParams) binding.viconGoods.getLayoutParams();
             vconGoodsParams.width = itemWidth;
             vconGoodsParams.height = itemWidth;
             binding.viconGoods.setLayoutParams(vconGoodsParams);
             GoodsCellViewHolder viewHolder = new GoodsCellViewHolder(itemView);
             viewHolder.goodsBinding = binding;
             return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
             ((GoodsCellViewHolder) holder).doRerender(this.mergeList.get(position), position);
        }
    }

    /**
     * 商品条目信息卡片
     */
    public static class GoodsCellViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public ItemBusinessDistrictDetailGoodsCellBinding goodsBinding;

        public GoodsCellViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Shows either a video entry, with the play icon and empty name and price, or a goods
         * entry, with its name and a two-size price. Both load goodsImages as the picture, with a
         * 4dp corner transform and the goods fallback icon.
         */
        public void doRerender(BeanGoodsOfDistrict item, final int position) {
            // The listener is set again on each bind. It reacts only to the image view, checked in
            // onClick.
            this.goodsBinding.viconGoods.setOnClickListener(this);

            boolean isNotImage = item.isNotImage;
            final Context context = itemView.getContext();
            int radius = CommonUtils.dip2px(context, 4);
            RoundedCorners roundedCorners = new RoundedCorners(radius);
            String imageUrl = item.goodsImages;
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.icon_goods_home)
                    .transform(new CenterCrop())
                    .transform(new CornerTransform(context, radius));
            Glide.with(context).load(imageUrl).apply(options).into(this.goodsBinding.viconGoods);

            if(isNotImage) {
                this.goodsBinding.viconPlay.setVisibility(View.VISIBLE);
                this.goodsBinding.vtextGoodsName.setText("");
                this.goodsBinding.vtextPrice.setText("");
            } else {
                this.goodsBinding.viconPlay.setVisibility(View.GONE);
                this.goodsBinding.vtextGoodsName.setText(item.goodsName);

                String pricePrefix = "¥";
                // Two decimals in the default locale: 12.5 becomes "12.50".
                String price = String.format("%.02f", item.goodsPrice);

                SpannableStringBuilder builder=new SpannableStringBuilder();

                // The currency sign is drawn at 12dp and the number at 18dp. The true flag makes
                // AbsoluteSizeSpan read the sizes as dip rather than pixels.
                SpannableString priceSizeSP = new SpannableString(pricePrefix);
                AbsoluteSizeSpan priceSizeSSP = new AbsoluteSizeSpan(12, true);
                // Length 1 matches the single-character prefix, so the span covers exactly the
                // currency sign.
                int priceSizePrefixLen = 1;
                priceSizeSP.setSpan(priceSizeSSP, 0, priceSizePrefixLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(priceSizeSP);

                SpannableString priceNumSP = new SpannableString(price);
                AbsoluteSizeSpan priceNumSSP = new AbsoluteSizeSpan(18, true);
                //此字体大小的长度
                int priceNumLen = price.length();
                // The span covers the whole formatted number, whatever its length.
                priceNumSP.setSpan(priceNumSSP, 0, priceNumLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(priceNumSP);
                this.goodsBinding.vtextPrice.setText(builder);
            }
        }

        /**
         * Clicking the goods image shows a toast and then opens GoodsDetailActivity through its
         * forward method.
         */
        @Override
        public void onClick(View v) {
             if(v == this.goodsBinding.viconGoods) {
                 CommonUtils.toast(v.getContext(), "商品详情");

                 String goodsId = "goodsId";
                 GoodsDetailActivity.forward(v.getContext(), goodsId);
             }
        }
    }
}

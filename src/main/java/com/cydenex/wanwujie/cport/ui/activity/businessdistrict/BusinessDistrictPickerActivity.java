/*
 * Shows a paged, pull-to-refresh list of business districts near the device and returns the one
 * the user picks to the calling activity. Each load takes a single location fix and builds a
 * keyword-free search request for ten items. It sends the request through the district data
 * provider and turns each item's logo URLs into media objects off the main thread. On the main
 * thread, handleDistrictList then either replaces or extends the adapter's list. The page counter
 * pageIndex is shared by all of these steps and decides which page is requested next and whether a
 * result replaces or extends the list. Each row holds a nested horizontal list of category tags.
 */
package com.cydenex.wanwujie.cport.ui.activity.businessdistrict;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.garvetra.base.basic.activity.BaseActivity;
import com.garvetra.base.utils.MapLocationOnceUtil;
import com.garvetra.base.widget.LoadingHandler;
import com.garvetra.base.widget.decortion.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.databinding.ActivityBusinessDistrictPickerBinding;
import com.cydenex.wanwujie.cport.databinding.ItemBusinessDistrictClassifyViewBinding;
import com.cydenex.wanwujie.cport.databinding.ItemBusinessDistrictPickerCellViewBinding;
import com.cydenex.wanwujie.cport.http.dto.CommonUtils;
import com.cydenex.wanwujie.cport.http.dto.DtoBean;
import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanCategoryObject;
import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanMediaObject;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoBusinessDistrictPaginationRequestSearch;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoBusinessDistrictPaginationResponseSearch;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoPaginationResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoproviders.DtoProviderFactory;
import com.cydenex.wanwujie.cport.http.dto.dtoproviders.IBusinessDistrictDataProvider;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so that one onClick handles the header back button; rows use
 * their own listeners.
 */
public class BusinessDistrictPickerActivity extends BaseActivity<ActivityBusinessDistrictPickerBinding> implements View.OnClickListener {

    /**
     * Created in initView; showLoading and hideLoading check it for null, so a call before
     * initView does nothing.
     */
    private LoadingHandler loadingHandler;
    /**
     * The 1-based number of the next page to request. A pull-down resets it to 1, and each
     * non-empty result moves it up by one.
     */
    private int pageIndex = 1;
    List<Object> cellList;

    /**
     * The caller gets the chosen district back in onActivityResult under the extra "selectedItem",
     * with RESULT_OK and the given requestCode.
     */
    public static void forwardForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, BusinessDistrictPickerActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView() {
        loadingHandler = new LoadingHandler(this);
        // The adapter keeps a reference to this activity and hands it to every holder, so a row's
        // pick button can set the result and finish the activity.
        districtAdapter = new DistrictPickerViewAdapter();
        districtAdapter.activity = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getBinding().baseRecycleView.setLayoutManager(layoutManager);
        getBinding().baseRecycleView.setAdapter(districtAdapter);
        // Ten dp converted to pixels for the spacing between rows.
        int itemSpace = CommonUtils.dip2px(this, 10);
        getBinding().baseRecycleView.addItemDecoration(new SpaceItemDecoration(itemSpace));

        getBinding().vheaderBack.setOnClickListener(this);

        // Pull-down starts again from page 1, and pull-up asks for the page in pageIndex; both run
        // through the same request path.
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestDistrictListInternal(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestDistrictListInternal(true);
            }
        });
    }

    @Override
    protected void initData() {
        // The first load runs as a pull-down, so it shows the loading indicator and starts at page
        // 1.
        requestDistrictListInternal(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_district_picker;
    }

    @Override
    protected boolean isDataBinding() {
        return true;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    public void onClick(View v) {
        // The base class is called first, and then only the back button is handled here.
        super.onClick(v);
        if (v == getBinding().vheaderBack) {
            finish();
        }
    }

    /**
     * Entry point for both refresh and load-more. It fixes the page number and then waits for one
     * location result before any network call is made.
     */
    private void requestDistrictListInternal(boolean isPullDown) {
        if (isPullDown) {
            pageIndex = 1;
        }
        // Only a pull-down shows the blocking loader; load-more relies on the refresh layout's own
        // footer.
        if (isPullDown) {
            showLoading();
        }
        DtoBusinessDistrictPaginationRequestSearch request = new DtoBusinessDistrictPaginationRequestSearch();
        request.keyword = "";
        request.pageNum = pageIndex;
        request.pageSize = 10;
        // Both callbacks continue into the overload that takes a request, so the list loads
        // whether or not a location fix arrives.
        MapLocationOnceUtil.getInstance().startLocation(new MapLocationOnceUtil.LocationCallBack() {
            @Override
            public void onSuccess(final AMapLocation aMapLocation) {
                request.longitude = aMapLocation.getLongitude();
                request.latitude = aMapLocation.getLatitude();
                requestDistrictListInternal(isPullDown, request);
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                // When no fix is available the search is sent with coordinates 0,0 rather than
                // being dropped.
                request.longitude = 0;
                request.latitude = 0;
                requestDistrictListInternal(isPullDown, request);
            }
        });
    }

    /**
     * Sends the prepared request and passes every outcome to handleDistrictList, whether it is
     * success, a server failure or an error. As a result, the refresh indicators are always
     * stopped.
     */
    private void requestDistrictListInternal(boolean isPullDown, DtoBusinessDistrictPaginationRequestSearch request) {
        IBusinessDistrictDataProvider provider = DtoProviderFactory.getInstance().create(IBusinessDistrictDataProvider.class);
        // Logo conversion runs on an io thread, and the result is consumed on the main thread,
        // where views may be touched.
        provider.requestDistrictListSearch(request)
                .observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .flatMap(new Function<DtoBean<DtoPaginationResponse<DtoBusinessDistrictPaginationResponseSearch>>, ObservableSource<DtoBean<DtoPaginationResponse<DtoBusinessDistrictPaginationResponseSearch>>>>() {
                    @Override
                    public ObservableSource<DtoBean<DtoPaginationResponse<DtoBusinessDistrictPaginationResponseSearch>>> apply(final DtoBean<DtoPaginationResponse<DtoBusinessDistrictPaginationResponseSearch>> bean) throws Exception {
                        // Only a non-null, successful response has its items changed; any other
                        // bean is passed on unchanged, and the consumer below treats it as an
                        // empty result.
                        if (!(bean == null || !bean.isSuccess())) {
                            List<DtoBusinessDistrictPaginationResponseSearch> beans = bean.getData() == null ? null : bean.getData().list;
                            if (beans == null) {
                                beans = new ArrayList<>();
                            }
                            // Convert the plain logo URLs into media objects for display
                            for (DtoBusinessDistrictPaginationResponseSearch item : beans) {
                                List<String> urlImages = item.storeLogo;
                                if (urlImages == null) {
                                    urlImages = new ArrayList<>();
                                }
                                ArrayList<BeanMediaObject> images = new ArrayList<>();
                                for (String url : urlImages) {
                                    images.add(BeanMediaObject.imageWithUrl(url));
                                }
                                item.storeLogoList = images;
                            }
                        }
                        // Emits the bean once and then completes. Each request therefore ends
                        // after this single value.
                        return new ObservableSource() {
                            @Override
                            public void subscribe(Observer observer) {
                                observer.onNext(bean);
                                observer.onComplete();
                            }
                        };
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DtoBean<DtoPaginationResponse<DtoBusinessDistrictPaginationResponseSearch>>>() {
                    @Override
                    public void accept(DtoBean<DtoPaginationResponse<DtoBusinessDistrictPaginationResponseSearch>> bean) throws Exception {
                        // A failed or null response counts the same as an empty page: the
                        // indicators stop and the list stays as it is.
                        if (bean != null && bean.isSuccess()) {
                            List<DtoBusinessDistrictPaginationResponseSearch> beans = bean.getData() == null ? null : bean.getData().list;
                            // The list is cast to ArrayList because handleDistrictList takes that
                            // type.
                            handleDistrictList(isPullDown, (ArrayList<DtoBusinessDistrictPaginationResponseSearch>) beans);
                        } else {
                            handleDistrictList(isPullDown, null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleDistrictList(isPullDown, null);
                    }
                });
    }

    /**
     * Both indicators are finished on every call because the caller does not record whether the
     * call came from refresh or load-more.
     */
    private void handleDistrictList(boolean isPulldown, ArrayList<DtoBusinessDistrictPaginationResponseSearch> beans) {
        if (isPulldown) {
            hideLoading();
        }
        getBinding().refreshLayout.finishRefresh(true);
        getBinding().refreshLayout.finishLoadMore(true);
        // An empty page changes nothing and leaves pageIndex as it was, so the next load-more asks
        // for the same page again. An empty refresh keeps the old rows.
        if (beans == null || beans.size() <= 0) {
            return;
        }
        // pageIndex is 1 only after a pull-down or before the first page loads, so that result
        // replaces the list and later pages are appended to it.
        if (pageIndex == 1) {
            districtAdapter.beans = new ArrayList<>();
        }
        districtAdapter.beans.addAll(beans);
        districtAdapter.notifyDataSetChanged();
        // For example, a refresh loads page 1 and sets pageIndex to 2, so the next pull-up
        // requests page 2 and then sets it to 3.
        pageIndex = pageIndex + 1;
    }

    DistrictPickerViewAdapter districtAdapter;

    /**
     * Outer list adapter. It reads beans directly, so the activity must call notifyDataSetChanged
     * after it changes beans.
     */
    public static class DistrictPickerViewAdapter extends RecyclerView.Adapter {
        Activity activity;
        List<DtoBusinessDistrictPaginationResponseSearch> beans;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemBusinessDistrictPickerCellViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_business_district_picker_cell_view, parent, false);
            DistrictPickerViewHolder holder = new DistrictPickerViewHolder(binding.getRoot());
            holder.cellBinding = binding;
            holder.activity = activity;
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DistrictPickerViewHolder shopHolder = (DistrictPickerViewHolder) holder;
            // position is always within beans, because getItemCount reports beans.size(), or 0
            // while beans is null.
            DtoBusinessDistrictPaginationResponseSearch shop = beans.get(position);
            shopHolder.doRerender(shop);

        }

        @Override
        public int getItemCount() {
            return beans == null ? 0 : beans.size();
        }
    }

    /**
     * One district row. It keeps the activity so that its pick button can end the picker with a
     * result.
     */
    public static class DistrictPickerViewHolder extends RecyclerView.ViewHolder {
        public Activity activity;
        public ItemBusinessDistrictPickerCellViewBinding cellBinding;
        DtoBusinessDistrictPaginationResponseSearch item;

        public DistrictPickerViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Runs on each bind, so the click listener and the nested tag list are rebuilt for
         * whichever item this recycled holder now shows.
         */
        public void doRerender(final DtoBusinessDistrictPaginationResponseSearch item) {
            this.item = item;
            doRerenderClassify(item);
            // Picking sets the result on the hosting activity and closes it, so the caller gets
            // exactly this row's item.
            cellBinding.vbtnPick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("selectedItem", item);
                    activity.setResult(RESULT_OK, intent);
                    activity.finish();
                }
            });
            cellBinding.vtextShopName.setText(item.districtName);
            cellBinding.vtextDistance.setText(item.getTextDistance());
            // Builds the price text. For a totalPrice of 25 it gives "¥25.00", and the two spans
            // below split it at index 1.
            String textMoney = String.format("¥%.02f", item.totalPrice * 1.0);
            SpannableString spannableMoneyString = new SpannableString(textMoney);
            AbsoluteSizeSpan units = new AbsoluteSizeSpan(12, true);
            AbsoluteSizeSpan value = new AbsoluteSizeSpan(18, true);
            // The currency sign at index 0 is drawn at 12dp, and the digits from index 1 to the
            // end at 18dp. Both sizes are in dp because the spans' second argument is true.
            spannableMoneyString.setSpan(units, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableMoneyString.setSpan(value, 1, textMoney.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            cellBinding.vtextPrice.setText(spannableMoneyString);

        }

        /**
         * A new horizontal layout manager and adapter are set for every bind, so a recycled row
         * never shows the previous district's tags.
         */
        private void doRerenderClassify(DtoBusinessDistrictPaginationResponseSearch item) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            cellBinding.vclassifyList.setLayoutManager(layoutManager);
            DistrictClassifyViewAdapter adapter = new DistrictClassifyViewAdapter();
            // A null category list produces an empty tag row, because the adapter counts null as
            // zero items.
            adapter.beans = item.districtStoreCategory;
            cellBinding.vclassifyList.setAdapter(adapter);
        }

    }

    /**
     * Inner adapter for one row's category tags. It reads the list passed in by doRerenderClassify
     * and does not keep a copy.
     */
    public static class DistrictClassifyViewAdapter extends RecyclerView.Adapter {

        List<BeanCategoryObject> beans;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemBusinessDistrictClassifyViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_business_district_classify_view, parent, false);
            DistrictClassifyViewHolder holder = new DistrictClassifyViewHolder(binding.getRoot());
            holder.classifyBinding = binding;
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DistrictClassifyViewHolder classifyViewHolder = (DistrictClassifyViewHolder) holder;
            BeanCategoryObject category = beans.get(position);
            classifyViewHolder.doRerender(category);
        }

        @Override
        public int getItemCount() {
            return beans == null ? 0 : beans.size();
        }
    }

    /**
     * Holds one category tag view and sets only the category's name as the tag text.
     */
    public static class DistrictClassifyViewHolder extends RecyclerView.ViewHolder {

        ItemBusinessDistrictClassifyViewBinding classifyBinding;

        public DistrictClassifyViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void doRerender(BeanCategoryObject item) {
            classifyBinding.vtextTag.setText(item.name);
        }
    }

    /**
     * Overrides the base loader hooks to use this activity's LoadingHandler, and skips the call if
     * the handler is not yet created.
     */
    @Override
    public void showLoading() {
        if (loadingHandler != null) {
            loadingHandler.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingHandler != null) {
            loadingHandler.hideLoading();
        }
    }
}

/*
 * Shows a paged, pull-to-refresh list of the user's gift vouchers, ordered by distance from the
 * device. Each load first asks MapLocationUtil for a location fix and puts it into the request,
 * then sends the request through IGiftDataProvider with Retrofit, and handleList merges the
 * returned page into the adapter. pageIndex and requestSeq are shared by these steps. A refresh or
 * a sort change resets the page to 1 and increments requestSeq, so callbacks that belong to older
 * requests are dropped. The nested adapter and holder draw each voucher and open its detail screen
 * on tap.
 */
package com.cydenex.wanwujie.cport.ui.activity.gift;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.garvetra.base.basic.activity.BaseActivity;
import com.garvetra.base.utils.MapLocationUtil;
import com.garvetra.base.widget.decortion.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.CornerTransform;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.databinding.ActivityMineGiftListBinding;
import com.cydenex.wanwujie.cport.databinding.ItemGiftRecordViewBinding;
import com.cydenex.wanwujie.cport.http.dto.CommonUtils;
import com.cydenex.wanwujie.cport.http.dto.DtoBean;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoGiftOfDistrictPaginationRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoGiftOfDistrictPaginationResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoPaginationResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoproviders.DtoProviderFactory;
import com.cydenex.wanwujie.cport.http.dto.dtoproviders.IGiftDataProvider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 礼券列表
 */
public class MineGiftListActivity extends BaseActivity<ActivityMineGiftListBinding> implements View.OnClickListener {

	/**
	 * This is UI state only; requestGiftList maps 0 to the request value "1" and 1 to "2".
	 */
	int sortWay = 0;//0距离由近到远排序，1-->距离由远到近
	/**
	 * Holds the next page to request. It only advances in handleList when a non-empty page
	 * arrives, so an empty or failed load-more asks for the same page again.
	 */
	int pageIndex = 1;
	/**
	 * Acts as a generation counter that only pull-down loads increment. Every async callback
	 * compares its captured copy against it, so a load-more still in flight when a refresh starts
	 * is discarded.
	 */
	int requestSeq = 0;
	MineGiftListViewAdapter viewAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mine_gift_list;
	}

	@Override
	protected boolean isDataBinding() {
		return true;
	}

	@Override
	protected void setTitleBar() {

	}

	@Override
	protected void initView() {
		viewAdapter = new MineGiftListViewAdapter();
		getBinding().baseRecycleView.setAdapter(viewAdapter);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
		getBinding().baseRecycleView.setLayoutManager(layoutManager);
		int dips10 = CommonUtils.dip2px(this, 10);
		getBinding().baseRecycleView.addItemDecoration(new SpaceItemDecoration(dips10,true));

		getBinding().vbtnSortWay.setOnClickListener(this);
		getBinding().vheaderBack.setOnClickListener(this);
		getBinding().refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				requestGiftList(false);
			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				requestGiftList(true);
			}
		});
		getBinding().refreshLayout.setBackgroundResource(R.color.color_bg_main);
		// llEmpty is registered as the list's empty view, so it shows once the adapter has no
		// items.
		getBinding().baseRecycleView.setEmptyView(getBinding().llEmpty);
	}

	@Override
	protected void initData() {
		// The first load counts as a pull-down, so page 1 replaces whatever the adapter holds.
		requestGiftList(true);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		if(view == getBinding().vheaderBack){
			finish();
		}else if(view == getBinding().vbtnSortWay){
			changeSortWay();
		}
	}

	/**
	 * Flips between 0 and 1, updates the button label, then reloads from page 1. For example, 0
	 * becomes 1, the label reads far-to-near, and the request is sent with sortWay "2".
	 */
	private void changeSortWay(){
		if(sortWay == 0){
			sortWay = 1;
		}else{
			sortWay = 0;
		}
		if(sortWay == 0){
			getBinding().vbtnSortWay.setText("距离由近到远排序");
		}else{
			getBinding().vbtnSortWay.setText("距离由远到近排序");
		}
		requestGiftList(true);
	}

	private void requestGiftList(Boolean isPullDown){
		DtoGiftOfDistrictPaginationRequest req = new DtoGiftOfDistrictPaginationRequest();
		if(sortWay == 0){
			req.sortWay = "1";
		}else{
			req.sortWay = "2";
		}
		if(isPullDown){
			pageIndex = 1;
			requestSeq++;
		}
		// Captured before the asynchronous location lookup so that a newer refresh started
		// meanwhile can be detected.
		final int seq = requestSeq;
		req.pageNum = pageIndex;
		req.pageSize = 10L;
		MapLocationUtil.getInstance(this).startLocation(new MapLocationUtil.LocationCallBack() {
			@Override
			public void onSuccess(AMapLocation aMapLocation) {
				// Location is stopped after the first fix, so each load uses a single reading.
				MapLocationUtil.getInstance(mContext).stopLocation();
				double latitude = aMapLocation.getLatitude();
				double longitude = aMapLocation.getLongitude();
				req.latitude = latitude;
				req.longitude = longitude;
				// The check comes after the coordinates are set, so a superseded load neither
				// queries the server nor touches the list.
				if (seq != requestSeq) {
					return;
				}
				queryInternal(isPullDown,req);
			}

			@Override
			public void onError(int errorCode, String errorMsg) {
				Log.d("=====>", "errorCode====" + errorCode + "=====errorMsg====" + errorMsg);
				MapLocationUtil.getInstance(mContext).stopLocation();
				// When the location lookup fails, coordinates of zero are sent and the query still
				// runs, so the list loads anyway.
				req.latitude = 0.0D;
				req.longitude = 0.0D;
				if (seq != requestSeq) {
					return;
				}
				queryInternal(isPullDown,req);
			}
		});
	}

	private void queryInternal(Boolean isPullDown,DtoGiftOfDistrictPaginationRequest req){
		// Re-reads requestSeq, which equals the caller's seq because queryInternal only runs after
		// that check passes.
		final int seq = requestSeq;
		IGiftDataProvider iGiftDataProvider = DtoProviderFactory.getInstance().create(IGiftDataProvider.class);
		Call<DtoBean<DtoPaginationResponse<DtoGiftOfDistrictPaginationResponse>>> call = iGiftDataProvider.requestGiftOfDistrictPagination(req);
		call.enqueue(new Callback<DtoBean<DtoPaginationResponse<DtoGiftOfDistrictPaginationResponse>>>() {
			@Override
			public void onResponse(Call<DtoBean<DtoPaginationResponse<DtoGiftOfDistrictPaginationResponse>>> call, Response<DtoBean<DtoPaginationResponse<DtoGiftOfDistrictPaginationResponse>>> response) {
				if (seq != requestSeq) {
					return;
				}
				// A missing body or a non-success flag is treated like a network failure:
				// handleList gets a null list.
				if (response.body() != null && response.body().isSuccess()) {
					DtoPaginationResponse<DtoGiftOfDistrictPaginationResponse> dto = response.body().getData();
					handleList(isPullDown, true,dto.list);
				} else {
					handleList(isPullDown, false,null);
				}
			}
			@Override
			public void onFailure(Call<DtoBean<DtoPaginationResponse<DtoGiftOfDistrictPaginationResponse>>> call, Throwable t) {
				if (seq != requestSeq) {
					return;
				}
				handleList(isPullDown, false,null);
			}
		});
	}

	private void handleList(boolean isPullDown, boolean isSuccess, List<DtoGiftOfDistrictPaginationResponse> list) {
		// Both finish calls run because the caller may have been either a refresh or a load-more
		// spinner.
		getBinding().refreshLayout.finishLoadMore(true);
		getBinding().refreshLayout.finishRefresh(true);
		// On an empty or failed pull-down, the list is cleared so the empty view appears. On
		// load-more, the existing items and pageIndex are left untouched.
		if (list == null || list.size() == 0) {
			if (isPullDown) {
				if(viewAdapter.beans != null){
					viewAdapter.beans.clear();
					viewAdapter.notifyDataSetChanged();
				}
			}
			return;
		}
		// The post-increment keeps the page just loaded in currIdx. For example, pageIndex 1 gives
		// currIdx 1, the list is replaced, and pageIndex becomes 2, so the next load-more requests
		// page 2 and appends.
		int currIdx = pageIndex++;
		if (viewAdapter.beans  == null) {
			viewAdapter.beans = new ArrayList<DtoGiftOfDistrictPaginationResponse>();
		}
		if (currIdx == 1) {
			viewAdapter.beans.clear();
			viewAdapter.beans.addAll(list);
		} else {
			viewAdapter.beans.addAll(list);
		}
		viewAdapter.notifyDataSetChanged();
	}

	public static class MineGiftListViewHolder extends RecyclerView.ViewHolder{

		/**
		 * Set by the adapter right after construction; doRerender depends on it being non-null.
		 */
		ItemGiftRecordViewBinding holdBind;
		public MineGiftListViewHolder(@NonNull View itemView) {
			super(itemView);
		}

		public void doRerender(int position, DtoGiftOfDistrictPaginationResponse item) {
			holdBind.vtextGiftDesc.setText(item.giftDesc);
			holdBind.vtextShopName.setText(item.storeName);
			// The listener is re-bound on every bind, so a recycled row opens the item it
			// currently shows.
			holdBind.vbtnApply.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					String giftId = item.giftId;
					String userGiftId = item.userGiftId;
					MineGiftListDetailActivity.forward(view.getContext(), giftId, userGiftId, item);
				}
			});
			// The logo gets 4dp rounded corners, and the shop icon is shown if loading fails.
			int radius = CommonUtils.dip2px(itemView.getContext(), 4);
			Glide.with(itemView.getContext()).asBitmap().load(item.storeLogo).transform(new CornerTransform(itemView.getContext(), radius)).error(R.mipmap.icon_shop_home).into(holdBind.viconShop);
		}
	}

	public static class MineGiftListViewAdapter extends RecyclerView.Adapter {

		/**
		 * Stays null until the first non-empty page arrives, and getItemCount reports 0 while it
		 * is null. The outer activity reads and replaces this field directly.
		 */
		private List<DtoGiftOfDistrictPaginationResponse> beans = null;
		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
			((MineGiftListViewHolder) viewHolder).doRerender(i, beans.get(i));
		}

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
			// Inflated with no parent and attachToRoot false; RecyclerView attaches the row
			// itself.
			ItemGiftRecordViewBinding holdBind = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),R.layout.item_gift_record_view, null, false);
			MineGiftListViewHolder holderView = new MineGiftListViewHolder(holdBind.getRoot());
			holderView.holdBind = holdBind;
			return holderView;
		}

		@Override
		public int getItemCount() {
			return beans == null ? 0 : beans.size();
		}
	}
}

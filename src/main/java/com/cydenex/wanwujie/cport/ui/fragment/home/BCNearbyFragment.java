/*
 * Shows a paged list of nearby business districts, each card holding category tags, store logos, a
 * store list with gifts and a group-chat button, above a pinned header bar that mirrors the first
 * visible card. getData posts page size 20, the current page, the coordinates and an optional
 * city, then hands the result to setListData and refreshes the header. Follow and gift actions
 * post EventBus codes 3 and 4, which onEventMainThread receives to flip attention flags or mark
 * gifts received and redraw. Code 5 brings a new city and reloads from page 1. The scroll listener
 * and updateSuspensionBar share mCurrentPosition, which must index into getList().
 */
package com.cydenex.wanwujie.cport.ui.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.garvetra.base.basic.adapter.viewholder.BaseViewHolder;
import com.garvetra.base.basic.fragment.RefreshFragment;
import com.garvetra.base.utils.EventBusUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.cydenex.wanwujie.cport.AppContext;
import com.cydenex.wanwujie.cport.MainActivity;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.adapter.BCLogoAdapter;
import com.cydenex.wanwujie.cport.adapter.BCStoreAdapter;
import com.cydenex.wanwujie.cport.adapter.BCTagAdapter;
import com.cydenex.wanwujie.cport.bean.BindBCGiftBean;
import com.cydenex.wanwujie.cport.bean.BusinessCircleListBean;
import com.cydenex.wanwujie.cport.dialog.ToShopGiftDialog;
import com.cydenex.wanwujie.cport.http.HttpManager;
import com.cydenex.wanwujie.cport.http.RxUtil;
import com.cydenex.wanwujie.cport.http.response.CommonResponse;
import com.cydenex.wanwujie.cport.http.utils.ConverterParamUtils;
import com.cydenex.wanwujie.cport.ui.activity.SelectBCActivity;
import com.cydenex.wanwujie.cport.utils.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @description: 首页_商圈_附近列表页面
 */
public class BCNearbyFragment extends RefreshFragment<BusinessCircleListBean.ListBean> {

    /**
     * Header-bar views bound from the fragment layout; BindViewHolder looks up views with the same
     * ids inside each item row, and those are separate instances.
     */
    @BindView(R.id.tv_bc_name)
    TextView tvBcName;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Moved with setY so the next card appears to push it up while scrolling.
     */
    @BindView(R.id.layout_bc)
    LinearLayout mSuspensionBar;

    /**
     * Empty means no cityId is sent with the list request; event code 5 replaces it.
     */
    private String mCityId = "";
    /**
     * Serves only the header bar; each item row builds its own tag adapter in BindViewHolder.
     */
    private BCTagAdapter mTagAdapter;
    /**
     * Adapter position of the card the header currently shows; updateSuspensionBar resets it to 0
     * when it falls outside the list.
     */
    private int mCurrentPosition = 0;
    /**
     * Header height in pixels, stays 0 until the first scroll-state change.
     */
    private int mSuspensionHeight;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bc_recommend;
    }

    @Override
    protected int getSpacingInPixels() {
        // No spacing between cards.
        return 0;
    }

    @Override
    protected boolean needRegisterEvent() {
        // Turns on event delivery to onEventMainThread, which codes 3, 4 and 5 depend on.
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // Horizontal tag row that reports no vertical scrolling, so vertical drags go to the outer
        // list.
        rvTag.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mTagAdapter = new BCTagAdapter(mContext);
        rvTag.setAdapter(mTagAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Read here rather than in initView because by the time scrolling starts the
                // header has been laid out.
                mSuspensionHeight = mSuspensionBar.getHeight();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Checks the card after the shown one; once its top enters the header area the
                // header shifts up by the overlap, e.g. header 120 px and next top at 80 gives
                // setY(-40).
                View view = linearLayoutManager.findViewByPosition(mCurrentPosition + 1);
                if (view != null) {
                    if (view.getTop() <= mSuspensionHeight) {
                        mSuspensionBar.setY(-(mSuspensionHeight - view.getTop()));
                    } else {
                        mSuspensionBar.setY(0);
                    }
                }
                // When the first visible card changes, the header rebinds to it and snaps back to
                // 0; a -1 from an empty list is clamped in updateSuspensionBar.
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    updateSuspensionBar();
                    mSuspensionBar.setY(0);
                }
            }
        });
    }

    /**
     * Copies the card at mCurrentPosition into the header and rewires its click handlers; hides
     * the header when the list is null or empty.
     */
    private void updateSuspensionBar() {
        List<BusinessCircleListBean.ListBean> datas = getList();
        if (datas != null && datas.size() > 0) {
            mSuspensionBar.setVisibility(View.VISIBLE);
            if (mCurrentPosition < 0 || mCurrentPosition >= datas.size()) {
                mCurrentPosition = 0;
            }
            BusinessCircleListBean.ListBean tempData = datas.get(mCurrentPosition);
            if (!TextUtils.isEmpty(tempData.districtName)) {
                tvBcName.setText(tempData.districtName);
            } else {
                tvBcName.setText("");
            }
            if (!TextUtils.isEmpty(tempData.totalPrice)) {
                tvMoney.setText(tempData.totalPrice);
            } else {
                // A missing total is shown as "0" rather than left blank.
                tvMoney.setText("0");
            }
            // Follow button is visible only for districts not yet followed.
            tvAttention.setVisibility(tempData.attention ? View.GONE : View.VISIBLE);
            // Snapshot of the follow state captured by the click lambda below.
            AtomicBoolean isAttention = new AtomicBoolean(false);
            isAttention.set(tempData.attention);
            if (tempData.districtStoreCategory != null && tempData.districtStoreCategory.size() > 0) {
                mTagAdapter.setNewData(tempData.districtStoreCategory);
            } else {
                mTagAdapter.setNewData(null);
            }
            // Listeners are replaced on each call, so clicks always act on the card currently
            // shown.
            tvAttention.setOnClickListener(view -> {
                if (!AppContext.getInstance().isLogin()) {
                    LoginUtils.goLogin(getActivity());
                    return;
                }
                // Without a district id the click does nothing.
                if (!TextUtils.isEmpty(tempData.districtId)) {
                    attention(tempData.districtId, isAttention.get());
                }
            });
            mSuspensionBar.setOnClickListener(v -> {
                String districtName = "";
                if (!TextUtils.isEmpty(tempData.districtName)) {
                    districtName = tempData.districtName;
                }
                if (!TextUtils.isEmpty(tempData.districtId)) {
                    SelectBCActivity.start(mContext, tempData.districtId, districtName);
                }
            });
        } else {
            mSuspensionBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadListData() {
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", 20);
        // kPage comes from the base class; event code 5 resets it to 1 before calling this.
        map.put("pageNum", kPage);
        // Coordinates are read from MainActivity's static fields at request time.
        map.put("longitude", MainActivity.mLongitude);
        map.put("latitude", MainActivity.mLatitude);
        if (!TextUtils.isEmpty(mCityId)) {
            map.put("cityId", mCityId);
        }
        HttpManager.getInstance().getApiService().getBCNearbyList(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper()).subscribe(new CommonResponse<BusinessCircleListBean>(mContext, true) {
                    @Override
                    public void onSuccess_(BusinessCircleListBean response) {
                        if (response != null && response.list != null && response.list.size() > 0) {
                            setListData(response.list);
                        } else {
                            // A null or empty response still goes through setListData, with an
                            // empty list.
                            setListData(new ArrayList<>());
                        }
                        // The header is rebuilt after the list changes, since mCurrentPosition may
                        // now point past its end.
                        updateSuspensionBar();
                    }

                    // Errors are ignored here; list and header keep their previous state.
                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_bc_recommend));
    }

    /**
     * Every bind creates fresh layout managers and adapters for the three nested lists and rewires
     * all listeners, so nothing carries over from the row's previous item.
     */
    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object item) {
        BaseViewHolder itemHolder = (BaseViewHolder) holder;
        TextView tvBcName = itemHolder.findViewById(R.id.tv_bc_name);
        TextView tvAttention = itemHolder.findViewById(R.id.tv_attention);
        TextView tvMoney = itemHolder.findViewById(R.id.tv_money);
        TextView tvJoinGroup = itemHolder.findViewById(R.id.tv_join_group);
        RecyclerView rvTag = itemHolder.findViewById(R.id.rv_tag);
        RecyclerView rvLogo = itemHolder.findViewById(R.id.rv_logo);
        RecyclerView rvShop = itemHolder.findViewById(R.id.rv_shop);
        LinearLayout layoutBC = itemHolder.findViewById(R.id.layout_bc);

        BusinessCircleListBean.ListBean itemData = (BusinessCircleListBean.ListBean) item;
        rvTag.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        BCTagAdapter mTagAdapter = new BCTagAdapter(mContext);
        rvTag.setAdapter(mTagAdapter);

        rvLogo.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        BCLogoAdapter mLogoAdapter = new BCLogoAdapter(mContext);
        rvLogo.setAdapter(mLogoAdapter);

        // Store list reports no vertical scrolling, so only the outer list scrolls.
        rvShop.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        BCStoreAdapter mStoreAdapter = new BCStoreAdapter(mContext);
        rvShop.setAdapter(mStoreAdapter);
        // Gift clicks require login, then need non-empty giftId, storeId and the districtId
        // supplied by the store adapter before fetching gift details.
        mStoreAdapter.setonReceiveGiftsClickListener((storeListBean, districtId) -> {
            if (!AppContext.getInstance().isLogin()) {
                LoginUtils.goLogin(getActivity());
                return;
            }
            if (storeListBean != null) {
                if (!TextUtils.isEmpty(storeListBean.giftId) && !TextUtils.isEmpty(storeListBean.storeId) && !TextUtils.isEmpty(districtId)) {
                    toShopGiftDetail(storeListBean.storeId, storeListBean.giftId, districtId);
                }
            }
        });

        if (itemData != null) {
            if (!TextUtils.isEmpty(itemData.districtName)) {
                tvBcName.setText(itemData.districtName);
            } else {
                tvBcName.setText("");
            }
            if (!TextUtils.isEmpty(itemData.totalPrice)) {
                tvMoney.setText(itemData.totalPrice);
            } else {
                tvMoney.setText("0");
            }
            tvAttention.setVisibility(itemData.attention ? View.GONE : View.VISIBLE);
            AtomicBoolean isAttention = new AtomicBoolean(false);
            isAttention.set(itemData.attention);

            if (itemData.districtStoreCategory != null && itemData.districtStoreCategory.size() > 0) {
                mTagAdapter.setNewData(itemData.districtStoreCategory);
            } else {
                mTagAdapter.setNewData(null);
            }

            if (itemData.storeLogo != null && itemData.storeLogo.size() > 0) {
                mLogoAdapter.setNewData(itemData.storeLogo);
            } else {
                mLogoAdapter.setNewData(null);
            }

            if (itemData.storeList != null && itemData.storeList.size() > 0) {
                mStoreAdapter.setNewData(itemData.storeList);
                // District id is passed to the store adapter only when non-empty; the gift
                // listener above ignores clicks with an empty one.
                if (!TextUtils.isEmpty(itemData.districtId)) {
                    mStoreAdapter.setDistrictId(itemData.districtId);
                }
            } else {
                mStoreAdapter.setNewData(null);
            }

            layoutBC.setOnClickListener(v -> {
                String districtName = "";
                if (!TextUtils.isEmpty(itemData.districtName)) {
                    districtName = itemData.districtName;
                }
                if (!TextUtils.isEmpty(itemData.districtId)) {
                    SelectBCActivity.start(mContext, itemData.districtId, districtName);
                }
            });
            tvAttention.setOnClickListener(v -> {
                if (!AppContext.getInstance().isLogin()) {
                    LoginUtils.goLogin(getActivity());
                    return;
                }
                if (!TextUtils.isEmpty(itemData.districtId)) {
                    attention(itemData.districtId, isAttention.get());
                }
            });
            // Joining requires login and both a group id and name.
            tvJoinGroup.setOnClickListener(v -> {
                if (!AppContext.getInstance().isLogin()) {
                    LoginUtils.goLogin(getActivity());
                    return;
                }
                if (!TextUtils.isEmpty(itemData.groupId) && !TextUtils.isEmpty(itemData.groupName)) {
                    // Joins with an empty message; on success opens the group chat with chatType 2
                    // and the group's id and name.
                    V2TIMManager.getInstance().joinGroup(itemData.groupId, "", new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("chatType", 2);
                            bundle.putString("chatId", itemData.groupId);
                            bundle.putString("chatName", itemData.groupName);
                            bundle.putString("groupType", "Public");
                            TUICore.startActivity("TUIGroupChatActivity", bundle);
                        }

                        @Override
                        public void onError(int i, String s) {
                            // Error code 10013 opens the chat exactly as success does; any other
                            // code only shows the SDK message.
                            if (10013 == i) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("chatType", 2);
                                bundle.putString("chatId", itemData.groupId);
                                bundle.putString("chatName", itemData.groupName);
                                bundle.putString("groupType", "Public");
                                TUICore.startActivity("TUIGroupChatActivity", bundle);
                            } else {
                                ToastUtils.showShort(s);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Sends the same request for follow and unfollow; isAttention only chooses the toast text.
     */
    private void attention(String districtId, boolean isAttention) {
        Map<String, Object> map = new HashMap<>();
        map.put("bizId", districtId);
        map.put("source", "MARKETING");
        HttpManager.getInstance().getApiService().followUser(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper()).subscribe(new CommonResponse<Object>(mContext, true) {
                    @Override
                    public void onSuccess_(Object response) {
                        if (isAttention) {
                            ToastUtils.showShort("取消关注成功");
                        } else {
                            ToastUtils.showShort("关注成功");
                        }
                        // 刷新商圈关注状态
                        Bundle bundle = new Bundle();
                        bundle.putString("districtId", districtId);
                        // Event code 3 reaches onEventMainThread here and in any other registered
                        // subscriber, which then toggles that district's attention flag.
                        EventBusUtil.postEvent(3, bundle);
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    /**
     * 领取礼包-获取店铺礼包详情
     */

    private void toShopGiftDetail(String storeId, String giftId, String districtId) {
        // Only storeId and districtId are sent here; giftId is kept for the later receiveGifts
        // call.
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        map.put("districtId", districtId);
        HttpManager.getInstance().getApiService().toShopGiftDetail(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper()).subscribe(new CommonResponse<BindBCGiftBean>(mContext, true) {
                    @Override
                    public void onSuccess_(BindBCGiftBean response) {
                        if (response != null) {
                            // The dialog's claim callback dismisses it before sending the claim
                            // request.
                            ToShopGiftDialog.builder(mContext)
                                    .setAutoDismiss(true)
                                    .setBindBCGiftBean(response)
                                    .setReceiveGiftsCallBack(dialog -> {
                                        dialog.dismiss();
                                        receiveGifts(storeId, giftId, districtId);
                                    })
                                    .setCancelable(true)
                                    .setCanceledOnTouchOutside(true)
                                    .create().show();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    /**
     * 领取礼包
     */

    private void receiveGifts(String storeId, String giftId, String districtId) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        map.put("giftId", giftId);
        map.put("districtId", districtId);
        HttpManager.getInstance().getApiService().receiveGifts(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper()).subscribe(new CommonResponse<Object>(mContext, true) {
                    @Override
                    public void onSuccess_(Object response) {
                        ToastUtils.showShort("领取成功");
                        // 通知刷新礼包领取状态
                        Bundle bundle = new Bundle();
                        // Event code 4 carries all three ids so subscribers can find the exact
                        // store entry.
                        bundle.putString("storeId", storeId);
                        bundle.putString("giftId", giftId);
                        bundle.putString("districtId", districtId);
                        EventBusUtil.postEvent(4, bundle);
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    /**
     * Toggles attention on every loaded entry with this districtId instead of reading state from
     * the server, so each successful follow request must post exactly one event.
     */
    private void refreshAttentionStatus(String districtId) {
        List<BusinessCircleListBean.ListBean> datas = getList();
        if (datas != null && datas.size() > 0) {
            for (BusinessCircleListBean.ListBean data : datas) {
                if (data != null && TextUtils.equals(districtId, data.districtId)) {
                    data.attention = !data.attention;
                }
            }
        }
        // Both the list and the header are redrawn, since the header may show the same district.
        _adapter.notifyDataSetChanged();
        updateSuspensionBar();
    }

    @Override
    public void onEventMainThread(int code, Bundle bundle) {
        super.onEventMainThread(code, bundle);
        switch (code) {
            case 3:
                // A code 3 event without a districtId is ignored.
                if (bundle.containsKey("districtId")) {
                    refreshAttentionStatus(bundle.getString("districtId"));
                }
                break;
            case 4:
                // Missing keys leave empty strings, which TextUtils.equals does not match against
                // null ids.
                String storeId = "";
                if (bundle.containsKey("storeId")) {
                    storeId = bundle.getString("storeId");
                }
                String giftId = "";
                if (bundle.containsKey("giftId")) {
                    giftId = bundle.getString("giftId");
                }
                String districtId = "";
                if (bundle.containsKey("districtId")) {
                    districtId = bundle.getString("districtId");
                }

                List<BusinessCircleListBean.ListBean> datas = getList();
                if (datas != null && datas.size() > 0) {
                    for (BusinessCircleListBean.ListBean data : datas) {
                        if (data != null && TextUtils.equals(districtId, data.districtId)) {
                            if (data.storeList != null && data.storeList.size() > 0) {
                                for (BusinessCircleListBean.ListBean.StoreListBean store : data.storeList) {
                                    // A store matches only on both storeId and giftId; break stops
                                    // at the first match in that district, but other districts
                                    // with the same id are still checked.
                                    if (store != null && TextUtils.equals(storeId, store.storeId) && TextUtils.equals(giftId, store.giftId)) {
                                        store.receiveState = true;
                                        _adapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case 5:
                // A code 5 event without cityId is ignored; an empty cityId drops the city filter
                // on reload.
                if (bundle.containsKey("cityId")) {
                    mCityId = bundle.getString("cityId");
                    kPage = 1;
                    getData();
                }
                break;
        }
    }
}

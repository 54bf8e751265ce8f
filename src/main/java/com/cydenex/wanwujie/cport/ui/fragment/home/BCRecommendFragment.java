/*
 * Shows a paged list of business districts near the user and keeps a floating header bar in step
 * with the district at the top of the list. initView wires the scroll listener that moves and
 * refills the bar. getData fetches a page and then calls updateSuspensionBar. Each row's follow,
 * gift and group-chat buttons start network or IM calls. Follow and gift results are posted as
 * events 3 and 4, which this same fragment receives in onEventMainThread to patch the cached list
 * and redraw, and event 5 carries a new city id and restarts loading from page 1.
 */
package com.cydenex.wanwujie.cport.ui.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Rows are bound from BusinessCircleListBean.ListBean items held by the RefreshFragment base,
 * which also supplies mRecyclerView, _adapter, kPage, getList and setListData.
 */
public class BCRecommendFragment extends RefreshFragment<BusinessCircleListBean.ListBean> {
    /**
     * The floating header reuses the same view ids as a row's header, so it looks like the header
     * of the top row.
     */
    @BindView(R.id.layout_bc)
    LinearLayout mSuspensionBar;
    @BindView(R.id.tv_bc_name)
    TextView tvBcName;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Tag adapter for the floating bar only; every row gets its own tag adapter in BindViewHolder.
     */
    private BCTagAdapter mTagAdapter;
    /**
     * While empty, no cityId is sent and results depend on coordinates alone; event 5 sets it.
     */
    private String mCityId = "";
    /**
     * Bar height in pixels, read on each scroll-state change; it is the distance at which the next
     * row starts pushing the bar up.
     */
    private int mSuspensionHeight;
    /**
     * Adapter position of the row the bar currently mirrors, kept equal to the first visible
     * position by the scroll listener.
     */
    private int mCurrentPosition = 0;

    @Override
    public void initView() {
        super.initView();
        // The tag strip is horizontal and refuses vertical scrolling, so vertical drags are left
        // to the outer list.
        rvTag.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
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
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // getHeight is 0 until the bar is laid out, so the height is re-read here once
                // scrolling is under way.
                mSuspensionHeight = mSuspensionBar.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The row after the mirrored one is the one whose top edge meets the bar as the
                // list scrolls up.
                View titleView = linearLayoutManager.findViewByPosition(mCurrentPosition + 1);

                if (titleView != null) {
                    // Example: with a 120 px bar and the next row's top at 80 px, the bar is set
                    // to y = -40, sliding it up by the overlap so the next header appears to push
                    // it out; at 150 px it stays at 0.
                    if (titleView.getTop() <= mSuspensionHeight) {
                        mSuspensionBar.setY(-(mSuspensionHeight - titleView.getTop()));
                    } else {
                        mSuspensionBar.setY(0);
                    }
                }
                // Once the first visible row changes, the bar is refilled from that row and
                // snapped back to y = 0.
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    updateSuspensionBar();
                    mSuspensionBar.setY(0);
                }
            }
        });
    }

    /**
     * Copies the name, total price, follow state and tags of the row at mCurrentPosition into the
     * floating bar, and hides the bar when the list is empty. An out-of-range position falls back
     * to row 0.
     */
    private void updateSuspensionBar() {
        ArrayList<BusinessCircleListBean.ListBean> list = getList();
        if (list != null && list.size() > 0) {
            mSuspensionBar.setVisibility(View.VISIBLE);
            if (mCurrentPosition < 0 || mCurrentPosition >= list.size()) {
                mCurrentPosition = 0;
            }
            BusinessCircleListBean.ListBean listBean = list.get(mCurrentPosition);
            if (listBean != null) {
                if (!TextUtils.isEmpty(listBean.districtName)) {
                    tvBcName.setText(listBean.districtName);
                } else {
                    tvBcName.setText("");
                }
                if (!TextUtils.isEmpty(listBean.totalPrice)) {
                    tvMoney.setText(listBean.totalPrice);
                } else {
                    // A missing price shows "0" rather than a blank, the same as in the rows.
                    tvMoney.setText("0");
                }
                // The follow button shows only while the district is not followed.
                tvAttention.setVisibility(listBean.attention ? View.GONE : View.VISIBLE);

                // Snapshot of the follow state taken when the bar was filled; the click handler
                // passes it to attention so the right toast is chosen. A click does not change it;
                // the bar is refilled through event 3 instead.
                AtomicBoolean userAttentionStatus = new AtomicBoolean(false);
                userAttentionStatus.set(listBean.attention);
                if (listBean.districtStoreCategory != null && listBean.districtStoreCategory.size() > 0) {
                    mTagAdapter.setNewData(listBean.districtStoreCategory);
                } else {
                    mTagAdapter.setNewData(null);
                }

                // Listeners are replaced on every refill so they capture the item currently
                // mirrored.
                tvAttention.setOnClickListener(v -> {
                    if (!AppContext.getInstance().isLogin()) {
                        LoginUtils.goLogin(getActivity());
                        return;
                    }
                    if (!TextUtils.isEmpty(listBean.districtId)) {
                        attention(listBean.districtId, userAttentionStatus.get());
                    }
                });
                mSuspensionBar.setOnClickListener(v -> {
                    String bcName = "";
                    if (!TextUtils.isEmpty(listBean.districtName)) {
                        bcName = listBean.districtName;
                    }
                    if (!TextUtils.isEmpty(listBean.districtId)) {
                        // The district screen opens only with a non-empty id; a missing name is
                        // passed as "".
                        SelectBCActivity.start(mContext, listBean.districtId, bcName);
                    }
                });
            }
        } else {
            mSuspensionBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadListData() {
        getData();
    }

    /**
     * Requests page kPage with 20 rows near the coordinates held statically in MainActivity,
     * filtered by city when mCityId is set.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", 20);
        map.put("pageNum", kPage);
        map.put("longitude", MainActivity.mLongitude);
        map.put("latitude", MainActivity.mLatitude);
        if (!TextUtils.isEmpty(mCityId)) {
            map.put("cityId", mCityId);
        }
        HttpManager.getInstance().getApiService().getBCRecommendList(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper()).subscribe(new CommonResponse<BusinessCircleListBean>(mContext, true) {
            @Override
            public void onSuccess_(BusinessCircleListBean bean) {
                // A null or empty result becomes an empty list, so setListData is always given a
                // non-null list.
                if (bean != null && bean.list != null && bean.list.size() > 0) {
                    setListData(bean.list);
                } else {
                    setListData(new ArrayList<>());
                }
                // The bar is refilled after the list is replaced so it reflects the new data; with
                // no rows it is hidden.
                updateSuspensionBar();
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Every row uses the same layout; viewType is not consulted.
        return new BaseViewHolder(inflateContentView(R.layout.item_bc_recommend));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object data) {
        BaseViewHolder mHolder = (BaseViewHolder) holder;
        TextView tvBcName = mHolder.findViewById(R.id.tv_bc_name);
        TextView tvAttention = mHolder.findViewById(R.id.tv_attention);
        TextView tvMoney = mHolder.findViewById(R.id.tv_money);
        TextView tvJoinGroup = mHolder.findViewById(R.id.tv_join_group);
        RecyclerView rvTag = mHolder.findViewById(R.id.rv_tag);
        RecyclerView rvLogo = mHolder.findViewById(R.id.rv_logo);
        RecyclerView rvShop = mHolder.findViewById(R.id.rv_shop);
        LinearLayout layoutBc = mHolder.findViewById(R.id.layout_bc);

        // A null item leaves the row's text views with whatever they showed before, while the
        // fresh nested adapters stay empty.
        BusinessCircleListBean.ListBean item = (BusinessCircleListBean.ListBean) data;

        rvTag.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        BCTagAdapter tagAdapter = new BCTagAdapter(mContext);
        rvTag.setAdapter(tagAdapter);

        rvLogo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        BCLogoAdapter logoAdapter = new BCLogoAdapter(mContext);
        rvLogo.setAdapter(logoAdapter);

        // The store list is vertical but does not scroll by itself; vertical scrolling belongs to
        // the outer list.
        rvShop.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        BCStoreAdapter storeAdapter = new BCStoreAdapter(mContext);
        rvShop.setAdapter(storeAdapter);

        // A gift claim needs a logged-in user, otherwise it goes to login, and non-empty store,
        // gift and district ids, otherwise the tap does nothing.
        storeAdapter.setonReceiveGiftsClickListener((store, districtId) -> {
            if (!AppContext.getInstance().isLogin()) {
                LoginUtils.goLogin(getActivity());
                return;
            }
            if (store != null && !TextUtils.isEmpty(store.giftId) && !TextUtils.isEmpty(store.storeId) && !TextUtils.isEmpty(districtId)) {
                toShopGiftDetail(store.storeId, store.giftId, districtId);
            }
        });

        if (item != null) {
            if (!TextUtils.isEmpty(item.districtName)) {
                tvBcName.setText(item.districtName);
            } else {
                tvBcName.setText("");
            }
            if (!TextUtils.isEmpty(item.totalPrice)) {
                tvMoney.setText(item.totalPrice);
            } else {
                tvMoney.setText("0");
            }
            tvAttention.setVisibility(item.attention ? View.GONE : View.VISIBLE);

            // The same per-bind follow-state snapshot as in updateSuspensionBar, passed to
            // attention to choose the toast.
            AtomicBoolean userAttentionStatus = new AtomicBoolean(false);
            userAttentionStatus.set(item.attention);
            if (item.districtStoreCategory != null && item.districtStoreCategory.size() > 0) {
                tagAdapter.setNewData(item.districtStoreCategory);
            } else {
                tagAdapter.setNewData(null);
            }
            if (item.storeLogo != null && item.storeLogo.size() > 0) {
                logoAdapter.setNewData(item.storeLogo);
            } else {
                logoAdapter.setNewData(null);
            }
            if (item.storeList != null && item.storeList.size() > 0) {
                storeAdapter.setNewData(item.storeList);
                // The store adapter hands this district id back through the gift callback; it is
                // set only when the district has stores.
                if (!TextUtils.isEmpty(item.districtId)) {
                    storeAdapter.setDistrictId(item.districtId);
                }
            } else {
                storeAdapter.setNewData(null);
            }
            layoutBc.setOnClickListener(v -> {
                String bcName = "";
                if (!TextUtils.isEmpty(item.districtName)) {
                    bcName = item.districtName;
                }
                if (!TextUtils.isEmpty(item.districtId)) {
                    SelectBCActivity.start(mContext, item.districtId, bcName);
                }
            });
            tvAttention.setOnClickListener(v -> {
                if (!AppContext.getInstance().isLogin()) {
                    LoginUtils.goLogin(getActivity());
                    return;
                }
                if (!TextUtils.isEmpty(item.districtId)) {
                    attention(item.districtId, userAttentionStatus.get());
                }
            });
            tvJoinGroup.setOnClickListener(v -> {
                if (!AppContext.getInstance().isLogin()) {
                    LoginUtils.goLogin(getActivity());
                    return;
                }
                // Both the group id and name are required, since the name is also passed to the
                // chat screen.
                if (!TextUtils.isEmpty(item.groupId) && !TextUtils.isEmpty(item.groupName)) {
                    // Joins the IM group with an empty message, then opens the group chat with
                    // chatType 2 and group type Public.
                    V2TIMManager.getInstance().joinGroup(item.groupId, "", new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("chatType", 2);
                            bundle.putString("chatId", item.groupId);                   //群id
                            bundle.putString("chatName", item.groupName);     //群名称
                            bundle.putString("groupType", "Public"); //群类型
                            TUICore.startActivity("TUIGroupChatActivity", bundle);
                        }

                        @Override
                        public void onError(int code, String desc) {
                            // This one error code is handled like success and opens the chat
                            // anyway; any other error shows the IM description as a toast.
                            if (10013 == code) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("chatType", 2);
                                bundle.putString("chatId", item.groupId);                   //群id
                                bundle.putString("chatName", item.groupName);     //群名称
                                bundle.putString("groupType", "Public"); //群类型
                                TUICore.startActivity("TUIGroupChatActivity", bundle);
                            } else {
                                ToastUtils.showShort(desc);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Sends the follow request for district bcId through one endpoint used for both follow and
     * unfollow. userAttentionStatus only picks the message: true, meaning it was followed, gives
     * the unfollow toast.
     */
    private void attention(String bcId, boolean userAttentionStatus) {
        Map<String, Object> map = new HashMap<>();
        map.put("bizId", bcId);
        map.put("source", "MARKETING");
        HttpManager.getInstance().getApiService().followUser(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper()).subscribe(new CommonResponse<Object>(mContext, true) {
            @Override
            public void onSuccess_(Object bean) {
                if (userAttentionStatus) {
                    ToastUtils.showShort("取消关注成功");
                } else {
                    ToastUtils.showShort("关注成功");
                }
                Bundle bundle = new Bundle();
                bundle.putString("districtId", bcId);
                // Event 3 comes back to this fragment's onEventMainThread, which flips the
                // district's follow flag locally instead of refetching the list.
                EventBusUtil.postEvent(3, bundle);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Fetches gift details for a store in a district; giftId is not sent. They are shown in a
     * dialog whose receive button closes it and claims the gift through receiveGifts. A null body
     * shows nothing.
     */
    private void toShopGiftDetail(String storeId, String giftId, String districtId) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        map.put("districtId", districtId);
        HttpManager.getInstance().getApiService().toShopGiftDetail(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper()).subscribe(new CommonResponse<BindBCGiftBean>(mContext, true) {
            @Override
            public void onSuccess_(BindBCGiftBean bean) {
                if (bean != null) {
                    ToShopGiftDialog.builder(mContext)
                            .setAutoDismiss(true)
                            .setBindBCGiftBean(bean)
                            .setReceiveGiftsCallBack(receiveGiftsDialog -> {
                                receiveGiftsDialog.dismiss();
                                receiveGifts(storeId, giftId, districtId);
                            })
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true).create().show();
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Claims the gift, then posts event 4 with the three ids so the matching store can be marked
     * as received.
     */
    private void receiveGifts(String storeId, String giftId, String districtId) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        map.put("giftId", giftId);
        map.put("districtId", districtId);
        HttpManager.getInstance().getApiService().receiveGifts(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper()).subscribe(new CommonResponse<Object>(mContext, true) {
            @Override
            public void onSuccess_(Object bean) {
                ToastUtils.showShort("领取成功");
                Bundle bundle = new Bundle();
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
     * Flips attention on every item whose districtId matches, so duplicate rows for one district
     * stay in step, then redraws the rows and the bar. Because it toggles rather than sets, one
     * call per successful follow or unfollow keeps the flag matching the request just made.
     */
    private void refreshAttentionStatus(String districtId) {
        ArrayList<BusinessCircleListBean.ListBean> list = getList();
        if (list != null && list.size() > 0) {
            for (BusinessCircleListBean.ListBean item : list) {
                if (item != null) {
                    if (TextUtils.equals(districtId, item.districtId)) {
                        item.attention = !item.attention;
                    }
                }
            }
        }
        _adapter.notifyDataSetChanged();
        updateSuspensionBar();
    }

    @Override
    public void onEventMainThread(int eventCode, Bundle bundle) {
        super.onEventMainThread(eventCode, bundle);
        switch (eventCode) {
            case 4:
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
                ArrayList<BusinessCircleListBean.ListBean> list = getList();
                if (list != null && list.size() > 0) {
                    for (BusinessCircleListBean.ListBean item : list) {
                        if (item != null) {
                            if (TextUtils.equals(districtId, item.districtId)) {
                                if (item.storeList != null && item.storeList.size() > 0) {
                                    for (BusinessCircleListBean.ListBean.StoreListBean storeListBean : item.storeList) {
                                        if (storeListBean != null) {
                                            // A store matches only when both store id and gift id
                                            // agree; break stops at the first match within this
                                            // district, but later districts with the same id are
                                            // still scanned.
                                            if (TextUtils.equals(storeId, storeListBean.storeId) && TextUtils.equals(giftId, storeListBean.giftId)) {
                                                storeListBean.receiveState = true;
                                                _adapter.notifyDataSetChanged();
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case 3:
                if (bundle.containsKey("districtId")) {
                    String currentDistrictId = bundle.getString("districtId");
                    refreshAttentionStatus(currentDistrictId);
                }
                break;
            case 5:
                if (bundle.containsKey("cityId")) {
                    mCityId = bundle.getString("cityId");
                    // The page number is reset before fetching so the new city's results start
                    // from page 1.
                    kPage = 1;
                    getData();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bc_recommend;
    }

    @Override
    protected int getSpacingInPixels() {
        // Rows are drawn with no spacing between them.
        return 0;
    }

    @Override
    protected boolean needRegisterEvent() {
        // Returning true asks the base class for event registration, which onEventMainThread
        // relies on for events 3, 4 and 5, including those this fragment posts itself.
        return true;
    }
}

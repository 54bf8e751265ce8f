/*
 * Shows a paged list of district entries. Each row has a name, a total amount, a follow button,
 * category tags, store logos, store rows with a gift action and a group-chat join button. A
 * floating header above the list mirrors whichever entry is first on screen. getData sends paging,
 * location and an optional city filter, then passes the result to the base list and refreshes the
 * header. Follow and gift requests do not edit the list directly: on success they post events 3
 * and 4, and onEventMainThread updates the matching beans and redraws. Event 5 switches the city
 * and reloads from page one.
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

public class BCAttentionFragment extends RefreshFragment<BusinessCircleListBean.ListBean> {

    /**
     * Tag adapter for the floating header only; each list row creates its own in BindViewHolder.
     */
    private BCTagAdapter mTagAdapter;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.tv_bc_name)
    TextView tvBcName;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.layout_bc)
    LinearLayout mSuspensionBar;

    /**
     * Header bar height in pixels, read again on each scroll-state change; it stays 0 until the
     * first such change.
     */
    private int mSuspensionHeight;
    /**
     * Index of the first visible entry. The header shows this entry, and the row after it is the
     * one that pushes the header up.
     */
    private int mCurrentPosition=0;
    /**
     * City filter set by event 5; while it is empty, getData sends no cityId.
     */
    private String mCityId = "";
    @Override
    protected int getSpacingInPixels() {
        return 0;
    }

    @Override
    public void initView() {
        super.initView();
        // Tags run in a horizontal row that never takes vertical scroll, which leaves vertical
        // gestures to the outer list.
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
                // The height is read on each scroll-state change, so onScrolled always uses the
                // value from the latest change.
                mSuspensionHeight = mSuspensionBar.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Push-up effect: the next entry's row is compared with the bar. With a bar height
                // of 120 and that row's top at 80, the bar moves to y = -40, so the row seems to
                // push it off; once the top is below 120, the bar goes back to 0. If that row is
                // not laid out, the view is null and the bar stays where it is.
                View item = linearLayoutManager.findViewByPosition(mCurrentPosition+1);
                if (item != null) {
                    if (item.getTop() <= mSuspensionHeight) {
                        mSuspensionBar.setY(-(mSuspensionHeight - item.getTop()));
                    } else {
                        mSuspensionBar.setY(0f);
                    }
                }

                // When the first visible position changes, the header takes the new entry's data
                // and snaps back to y = 0, because the row that was pushing it is now the row it
                // describes.
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    updateSuspensionBar();
                    mSuspensionBar.setY(0f);
                }
            }
        });
    }

    /**
     * Copies the entry at mCurrentPosition into the floating header and rebinds its click actions.
     * It runs after each load, after a follow toggle and whenever the first visible item changes.
     * A null or empty list hides the bar.
     */
    private void updateSuspensionBar() {
        ArrayList<BusinessCircleListBean.ListBean> list = getList();
        if (list != null && list.size() > 0) {
            mSuspensionBar.setVisibility(View.VISIBLE);
            // A reload can return fewer entries than the stored index, so the header falls back to
            // the first entry; for example, index 25 with 20 entries shows entry 0.
            if (mCurrentPosition < 0 || mCurrentPosition >= list.size()) {
                mCurrentPosition = 0;
            }
            BusinessCircleListBean.ListBean bean = list.get(mCurrentPosition);
            if (!TextUtils.isEmpty(bean.districtName)) {
                tvBcName.setText(bean.districtName);
            } else {
                tvBcName.setText("");
            }
            if (!TextUtils.isEmpty(bean.totalPrice)) {
                tvMoney.setText(bean.totalPrice);
            } else {
                tvMoney.setText("0");
            }
            tvAttention.setVisibility(bean.attention ? View.GONE : View.VISIBLE);
            // The follow state is captured as a snapshot for the lambda below. The lambda is
            // rebuilt on every call, so after a toggle the next updateSuspensionBar gives it the
            // new state.
            AtomicBoolean isAttention = new AtomicBoolean(false);
            isAttention.set(bean.attention);

            if (bean.districtStoreCategory != null && bean.districtStoreCategory.size() > 0) {
                mTagAdapter.setNewData(bean.districtStoreCategory);
            } else {
                mTagAdapter.setNewData(null);
            }

            // Logged-out users are sent to login. Otherwise, if a district id is present, the
            // follow request is sent with the current state, which only decides the toast wording.
            tvAttention.setOnClickListener(view -> {
                if (!AppContext.getInstance().isLogin()) {
                    LoginUtils.goLogin(getActivity());
                } else {
                    if (!TextUtils.isEmpty(bean.districtId)) {
                        attention(bean.districtId, isAttention.get());
                    }
                }
            });

            // Tapping the header opens the district page, but only when a district id exists; a
            // missing name is passed as an empty string.
            mSuspensionBar.setOnClickListener(view -> {
                String districtName = "";
                if (!TextUtils.isEmpty(bean.districtName)) {
                    districtName = bean.districtName;
                }

                if (!TextUtils.isEmpty(bean.districtId)){
                    SelectBCActivity.start(mContext,bean.districtId,districtName);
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

    /**
     * Requests page kPage of 20 entries using the longitude and latitude held by MainActivity, and
     * adds cityId only when a city was chosen. A null or empty response still calls setListData,
     * with an empty list. The header is refreshed in both cases, which hides it when nothing came
     * back.
     */
    private void getData(){
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", 20);
        map.put("pageNum", kPage);
        map.put("longitude", MainActivity.mLongitude);
        map.put("latitude", MainActivity.mLatitude);
        if (!TextUtils.isEmpty(mCityId)) {
            map.put("cityId", mCityId);
        }
        HttpManager.getInstance().getApiService().getBCAttentionList(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<BusinessCircleListBean>(mContext, true) {
                    @Override
                    public void onSuccess_(BusinessCircleListBean bean) {
                        if (bean != null && bean.list != null && bean.list.size() > 0) {
                            setListData(bean.list);
                        } else {
                            setListData(new ArrayList<>());
                        }

                        updateSuspensionBar();
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Every row uses one layout, whatever the view type.
        return new BaseViewHolder(inflateContentView(R.layout.item_bc_recommend));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int type, int pos, Object model) {
        BaseViewHolder baseHolder = (BaseViewHolder) holder;
        TextView tvBCName = baseHolder.findViewById(R.id.tv_bc_name);
        TextView tvAttention = baseHolder.findViewById(R.id.tv_attention);
        TextView tvMoney = baseHolder.findViewById(R.id.tv_money);
        TextView tvJoinGroup = baseHolder.findViewById(R.id.tv_join_group);
        RecyclerView rvTag = baseHolder.findViewById(R.id.rv_tag);
        RecyclerView rvLogo = baseHolder.findViewById(R.id.rv_logo);
        LinearLayout layoutBc = baseHolder.findViewById(R.id.layout_bc);
        RecyclerView rvShop = baseHolder.findViewById(R.id.rv_shop);
        BusinessCircleListBean.ListBean bean = (BusinessCircleListBean.ListBean) model;

        rvTag.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        BCTagAdapter tagAdapter = new BCTagAdapter(mContext);
        rvTag.setAdapter(tagAdapter);


        rvLogo.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        BCLogoAdapter logoAdapter = new BCLogoAdapter(mContext);
        rvLogo.setAdapter(logoAdapter);


        rvShop.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        BCStoreAdapter storeAdapter = new BCStoreAdapter(mContext);
        rvShop.setAdapter(storeAdapter);

        // The store adapter reports the tapped store and the district id it holds. The gift flow
        // starts only for a logged-in user, and only when the store, gift id, store id and
        // district id are all present.
        storeAdapter.setonReceiveGiftsClickListener((store, currentDistrictId) -> {

            if (!AppContext.getInstance().isLogin()) {
                LoginUtils.goLogin(getActivity());
            } else {
                if (store != null && !TextUtils.isEmpty(store.giftId)
                        && !TextUtils.isEmpty(store.storeId)
                        && !TextUtils.isEmpty(currentDistrictId)) {
                    toShopGiftDetail(store.storeId, store.giftId, currentDistrictId);
                }
            }
        });

        // With a null model, the fresh adapters stay empty and no click actions are attached to
        // this row.
        if (bean != null) {

            if (!TextUtils.isEmpty(bean.districtName)) {
                tvBCName.setText(bean.districtName);
            } else {
                tvBCName.setText("");
            }
            if (!TextUtils.isEmpty(bean.totalPrice)) {
                tvMoney.setText(bean.totalPrice);
            } else {
                tvMoney.setText("0");
            }
            tvAttention.setVisibility(bean.attention ? View.GONE : View.VISIBLE);
            AtomicBoolean isAttention = new AtomicBoolean(false);
            isAttention.set(bean.attention);
            if (bean.districtStoreCategory != null && bean.districtStoreCategory.size() > 0) {
                tagAdapter.setNewData(bean.districtStoreCategory);
            } else {
                tagAdapter.setNewData(null);
            }

            if (bean.storeLogo!=null && bean.storeLogo.size()>0){
                logoAdapter.setNewData(bean.storeLogo);
            }else {
                logoAdapter.setNewData(null);
            }

            if (bean.storeList != null && bean.storeList.size() > 0) {
                storeAdapter.setNewData(bean.storeList);

                if (!TextUtils.isEmpty(bean.districtId)) {
                    storeAdapter.setDistrictId(bean.districtId);
                }
            } else {
                storeAdapter.setNewData(null);
            }

            tvAttention.setOnClickListener(v -> {
                if (!AppContext.getInstance().isLogin()) {
                    LoginUtils.goLogin(getActivity());
                } else {
                    if (!TextUtils.isEmpty(bean.districtId)) {
                        attention(bean.districtId, isAttention.get());
                    }
                }
            });

            layoutBc.setOnClickListener(v -> {
                String districtName = "";
                if (!TextUtils.isEmpty(bean.districtName)) {
                    districtName = bean.districtName;
                }

                if (!TextUtils.isEmpty(bean.districtId)){
                    SelectBCActivity.start(mContext,bean.districtId,districtName);
                }
            });

            // Joining needs both a group id and a group name. The id and name are passed to the
            // chat screen along with chatType 2 and groupType Public.
            tvJoinGroup.setOnClickListener(view -> {

                if (!AppContext.getInstance().isLogin()) {
                    LoginUtils.goLogin(getActivity());
                } else {
                    if (!TextUtils.isEmpty(bean.groupId) && !TextUtils.isEmpty(bean.groupName)) {
                        // The join request is sent with an empty message.
                        V2TIMManager.getInstance().joinGroup(bean.groupId, "", new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                //加群成功进入群聊界面
                                Bundle bundle = new Bundle();
                                bundle.putInt("chatType", 2);
                                bundle.putString("chatId", bean.groupId);
                                bundle.putString("chatName", bean.groupName);
                                bundle.putString("groupType", "Public");
                                TUICore.startActivity("TUIGroupChatActivity", bundle);
                            }

                            @Override
                            public void onError(int code, String desc) {

                                if (10013 == code) { //已经在群里面了，直接进入群聊界面
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("chatType", 2);
                                    bundle.putString("chatId", bean.groupId);
                                    bundle.putString("chatName", bean.groupName);
                                    bundle.putString("groupType", "Public");
                                    TUICore.startActivity("TUIGroupChatActivity", bundle);
                                } else {
                                    // Any other join failure only shows the returned description
                                    // as a toast.
                                    ToastUtils.showShort(desc);
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Sends the same request, with the district id as bizId and source MARKETING, whether the user
     * is following or not; the attention flag only chooses between the unfollow and follow toasts.
     * On success, event 3 carries the district id to onEventMainThread, which flips the local
     * state. A failure changes nothing.
     */
    private void attention(String districtId, boolean attention) {
        Map<String, Object> map = new HashMap<>();
        map.put("bizId", districtId);
        map.put("source", "MARKETING");
        HttpManager.getInstance().getApiService().followUser(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<Object>(mContext, true) {
                    @Override
                    public void onSuccess_(Object bean) {
                        if (attention) {
                            ToastUtils.showShort("取消关注成功");
                        } else {
                            ToastUtils.showShort("关注成功");
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("districtId", districtId);
                        EventBusUtil.postEvent(3, bundle);
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    /**
     * Fetches the gift details for one store in one district and shows them in a dialog. giftId is
     * not part of this request but is kept for receiveGifts, which runs when the user confirms in
     * the dialog. A null response shows no dialog.
     */
    private void toShopGiftDetail(String storeId, String giftId, String districtId) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        map.put("districtId", districtId);
        HttpManager.getInstance().getApiService().toShopGiftDetail(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<BindBCGiftBean>(mContext, true) {
                    @Override
                    public void onSuccess_(BindBCGiftBean bean) {
                        if (bean != null) {
                            ToShopGiftDialog.builder(BCAttentionFragment.this.mContext)
                                    .setAutoDismiss(true)
                                    .setBindBCGiftBean(bean)
                                    .setReceiveGiftsCallBack(dialog -> {
                                        dialog.dismiss();

                                        receiveGifts(storeId, giftId, districtId);

                                    }).setCancelable(true)
                                    .setCanceledOnTouchOutside(true)
                                    .create()
                                    .show();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    /**
     * Claims the gift. On success, a toast confirms it and event 4 carries the store, gift and
     * district ids to onEventMainThread, so the matching store can be marked as received.
     */
    private void receiveGifts(String storeId, String giftId, String districtId) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        map.put("giftId", giftId);
        map.put("districtId", districtId);
        HttpManager.getInstance().getApiService().receiveGifts(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<Object>(mContext, true) {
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

    @Override
    protected boolean needRegisterEvent() {
        // Registration is needed for this fragment to receive events 3, 4 and 5, which it handles
        // below.
        return true;
    }

    @Override
    public void onEventMainThread(int eventCode, Bundle params) {
        super.onEventMainThread(eventCode, params);
        // Event 3 follows a successful follow or unfollow; without a districtId key, nothing
        // changes.
        if (eventCode == 3) {
            if (params.containsKey("districtId")) {
                String districtId = params.getString("districtId");
                refreshAttentionStatus(districtId);
            }
        } else if (eventCode == 4) {
            // Missing keys become empty strings, which match no store or district that has a
            // non-empty id.
            String storeId = "";
            if (params.containsKey("storeId")) {
                storeId = params.getString("storeId");
            }
            String giftId = "";
            if (params.containsKey("giftId")) {
                giftId = params.getString("giftId");
            }

            String districtId = "";
            if (params.containsKey("districtId")) {
                districtId = params.getString("districtId");
            }

            ArrayList<BusinessCircleListBean.ListBean> list = getList();
            if (list != null && list.size() > 0) {
                // Every district with the matching id is searched. Within each, only the first
                // store whose store id and gift id both match is marked received, and the adapter
                // redraws once for each mark.
                for (BusinessCircleListBean.ListBean bean : list) {
                    if (bean != null
                            && TextUtils.equals(districtId, bean.districtId)
                            && bean.storeList != null && bean.storeList.size() > 0) {
                        for (BusinessCircleListBean.ListBean.StoreListBean store : bean.storeList) {
                            if (store != null && TextUtils.equals(storeId, store.storeId)
                                    && TextUtils.equals(giftId, store.giftId)) {
                                store.receiveState = true;
                                _adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            }
        } else if (eventCode == 5) {
            // A new city resets paging to page 1 and reloads; an event without cityId is ignored.
            if (params.containsKey("cityId")) {
                mCityId = params.getString("cityId");
                kPage = 1;
                getData();
            }
        }
    }

    /**
     * Flips the follow flag, rather than setting it, on every entry with the given district id, so
     * it relies on one event per successful request; a repeated event would flip it back. Both the
     * list and the floating header are redrawn, because the header is not part of the adapter.
     */
    private void refreshAttentionStatus(String districtId) {
        ArrayList<BusinessCircleListBean.ListBean> list = getList();
        if (list != null && list.size() > 0) {
            for (BusinessCircleListBean.ListBean bean : list) {
                if (bean != null && TextUtils.equals(districtId, bean.districtId)) {
                    bean.attention = !bean.attention;
                }
            }
        }
        _adapter.notifyDataSetChanged();
        updateSuspensionBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bc_recommend;
    }

}

/*
 * Shows a paged feed of recommended short videos, each with its author, a follow button, a store
 * link and praise and comment counts. Playback is steered by the playVideo flag on each list item.
 * The scroll listener, onResume and setUserVisibleHint set that flag on the index in mLastPosition
 * and clear it elsewhere, while onPause clears it everywhere. Each of them then notifies the
 * adapter, so that BindViewHolder starts a VideoView or stops it. The replay flag switches a row
 * to its replay panel after completion, until the replay button clears the flag. A successful
 * follow request posts event code 1, which onEventMainThread handles by flipping the attention
 * flag on that user's items, and event code 7 adjusts one video's praise count.
 */
package com.cydenex.wanwujie.cport.ui.fragment.find;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.garvetra.base.basic.adapter.viewholder.BaseViewHolder;
import com.garvetra.base.basic.fragment.RefreshFragment;
import com.garvetra.base.utils.EventBusUtil;
import com.garvetra.base.utils.NumUtils;
import com.garvetra.base.utils.imageloader.ImageLoader;
import com.garvetra.base.widget.RoundAngleImageView;
import com.tencent.qcloud.ugckit.utils.ScreenUtils;
import com.cydenex.wanwujie.cport.AppContext;
import com.cydenex.wanwujie.cport.MainActivity;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.bean.FindBean;
import com.cydenex.wanwujie.cport.constant.AppConstants;
import com.cydenex.wanwujie.cport.http.HttpManager;
import com.cydenex.wanwujie.cport.http.RxUtil;
import com.cydenex.wanwujie.cport.http.response.CommonResponse;
import com.cydenex.wanwujie.cport.http.utils.ConverterParamUtils;
import com.cydenex.wanwujie.cport.ui.activity.ShortVideoDetailActivity;
import com.cydenex.wanwujie.cport.ui.activity.shop.ShopDetailActivity;
import com.cydenex.wanwujie.cport.utils.LoginUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/***
 * 发现推荐
 */
public class FindRecommendFragment extends RefreshFragment<FindBean.ListBean> {

    /**
     * Last value passed to setUserVisibleHint. onResume restores playback only while this is true,
     * so resuming never marks a row as playing on a tab that is not shown.
     */
    private boolean isTabVisible;
    /**
     * Index of the row chosen to play. It is written by updateVideoPlayStatus and read by onResume
     * and setUserVisibleHint. It starts at 0, so row 0 is the one marked to play when the tab
     * first becomes visible with data.
     */
    int mLastPosition = 0; // 上次播放的位置

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_recommend;
    }

    @Override
    public void initView() {
        super.initView();
        // 添加滚动监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 当滚动停止时检测当前可见的item
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The cast needs the base class to give the list a LinearLayoutManager or a
                    // subclass of it; any other manager throws ClassCastException here.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        // Rebinds only when the settled item differs or is not playing, so stopping
                        // on the same playing item leaves its video running.
                        int currentIndex = getCurrentViewIndex(layoutManager);
                        ArrayList<FindBean.ListBean> items = getList();
                        // The bounds and null checks matter when the list is empty:
                        // getCurrentViewIndex still returns 0 then, size 0 makes notPlaying false,
                        // and with mLastPosition at 0 no rebind happens.
                        boolean notPlaying = items != null && currentIndex >= 0 && currentIndex < items.size()
                                && items.get(currentIndex) != null && !items.get(currentIndex).playVideo;
                        if (mLastPosition != currentIndex || notPlaying) {
                            updateVideoPlayStatus(currentIndex);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    // 计算当前可见的item索引
    private int getCurrentViewIndex(LinearLayoutManager layoutManager) {
        // Picks the visible row with the tallest on-screen part. For example, rows showing 300px
        // and 900px give the second row, and a tie keeps the earlier row because the comparison is
        // strict. With nothing visible, findFirstVisibleItemPosition returns
        // RecyclerView.NO_POSITION (-1), so the loop is skipped.
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

        int maxVisibleHeight = 0;
        int currentViewIndex = firstVisiblePosition;

        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
            // getChildAt takes an index among the attached children. Subtracting the first visible
            // adapter position maps adapter position i to its child slot, which relies on the
            // first attached child being the first visible row.
            View view = layoutManager.getChildAt(i - firstVisiblePosition);
            if (view != null) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);

                // 计算view在屏幕中的位置
                Rect rect = new Rect();
                // Fills rect with the part of the view not clipped by its parents, in the view's
                // own coordinates, so its height is the portion actually on screen.
                view.getLocalVisibleRect(rect);

                // 获取view的可见高度
                int visibleHeight = rect.bottom - rect.top;

                // 如果这个view的可见高度更大，就更新当前可见的索引
                if (visibleHeight > maxVisibleHeight) {
                    maxVisibleHeight = visibleHeight;
                    currentViewIndex = i;
                }
            }
        }

        // Turns the -1 case into 0, so callers always receive a non-negative index.
        return currentViewIndex >= 0 ? currentViewIndex : 0;
    }

    @Override
    public void loadListData() {
        // Asks for one page of 20, using the current user, the location held in MainActivity's
        // static fields and the inherited page counter kPage.
        Map<String, Object> param = new HashMap<>();
        param.put("userId", AppConstants.User.userId);
        param.put("longitude", MainActivity.mLongitude);
        param.put("latitude", MainActivity.mLatitude);
        param.put("pageSize", 20);
        param.put("pageNum", kPage);
        HttpManager.getInstance().getApiService()
                .getFindRecommendList(ConverterParamUtils.postRequest(param))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<FindBean>(mContext, false) {
                    @Override
                    public void onSuccess_(FindBean bean) {
                        // A null bean, a null list or an empty list still goes to setListData as
                        // an empty list. Success and error therefore each hand the base class
                        // exactly one list per request.
                        if (bean != null && bean.list != null && bean.list.size() > 0) {
                            setListData(bean.list);
                        } else {
                            setListData(new ArrayList<FindBean.ListBean>());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // 请求失败，使用空数据
                        setListData(new ArrayList<FindBean.ListBean>());
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_find_recommend));
    }

    /**
     * Binds one feed row. It sizes the video card, fills the author, counts and store from the
     * item, and then picks one of three states: cover plus play icon, a running VideoView, or the
     * replay panel, based on the item's playVideo and replay flags. Every click handler captures
     * position and item as they were at bind time.
     */
    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, final int position, Object _item) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        CircleImageView img_avatar = holder.findViewById(R.id.img_avatar);

        TextView tv_name = holder.findViewById(R.id.tv_name);
        TextView tv_attention = holder.findViewById(R.id.tv_attention);
        CardView layout_video = holder.findViewById(R.id.layout_video);
        VideoView player_view = holder.findViewById(R.id.player_view);
        ImageView iv_cover = holder.findViewById(R.id.iv_cover);
        ImageView iv_play_video = holder.findViewById(R.id.iv_play_video);
        ImageView img_replay = holder.findViewById(R.id.img_replay);
        LinearLayout layout_replay = holder.findViewById(R.id.layout_replay);

        RoundAngleImageView img_logo = holder.findViewById(R.id.img_logo);
        TextView tv_shop_name = holder.findViewById(R.id.tv_shop_name);
        TextView tv_discount_num = holder.findViewById(R.id.tv_discount_num);
        RelativeLayout layout_store = holder.findViewById(R.id.layout_store);
        TextView tv_km = holder.findViewById(R.id.tv_km);
        TextView tv_content = holder.findViewById(R.id.tv_content);

        TextView tv_prise_num = holder.findViewById(R.id.tv_prise_num);
        TextView tv_comment_num = holder.findViewById(R.id.tv_comment_num);

        FindBean.ListBean item = (FindBean.ListBean) _item;

        // 实时修改视频布局高度，动态适配
        float dpW = 360F;
        float dpH = 460F;
        // The card keeps a 360:460 ratio at screen width minus 16dp. For example, a 1080px screen
        // at density 3 gives 1032px wide and (int)(1032*460/360) = 1318px tall, and the 8dp left
        // and right margins use up the 16dp.
        float mWidthPixel = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(mContext, 16);
        int mHeightPixel = (int) (mWidthPixel * dpH / dpW);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                (int) (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(mContext, 16)),
                mHeightPixel
        );
        layoutParams.setMargins((int) (ScreenUtils.dp2px(mContext, 8)), 0, (int) (ScreenUtils.dp2px(mContext, 8)), 0);
        layout_video.setLayoutParams(layoutParams);

        // 重新播放
        player_view.setOnCompletionListener(mp -> {
            // On completion the row shows only the replay panel, and the item's replay flag is
            // set, so a later rebind of this row keeps the panel instead of starting the video
            // again.
            layout_replay.setVisibility(View.VISIBLE);
            iv_play_video.setVisibility(View.GONE);
            iv_cover.setVisibility(View.GONE);
            player_view.setVisibility(View.GONE);
            FindBean.ListBean listBean = getList().get(position);
            listBean.replay = true;
        });

        // For a null item only the card size and completion listener are set; every other view and
        // click listener keeps whatever an earlier bind of this recycled holder left.
        if (item != null) {
            if (!TextUtils.isEmpty(item.content)) {
                tv_content.setText(item.content);
            } else {
                tv_content.setText("");
            }

            if (!TextUtils.isEmpty(item.cover)) {
                ImageLoader.loadImage(getActivity(), iv_cover, item.cover, R.mipmap.img_def);
            } else {
                iv_cover.setImageResource(R.mipmap.img_def);
            }

            if (item.userInfo != null) {
                if (!TextUtils.isEmpty(item.userInfo.avatar)) {
                    ImageLoader.loadImage(getActivity(), img_avatar, item.userInfo.avatar, R.mipmap.default_nor_avatar);
                } else {
                    img_avatar.setImageResource(R.mipmap.default_nor_avatar);
                }
                if (!TextUtils.isEmpty(item.userInfo.nickName)) {
                    tv_name.setText(item.userInfo.nickName);
                } else {
                    tv_name.setText("");
                }
            } else {
                img_avatar.setImageResource(R.mipmap.default_nor_avatar);
                tv_name.setText("");
            }

            // A mutable holder lets the follow click lambda read a value, since lambdas may
            // capture only effectively final locals. It keeps the attention state seen at bind
            // time, and false when heat is missing.
            AtomicBoolean nowIsAttention = new AtomicBoolean(false);
            if (item.heat != null) {
                nowIsAttention.set(item.heat.attention);
                // The follow button is hidden once the author is followed, and shown when not
                // followed or when heat is missing.
                tv_attention.setVisibility(item.heat.attention ? View.GONE : View.VISIBLE);

                if (!TextUtils.isEmpty(item.heat.praiseCount)) {
                    tv_prise_num.setText(String.format("%s赞", item.heat.praiseCount));
                } else {
                    tv_prise_num.setText("赞");
                }

                if (!TextUtils.isEmpty(item.heat.commentCount)) {
                    tv_comment_num.setText(String.format("%s评论", item.heat.commentCount));
                } else {
                    tv_comment_num.setText("评论");
                }
            } else {
                tv_attention.setVisibility(View.VISIBLE);
                tv_prise_num.setText("赞");
                tv_comment_num.setText("评论");
            }

            if (item.store != null) {
                if (!TextUtils.isEmpty(item.store.storeAvatar)) {
                    ImageLoader.loadImage(getActivity(), img_logo, item.store.storeAvatar, R.mipmap.img_def);
                } else {
                    img_logo.setImageResource(R.mipmap.img_def);
                }
                if (!TextUtils.isEmpty(item.store.storeName)) {
                    tv_shop_name.setText(item.store.storeName);
                } else {
                    tv_shop_name.setText("");
                }
                // Distances above 1000 go to NumUtils.div with "1000" and 2 and get a km suffix.
                // Anything up to 1000 is shown with an m suffix, for example 850 shows as 850m.
                // When store is null these views keep their previous text.
                if (item.store.distance > 1000) {
                    tv_km.setText(String.format("%skm", NumUtils.div("" + item.store.distance, "1000", 2)));
                } else {
                    tv_km.setText(String.format("%sm", item.store.distance));
                }
            }

            // 视频播放
            if (item.playVideo) {
                // 是否重新播放
                if (item.replay) {
                    layout_replay.setVisibility(View.VISIBLE);
                    iv_play_video.setVisibility(View.GONE);
                    iv_cover.setVisibility(View.GONE);
                    player_view.setVisibility(View.GONE);
                } else {
                    player_view.setVisibility(View.VISIBLE);
                    iv_cover.setVisibility(View.GONE);
                    layout_replay.setVisibility(View.GONE);
                    iv_play_video.setVisibility(View.GONE);

                    // Each bind of the playing row sets the path again, and playback starts only
                    // once the player reports it is prepared. With an empty playUrl the VideoView
                    // is shown but nothing is loaded.
                    if (!TextUtils.isEmpty(item.playUrl)) {
                        player_view.setVideoPath(item.playUrl);
                        player_view.setOnPreparedListener(mp -> player_view.start());
                    }
                }
            } else {
                // A non-playing row shows its cover and play icon. stopPlayback stops whatever
                // this recycled VideoView was playing for an earlier bind.
                iv_cover.setVisibility(View.VISIBLE);
                iv_play_video.setVisibility(View.VISIBLE);
                player_view.setVisibility(View.GONE);
                layout_replay.setVisibility(View.GONE);
                player_view.stopPlayback();
            }

            // 重新播放视频
            img_replay.setOnClickListener(view -> {
                // Clearing replay and rebinding just this row sends it back through the playVideo
                // branch. That branch sets the path again and restarts playback if the row is
                // still the playing one.
                FindBean.ListBean listBean = getList().get(position);
                listBean.replay = false;
                getAdapter().notifyItemChanged(position);
            });

            // 关注
            tv_attention.setOnClickListener(view -> {
                // Logged-out users are sent to the login screen and no request is made.
                if (!AppContext.getInstance().isLogin()) {
                    LoginUtils.goLogin(getActivity());
                    return;
                }

                // An empty userId skips the request. nowIsAttention only decides which toast
                // attention shows on success.
                if (!TextUtils.isEmpty(item.userId)) {
                    attention(item.userId, nowIsAttention.get());
                }
            });

            layout_store.setOnClickListener(view -> {
                if (!TextUtils.isEmpty(item.storeId)) {
                    ShopDetailActivity.start(mContext, item.storeId, "");
                }
            });

            // 短视频详情
            holder.convertView.setOnClickListener(view ->
                    ShortVideoDetailActivity.start(mContext, "", position, 0));
        }
    }

    // 关注/取关
    private void attention(String bizId, boolean nowIsAttention) {
        // 请求参数
        Map<String, Object> param = new HashMap<>();
        // Sends one followUser request for bizId with source USER. The same endpoint serves both
        // follow and unfollow, and nowIsAttention only selects the toast.
        param.put("bizId", bizId);
        param.put("source", "USER");

        HttpManager.getInstance().getApiService()
                .followUser(ConverterParamUtils.postRequest(param))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<Object>(mContext, true) {
                    @Override
                    public void onSuccess_(Object value) {
                        if (nowIsAttention) {
                            ToastUtils.showShort("取消关注成功");
                        } else {
                            ToastUtils.showShort("关注成功");
                        }
                        // 刷新数据逻辑等
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", bizId);
                        EventBusUtil.postEvent(1, bundle);
                    }

                    @Override
                    public void onError(int code, String msg) {}
                });
    }

    // 关注或取消关注之后，调用此方法刷新数据
    private void refreshAttentionStatus(String bizId) {
        // Toggles the attention flag rather than setting it, on every item whose userId matches,
        // so several videos by one author flip together. Each delivered event flips them once
        // more.
        ArrayList<FindBean.ListBean> itemArray = getList();
        if (itemArray != null && itemArray.size() > 0) {
            for (FindBean.ListBean bean : itemArray) {
                if (bean != null) {
                    if (TextUtils.equals(bizId, bean.userId)) {
                        if (bean.heat != null) {
                            bean.heat.attention = !bean.heat.attention;
                        }
                    }
                }
            }
        }
        // Rebinds every row, which also runs the playing row's video binding again.
        _adapter.notifyDataSetChanged();
    }

    @Override
    protected boolean needRegisterEvent() {
        // Returning true makes onEventMainThread receive the event codes handled below.
        return true;
    }

    @Override
    public void onEventMainThread(int eventCode, Bundle bundle) {
        super.onEventMainThread(eventCode, bundle);
        // Code 1 means the attention state changed for a user id, and code 7 means a video's
        // praise state changed. Other codes reach only the base class.
        switch (eventCode) {
            case 1:
                // 关注或取消关注之后，调用此方法刷新数据
                if (bundle.containsKey("userId")) {
                    String userId = bundle.getString("userId");
                    refreshAttentionStatus(userId);
                }
                break;
            case 7:
                // 刷新点赞数量
                if (bundle != null && mRecyclerView != null) {
                    String videoId = bundle.getString("videoId");
                    boolean isPrise = bundle.getBoolean("isPrise");

                    if (_adapter != null && _adapter.getData() != null && _adapter.getData().size() > 0) {
                        ArrayList<FindBean.ListBean> data = _adapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i) != null) {
                                if (TextUtils.equals(data.get(i).videoId, videoId)) {
                                    // Stops at the first item whose videoId matches. A match
                                    // without heat ends the handler with no change.
                                    if (data.get(i).heat == null) {
                                        return;
                                    }
                                    // praiseCount is a decimal string. For example, "5" with
                                    // isPrise true becomes "6", and "0" with false becomes "-1",
                                    // which is then clamped to "0". A count that is not a number
                                    // makes Integer.parseInt throw NumberFormatException.
                                    int count = TextUtils.isEmpty(data.get(i).heat.praiseCount) ? 0 : Integer.parseInt(data.get(i).heat.praiseCount);
                                    if (isPrise) {
                                        data.get(i).heat.praiseCount = (count + 1) + "";
                                    } else {
                                        data.get(i).heat.praiseCount = (count - 1) + "";
                                    }

                                    if (Integer.parseInt(data.get(i).heat.praiseCount) < 0) {
                                        data.get(i).heat.praiseCount = "0";
                                    }

                                    data.get(i).heat.praised = isPrise;
                                    if (_adapter != null) {
                                        // Rebinds only row i instead of the whole list.
                                        _adapter.notifyItemChanged(i, data.get(i));
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    // 更新指定位置的视频播放状态
    private void updateVideoPlayStatus(int index) {
        // Marks only index as playing, clears all other rows, and rebinds every row so the old row
        // stops and the new one starts. An index past the end leaves every item cleared.
        mLastPosition = index;

        ArrayList<FindBean.ListBean> itemArray = getList();
        if (itemArray != null && itemArray.size() > 0) {
            for (int i = 0; i < itemArray.size(); i++) {
                FindBean.ListBean item = itemArray.get(i);
                if (i == index) {
                    item.playVideo = true;
                } else {
                    item.playVideo = false;
                }
            }
        }
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the row in mLastPosition to play again after onPause cleared every flag, but only
        // while the tab is visible.
        if (isTabVisible) {
            ArrayList<FindBean.ListBean> itemArray = getList();
            if (itemArray != null && itemArray.size() > 0) {
                for (int i = 0; i < itemArray.size(); i++) {
                    FindBean.ListBean item = itemArray.get(i);
                    if (i == mLastPosition) {
                        item.playVideo = true;
                    } else {
                        item.playVideo = false;
                    }
                }
            }
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears every playVideo flag, so the rebind reaches stopPlayback for each bound
        // VideoView.
        ArrayList<FindBean.ListBean> itemArray = getList();
        if (itemArray != null && itemArray.size() > 0) {
            for (FindBean.ListBean item : itemArray) {
                item.playVideo = false;
            }
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When no data is loaded yet, only isTabVisible is recorded, and the flags are set later
        // by a scroll, onResume or the next visibility change.
        isTabVisible = isVisibleToUser;

        ArrayList<FindBean.ListBean> itemArray = getList();
        if (itemArray != null && itemArray.size() > 0) {
            if (isVisibleToUser) {
                // 当fragment变为可见时，设置正确的播放状态
                for (int i = 0; i < itemArray.size(); i++) {
                    FindBean.ListBean item = itemArray.get(i);
                    if (i == mLastPosition) {
                        item.playVideo = true;
                    } else {
                        item.playVideo = false;
                    }
                }
            } else {
                // 当Fragment不可见时，暂停所有视频
                for (FindBean.ListBean item : itemArray) {
                    item.playVideo = false;
                }
            }
            getAdapter().notifyDataSetChanged();
        }
    }
}

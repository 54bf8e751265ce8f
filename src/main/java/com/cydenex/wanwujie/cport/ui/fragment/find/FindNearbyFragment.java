/*
 * Shows a paged feed of nearby video posts, requesting each page with the coordinates held on
 * MainActivity and handing the result to the RefreshFragment base, whose list and adapter hold the
 * items. Each item's playVideo and replay flags decide what binding shows: the cover with a play
 * icon, a running VideoView, or the replay panel. The scroll listener, onResume, onPause and
 * setUserVisibleHint each rewrite the playVideo flags and then rebind, so this code sets playVideo
 * on at most one item at a time. Follow and like changes arrive as events 1 and 7 and update the
 * cached items in place.
 */
package com.cydenex.wanwujie.cport.ui.fragment.find;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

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

/**
 * Items are FindBean.ListBean entries kept by the base class and read back through getList() or
 * the adapter's data.
 */
public class FindNearbyFragment extends RefreshFragment<FindBean.ListBean> {
    /**
     * Last value passed to setUserVisibleHint; it stays false until the first hint arrives, so
     * onResume marks no item for playback before then.
     */
    private boolean isTabVisible;
    /**
     * Index of the item last chosen to play, shared by the scroll listener, onResume and
     * setUserVisibleHint; starting at 0 makes the first item play when the tab is first shown.
     */
    int mLastPosition = 0;

    @Override
    public void initView() {
        super.initView();
        this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The playing item is chosen once scrolling settles rather than on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getLayoutManager() != null) {
                    // The cast requires the list to use a LinearLayoutManager; any other manager
                    // throws ClassCastException here.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int playPosition = FindNearbyFragment.this.getCurrentViewIndex(layoutManager);
                    // Rebinding only when the dominant item changes or is not playing keeps the
                    // current video from restarting, since updateVideoPlayStatus rebinds every
                    // item and binding calls setVideoPath again.
                    ArrayList<FindBean.ListBean> items = getList();
                    if (FindNearbyFragment.this.mLastPosition != playPosition || (items != null && playPosition >= 0
                            && playPosition < items.size() && !items.get(playPosition).playVideo)) {
                        FindNearbyFragment.this.updateVideoPlayStatus(playPosition);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    // Returns the position of the visible item showing the largest visible height.
    private int getCurrentViewIndex(LinearLayoutManager layoutManager) {
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        int maxVisibleHeight = 0;
        int maxVisibleIndex = first;
        for (int i = first; i <= last; i++) {
            // Attached children are counted from the first visible item, so adapter position i
            // maps to child index i - first.
            View itemView = layoutManager.getChildAt(i - first);
            if (itemView != null) {
                int[] location = new int[2];
                itemView.getLocationOnScreen(location);
                Rect itemRect = new Rect();
                // getLocalVisibleRect gives only the unclipped part of the item in its own
                // coordinates; for a 600px item whose top 200px are scrolled off, the rect runs
                // from 200 to 600, a visible height of 400.
                itemView.getLocalVisibleRect(itemRect);
                int visibleHeight = itemRect.bottom - itemRect.top;
                // The strict comparison keeps the earlier item on a tie, so two items each showing
                // 300px pick the upper one.
                if (visibleHeight > maxVisibleHeight) {
                    maxVisibleHeight = visibleHeight;
                    maxVisibleIndex = i;
                }
            }
        }
        // When nothing is visible, first is RecyclerView.NO_POSITION (-1), no child is found, and
        // the fallback returns 0.
        if (maxVisibleIndex >= 0) {
            return maxVisibleIndex;
        }
        return 0;
    }

    /**
     * Records the chosen position and marks only that item for playback; a position outside the
     * list, such as 0 on an empty list, leaves every item unmarked.
     */
    private void updateVideoPlayStatus(int currentPosition) {
        this.mLastPosition = currentPosition;
        ArrayList<FindBean.ListBean> items = getList();
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (i == currentPosition) {
                    items.get(i).playVideo = true;
                } else {
                    items.get(i).playVideo = false;
                }
            }
        }
        // A full rebind is needed because every holder that was playing must pass through the
        // stopPlayback branch, while the chosen one gets its video path set.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void loadListData() {
        Map<String, Object> params = new HashMap<>();
        // Coordinates are read from static fields on MainActivity at request time, so they are
        // whatever was last stored there.
        params.put("longitude", MainActivity.mLongitude);
        params.put("latitude", MainActivity.mLatitude);
        params.put("pageSize", 20);
        // kPage is the page counter kept by the base class; pages hold up to 20 items.
        params.put("pageNum", this.kPage);
        HttpManager.getInstance().getApiService().getFindNearbyList(ConverterParamUtils.postRequest(params)).compose(RxUtil.rxSchedulerHelper()).subscribe(new CommonResponse<FindBean>(this.mContext, false) {
            @Override
            public void onSuccess_(FindBean bean) {
                if (bean != null && bean.list != null && bean.list.size() > 0) {
                    FindNearbyFragment.this.setListData(bean.list);
                } else {
                    // setListData is called on every outcome, with an empty list for a null or
                    // empty page and for errors, so the base class always receives a result.
                    FindNearbyFragment.this.setListData(new ArrayList<FindBean.ListBean>());
                }
            }

            @Override
            public void onError(int errCode, String message) {
                FindNearbyFragment.this.setListData(new ArrayList<FindBean.ListBean>());
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_recommend;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // There is a single item layout, so viewType is not used.
        BaseViewHolder viewHolder = new BaseViewHolder(inflateContentView(R.layout.item_find_recommend));
        return viewHolder;
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder1, int viewType, final int position, Object item) {
        BaseViewHolder holder = (BaseViewHolder) holder1;
        CircleImageView circleImageView = holder.findViewById(R.id.img_avatar);
        TextView tv_name = holder.findViewById(R.id.tv_name);
        TextView tv_attention = holder.findViewById(R.id.tv_attention);
        CardView layout_video = holder.findViewById(R.id.layout_video);
        final VideoView player_view = holder.findViewById(R.id.player_view);
        final ImageView iv_cover = holder.findViewById(R.id.iv_cover);
        final ImageView iv_play_video = holder.findViewById(R.id.iv_play_video);
        ImageView img_replay = holder.findViewById(R.id.img_replay);
        final LinearLayout layout_replay = holder.findViewById(R.id.layout_replay);
        RoundAngleImageView img_logo = holder.findViewById(R.id.img_logo);
        TextView tv_shop_name = holder.findViewById(R.id.tv_shop_name);
        TextView tv_discount_num = holder.findViewById(R.id.tv_discount_num);
        RelativeLayout layout_store = holder.findViewById(R.id.layout_store);
        TextView tv_km = holder.findViewById(R.id.tv_km);
        TextView tv_content = holder.findViewById(R.id.tv_content);
        TextView praiseCountText = holder.findViewById(R.id.tv_prise_num);
        TextView tv_comment_num = holder.findViewById(R.id.tv_comment_num);
        final FindBean.ListBean listBean = (FindBean.ListBean) item;
        // The card is the screen width less 16dp (an 8dp margin on each side) with a 360:460 width
        // to height ratio; on a 1080px screen at density 3, the width is 1032px and the height is
        // 460 × 1032 / 360 = 1318px after truncation.
        int videoHeightPx = (int) ((460.0f * (ScreenUtils.getScreenWidth(this.mContext) - ScreenUtils.dp2px(this.mContext, 16.0f))) / 360.0f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(this.mContext) - ScreenUtils.dp2px(this.mContext, 16.0f)), videoHeightPx);
        int videoMarginPx = (int) ScreenUtils.dp2px(this.mContext, 8.0f);
        layoutParams.setMargins(videoMarginPx, 0, videoMarginPx, 0);
        layout_video.setLayoutParams(layoutParams);
        // The listener captures this binding's views and position; rebinding a recycled holder
        // replaces it, so completion always reports the item last bound there.
        player_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                FindNearbyFragment.this.onVideoCompletion(layout_replay, iv_play_video, iv_cover, player_view, position, mediaPlayer);
            }
        });
        // For a null item only the card size and completion listener change; the other views keep
        // whatever an earlier binding left in them.
        if (listBean != null) {
            if (!TextUtils.isEmpty(listBean.content)) {
                tv_content.setText(listBean.content);
            } else {
                tv_content.setText("");
            }
            if (!TextUtils.isEmpty(listBean.cover)) {
                ImageLoader.loadImage(getActivity(), iv_cover, listBean.cover, R.mipmap.img_def);
            } else {
                iv_cover.setImageResource(R.mipmap.img_def);
            }
            if (listBean.userInfo != null) {
                if (!TextUtils.isEmpty(listBean.userInfo.avatar)) {
                    ImageLoader.loadImage(getActivity(), circleImageView, listBean.userInfo.avatar, R.mipmap.default_nor_avatar);
                } else {
                    circleImageView.setImageResource(R.mipmap.default_nor_avatar);
                }
                if (!TextUtils.isEmpty(listBean.userInfo.nickName)) {
                    tv_name.setText(listBean.userInfo.nickName);
                } else {
                    tv_name.setText("");
                }
            } else {
                circleImageView.setImageResource(R.mipmap.default_nor_avatar);
                tv_name.setText("");
            }
            // A mutable holder captured by the follow listener, set from heat.attention at bind
            // time and left false when heat is null.
            final AtomicBoolean isAttention = new AtomicBoolean(false);
            if (listBean.heat != null) {
                isAttention.set(listBean.heat.attention);
                // The follow button is hidden once the user is followed.
                tv_attention.setVisibility(listBean.heat.attention ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(listBean.heat.praiseCount)) {
                    praiseCountText.setText(String.format("%s赞", listBean.heat.praiseCount));
                } else {
                    praiseCountText.setText("赞");
                }
                if (!TextUtils.isEmpty(listBean.heat.commentCount)) {
                    tv_comment_num.setText(String.format("%s评论", listBean.heat.commentCount));
                } else {
                    tv_comment_num.setText("评论");
                }
            } else {
                tv_attention.setVisibility(View.VISIBLE);
                praiseCountText.setText("赞");
                tv_comment_num.setText("评论");
            }
            if (listBean.store != null) {
                if (!TextUtils.isEmpty(listBean.store.storeAvatar)) {
                    ImageLoader.loadImage(getActivity(), img_logo, listBean.store.storeAvatar, R.mipmap.img_def);
                } else {
                    img_logo.setImageResource(R.mipmap.img_def);
                }
                if (!TextUtils.isEmpty(listBean.store.storeName)) {
                    tv_shop_name.setText(listBean.store.storeName);
                } else {
                    tv_shop_name.setText("");
                }
                // Distances above 1000 are shown in kilometres via NumUtils.div to two decimal
                // places; smaller ones are formatted from the double with %s, so 850 metres shows
                // as "850.0m".
                if (listBean.store.distance > 1000.0d) {
                    tv_km.setText(String.format("%skm", NumUtils.div("" + listBean.store.distance, "1000", 2)));
                } else {
                    tv_km.setText(String.format("%sm", listBean.store.distance));
                }
            }
            // playVideo with replay set shows only the replay panel, playVideo alone shows the
            // running player, and any other state shows the cover and play icon.
            if (listBean.playVideo) {
                if (listBean.replay) {
                    layout_replay.setVisibility(View.VISIBLE);
                    iv_play_video.setVisibility(View.GONE);
                    iv_cover.setVisibility(View.GONE);
                    player_view.setVisibility(View.GONE);
                } else {
                    player_view.setVisibility(View.VISIBLE);
                    iv_cover.setVisibility(View.GONE);
                    layout_replay.setVisibility(View.GONE);
                    iv_play_video.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(listBean.playUrl)) {
                        // Preparation runs asynchronously, so playback starts in onPrepared rather
                        // than right after setVideoPath; an empty playUrl leaves the player
                        // visible with no new path.
                        player_view.setVideoPath(listBean.playUrl);
                        player_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                player_view.start();
                            }
                        });
                    }
                }
            } else {
                iv_cover.setVisibility(View.VISIBLE);
                iv_play_video.setVisibility(View.VISIBLE);
                player_view.setVisibility(View.GONE);
                layout_replay.setVisibility(View.GONE);
                // Stopping here halts any video a recycled holder was still playing from an
                // earlier binding.
                player_view.stopPlayback();
            }
            img_replay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FindNearbyFragment.this.onReplayClick(position, view);
                }
            });
            tv_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FindNearbyFragment.this.onAttentionClick(isAttention, listBean, view);
                }
            });
            layout_store.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FindNearbyFragment.this.onStoreClick(listBean, view);
                }
            });
            holder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FindNearbyFragment.this.onItemClick(position, view);
                }
            });
        }
    }

    /**
     * Sets replay on the item so that later rebinds, such as the full rebinds after scrolling,
     * keep showing the replay panel instead of starting the video again.
     */
    public void onVideoCompletion(LinearLayout layout_replay, ImageView iv_play_video, ImageView iv_cover, VideoView player_view, int position, MediaPlayer mp) {
        layout_replay.setVisibility(View.VISIBLE);
        iv_play_video.setVisibility(View.GONE);
        iv_cover.setVisibility(View.GONE);
        player_view.setVisibility(View.GONE);
        getList().get(position).replay = true;
    }

    /**
     * Clearing replay while playVideo is still set makes the rebind of this one item take the
     * player branch, which sets the path and starts playback from the beginning.
     */
    private void onReplayClick(final int position, View v) {
        getList().get(position).replay = false;
        getAdapter().notifyItemChanged(position);
    }

    /**
     * A logged-out user is sent to log in; an item with an empty userId is ignored.
     */
    private void onAttentionClick(AtomicBoolean isAttention, FindBean.ListBean listBean, View v) {
        if (!AppContext.getInstance().isLogin()) {
            LoginUtils.goLogin(getActivity());
        } else if (!TextUtils.isEmpty(listBean.userId)) {
            // The flag captured at bind time is passed on only to choose the toast text; both
            // following and unfollowing go through the same request.
            attention(listBean.userId, isAttention.get());
        }
    }

    private void onStoreClick(FindBean.ListBean listBean, View v) {
        if (!TextUtils.isEmpty(listBean.storeId)) {
            ShopDetailActivity.start(this.mContext, listBean.storeId, "");
        }
    }

    private void onItemClick(int position, View v) {
        ShortVideoDetailActivity.start(this.mContext, "", position, 1);
    }

    /**
     * On success the result is broadcast as event 1 rather than applied here, so this fragment
     * updates its items through onEventMainThread like any other receiver of that event. Errors
     * are ignored and leave the list as it was.
     */
    private void attention(final String userId, final boolean isAttentionState) {
        Map<String, Object> params = new HashMap<>();
        params.put("bizId", userId);
        params.put("source", "USER");
        HttpManager.getInstance().getApiService().followUser(ConverterParamUtils.postRequest(params)).compose(RxUtil.rxSchedulerHelper()).subscribe(new CommonResponse<Object>(this.mContext, true) {
            @Override
            public void onSuccess_(Object bean) {
                if (isAttentionState) {
                    ToastUtils.showShort("取消关注成功");
                } else {
                    ToastUtils.showShort("关注成功");
                }
                Bundle b = new Bundle();
                b.putString("userId", userId);
                EventBusUtil.postEvent(1, b);
            }

            @Override
            public void onError(int errCode, String message) {
            }
        });
    }

    /**
     * Each match is toggled rather than set, so every event 1 must stand for exactly one change of
     * the follow state; items whose heat is null are skipped.
     */
    private void refreshAttentionStatus(String userId) {
        ArrayList<FindBean.ListBean> list = getList();
        if (list != null && list.size() > 0) {
            for (FindBean.ListBean listBean : list) {
                if (listBean != null && TextUtils.equals(userId, listBean.userId) && listBean.heat != null) {
                    listBean.heat.attention = !listBean.heat.attention;
                }
            }
        }
        this._adapter.notifyDataSetChanged();
    }

    @Override
    public void onEventMainThread(int event, Bundle b) {
        super.onEventMainThread(event, b);
        // Event 1 carries the userId whose follow state changed; event 7 carries a videoId and
        // whether it is now liked.
        if (event == 1) {
            if (b != null && b.containsKey("userId")) {
                String userId = b.getString("userId");
                refreshAttentionStatus(userId);
            }
        } else if (event == 7 && b != null && this.mRecyclerView != null) {
            String videoId = b.getString("videoId");
            boolean isPrise = b.getBoolean("isPrise");
            // With no items loaded there is nothing to update.
            if (this._adapter == null || this._adapter.getData() == null || this._adapter.getData().size() <= 0) {
                return;
            }
            ArrayList<FindBean.ListBean> list = this._adapter.getData();
            for (int i = 0; i < list.size(); i++) {
                // Only the first item with this videoId is updated, and the method returns right
                // after it.
                if (list.get(i) != null && TextUtils.equals(list.get(i).videoId, videoId)) {
                    if (list.get(i).heat == null) {
                        return;
                    }
                    // praiseCount is stored as a decimal string; an empty one counts as 0.
                    int praiseCount = TextUtils.isEmpty(list.get(i).heat.praiseCount) ? 0 : Integer.parseInt(list.get(i).heat.praiseCount);
                    if (isPrise) {
                        list.get(i).heat.praiseCount = (praiseCount + 1) + "";
                    } else {
                        list.get(i).heat.praiseCount = (praiseCount - 1) + "";
                    }
                    // An unlike on a count of 0 would give -1, which is clamped back to "0".
                    if (Integer.parseInt(list.get(i).heat.praiseCount) < 0) {
                        list.get(i).heat.praiseCount = "0";
                    }
                    list.get(i).heat.praised = isPrise;
                    if (this._adapter != null) {
                        // Passing the item as the payload rebinds just this row.
                        this._adapter.notifyItemChanged(i, list.get(i));
                        return;
                    }
                    return;
                }
            }
        }
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isTabVisible holds the last visibility hint. Resuming while hidden leaves every video
        // stopped.
        if (this.isTabVisible) {
            // The same marking as updateVideoPlayStatus, but mLastPosition is kept, so the video
            // chosen before the pause plays again.
            ArrayList<FindBean.ListBean> items = getList();
            if (items != null && items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    if (i == this.mLastPosition) {
                        items.get(i).playVideo = true;
                    } else {
                        items.get(i).playVideo = false;
                    }
                }
            }
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every flag is cleared while mLastPosition is kept; the rebind sends each holder through
        // stopPlayback, and onResume can then bring the same item back.
        ArrayList<FindBean.ListBean> items = getList();
        if (items != null && items.size() > 0) {
            for (FindBean.ListBean listBean : items) {
                listBean.playVideo = false;
            }
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility is recorded even when the list is still null or empty, which is the only case
        // where no rebind happens here.
        this.isTabVisible = isVisibleToUser;
        ArrayList<FindBean.ListBean> items = getList();
        if (items != null && items.size() > 0) {
            // Showing the tab marks the last chosen item for playback; hiding it clears every flag
            // so all players stop.
            if (isVisibleToUser) {
                for (int i = 0; i < items.size(); i++) {
                    FindBean.ListBean item = items.get(i);
                    if (i == this.mLastPosition) {
                        item.playVideo = true;
                    } else {
                        item.playVideo = false;
                    }
                }
            } else {
                for (FindBean.ListBean listBean : items) {
                    listBean.playVideo = false;
                }
            }
            getAdapter().notifyDataSetChanged();
        }
    }
}

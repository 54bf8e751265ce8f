/*
 * Shows a paged feed of video posts loaded from the attention-list endpoint and auto-plays the
 * single row that is most visible on screen. Playback is driven by two per-item flags: playVideo
 * marks the one row allowed to play, and replay marks a row whose video has finished. Scroll,
 * resume, pause and tab-visibility changes rewrite these flags and rebind through the adapter, and
 * BindViewHolder turns them into cover, player and replay-overlay visibility. mLastPosition
 * remembers the chosen row so it can be restored later. Follow and like changes arrive as
 * event-bus codes 1 and 7 and patch the loaded items in place.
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
import com.garvetra.base.utils.StringUtils;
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
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 发现页的关注列表页面
 */

public class FindAttentionFragment extends RefreshFragment<FindBean.ListBean> {
    /**
     * Row most recently chosen to play; it starts at 0, so the first row plays when the tab is
     * first shown or resumed before any scroll has settled.
     */
    int mLastPosition = 0;
    /**
     * Written only by setUserVisibleHint; onResume restores playback only while this is true, and
     * it defaults to false.
     */
    private boolean isTabVisible;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_recommend;
    }

    @Override
    public void initView() {
        super.initView();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked only when scrolling settles, so the playing row does not switch on every
                // frame of a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        //可见高度最大的位置
                        int position = getCurrentViewIndex(layoutManager);
                        // Skipped when the same row still dominates and plays, because rebinding the
                        // playing row calls setVideoPath again and restarts the video from the
                        // beginning.
                        List<FindBean.ListBean> list = getList();
                        // The other branch also covers a dominant row that is unchanged but whose
                        // flag has been cleared, which restarts it; the bounds test keeps get()
                        // from throwing when position is past the loaded list.
                        if (mLastPosition != position || (list != null && position >= 0 && position < list.size() && !list.get(position).playVideo)) {
                            updateVideoPlayStatus(position);
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取当前可见高度最大的item位置
     */
    private int getCurrentViewIndex(LinearLayoutManager layoutManager) {
        //当前第一个可见的item
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        //当前最后一个可见的item
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // Defaults to the first visible position, so it is returned when no child has a positive
        // visible height.
        int index = firstVisible;
        int maxHeight = 0;
        for (int i = firstVisible; i <= lastVisible; i++) {
            //根据每个item的position获取item
            View itemView = layoutManager.getChildAt(i - firstVisible);
            if (itemView != null) {
                //获取view的可见高度
                int[] location = new int[2];
                itemView.getLocationOnScreen(location);
                Rect visibleRect = new Rect();
                // getLocalVisibleRect fills the unclipped part of the view in its own coordinates,
                // so its height is the number of pixels actually on screen.
                itemView.getLocalVisibleRect(visibleRect);
                int height = visibleRect.bottom - visibleRect.top;
                // The strict comparison keeps the earlier row on a tie; for example, rows 3 and 4
                // showing 300 and 500 pixels give 4, while 400 and 400 give 3.
                if (height > maxHeight) {
                    maxHeight = height;
                    index = i;
                }
            }
        }
        // With nothing laid out the layout manager reports -1 (NO_POSITION), which is clamped to 0
        // here.
        return index >= 0 ? index : 0;
    }

    /**
     * 更新播放状态
     */
    private void updateVideoPlayStatus(int position) {
        // Recorded before rebinding so that onResume and setUserVisibleHint later restore this
        // same row.
        mLastPosition = position;
        List<FindBean.ListBean> items = getList();
        if (items != null && items.size() > 0) {
            // Leaves exactly one playVideo true when position is within the list; an out-of-range
            // position clears every flag.
            for (int i = 0; i < items.size(); i++) {
                if (i == position) {
                    items.get(i).playVideo = true;
                } else {
                    items.get(i).playVideo = false;
                }
            }
        }
        // A full rebind lets each row re-read its flag, so the row losing the flag reaches
        // stopPlayback and the new row starts.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void loadListData() {
        // Requests pages of 20 using the page counter kPage and the location held in
        // MainActivity's static fields.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userId", AppConstants.User.userId);
        paramMap.put("longitude", MainActivity.mLongitude);
        paramMap.put("latitude", MainActivity.mLatitude);
        paramMap.put("pageSize", 20);
        paramMap.put("pageNum", kPage);
        HttpManager
                .getInstance()
                .getApiService()
                .getFindAttentionList(ConverterParamUtils.postRequest(paramMap))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<FindBean>(mContext, false) {
                    @Override
                    public void onSuccess_(FindBean bean) {
                        // A null or empty result is passed on as an empty list, so setListData is
                        // still called for every outcome.
                        if (bean != null && bean.list != null && bean.list.size() > 0) {
                            setListData(bean.list);
                        } else {
                            setListData(new ArrayList<FindBean.ListBean>());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Failures are not reported; they are treated the same as an empty page.
                        setListData(new ArrayList<FindBean.ListBean>());
                    }
                });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new BaseViewHolder(inflateContentView(R.layout.item_find_recommend));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object item) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        CircleImageView img_avatar = viewHolder.findViewById(R.id.img_avatar);
        TextView tv_name = viewHolder.findViewById(R.id.tv_name);
        TextView tv_attention = viewHolder.findViewById(R.id.tv_attention);
        CardView layout_video = viewHolder.findViewById(R.id.layout_video);
        VideoView player_view = viewHolder.findViewById(R.id.player_view);
        ImageView iv_cover = viewHolder.findViewById(R.id.iv_cover);
        ImageView iv_play_video = viewHolder.findViewById(R.id.iv_play_video);
        ImageView img_replay = viewHolder.findViewById(R.id.img_replay);
        LinearLayout layout_replay = viewHolder.findViewById(R.id.layout_replay);
        RoundAngleImageView img_logo = viewHolder.findViewById(R.id.img_logo);
        TextView tv_shop_name = viewHolder.findViewById(R.id.tv_shop_name);
        TextView tv_discount_num = viewHolder.findViewById(R.id.tv_discount_num);
        RelativeLayout layout_store = viewHolder.findViewById(R.id.layout_store);
        TextView tv_km = viewHolder.findViewById(R.id.tv_km);
        TextView tv_content = viewHolder.findViewById(R.id.tv_content);
        TextView tv_prise_num = viewHolder.findViewById(R.id.tv_prise_num);
        TextView tv_comment_num = viewHolder.findViewById(R.id.tv_comment_num);
        FindBean.ListBean bean = (FindBean.ListBean) item;
        // The card spans the screen width minus 16dp (8dp margin on each side) at a 360:460
        // aspect; for example, a 1080px screen with 16dp equal to 48px gives a width of 1032 and a
        // height of (int)(1032 × 460 / 360) = 1318.
        int cardHeight = (int) ((ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(mContext, 16)) * 460.0f / 360.0f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(mContext, 16)), cardHeight);
        params.setMargins((int) ScreenUtils.dp2px(mContext, 8), 0, (int) ScreenUtils.dp2px(mContext, 8), 0);
        layout_video.setLayoutParams(params);

        // Set again on every bind so a recycled view reports completion for this binding's
        // position rather than its previous one.
        player_view.setOnCompletionListener(mediaPlayer -> onVideoCompletion(layout_replay, iv_play_video, iv_cover, player_view, position, mediaPlayer));

        if (bean != null) {
            if (!TextUtils.isEmpty(bean.content)) {
                tv_content.setText(bean.content);
            } else {
                tv_content.setText("");
            }
            if (!TextUtils.isEmpty(bean.cover)) {
                ImageLoader.loadImage(getActivity(), iv_cover, bean.cover, R.mipmap.img_def);
            } else {
                iv_cover.setImageResource(R.mipmap.img_def);
            }
            if (bean.userInfo != null) {
                if (!TextUtils.isEmpty(bean.userInfo.avatar)) {
                    ImageLoader.loadImage(getActivity(), img_avatar, bean.userInfo.avatar, R.mipmap.default_nor_avatar);
                } else {
                    img_avatar.setImageResource(R.mipmap.default_nor_avatar);
                }
                if (!TextUtils.isEmpty(bean.userInfo.nickName)) {
                    tv_name.setText(bean.userInfo.nickName);
                } else {
                    tv_name.setText("");
                }
            } else {
                img_avatar.setImageResource(R.mipmap.default_nor_avatar);
                tv_name.setText("");
            }
            // Holds a snapshot of the follow state taken at bind time for the click lambda; it
            // changes only when the row is rebound, as refreshAttentionStatus does.
            AtomicBoolean isAttention = new AtomicBoolean(false);
            if (bean.heat != null) {
                isAttention.set(bean.heat.attention);
                // The follow button is hidden once the user is followed, so it can only be tapped
                // in the not-followed state.
                tv_attention.setVisibility(bean.heat.attention ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(bean.heat.praiseCount)) {
                    tv_prise_num.setText(String.format("%s赞", bean.heat.praiseCount));
                } else {
                    tv_prise_num.setText("赞");
                }
                if (!TextUtils.isEmpty(bean.heat.commentCount)) {
                    tv_comment_num.setText(String.format("%s评论", bean.heat.commentCount));
                } else {
                    tv_comment_num.setText("评论");
                }
            } else {
                tv_attention.setVisibility(View.VISIBLE);
                tv_prise_num.setText("赞");
                tv_comment_num.setText("评论");
            }
            if (bean.store != null) {
                if (!TextUtils.isEmpty(bean.store.storeAvatar)) {
                    ImageLoader.loadImage(getActivity(), img_logo, bean.store.storeAvatar, R.mipmap.img_def);
                } else {
                    img_logo.setImageResource(R.mipmap.img_def);
                }
                if (!TextUtils.isEmpty(bean.store.storeName)) {
                    tv_shop_name.setText(bean.store.storeName);
                } else {
                    tv_shop_name.setText("");
                }

                // Distances over 1000 are divided by 1000 to two decimal places and shown in km,
                // so 1500 is shown as 1500 / 1000 with a km suffix; 1000 and below are shown in
                // metres.
                if (bean.store.distance > 1000) {
                    tv_km.setText(String.format("%skm", NumUtils.div((bean.store.distance + ""), "1000", 2)));
                } else {
                    tv_km.setText(String.format("%sm", bean.store.distance));
                }
            }
            // The row has three display states: playing, finished with the replay overlay showing,
            // or idle with the cover and play icon.
            if (bean.playVideo) {
                // A finished video keeps only the replay overlay visible until the replay button
                // clears the flag.
                if (bean.replay) {
                    layout_replay.setVisibility(View.VISIBLE);
                    iv_play_video.setVisibility(View.GONE);
                    iv_cover.setVisibility(View.GONE);
                    player_view.setVisibility(View.GONE);
                } else {
                    player_view.setVisibility(View.VISIBLE);
                    iv_cover.setVisibility(View.GONE);

                    layout_replay.setVisibility(View.GONE);
                    iv_play_video.setVisibility(View.GONE);

                    // Playback begins in the prepared callback because start() has to wait until
                    // the path has loaded.
                    if (!TextUtils.isEmpty(bean.playUrl)) {
                        //加载视频的路径
                        player_view.setVideoPath(bean.playUrl);
                        player_view.setOnPreparedListener(mediaPlayer -> {
                            player_view.start();
                        });
                    }
                }
            } else {
                iv_cover.setVisibility(View.VISIBLE);
                iv_play_video.setVisibility(View.VISIBLE);

                player_view.setVisibility(View.GONE);
                layout_replay.setVisibility(View.GONE);

                // Stops anything a recycled view may still be playing from an earlier binding.
                player_view.stopPlayback();
            }

            // Clearing replay while playVideo stays true rebinds this row into the playing branch,
            // which sets the path again and plays from the start; the position used is the one
            // captured at bind time.
            img_replay.setOnClickListener(v -> {
                getList().get(position).replay = false;
                getAdapter().notifyItemChanged(position);
            });

            // A user who is not logged in is sent to login, and no request is made.
            tv_attention.setOnClickListener(v -> {
                if (!AppContext.getInstance().isLogin()) {
                    LoginUtils.goLogin(getActivity());
                } else {
                    if (!TextUtils.isEmpty(bean.userId)) {
                        // The same follow request is sent either way; isAttention only chooses which
                        // toast is shown on success.
                        attention(bean.userId, isAttention.get());
                    }
                }
            });
            // Taps are ignored when the post has no store id.
            layout_store.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(bean.storeId)) {
                    ShopDetailActivity.start(mContext, bean.storeId, "");
                }
            });

            // Opens the detail screen with this row's bind-time position.
            viewHolder.convertView.setOnClickListener(v -> {
                ShortVideoDetailActivity.start(mContext, "", position, 2);
            });
        }
    }

    /**
     * Switches the views to the replay state at once, without a rebind, and sets replay so later
     * rebinds keep the overlay; playVideo stays true, so tapping replay plays this row again.
     */
    public void onVideoCompletion(LinearLayout layout_replay, ImageView iv_play_video, ImageView iv_cover, VideoView player_view, int position, MediaPlayer mediaPlayer) {
        layout_replay.setVisibility(View.VISIBLE);
        iv_play_video.setVisibility(View.GONE);
        iv_cover.setVisibility(View.GONE);
        player_view.setVisibility(View.GONE);
        getList().get(position).replay = true;
    }

    /**
     * Sends the follow request with the target user id as bizId and the fixed source "USER".
     */
    private void attention(String bizId, boolean isAttention) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("bizId", bizId);
        paramMap.put("source", "USER");
        HttpManager
                .getInstance()
                .getApiService()
                .followUser(ConverterParamUtils.postRequest(paramMap))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<Object>(mContext, true) {
                    @Override
                    public void onSuccess_(Object bean) {
                        if (isAttention) {
                            ToastUtils.showShort("取消关注成功");
                        } else {
                            ToastUtils.showShort("关注成功");
                        }
                        // Broadcasts event code 1 with the user id; this fragment receives it too
                        // and flips the follow state of every post by that user.
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", bizId);
                        EventBusUtil.postEvent(1, bundle); //关注用户
                    }

                    // Failed requests are ignored, with no toast and no state change.
                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    /**
     * The flag is toggled rather than set, so each event must match exactly one real change in
     * follow state, or the shown state inverts.
     */
    private void refreshAttentionStatus(String userId) {
        List<FindBean.ListBean> items = getList();
        if (items != null && items.size() > 0) {
            for (FindBean.ListBean item : items) {
                if (item != null) {
                    if (TextUtils.equals(userId, item.userId)) {
                        if (item.heat != null) {
                            item.heat.attention = !item.heat.attention;
                        }
                    }
                }
            }
        }
        // The full rebind updates the follow button and the isAttention snapshot on every visible
        // row.
        _adapter.notifyDataSetChanged();
    }

    @Override
    protected boolean needRegisterEvent() {
        // Enables delivery of event-bus events to onEventMainThread.
        return true;
    }

    @Override
    public void onEventMainThread(int eventCode, Bundle bundle) {
        super.onEventMainThread(eventCode, bundle);
        switch (eventCode) {
            case 1:
                // Acts only on follow events that carry a user id.
                if (bundle.containsKey("userId")) {
                    refreshAttentionStatus(bundle.getString("userId"));
                }
                break;
            // Like or unlike of a video, identified by videoId, where isPrise is true for a like.
            case 7:
                if (bundle != null && mRecyclerView != null) {
                    String videoId = bundle.getString("videoId");
                    boolean isPrise = bundle.getBoolean("isPrise");
                    if (_adapter != null && _adapter.getData() != null && _adapter.getData().size() > 0) {
                        List<FindBean.ListBean> items = _adapter.getData();
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i) != null) {
                                if (TextUtils.equals(items.get(i).videoId, videoId) && items.get(i).heat != null) {
                                    // The count is stored as a string, so it is parsed, adjusted
                                    // by one and stored as a string again.
                                    if (isPrise) {
                                        items.get(i).heat.praiseCount =
                                                (StringUtils.saveParseInteger(items.get(i).heat.praiseCount) + 1) + "";
                                    } else {
                                        items.get(i).heat.praiseCount =
                                                (StringUtils.saveParseInteger(items.get(i).heat.praiseCount) - 1) + "";
                                    }
                                    // Keeps the count from going below zero; for example, an
                                    // unlike on "0" gives -1, which is reset to "0".
                                    if (StringUtils.saveParseInteger(items.get(i).heat.praiseCount) < 0) {
                                        items.get(i).heat.praiseCount = "0";
                                    }
                                    items.get(i).heat.praised = isPrise;
                                    if (_adapter != null) {
                                        // Rebinds only this row, passing the item as the payload.
                                        _adapter.notifyItemChanged(i, items.get(i));
                                    }
                                    // Only the first item with the matching videoId is updated.
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores playback only when this tab is the one showing, so returning to the app does
        // not start video on a hidden tab.
        if (isTabVisible) {
            List<FindBean.ListBean> items = getList();
            if (items != null && items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    FindBean.ListBean bean = items.get(i);
                    if (i == mLastPosition) {
                        bean.playVideo = true;
                    } else {
                        bean.playVideo = false;
                    }
                }
            }
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing every flag before a rebind sends each row through stopPlayback, so nothing
        // plays while the fragment is paused.
        List<FindBean.ListBean> items = getList();
        if (items != null && items.size() > 0) {
            for (FindBean.ListBean bean : items) {
                bean.playVideo = false;
            }
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored even when no data has loaded yet, so a later onResume still knows whether to
        // restore playback.
        isTabVisible = isVisibleToUser;

        List<FindBean.ListBean> items = getList();
        // Before the first page arrives the list is empty, so a tab switch changes only
        // isTabVisible.
        if (items != null && items.size() > 0) {
            if (isVisibleToUser) {
                for (int i = 0; i < items.size(); i++) {
                    FindBean.ListBean bean = items.get(i);
                    if (i == mLastPosition) {
                        bean.playVideo = true;
                    } else {
                        bean.playVideo = false;
                    }
                }
            } else {
                for (FindBean.ListBean bean : items) {
                    bean.playVideo = false;
                }
            }
            getAdapter().notifyDataSetChanged();
        }
    }
}

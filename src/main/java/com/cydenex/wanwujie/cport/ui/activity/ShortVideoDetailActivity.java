/*
 * Shows a paged feed of short videos. Each page gets its own Tencent VOD player and its own like,
 * share, comment and follow controls. The launch extras pick the source: a non-empty store id
 * loads that store's videos; otherwise findIndex picks the recommended, nearby or followed feed.
 * Lists come in pages of 20, starting at the page that holds the tapped item, and selecting the
 * last loaded item fetches and appends the next page. The adapter keeps one player per live page.
 * The page transformer marks the centered page's player as mTXVodPlayer, and the lifecycle,
 * telephony and play-event callbacks act on that player.
 */
package com.cydenex.wanwujie.cport.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.garvetra.base.utils.EventBusUtil;
import com.garvetra.base.utils.NumUtils;
import com.garvetra.base.utils.imageloader.ImageLoader;
import com.garvetra.base.utils.immersionbar.ImmersionBar;
import com.garvetra.base.widget.ViewPagerEx;
import com.tencent.qcloud.ugckit.utils.LogReport;
import com.tencent.qcloud.ugckit.utils.TelephonyUtil;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.socialize.UMShareAPI;
import com.cydenex.wanwujie.cport.AppContext;
import com.cydenex.wanwujie.cport.MainActivity;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.bean.FindBean;
import com.cydenex.wanwujie.cport.bean.PlayerInfo;
import com.cydenex.wanwujie.cport.constant.AppConstants;
import com.cydenex.wanwujie.cport.dialog.ShareBottomDialog;
import com.cydenex.wanwujie.cport.dialog.VideoCommentListDialog;
import com.cydenex.wanwujie.cport.http.HttpManager;
import com.cydenex.wanwujie.cport.http.RxUtil;
import com.cydenex.wanwujie.cport.http.response.CommonResponse;
import com.cydenex.wanwujie.cport.http.utils.ConverterParamUtils;
import com.cydenex.wanwujie.cport.utils.LoginUtils;
import com.cydenex.wanwujie.cport.utils.NetChangeHintHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Serves as the VOD listener for every per-page player, because each player registers this
 * activity in instantiatePlayerInfo. It also serves as the phone-state listener so the current
 * video can be muted during calls.
 */
public class ShortVideoDetailActivity extends AppCompatActivity implements ITXVodPlayListener, TelephonyUtil.OnTelephoneListener {


    /**
     * Its pages are built by MyPagerAdapter from mTCLiveInfoList. A response handler can replace
     * the adapter on a fresh load.
     */
    @BindView(R.id.vertical_view_pager)
    ViewPagerEx mVerticalViewPager;

    /**
     * Index of the selected page, set in onPageSelected and reset to 0 when a fresh load replaces
     * the list. The page transformer uses it to look up the player to resume.
     */
    private int mCurrentPosition;
    private MyPagerAdapter mPagerAdapter;
    /**
     * This field and the three below hold the views and player of the page currently centered. The
     * page transformer reassigns them, so they stay null until the first page settles.
     */
    private ImageView mIvCover;
    private ImageView iv_start;
    private TXCloudVideoView mTXCloudVideoView;
    private TXVodPlayer mTXVodPlayer;


    /**
     * A 1-based pageNum sent with every list request. It is raised before a load-more request and
     * lowered again when that request fails or returns nothing.
     */
    private int mPage = 1;
    private int mInitTCLiveInfoPosition = 0;
    /**
     * Backing list for the adapter; getCount reads it directly. A fresh load replaces it and is
     * paired with a new adapter; paging appends to it and is paired with notifyDataSetChanged.
     */
    private List<FindBean.ListBean> mTCLiveInfoList = new ArrayList<>();
    /**
     * When non-empty, the store video list is loaded in place of any find feed.
     */
    private String mStoreId = "";
    /**
     * Absolute index of the tapped video in the caller's list. initViews splits it into a page
     * number and an index within that page.
     */
    private int mPosition;
    //0  发现-推荐   1 发现-同城（附近） 2.关注
    private int mFindIndex;
    /**
     * Index within the first fetched page at which the pager opens.
     */
    private int mIndex;


    /**
     * The extra keys written here must match the ones initViews reads. findIndex only matters when
     * storeId is empty.
     */
    public static void start(Context context, String storeId, int position, int findIndex) {
        Intent starter = new Intent(context, ShortVideoDetailActivity.class);
        starter.putExtra("storeId", storeId);
        starter.putExtra("position", position);
        starter.putExtra("findIndex", findIndex);
        context.startActivity(starter);
    }

    @BindView(R.id.img_back)
    ImageView img_back;

    /**
     * The order matters: views are bound before initViews touches the pager, and initViews creates
     * the adapter before initData. The response handlers call mPagerAdapter.onDestroy, so the
     * adapter must already exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video_details);
        ButterKnife.bind(this);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(R.id.ll_top_view).statusBarDarkFont(true, 0.2f).init();
        NetChangeHintHelper.Companion.getInstance().showNetTypeHint();
        initViews();
        initData();
        // The listener is set before the phone listener starts, so the first state callback
        // already reaches this activity.
        TelephonyUtil.getInstance().setOnTelephoneListener(this);
        TelephonyUtil.getInstance().initPhoneListener();

    }

    /**
     * Reads the launch extras, converts the absolute position into a page and an offset, and
     * installs the page-change listener, the page transformer and the first, empty adapter.
     */
    private void initViews() {

        Intent mIntent = getIntent();
        if (mIntent != null) {
            if (mIntent.hasExtra("storeId")) {
                mStoreId = mIntent.getStringExtra("storeId");
            }
            if (mIntent.hasExtra("position")) {
                this.mPosition = mIntent.getIntExtra("position", 0);
            }
            if (mIntent.hasExtra("findIndex")) {
                this.mFindIndex = mIntent.getIntExtra("findIndex", 0);
            }
        }
        // Example: position 45 gives mIndex 45 % 20 = 5 and mPage 45 / 20 + 1 = 3. Page 3 is
        // fetched and the pager opens on its sixth item. The divisor matches the pageSize of 20
        // sent in every request.
        mIndex = mPosition % 20;
        mPage = mPosition / 20 + 1;
        // Keeps up to 10 pages alive on each side of the current one. Each instantiated page owns
        // a TXVodPlayer, so this also sets how many players can exist at once.
        mVerticalViewPager.setOffscreenPageLimit(10);
        mVerticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // At this point mTXVodPlayer still refers to the player of the page being left. It
                // is rewound and paused here, and the page transformer resumes the new page's
                // player once that page is centered.
                mCurrentPosition = position;
                if (mTXVodPlayer != null) {
                    mTXVodPlayer.seek(0);
                    mTXVodPlayer.pause();
                }

                // Selecting the last loaded item requests the next page, and mPage is raised first
                // so the request carries the new number. Example: with 20 items loaded, selecting
                // index 19 asks for page mPage + 1. The result is appended by the handler with
                // isInit false.
                if (position == mTCLiveInfoList.size() - 1) {
                    mPage++;
                    if (!TextUtils.isEmpty(mStoreId)) {
                        getStoreVideoList(false);
                    } else {
                        if (mFindIndex == 0) {
                            getFindRecommendList(false);
                        }
                        if (mFindIndex == 1) {
                            getFindNearbyList(false);
                        }
                        if (mFindIndex == 2) {
                            getFindAttentionList(false);
                        }
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The transformer runs for each page on every scroll step. A position of exactly 0 means
        // the page is fully centered, so only then does it capture that page's cover, start icon
        // and video view and resume the player found for mCurrentPosition.
        mVerticalViewPager.setPageTransformer(false, (page, position) -> {

            if (position != 0) {
                return;
            }
            // These ids come from layout_video_detail, which instantiateItem inflates for every
            // page.
            ViewGroup mPlayView = (ViewGroup) page;
            mIvCover = mPlayView.findViewById(R.id.player_iv_cover);
            iv_start = mPlayView.findViewById(R.id.iv_start);
            mTXCloudVideoView = mPlayView.findViewById(R.id.player_cloud_view);
            PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(mCurrentPosition);
            if (playerInfo != null) {
                // Autoplay is off, so a prepared player only starts when resumed here or by the
                // PREPARED event for the current player.
                playerInfo.vodPlayer.resume();
                mTXVodPlayer = playerInfo.vodPlayer;
            }
        });

        // The activity uses this adapter until a fresh load replaces it.
        mPagerAdapter = new MyPagerAdapter();
        mVerticalViewPager.setAdapter(mPagerAdapter);
    }

    /**
     * Runs only after a fresh load has installed a new adapter. It moves the pager to the offset
     * derived from the launch position, which selects that page and lets the transformer pick up
     * its player.
     */
    private void initPlayerSDK() {
        mVerticalViewPager.setCurrentItem(mIndex);

    }

    /**
     * Uses the same source choice as onPageSelected, but with isInit true so the result replaces
     * the list. If the store id is empty and findIndex is not 0, 1 or 2, nothing is loaded.
     */
    private void initData() {
        if (!TextUtils.isEmpty(mStoreId)) {
            getStoreVideoList(true);
        } else {
            if (mFindIndex == 0) {
                getFindRecommendList(true);
            }
            if (mFindIndex == 1) {
                getFindNearbyList(true);
            }
            if (mFindIndex == 2) {
                getFindAttentionList(true);
            }
        }
    }

    /**
     * 推荐列表
     */
    private void getFindRecommendList(boolean isInit) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AppConstants.User.userId);
        map.put("longitude", MainActivity.mLongitude);
        map.put("latitude", MainActivity.mLatitude);
        map.put("pageSize", 20);
        map.put("pageNum", mPage);
        HttpManager.getInstance().getApiService()
                .getFindRecommendList(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<FindBean>(this, false) {
                    @Override
                    public void onSuccess_(FindBean bean) {
                        // A null or empty response leaves the existing list and pages as they
                        // are. A paging request then steps mPage back so the page is retried.
                        if (bean != null && bean.list != null && bean.list.size() > 0) {
                            // A fresh load tears everything down first: the current player is
                            // stopped, all adapter players are stopped, the pager's child views
                            // are removed, and the list is replaced under a new adapter. This
                            // makes every page and player rebuild from scratch instead of reusing
                            // views tied to the old list.
                            if (isInit) {
                                if (mTXVodPlayer != null) {
                                    mTXVodPlayer.stopPlay(true); // true代表清除最后一帧画面
                                    mTXVodPlayer = null;
                                    mCurrentPosition = 0;
                                }
                                mPagerAdapter.onDestroy();
                                mVerticalViewPager.removeAllViews();
                                mTCLiveInfoList.clear();
                                mTCLiveInfoList.addAll(bean.list);
                                mPagerAdapter = new MyPagerAdapter();
                                mVerticalViewPager.setAdapter(mPagerAdapter);
                            } else {
                                mTCLiveInfoList.addAll(bean.list);
                                mPagerAdapter.notifyDataSetChanged();
                            }
                            // This comes after setAdapter, so the pager already has the new items
                            // when it jumps to mIndex.
                            if (isInit) {
                                initPlayerSDK();
                            }
                        } else if (!isInit) {
                            mPage--;
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Rolling back a failed page means the next time the last item is
                        // selected, the same page is requested again.
                        if (!isInit) {
                            mPage--;
                        }
                    }
                });
    }


    /**
     * 同城（附近）
     */
    private void getFindNearbyList(boolean isInit) {
        Map<String, Object> map = new HashMap<>();
        map.put("longitude", MainActivity.mLongitude);
        map.put("latitude", MainActivity.mLatitude);
        map.put("pageSize", 20);
        map.put("pageNum", mPage);
        HttpManager.getInstance().getApiService()
                .getFindNearbyList(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<FindBean>(this, false) {
                    @Override
                    public void onSuccess_(FindBean bean) {
                        if (bean != null && bean.list != null && bean.list.size() > 0) {
                            if (isInit) {
                                if (mTXVodPlayer != null) {
                                    mTXVodPlayer.stopPlay(true); // true代表清除最后一帧画面
                                    mTXVodPlayer = null;
                                    mCurrentPosition = 0;
                                }
                                mPagerAdapter.onDestroy();
                                mVerticalViewPager.removeAllViews();
                                mTCLiveInfoList.clear();
                                mTCLiveInfoList.addAll(bean.list);
                                mPagerAdapter = new MyPagerAdapter();
                                mVerticalViewPager.setAdapter(mPagerAdapter);
                            } else {
                                mTCLiveInfoList.addAll(bean.list);
                                mPagerAdapter.notifyDataSetChanged();
                            }
                            if (isInit) {
                                initPlayerSDK();
                            }
                        } else if (!isInit) {
                            mPage--;
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (!isInit) {
                            mPage--;
                        }
                    }
                });
    }

    /**
     * 关注请求
     */
    private void getFindAttentionList(boolean isInit) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AppConstants.User.userId);
        map.put("longitude", MainActivity.mLongitude);
        map.put("latitude", MainActivity.mLatitude);
        map.put("pageSize", 20);
        map.put("pageNum", mPage);
        HttpManager.getInstance().getApiService()
                .getFindAttentionList(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<FindBean>(this, false) {
                    @Override
                    public void onSuccess_(FindBean bean) {
                        if (bean != null && bean.list != null && bean.list.size() > 0) {
                            if (isInit) {
                                if (mTXVodPlayer != null) {
                                    mTXVodPlayer.stopPlay(true); // true代表清除最后一帧画面
                                    mTXVodPlayer = null;
                                    mCurrentPosition = 0;
                                }
                                mPagerAdapter.onDestroy();
                                mVerticalViewPager.removeAllViews();
                                mTCLiveInfoList.clear();
                                mTCLiveInfoList.addAll(bean.list);
                                mPagerAdapter = new MyPagerAdapter();
                                mVerticalViewPager.setAdapter(mPagerAdapter);


                            } else {
                                mTCLiveInfoList.addAll(bean.list);
                                mPagerAdapter.notifyDataSetChanged();
                            }
                            if (isInit) {
                                initPlayerSDK();
                            }
                        } else if (!isInit) {
                            mPage--;
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (!isInit) {
                            mPage--;
                        }
                    }
                });
    }

    /**
     * 查询商家短视频列表
     */
    private void getStoreVideoList(boolean isInit) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", mStoreId);
        map.put("pageSize", 20);
        map.put("pageNum", mPage);
        HttpManager.getInstance().getApiService()
                .getStoreVideoList(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<FindBean>(this, false) {
                    @Override
                    public void onSuccess_(FindBean bean) {
                        if (bean != null && bean.list != null && bean.list.size() > 0) {
                            if (isInit) {
                                if (mTXVodPlayer != null) {
                                    mTXVodPlayer.stopPlay(true); // true代表清除最后一帧画面
                                    mTXVodPlayer = null;
                                    mCurrentPosition = 0;
                                }
                                mPagerAdapter.onDestroy();
                                mVerticalViewPager.removeAllViews();
                                mTCLiveInfoList.clear();
                                mTCLiveInfoList.addAll(bean.list);
                                mPagerAdapter = new MyPagerAdapter();
                                mVerticalViewPager.setAdapter(mPagerAdapter);

                            } else {
                                mTCLiveInfoList.addAll(bean.list);
                                mPagerAdapter.notifyDataSetChanged();

                            }

                            if (isInit) {
                                initPlayerSDK();
                            }
                        } else if (!isInit) {
                            mPage--;
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (!isInit) {
                            mPage--;
                        }
                    }
                });
    }


    /**
     * This callback and the next one mute the current player while the phone rings or a call is
     * active; onIdle unmutes it. Players on other pages are not touched.
     */
    @Override
    public void onRinging() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(true);
        }

    }

    @Override
    public void onOffhook() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(true);
        }
    }

    @Override
    public void onIdle() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(false);
        }
    }


    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    /**
     * The back icon, bound through ButterKnife, just closes the screen.
     */
    @OnClick({R.id.img_back})
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    /**
     * Builds one page per list item. It also owns a TXVodPlayer for each instantiated page and
     * tracks them in playerInfoList, so the activity can find a player by page position or by the
     * player that sent an event.
     */
    class MyPagerAdapter extends PagerAdapter {

        /**
         * Holds the players of the pages that are currently alive. Entries are added in
         * instantiatePlayerInfo, removed in destroyPlayerInfo and cleared in onDestroy.
         */
        ArrayList<PlayerInfo> playerInfoList = new ArrayList<>();

        /**
         * Creates a player with this activity as listener and a cache under the app's external
         * files directory that holds at most 5 items. Autoplay is off, so the startPlay in
         * instantiateItem prepares the video without playing it. The entry is registered in
         * playerInfoList before it is returned.
         */
        protected PlayerInfo instantiatePlayerInfo(int position) {
            PlayerInfo playerInfo = new PlayerInfo();
            TXVodPlayer vodPlayer = new TXVodPlayer(ShortVideoDetailActivity.this);
            vodPlayer.setRenderRotation(0);
            vodPlayer.setRenderMode(1);
            vodPlayer.setVodListener(ShortVideoDetailActivity.this);

            TXVodPlayConfig playConfig = new TXVodPlayConfig();
            File sdcardDir = getExternalFilesDir(null);
            // getExternalFilesDir can return null when external storage is unavailable; the player
            // then runs without a cache folder path.
            if (sdcardDir != null) {
                playConfig.setCacheFolderPath(sdcardDir.getAbsolutePath() + "/txcache");
            }
            playConfig.setMaxCacheItems(5);
            vodPlayer.setConfig(playConfig);
            vodPlayer.setAutoPlay(false);
            // The position must be a valid index into mTCLiveInfoList, as it always is when the
            // pager calls instantiateItem.
            playerInfo.playURL = mTCLiveInfoList.get(position).playUrl;
            playerInfo.vodPlayer = vodPlayer;
            playerInfo.pos = position;
            playerInfoList.add(playerInfo);
            return playerInfo;
        }

        /**
         * Loops until no entry has this position rather than removing one entry. If a position was
         * instantiated more than once, every player for it is stopped, with its last frame
         * cleared, and dropped.
         */
        protected void destroyPlayerInfo(int position) {
            for (; ; ) {
                PlayerInfo playerInfo = findPlayerInfo(position);
                if (playerInfo == null) {
                    break;
                }
                playerInfo.vodPlayer.stopPlay(true);
                playerInfoList.remove(playerInfo);
            }
        }

        /**
         * Linear search that returns the first entry with this position, or null if none matches.
         */
        public PlayerInfo findPlayerInfo(int position) {
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.pos == position) {
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Matches by reference. onPlayEvent uses it to map an event's sender back to its page
         * entry.
         */
        public PlayerInfo findPlayerInfo(TXVodPlayer player) {
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.vodPlayer == player) {
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Stops every tracked player and empties the list. Afterwards neither lookup finds
         * anything, so the adapter must not be used to resume players.
         */
        public void onDestroy() {
            for (PlayerInfo playerInfo : playerInfoList) {
                playerInfo.vodPlayer.stopPlay(true);
            }
            playerInfoList.clear();
        }

        @Override
        public int getCount() {
            return mTCLiveInfoList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FindBean.ListBean videoInfo = mTCLiveInfoList.get(position);
            View layout = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_video_detail, null);
            layout.setId(position);
            ImageView img_prise = layout.findViewById(R.id.img_prise);
            CircleImageView img_userHead = layout.findViewById(R.id.img_userHead);
            TextView tv_userName = layout.findViewById(R.id.tv_userName);
            TextView tv_prise = layout.findViewById(R.id.tv_prise);
            TextView tv_userExplain = layout.findViewById(R.id.tv_userExplain);
            LinearLayout ll_prise = layout.findViewById(R.id.ll_prise);
            TextView tv_share = layout.findViewById(R.id.tv_share);
            TextView tv_comment = layout.findViewById(R.id.tv_comment);
            ImageView iv_follows = layout.findViewById(R.id.iv_follows);
            RelativeLayout layout_root = layout.findViewById(R.id.layout_root);
            ImageView coverView = layout.findViewById(R.id.player_iv_cover);
            // The share lambda needs effectively final locals, so these holders start as empty
            // strings and are filled in only when the matching field is non-empty.
            AtomicReference<String> coverRef = new AtomicReference<>("");
            AtomicReference<String> contentRef = new AtomicReference<>("");
            AtomicReference<String> playUrlRef = new AtomicReference<>("");
            TXCloudVideoView videoView = layout.findViewById(R.id.player_cloud_view);
            PlayerInfo playerInfo = instantiatePlayerInfo(position);
            playerInfo.playerView = videoView;
            playerInfo.vodPlayer.setPlayerView(videoView);

            // With no URL the player is never started, and the shared link stays an empty string.
            if (!TextUtils.isEmpty(playerInfo.playURL)) {
                playerInfo.vodPlayer.startPlay(playerInfo.playURL);
                playUrlRef.set(playerInfo.playURL);
            }
            if (!TextUtils.isEmpty(videoInfo.cover)) {
                ImageLoader.loadImage(ShortVideoDetailActivity.this, coverView, videoInfo.cover);
                coverRef.set(videoInfo.cover);
            }
            // When userInfo is null, the avatar and name keep whatever the layout shows by
            // default.
            if (videoInfo.userInfo != null) {
                if (!TextUtils.isEmpty(videoInfo.userInfo.avatar)) {
                    ImageLoader.loadImage(ShortVideoDetailActivity.this, img_userHead, videoInfo.userInfo.avatar);
                }
                if (!TextUtils.isEmpty(videoInfo.userInfo.nickName)) {
                    tv_userName.setText(String.format("@%s", videoInfo.userInfo.nickName));
                } else {
                    tv_userName.setText("@");
                }
            }
            if (!TextUtils.isEmpty(videoInfo.content)) {
                tv_userExplain.setText(videoInfo.content);
                contentRef.set(videoInfo.content);
            } else {
                tv_userExplain.setText("");
            }
            // Counts arrive as strings and are parsed with Integer.parseInt. A count of 0 or less
            // shows a text label. A count of 10000 or more shows NumUtils.div(count, "10000", 1)
            // followed by "w". Anything else shows the raw number. When heat is null, all three
            // counters keep the layout text and the like button gets no handler.
            if (videoInfo.heat != null) {
                if (Integer.parseInt(videoInfo.heat.praiseCount) > 0) {
                    if (Integer.parseInt(videoInfo.heat.praiseCount) >= 10000) {
                        tv_prise.setText(String.format("%sw", NumUtils.div(videoInfo.heat.praiseCount, "10000", 1)));
                    } else {
                        tv_prise.setText(String.valueOf(videoInfo.heat.praiseCount));
                    }
                } else {
                    tv_prise.setText("赞");
                }
                if (Integer.parseInt(videoInfo.heat.shareCount) > 0) {
                    if (Integer.parseInt(videoInfo.heat.shareCount) >= 10000) {
                        tv_share.setText(String.format("%sw", NumUtils.div(videoInfo.heat.shareCount, "10000", 1)));
                    } else {
                        tv_share.setText(String.valueOf(videoInfo.heat.shareCount));
                    }
                } else {
                    tv_share.setText("分享");
                }
                if (Integer.parseInt(videoInfo.heat.commentCount) > 0) {
                    if (Integer.parseInt(videoInfo.heat.commentCount) >= 10000) {
                        tv_comment.setText(String.format("%sw", NumUtils.div(videoInfo.heat.commentCount, "10000", 1)));
                    } else {
                        tv_comment.setText(String.valueOf(videoInfo.heat.commentCount));
                    }
                } else {
                    tv_comment.setText("评论");
                }
                if (videoInfo.heat.praised) {
                    img_prise.setImageResource(R.drawable.icon_prise_select);
                } else {
                    img_prise.setImageResource(R.drawable.icon_prise);
                }
                // The follow button is hidden when the viewer already follows the author or is the
                // author.
                if (videoInfo.heat.attention || TextUtils.equals(videoInfo.userId, AppConstants.User.userId)) {
                    iv_follows.setVisibility(View.GONE);
                } else {
                    iv_follows.setVisibility(View.VISIBLE);
                }

                // Needs a login. The toggle is optimistic: the label, stored count, flag and icon
                // all change before the request. Example: liked with count "1" gives 1 - 1 = 0,
                // which is not above 0, so the label shows and the count is stored as "0". Not
                // liked with count "5" shows "6" and stores "6".
                img_prise.setOnClickListener(v -> {
                    if (!AppContext.getInstance().isLogin()) {
                        LoginUtils.goLogin(ShortVideoDetailActivity.this);
                        return;
                    }

                    if (!TextUtils.isEmpty(videoInfo.videoId) && !TextUtils.isEmpty(videoInfo.userId)) {
                        if (videoInfo.heat.praised) {
                            if (Integer.parseInt(videoInfo.heat.praiseCount) - 1 > 0) {
                                if (Integer.parseInt(videoInfo.heat.praiseCount) >= 10000) {
                                    tv_prise.setText(String.format("%sw", NumUtils.div("" + (Integer.parseInt(videoInfo.heat.praiseCount) - 1), "10000", 1)));
                                } else {
                                    tv_prise.setText(String.valueOf(Integer.parseInt(videoInfo.heat.praiseCount) - 1));
                                }
                                videoInfo.heat.praiseCount = "" + (Integer.parseInt(videoInfo.heat.praiseCount) - 1);
                            } else {
                                tv_prise.setText("赞");
                                videoInfo.heat.praiseCount = "0";
                            }
                            videoInfo.heat.praised = false;
                            img_prise.setImageResource(R.drawable.icon_prise);
                        } else {
                            if (Integer.parseInt(videoInfo.heat.praiseCount) > 0) {
                                if (Integer.parseInt(videoInfo.heat.praiseCount) >= 10000) {
                                    tv_prise.setText(String.format("%sw", NumUtils.div("" + (Integer.parseInt(videoInfo.heat.praiseCount) + 1), "10000", 1)));
                                } else {
                                    tv_prise.setText(String.valueOf(Integer.parseInt(videoInfo.heat.praiseCount) + 1));
                                }
                                videoInfo.heat.praiseCount = "" + (Integer.parseInt(videoInfo.heat.praiseCount) + 1);
                            } else {
                                tv_prise.setText("1");
                                videoInfo.heat.praiseCount = "1";
                            }
                            videoInfo.heat.praised = true;
                            img_prise.setImageResource(R.drawable.icon_prise_select);
                        }
                        // The new praised state goes only into the broadcast in getDynamicPraise;
                        // the request itself carries just the ids.
                        getDynamicPraise(videoInfo.videoId, videoInfo.userId, videoInfo.heat.praised);
                    }
                });

            }

            // Needs a login. The share dialog takes the content text, the play URL as the link,
            // the cover as the thumbnail and the video id as the business id. The success callback
            // raises shareCount locally; for example "3" becomes "4", and "0" becomes "1" without
            // going through the divided form.
            tv_share.setOnClickListener(v -> {
                if (!AppContext.getInstance().isLogin()) {
                    LoginUtils.goLogin(ShortVideoDetailActivity.this);
                    return;
                }

                String videoId = "";
                if (!TextUtils.isEmpty(videoInfo.videoId)) {
                    videoId = videoInfo.videoId;
                }
                new ShareBottomDialog.Builder(container.getContext())
                        .setTitle("看精彩视频,领免费福利。商圈优惠尽在万物街")
                        .setContent(contentRef.get())
                        .setUrl(playUrlRef.get())
                        .setType(ShareBottomDialog.shareType.VIDEO.type).
                        setDynamicBizId(videoId).setShareSource(ShareBottomDialog.Builder.DYNA)
                        .setThumbImageUrl(coverRef.get()).setShareSuccessCallBack(() -> {
                    if (videoInfo.heat == null) {
                        return;
                    }
                    if (Integer.parseInt(videoInfo.heat.shareCount) > 0) {
                        videoInfo.heat.shareCount = "" + (Integer.parseInt(videoInfo.heat.shareCount) + 1);
                        if (Integer.parseInt(videoInfo.heat.shareCount) >= 10000) {
                            tv_share.setText(String.format("%sw", NumUtils.div(videoInfo.heat.shareCount, "10000", 1)));
                        } else {
                            tv_share.setText(videoInfo.heat.shareCount);
                        }
                    } else {
                        tv_share.setText("1");
                        videoInfo.heat.shareCount = "1";
                    }
                }).show();
            });

            // Passes the button along so toFollow can hide it once the follow succeeds.
            iv_follows.setOnClickListener(v -> toFollow(videoInfo, iv_follows));

            tv_comment.setOnClickListener(v -> {
                // The starting count is parsed from the button text. When the text is a label or
                // the "w" form, parsing fails and the count stays 0.
                int commentCount = 0;
                if (!TextUtils.isEmpty(tv_comment.getText().toString().trim())) {
                    try {
                        commentCount = Integer.parseInt(tv_comment.getText().toString().trim());
                    } catch (Exception e) {

                    }

                }
                // The dialog's callback returns the new count as text. A non-empty result is
                // written to both the bean and the button.
                new VideoCommentListDialog(ShortVideoDetailActivity.this, videoInfo.videoId, commentCount, tv_comment, content -> {
                    if (!TextUtils.isEmpty(content)) {
                        videoInfo.heat.commentCount = content;
                        tv_comment.setText(content);
                    }
                }).show();
            });
            // The view itself is returned as the page key, which is what isViewFromObject compares
            // by identity.
            container.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            destroyPlayerInfo(position);
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        // resolution changed
        if (event == 2009) {
            param.getInt("EVT_PARAM1");
            param.getInt("EVT_PARAM2");
        // playback ended
        } else if (event == 2006) {
            // restartPlay acts on mTXVodPlayer, not on the player passed in.
            restartPlay();
        // first frame received
        } else if (event == 2003) {
            // Records that this player has drawn a frame, so a later begin event for it can hide
            // the cover.
            PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(player);
            if (playerInfo != null) {
                playerInfo.isBegin = true;
            }
            if (mTXVodPlayer == player) {
                // The cover and start icon were captured from the same centered page as
                // mTXVodPlayer, so only that page's overlay is hidden.
                mIvCover.setVisibility(View.GONE);
                iv_start.setVisibility(View.GONE);
                LogReport.getInstance().reportVodPlaySucc(event);
            }
        // player prepared
        } else if (event == 2013) {
            // A prepared player stays paused because autoplay is off. Only the current page's
            // player is resumed, so offscreen pages preload without playing.
            if (mTXVodPlayer == player) {
                mTXVodPlayer.resume();
            }
        // playback began
        } else if (event == 2004) {
            // The render mode is chosen from the current player's reported height, with 960 as the
            // threshold.
            if (mTXVodPlayer.getHeight() >= 960) {
                mTXVodPlayer.setRenderMode(0);
            } else {
                mTXVodPlayer.setRenderMode(1);
            }
            PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(player);
            // The cover is hidden here only if the first frame has already arrived for this
            // player.
            if (playerInfo != null && playerInfo.isBegin) {
                mIvCover.setVisibility(View.GONE);
                iv_start.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resumes only the current page's player, if there is one.
     */
    private void restartPlay() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    /**
     * Resumes only the centered page's view and player; offscreen players stay paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onPause();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
    }

    /**
     * Releases the current video view, stops every adapter player and then the current one, and
     * removes the phone listener registered in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }
        mPagerAdapter.onDestroy();
        stopPlay(true);
        mTXVodPlayer = null;
        TelephonyUtil.getInstance().uninitPhoneListener();
    }


    protected void stopPlay(boolean clearLastState) {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(clearLastState);
        }
    }

    /**
     * Needs a login, and no request is sent when the author id is empty. On success it hides the
     * button, posts event 1 with the followed user id so other screens can update, and shows a
     * toast. On failure nothing changes, so the button stays visible.
     */
    private void toFollow(FindBean.ListBean mVideoInfo, ImageView iv_follows) {
        if (!AppContext.getInstance().isLogin()) {
            LoginUtils.goLogin(ShortVideoDetailActivity.this);
            return;
        }
        if (!TextUtils.isEmpty(mVideoInfo.userId)) {
            Map<String, Object> map = new HashMap<>();
            map.put("bizId", mVideoInfo.userId);
            map.put("source", "USER");
            HttpManager.getInstance().getApiService()
                    .followUser(ConverterParamUtils.postRequest(map))
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(new CommonResponse<Object>(this, true) {
                        @Override
                        public void onSuccess_(Object bean) {
                            iv_follows.setVisibility(View.GONE);
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", mVideoInfo.userId);
                            EventBusUtil.postEvent(1, bundle);
                            ToastUtils.showShort("关注成功");


                        }

                        @Override
                        public void onError(int code, String msg) {

                        }
                    });
        }
    }



    /**
     * 动态详情
     */
    private void loadVideoDetail(String videoId, ImageView iv_follows, TextView tv_prise, ImageView img_prise, TextView tv_comment,  TextView tv_share) {
        Map<String, Object> map = new HashMap<>();
        map.put("dynamicId", videoId);
        HttpManager.getInstance().getApiService()
                .dynamicDetail(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<FindBean.ListBean>(this, false) {
                    @Override
                    public void onSuccess_(FindBean.ListBean bean) {
                        if (bean != null && bean.heat != null) {
                            if (Integer.parseInt(bean.heat.praiseCount) > 0) {
                                if (Integer.parseInt(bean.heat.praiseCount) >= 10000) {
                                    tv_prise.setText(String.format("%sw", NumUtils.div(bean.heat.praiseCount, "10000", 1)));
                                } else {
                                    tv_prise.setText(String.valueOf(bean.heat.praiseCount));
                                }
                            } else {
                                tv_prise.setText("赞");
                            }
                            if (Integer.parseInt(bean.heat.shareCount) > 0) {
                                if (Integer.parseInt(bean.heat.shareCount) >= 10000) {
                                    tv_share.setText(String.format("%sw", NumUtils.div(bean.heat.shareCount, "10000", 1)));
                                } else {
                                    tv_share.setText(String.valueOf(bean.heat.shareCount));
                                }
                            } else {
                                tv_share.setText("分享");
                            }
                            if (Integer.parseInt(bean.heat.commentCount) > 0) {
                                if (Integer.parseInt(bean.heat.commentCount) >= 10000) {
                                    tv_comment.setText(String.format("%sw", NumUtils.div(bean.heat.commentCount, "10000", 1)));
                                } else {
                                    tv_comment.setText(String.valueOf(bean.heat.commentCount));
                                }
                            } else {
                                tv_comment.setText("评论");
                            }
                            if (bean.heat.praised) {
                                img_prise.setImageResource(R.drawable.icon_prise_select);
                            } else {
                                img_prise.setImageResource(R.drawable.icon_prise);
                            }
                            if (bean.heat.attention || TextUtils.equals(bean.userId, AppConstants.User.userId)) {
                                iv_follows.setVisibility(View.GONE);
                            } else {
                                iv_follows.setVisibility(View.VISIBLE);
                            }

                            img_prise.setOnClickListener(v -> {
                                if (!AppContext.getInstance().isLogin()) {
                                    LoginUtils.goLogin(ShortVideoDetailActivity.this);
                                    return;
                                }

                                if (!TextUtils.isEmpty(bean.videoId) && !TextUtils.isEmpty(bean.userId)) {
                                    if (bean.heat.praised) {
                                        if (Integer.parseInt(bean.heat.praiseCount) - 1 > 0) {
                                            if (Integer.parseInt(bean.heat.praiseCount) >= 10000) {
                                                tv_prise.setText(String.format("%sw", NumUtils.div("" + (Integer.parseInt(bean.heat.praiseCount) - 1), "10000", 1)));
                                            } else {
                                                tv_prise.setText(String.valueOf(Integer.parseInt(bean.heat.praiseCount) - 1));
                                            }
                                            bean.heat.praiseCount = "" + (Integer.parseInt(bean.heat.praiseCount) - 1);
                                        } else {
                                            tv_prise.setText("赞");
                                            bean.heat.praiseCount = "0";
                                        }
                                        bean.heat.praised = false;
                                        img_prise.setImageResource(R.drawable.icon_prise);
                                    } else {
                                        if (Integer.parseInt(bean.heat.praiseCount) > 0) {
                                            if (Integer.parseInt(bean.heat.praiseCount) >= 10000) {
                                                tv_prise.setText(String.format("%sw", NumUtils.div("" + (Integer.parseInt(bean.heat.praiseCount) + 1), "10000", 1)));
                                            } else {
                                                tv_prise.setText(String.valueOf(Integer.parseInt(bean.heat.praiseCount) + 1));
                                            }
                                            bean.heat.praiseCount = "" + (Integer.parseInt(bean.heat.praiseCount) + 1);
                                        } else {
                                            tv_prise.setText("1");
                                            bean.heat.praiseCount = "1";
                                        }
                                        bean.heat.praised = true;
                                        img_prise.setImageResource(R.drawable.icon_prise_select);
                                    }
                                    getDynamicPraise(bean.videoId, bean.userId, bean.heat.praised);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    /**
     * Sends only the video id and the author id. On success it posts event 7 with the video id and
     * the new state so other screens can sync. Failures are ignored, and the optimistic toggle
     * already made in the UI is not undone.
     */
    private void getDynamicPraise(String dynamicBizId, String userId, boolean isprise) {
        Map<String, Object> map = new HashMap<>();
        map.put("dynamicBizId", dynamicBizId);
        map.put("authorId", userId);
        HttpManager.getInstance().getApiService()
                .dynamicPraise(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<Object>(this, true) {
                    @Override
                    public void onSuccess_(Object bean) {
                        Bundle bundle = new Bundle();
                        bundle.putString("videoId", dynamicBizId);
                        bundle.putBoolean("isPrise", isprise);
                        EventBusUtil.postEvent(7, bundle);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

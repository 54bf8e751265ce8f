/*
 * Shows a store's review tab. It loads reviews page by page for the store id taken from the
 * arguments and puts the overall score into the header rating bar and number. Each review row
 * shows a star label, the author, an optional merchant reply and a three-column grid of media,
 * with an optional video first and then images. Tapping a grid cell opens the video player or the
 * full-screen image viewer. The same store id opens the write-review screen, which needs a login.
 * A code-6 event carrying a new review puts it at the top of the list without reloading.
 */
package com.cydenex.wanwujie.cport.ui.fragment.find.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.base.basic.adapter.viewholder.BaseViewHolder;
import com.garvetra.base.basic.fragment.RefreshFragment;
import com.garvetra.base.utils.imageloader.ImageLoader;
import com.cydenex.wanwujie.cport.AppContext;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.adapter.CommentImgAdapter;
import com.cydenex.wanwujie.cport.bean.ShopDetailEvaluationBean;
import com.cydenex.wanwujie.cport.bean.VideoImgBean;
import com.cydenex.wanwujie.cport.http.HttpManager;
import com.cydenex.wanwujie.cport.http.RxUtil;
import com.cydenex.wanwujie.cport.http.response.CommonResponse;
import com.cydenex.wanwujie.cport.http.utils.ConverterParamUtils;
import com.cydenex.wanwujie.cport.ui.activity.FullScreenDisplayActivity;
import com.cydenex.wanwujie.cport.ui.activity.shop.EvaluationActivity;
import com.cydenex.wanwujie.cport.ui.activity.video.SuperPlayerActivity;
import com.cydenex.wanwujie.cport.utils.LoginUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * 店铺详情 -> 评价
 */

public class ShopDetailEvaluationFragment extends RefreshFragment<ShopDetailEvaluationBean.ListBean> {

    /**
     * Header rating bar for the store's overall score; it is set on every successful page load.
     */
    @BindView(R.id.rating_bar)
    AppCompatRatingBar ratingBar;
    /**
     * Header text showing the same overall score as the rating bar, or "0" when the response has
     * none.
     */
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Starts as "" so the request map and the empty check in onViewClicked never see null when the
     * argument is missing.
     */
    private String mStoreId = "";

    /**
     * Stores the id under "storeId", the key that onAttach reads back.
     */
    public static ShopDetailEvaluationFragment newInstance(String storeId) {
        ShopDetailEvaluationFragment fragment = new ShopDetailEvaluationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opts this fragment into the base class's event registration; onEventMainThread below reacts
     * to code 6.
     */
    @Override
    protected boolean needRegisterEvent() {
        return true;
    }


    /**
     * The field keeps its "" default unless the arguments hold the "storeId" key.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("storeId")) {
                mStoreId = args.getString("storeId", "");
            }
        }
    }

    @Override
    public void loadListData() {
        // Asks for page kPage of 20 reviews for the store, sent as bizId, with userType fixed at
        // "1".
        Map<String, Object> map = new HashMap<>();
        map.put("bizId", mStoreId);
        map.put("userType", "1");
        map.put("pageSize", 20);
        map.put("pageNum", kPage);

        HttpManager.getInstance().getApiService().getShopDetailEvaluation(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<ShopDetailEvaluationBean>(mContext, false) {
                    @Override
                    public void onSuccess_(ShopDetailEvaluationBean data) {
                        if (data != null) {
                            // appraiseSource arrives as a string and must be numeric for
                            // parseFloat: "4.5" shows "4.5" and sets the bar to 4.5 stars.
                            if (!TextUtils.isEmpty(data.appraiseSource)) {
                                tvNum.setText(data.appraiseSource);
                                ratingBar.setRating(Float.parseFloat(data.appraiseSource));
                            } else {
                                tvNum.setText("0");
                                ratingBar.setRating(0);
                            }
                            // Whichever level is missing (data, listResponse or its list), an
                            // empty list is passed, so setListData always receives a list and
                            // never null.
                            if (data.listResponse != null) {
                                if (data.listResponse.list != null && data.listResponse.list.size() > 0) {
                                    setListData(data.listResponse.list);
                                } else {
                                    setListData(new ArrayList<>());
                                }
                            } else {
                                setListData(new ArrayList<>());
                            }
                        } else {
                            setListData(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A failed request is handled like an empty page.
                        setListData(new ArrayList<>());
                    }
                });
    }

    /**
     * No gap between review rows.
     */
    @Override
    protected int getSpacingInPixels() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_evaluation;
    }

    /**
     * All rows use the same layout, so viewType is ignored.
     */
    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_shop_detail_evaluation));
    }

    /**
     * Binds one review row. A new grid layout manager and a new image adapter are made on every
     * bind, so a recycled row never shows the previous review's media.
     */
    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object model) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        ShopDetailEvaluationBean.ListBean listBean = (ShopDetailEvaluationBean.ListBean) model;
        CircleImageView imgAvatar = baseViewHolder.findViewById(R.id.img_avatar);
        TextView tvNickName = baseViewHolder.findViewById(R.id.tv_nickname);
        TextView tvTime = baseViewHolder.findViewById(R.id.tv_time);
        TextView tvReplyContent = baseViewHolder.findViewById(R.id.tv_reply_content);
        TextView tvRecommend = baseViewHolder.findViewById(R.id.tv_recommend);
        AppCompatRatingBar ratingBar = baseViewHolder.findViewById(R.id.rating_bar);
        TextView tvCommentContent = baseViewHolder.findViewById(R.id.tv_comment_content);
        RecyclerView recyclerView = baseViewHolder.findViewById(R.id.recyclerView);
        // Vertical scrolling is switched off so the media grid does not scroll on its own inside
        // the outer review list.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recyclerView.setLayoutManager(layoutManager);
        CommentImgAdapter imgAdapter = new CommentImgAdapter(mContext);
        recyclerView.setAdapter(imgAdapter);


        if (listBean != null) {
            // position1 indexes the adapter's full data, video included, while the image viewer
            // receives only the image URLs. The loop collects those URLs and notes whether a video
            // is present.
            imgAdapter.setOnItemClickListener((adapter, view, position1) -> {
                List<VideoImgBean> list = imgAdapter.getData();
                ArrayList<String> imgs = new ArrayList<>();
                boolean hasVideo = false;
                for (VideoImgBean temp : list) {
                    if (!temp.isVideo) {
                        imgs.add(temp.url);
                    } else {
                        hasVideo = true;
                    }
                }
                VideoImgBean imgBean = list.get(position1);
                if (imgBean != null) {
                    if (imgBean.isVideo) {
                        Intent intent = new Intent(mContext, SuperPlayerActivity.class);
                        intent.putExtra("mp4_url", imgBean.url);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, FullScreenDisplayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("image_urls", imgs);
                        // The video, when there is one, is always at index 0 (see the list built
                        // below), so image indexes move back by one. Example: video plus 3 images,
                        // tapping cell 2 opens image index 1.
                        if (hasVideo) {
                            bundle.putInt("position", position1 - 1);
                        } else {
                            bundle.putInt("position", position1);
                        }
                        intent.putExtras(bundle);
                        // The array is newly created, so both location extras are sent as 0.
                        AtomicIntegerArray mLocation = new AtomicIntegerArray(2);
                        intent.putExtra("locationX", mLocation.get(0));
                        intent.putExtra("locationY", mLocation.get(1));
                        mContext.startActivity(intent);
                    }
                }

            });
            // Maps the star count to a label. Up to 1 is "非常糟糕", up to 2 "有些糟糕", up to 3.5 "可以尝试",
            // up to 4.5 "推荐前往", and anything above is "极力推荐". Example: "4.0" gives "推荐前往". An
            // empty count shows 0 stars with the lowest label.
            if (!TextUtils.isEmpty(listBean.starCount)) {
                ratingBar.setRating(Float.parseFloat(listBean.starCount));
                if (Float.parseFloat(listBean.starCount) <= 1) {
                    tvRecommend.setText("非常糟糕");
                } else if (Float.parseFloat(listBean.starCount) <= 2) {
                    tvRecommend.setText("有些糟糕");
                } else if (Float.parseFloat(listBean.starCount) <= 3.5) {
                    tvRecommend.setText("可以尝试");
                } else if (Float.parseFloat(listBean.starCount) <= 4.5) {
                    tvRecommend.setText("推荐前往");
                } else {
                    tvRecommend.setText("极力推荐");
                }
            } else {
                ratingBar.setRating(0);
                tvRecommend.setText("非常糟糕");
            }

            // Every text field is written even when empty, because a recycled row would otherwise
            // keep the last review's text.
            if (!TextUtils.isEmpty(listBean.createTime)) {
                tvTime.setText(listBean.createTime);
            } else {
                tvTime.setText("");
            }
            if (!TextUtils.isEmpty(listBean.content)) {
                tvCommentContent.setText(listBean.content);
            } else {
                tvCommentContent.setText("");
            }
            if (!TextUtils.isEmpty(listBean.nickName)) {
                tvNickName.setText(listBean.nickName);
            } else {
                tvNickName.setText("");
            }
            // The placeholder is used both while loading and when there is no avatar.
            if (!TextUtils.isEmpty(listBean.avatar)) {
                ImageLoader.loadImage(mContext, imgAvatar, listBean.avatar, R.mipmap.img_def);
            } else {
                imgAvatar.setImageResource(R.mipmap.img_def);
            }
            // When there is no reply the view is hidden and its text is cleared, so a reused row
            // shows no stale reply.
            if (!TextUtils.isEmpty(listBean.merchantReplyContent)) {
                tvReplyContent.setVisibility(View.VISIBLE);
                tvReplyContent.setText(String.format("门店回复：%s", listBean.merchantReplyContent));
            } else {
                tvReplyContent.setText(String.format("门店回复：%s", ""));
                tvReplyContent.setVisibility(View.GONE);
            }

            // The video goes in first and the images after it. The click handler's position - 1
            // shift depends on this order.
            List<VideoImgBean> list = new ArrayList<>();
            if (!TextUtils.isEmpty(listBean.videoUrl)) {
                VideoImgBean videoImgBean = new VideoImgBean();
                videoImgBean.url = listBean.videoUrl;
                videoImgBean.isVideo = true;
                list.add(videoImgBean);
            }
            if (listBean.imageList != null && listBean.imageList.size() > 0) {
                for (String img : listBean.imageList) {
                    VideoImgBean imgBean = new VideoImgBean();
                    imgBean.url = img;
                    imgBean.isVideo = false;
                    list.add(imgBean);
                }
            }
            // With no media the grid is hidden and setNewData is skipped; the adapter is new and
            // holds nothing.
            if (list.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                imgAdapter.setNewData(list);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Guests are sent to login first. The write-review screen opens only when a store id is known.
     */
    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        if (!AppContext.getInstance().isLogin()) {
            LoginUtils.goLogin(getActivity());
            return;
        }
        if (!TextUtils.isEmpty(mStoreId)) {
            EvaluationActivity.start(mContext, mStoreId);
        }
    }

    /**
     * 评价后刷新列表(添加评价的数据到列表中)
     */
    @Override
    public void onEventMainThread(int eventCode, Bundle event) {
        // Code 6 carries the review just posted under "evaluation_bean". It is put at index 0 of
        // the base class's list, and the whole adapter is refreshed without a new request.
        super.onEventMainThread(eventCode, event);
        if (eventCode == 6) {
            if (event.containsKey("evaluation_bean")) {
                ShopDetailEvaluationBean.ListBean listBean = (ShopDetailEvaluationBean.ListBean) event.getSerializable("evaluation_bean");
                if (listBean != null) {
                    ArrayList<ShopDetailEvaluationBean.ListBean> list = getList();
                    if (list != null) {
                        list.add(0, listBean);
                        _adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


}

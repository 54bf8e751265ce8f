/*
 * Shows a store's short videos in a paged, refreshable list, headed by the store's logo and name.
 * The store id is read from the intent before the base onCreate runs. The header comes from one
 * home-data request in initData. Pages of videos come from loadListData, which the base class
 * drives through kPage and setListData. Each row shows cover, text, praise and comment counts and
 * opens the video detail screen on tap. onEventMainThread keeps the praise counts in the list in
 * step with praise changes made on other screens.
 */
package com.cydenex.wanwujie.cport.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetra.base.basic.activity.RefreshActivity;
import com.garvetra.base.basic.adapter.viewholder.BaseViewHolder;
import com.garvetra.base.utils.imageloader.ImageLoader;
import com.garvetra.base.widget.RoundAngleImageView;
import com.garvetra.base.widget.navigationbar.NavigationBar;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.bean.FindBean;
import com.cydenex.wanwujie.cport.bean.ShopDetailHomeBean;
import com.cydenex.wanwujie.cport.http.HttpManager;
import com.cydenex.wanwujie.cport.http.RxUtil;
import com.cydenex.wanwujie.cport.http.response.CommonResponse;
import com.cydenex.wanwujie.cport.http.utils.ConverterParamUtils;
import com.cydenex.wanwujie.cport.ui.activity.ShortVideoDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//商铺视频
public class ShopVideoListActivity extends RefreshActivity<FindBean.ListBean> {
    @BindView(R.id.img_logo)
    RoundAngleImageView imgLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    private String mStoreId = "";

    public static void start(Context context, String storeId) {
        Intent intent = new Intent(context, ShopVideoListActivity.class);
        intent.putExtra("storeId", storeId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The id is read before super.onCreate, so mStoreId is already set for anything that
        // super.onCreate runs.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("storeId")) {
                mStoreId = intent.getStringExtra("storeId");
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("")
                .setBackgroundColor(getResources().getColor(R.color.color_bg_main)).builder();
    }

    @Override
    protected boolean getSortType() {
        return true;
    }

    @Override
    protected void initData() {
        getHomeData();
    }

    private void getHomeData() {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", mStoreId);
        // Only the store name and logo are needed for the header, so a single one-item page is
        // requested.
        map.put("pageSize", 1);
        map.put("pageNum", 1);

        HttpManager.getInstance().getApiService().getShopDetailHomeData(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<ShopDetailHomeBean>(mContext, true) {
                    @Override
                    public void onSuccess_(ShopDetailHomeBean bean) {
                        if (bean != null) {
                            if (!TextUtils.isEmpty(bean.storeName)) {
                                tvShopName.setText(bean.storeName);
                            } else {
                                // An empty name clears the header text; an empty logo leaves the
                                // current image in place.
                                tvShopName.setText("");
                            }

                            if (!TextUtils.isEmpty(bean.storeLogo)) {
                                ImageLoader.loadImage(mContext, imgLogo, bean.storeLogo, R.mipmap.img_def);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    @Override
    public void changeTheme() {
        setStatusBar2Color(R.color.color_bg_main);
    }


    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    @Override
    protected int getSpacingInPixels() {
        // The spacing is the dp_10 dimension converted to pixels for the current screen density.
        return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }


    @Override
    public void loadListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", mStoreId);
        // Each page holds 20 videos, and kPage is the page number that the base class keeps.
        map.put("pageSize", 20);
        map.put("pageNum", kPage);

        HttpManager.getInstance().getApiService().getStoreVideoList(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper()).subscribe(new CommonResponse<FindBean>(mContext, false) {
            @Override
            public void onSuccess_(FindBean bean) {
                // Every outcome calls setListData; a null body, an empty list and an error each
                // pass an empty list, so the base class always gets a result for the page.
                if (bean != null) {
                    if (bean.list != null && bean.list.size() > 0) {
                        setListData(bean.list);
                    } else {
                        setListData(new ArrayList<FindBean.ListBean>());
                    }
                } else {
                    setListData(new ArrayList<FindBean.ListBean>());
                }
            }

            @Override
            public void onError(int code, String msg) {
                setListData(new ArrayList<FindBean.ListBean>());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // There is only one row layout, so viewType is not used.
        return new BaseViewHolder(inflateContentView(R.layout.item_shop_video));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object data) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        FindBean.ListBean bean = (FindBean.ListBean) data;
        RoundAngleImageView img = baseViewHolder.findViewById(R.id.img);
        TextView tvContent = baseViewHolder.findViewById(R.id.tv_content);
        TextView tvPraiseNum = baseViewHolder.findViewById(R.id.tv_prise_num);
        TextView tvCommentNum = baseViewHolder.findViewById(R.id.tv_comment_num);
        if (bean != null) {
            // Each field has a fallback so a recycled row never keeps a previous item's text or
            // image: the default image, a single space for content, and bare labels for the
            // counts.
            if (!TextUtils.isEmpty(bean.cover)) {
                ImageLoader.loadImage(mContext, img, bean.cover, R.mipmap.img_def);
            } else {
                img.setImageResource(R.mipmap.img_def);
            }

            if (!TextUtils.isEmpty(bean.content)) {
                tvContent.setText(bean.content);
            } else {
                tvContent.setText(" ");
            }

            if (bean.heat != null) {

                if (!TextUtils.isEmpty(bean.heat.praiseCount)) {
                    // The count string is shown as given with the label appended, for example "12"
                    // becomes "12赞".
                    tvPraiseNum.setText(String.format("%s赞", bean.heat.praiseCount));
                } else {
                    tvPraiseNum.setText("赞");
                }

                if (!TextUtils.isEmpty(bean.heat.commentCount)) {
                    tvCommentNum.setText(String.format("%s评论", bean.heat.commentCount));
                } else {
                    tvCommentNum.setText("评论");
                }
            } else {
                tvPraiseNum.setText("赞");
                tvCommentNum.setText("评论");
            }

            // The listener captures this row's bean and position, and the position is passed to
            // ShortVideoDetailActivity along with the id.
            baseViewHolder.convertView.setOnClickListener(v -> {
                // The item's own storeId is preferred and the screen's mStoreId is the fallback;
                // if both are empty, the tap does nothing.
                if (!TextUtils.isEmpty(bean.storeId)) {
                    ShortVideoDetailActivity.start(mContext, bean.storeId, position, 0);
                } else {
                    if (!TextUtils.isEmpty(mStoreId)) {
                        ShortVideoDetailActivity.start(mContext, mStoreId, position, 0);
                    }
                }
            });
        }
    }

    @Override
    public void onEventMainThread(int messageCode, Bundle data) {
        super.onEventMainThread(messageCode, data);
        // 7: a video's praise state changed
        if (messageCode == 7) {
            // A missing bundle or a torn-down list means there is nothing to update, so the event
            // is ignored.
            if (data == null) {
                return;
            }
            if (mRecyclerView == null) {
                return;
            }
            // The video is matched by id, and the new praise state says whether to add or remove
            // one praise.
            String videoId = data.getString("videoId");
            boolean isPrise = data.getBoolean("isPrise");
            if (_adapter != null) {
                if (_adapter.getData() != null) {
                    if (_adapter.getData().size() > 0) {
                        ArrayList<FindBean.ListBean> list = _adapter.getData();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) != null) {
                                // Only the first item with a matching videoId is updated, and the
                                // loop stops after it.
                                if (TextUtils.equals(list.get(i).videoId, videoId)) {
                                    if (list.get(i).heat == null) {
                                        break;
                                    }
                                    int count = TextUtils.isEmpty(list.get(i).heat.praiseCount) ? 0 : Integer.parseInt(list.get(i).heat.praiseCount);
                                    if (isPrise) {
                                        // An item without heat is skipped and an empty
                                        // praiseCount counts as 0. Integer.parseInt throws on a
                                        // non-numeric string.
                                        list.get(i).heat.praiseCount = "" + (count + 1);
                                    } else {
                                        list.get(i).heat.praiseCount = "" + (count - 1);
                                    }

                                    // The count is clamped at zero; for example, un-praising an
                                    // item whose count is "0" gives -1, which is then stored as
                                    // "0", while praising one at "3" gives "4".
                                    if (Integer.parseInt(list.get(i).heat.praiseCount) < 0) {
                                        list.get(i).heat.praiseCount = "0";
                                    }
                                    // The praised flag is set directly from the event, so it
                                    // follows the other screen's state even when the count was
                                    // clamped.
                                    list.get(i).heat.praised = isPrise;
                                    if (_adapter != null) {
                                        // Passing the item as the payload asks for a partial
                                        // rebind of that single row rather than a refresh of the
                                        // whole list.
                                        _adapter.notifyItemChanged(i, list.get(i));
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_video;
    }
}

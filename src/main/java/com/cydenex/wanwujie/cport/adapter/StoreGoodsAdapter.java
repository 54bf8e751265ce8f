/*
 * Binds a store's featured item rows, each either a short-video cover or a product with name and
 * price, and sends a row tap either to the store's video list or to the product's detail screen.
 * The video branch needs the store id, so setStoreId must be called before the user taps a video
 * row. Until then the id is empty and those taps do nothing.
 */
package com.cydenex.wanwujie.cport.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.base.utils.imageloader.ImageLoader;
import com.garvetra.base.widget.RoundAngleImageView;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.bean.BusinessCircleListBean.ListBean.StoreListBean.GoodsListBean;
import com.cydenex.wanwujie.cport.ui.activity.shop.GoodsDetailActivity;
import com.cydenex.wanwujie.cport.ui.activity.shop.ShopVideoListActivity;

/**
 * 店铺精选商品
 */
public class StoreGoodsAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {

    private Context mContext;
    private String mStoreId = "";

    public StoreGoodsAdapter(Context context) {
        // Starts with an empty list, and rows appear once data is given to the adapter.
        super(R.layout.item_store_goods, null);
        mContext = context;
    }

    public void setStoreId(String storeId) {
        this.mStoreId = storeId;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        RoundAngleImageView iv = helper.getView(R.id.img);
        ImageView img_video = helper.getView(R.id.img_video);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_money = helper.getView(R.id.tv_money);
        LinearLayout layout_money = helper.getView(R.id.layout_money);

        if (item != null) {
            // A non-empty videoCover marks the row as a video, and the same test below picks the
            // image, the visible text and where a tap goes.
            img_video.setVisibility(!TextUtils.isEmpty(item.videoCover) ? View.VISIBLE : View.GONE);

            if (!TextUtils.isEmpty(item.videoCover)) {
                ImageLoader.loadImage(mContext, iv, item.videoCover, R.mipmap.img_def);
                // INVISIBLE rather than GONE, so the row's layout keeps the space of the name and
                // price.
                tv_name.setVisibility(View.INVISIBLE);
                layout_money.setVisibility(View.INVISIBLE);

            } else {
                tv_name.setVisibility(View.VISIBLE);
                layout_money.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(item.goodsImages)) {
                    ImageLoader.loadImage(mContext, iv, item.goodsImages, R.mipmap.img_def);
                } else {
                    iv.setImageResource(R.mipmap.img_def);
                }

                if (!TextUtils.isEmpty(item.goodsName)) {
                    tv_name.setText(item.goodsName);
                } else {
                    tv_name.setText("");
                }

                // goodsPrice is a double, so %s prints its Java string form: 12.5 gives "12.5" and
                // 12 gives "12.0".
                tv_money.setText(String.format("%s", item.goodsPrice));
            }

            helper.itemView.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(item.videoCover)) {
                    //短视频集合
                    if (!TextUtils.isEmpty(mStoreId)) {
                        ShopVideoListActivity.start(mContext, mStoreId);
                    }

                } else {
                    //商品详情
                    if (!TextUtils.isEmpty(item.goodsId)) {
                        GoodsDetailActivity.start(mContext, item.goodsId);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }

}

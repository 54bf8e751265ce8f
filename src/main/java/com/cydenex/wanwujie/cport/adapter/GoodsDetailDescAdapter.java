/*
 * Shows goods detail images one per row, each laid out at a fixed width with its height scaled to
 * keep the image's aspect ratio. Each url is first fetched as a bitmap only to read its size. The
 * view is then resized and ImageLoader draws the same url into it.
 */
package com.cydenex.wanwujie.cport.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.base.utils.UiUtil;
import com.garvetra.base.utils.imageloader.ImageLoader;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.bean.GoodsDetailBean;

public class GoodsDetailDescAdapter extends BaseQuickAdapter<GoodsDetailBean.GoodsDetailBeanX, BaseViewHolder> {
    private Context mContext;

    public GoodsDetailDescAdapter(Context context) {
        super(R.layout.item_project_desc, null);
        this.mContext = context;
    }

    /**
     * One view type per position, so holders are not shared between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsDetailBean.GoodsDetailBeanX item) {
        ImageView img = helper.getView(R.id.img);
        // A null item or empty url leaves the row unloaded.
        if (item!=null&&!TextUtils.isEmpty(item.url)) {
            Glide.with(mContext).asBitmap().load(item.url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Height is width × imgHeight / imgWidth in float, then truncated. With an
                    // available width of 936 px (UiUtil.getScreenWidth() minus
                    // UiUtil.dip2px(48.0F)) and a 750 × 1500 bitmap, height = 936 × 1500 / 750 =
                    // 1872.
                    int imgWidth = resource.getWidth();
                    int imgHeight = resource.getHeight();
                    //按可用宽度等比计算图片高度
                    int height = (int) ((float) (UiUtil.getScreenWidth()-UiUtil.dip2px(48.0F)) * imgHeight / imgWidth);
                    FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(UiUtil.getScreenWidth()-UiUtil.dip2px(48.0F), height); //新建图片控件的布局参数
                    linearParams.gravity = Gravity.CENTER;
                    img.setLayoutParams(linearParams); //使设置好的布局参数应用到图片控件
                    ImageLoader.loadImage(mContext, img, item.url, R.mipmap.img_def);
                }
            });
        }
    }
}

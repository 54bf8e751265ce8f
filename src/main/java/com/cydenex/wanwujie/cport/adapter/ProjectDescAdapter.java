/*
 * Shows project description images one per row at full screen width, each row's height scaled from
 * the image's own aspect ratio. The url is first fetched as a bitmap only to measure it. The view
 * is then resized and ImageLoader loads the same url into it.
 */
package com.cydenex.wanwujie.cport.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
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

public class ProjectDescAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public ProjectDescAdapter(Context context) {
        super(R.layout.item_project_desc, null);
        this.mContext = context;
    }

    /**
     * One view type per position, so no holder is shared between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        ImageView img = helper.getView(R.id.img);
        // A null or empty url leaves the row unloaded.
        if (!TextUtils.isEmpty(item)) {
            Glide.with(mContext).asBitmap().load(item).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Height = screen width × imgHeight / imgWidth, computed in float and
                    // truncated. A 1080 px screen and an 800 × 1200 bitmap give 1080 × 1200 / 800
                    // = 1620.
                    int imgWidth = resource.getWidth();
                    int imgHeight = resource.getHeight();
                    //按屏幕宽度等比计算图片高度
                    int height = (int) ((float) UiUtil.getScreenWidth() * imgHeight / imgWidth);
                    FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(UiUtil.getScreenWidth(), height); //新建图片控件的布局参数
                    img.setLayoutParams(linearParams); //使设置好的布局参数应用到图片控件
                    ImageLoader.loadImage(mContext, img, item, R.mipmap.img_def);
                }
            });
        }
    }
}

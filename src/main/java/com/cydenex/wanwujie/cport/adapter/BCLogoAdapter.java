/*
 * Binds a list of logo image urls to circular image views, one logo per item of the item_bc_logo
 * layout.
 */
package com.cydenex.wanwujie.cport.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.base.utils.imageloader.ImageLoader;
import com.cydenex.wanwujie.cport.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 商圈Logo适配器
 */
public class BCLogoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public BCLogoAdapter(Context context) {
        // Starts with no data; the list is supplied later through the base adapter's data setters.
        super(R.layout.item_bc_logo, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper,String item) {
        CircleImageView imageView = helper.getView(R.id.img_logo);
        // An empty url shows the default image, so a recycled view drops the previous logo.
        if (!TextUtils.isEmpty(item)) {
            ImageLoader.loadImage(mContext, imageView, item, R.mipmap.img_def);
        } else {
            imageView.setImageResource(R.mipmap.img_def);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for the same position.
        return position;
    }
}

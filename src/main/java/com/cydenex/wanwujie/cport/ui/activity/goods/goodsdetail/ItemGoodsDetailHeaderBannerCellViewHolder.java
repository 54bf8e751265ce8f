/*
 * Renders one banner image. doRerender loads a fixed remote image with Glide, center-cropped into
 * the cell's icon view, and falls back to the goods home icon when loading fails; the passed path
 * is not read.
 */
package com.cydenex.wanwujie.cport.ui.activity.goods.goodsdetail;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.databinding.ItemGoodsDetailHeaderBannerCellBinding;

public class ItemGoodsDetailHeaderBannerCellViewHolder extends RecyclerView.ViewHolder {
   public ItemGoodsDetailHeaderBannerCellBinding binding;

    public ItemGoodsDetailHeaderBannerCellViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void doRerender(Object bean) {
        Glide.with(itemView.getContext())
                .load("https://t7.baidu.com/it/u=963301259,1982396977&fm=193&f=GIF")
                .error(R.mipmap.icon_goods_home)
                .centerCrop()
                .into(binding.viconGoods);
    }
}

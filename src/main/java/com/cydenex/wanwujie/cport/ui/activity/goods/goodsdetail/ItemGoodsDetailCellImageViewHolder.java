/*
 * Row holder for a goods-detail image cell. It draws through a data-binding object kept in a
 * public field.
 */
package com.cydenex.wanwujie.cport.ui.activity.goods.goodsdetail;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.databinding.ItemGoodsDetailCellImageBinding;

public class ItemGoodsDetailCellImageViewHolder extends RecyclerView.ViewHolder {
   /**
    * The constructor does not set this field, and doRerender dereferences it, so whoever creates
    * the holder must assign it first.
    */
   public ItemGoodsDetailCellImageBinding binding;

    public ItemGoodsDetailCellImageViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Shows the fixed goods picture. The bean argument is not read.
     */
    public void doRerender(Object bean) {
        binding.viconGoods.setImageResource(R.mipmap.icon_goods_home);
    }
}

/*
 * Holds the binding for the detail title row; doRerender changes nothing, so the row keeps
 * whatever the inflated layout shows.
 */
package com.cydenex.wanwujie.cport.ui.activity.goods.goodsdetail;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenex.wanwujie.cport.databinding.ItemGoodsDetailCellTitleBinding;

public class ItemGoodsDetailCellTitleViewHolder extends RecyclerView.ViewHolder {
   public ItemGoodsDetailCellTitleBinding binding;

    public ItemGoodsDetailCellTitleViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void doRerender(Object bean) {

    }
}

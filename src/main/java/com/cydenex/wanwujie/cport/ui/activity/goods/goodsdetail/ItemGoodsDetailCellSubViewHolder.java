/*
 * Fills the specification row with a fixed label and value; the bean argument of doRerender is not
 * read, so every bound row shows the same text.
 */
package com.cydenex.wanwujie.cport.ui.activity.goods.goodsdetail;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenex.wanwujie.cport.databinding.ItemGoodsDetailCellSubBinding;

public class ItemGoodsDetailCellSubViewHolder extends RecyclerView.ViewHolder {
   public ItemGoodsDetailCellSubBinding binding;

    public ItemGoodsDetailCellSubViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void doRerender(Object bean) {
        binding.vlabelSub.setText("规格：");
        binding.vtextSub.setText("24cm");
    }
}

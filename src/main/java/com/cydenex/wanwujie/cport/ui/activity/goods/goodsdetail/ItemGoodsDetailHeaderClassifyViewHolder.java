/*
 * Shows one classify tag: doRerender writes the given string into the tag text view through
 * classifyBinding, which the adapter sets right after constructing the holder.
 */
package com.cydenex.wanwujie.cport.ui.activity.goods.goodsdetail;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenex.wanwujie.cport.databinding.ItemGoodsDetailClassifyViewBinding;

public class ItemGoodsDetailHeaderClassifyViewHolder extends RecyclerView.ViewHolder {

    ItemGoodsDetailClassifyViewBinding classifyBinding;

    public ItemGoodsDetailHeaderClassifyViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void doRerender(String bean) {
        classifyBinding.vtextTag.setText(bean);
    }

}

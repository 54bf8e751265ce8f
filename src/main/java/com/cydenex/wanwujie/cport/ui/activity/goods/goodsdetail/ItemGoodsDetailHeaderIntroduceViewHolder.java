/*
 * Fills the introduction row of a goods-detail header with a product name, a description and a
 * horizontal list of tag chips. The public binding field is not set by the constructor, so the
 * creator of this holder must assign it before calling doRerender.
 */
package com.cydenex.wanwujie.cport.ui.activity.goods.goodsdetail;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenex.wanwujie.cport.databinding.ItemGoodsDetailHeaderIntroduceBinding;

import java.util.Arrays;

/**
 * 商品详情头行，商品介绍
 */
public class ItemGoodsDetailHeaderIntroduceViewHolder extends RecyclerView.ViewHolder {

    public ItemGoodsDetailHeaderIntroduceBinding binding;

    public ItemGoodsDetailHeaderIntroduceViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The data argument is not read: the name, description and four tags are fixed strings. Each
     * call builds a new horizontal LinearLayoutManager and a new tag adapter for the list.
     */
    public void doRerender(Object data){
        binding.vtextGoodsName.setText("燕麦牛奶早餐一人食");
        binding.vtextIntroduce.setText("营养牛奶，囤货必备精选进口澳洲燕麦，营养早餐奶。营养牛奶，囤货必备精选进口澳洲燕麦，营养早餐奶。");
        Context context = itemView.getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.vclassifyList.setLayoutManager(linearLayoutManager);
        ItemGoodsDetailHeaderClassifyAdapter headerClassifyAdapter = new ItemGoodsDetailHeaderClassifyAdapter();
        headerClassifyAdapter.beans = Arrays.asList("牛奶", "燕麦", "早餐", "冲剂");
        binding.vclassifyList.setAdapter(headerClassifyAdapter);
    }
}

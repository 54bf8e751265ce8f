/*
 * Fills the price row of a goods-detail header with a starting-price label, drawn with mixed text
 * sizes through spans. As in the other header holders, binding must be assigned before doRerender
 * is called.
 */
package com.cydenex.wanwujie.cport.ui.activity.goods.goodsdetail;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenex.wanwujie.cport.databinding.ItemGoodsDetailHeaderPriceBinding;

/**
 * 商品详情头行，商品价格
 */
public class ItemGoodsDetailHeaderPriceViewHolder extends RecyclerView.ViewHolder {

    public ItemGoodsDetailHeaderPriceBinding binding;

    public ItemGoodsDetailHeaderPriceViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void doRerender(Object data){
        // The result is "¥0.00起", six characters: the currency sign at index 0, the amount at 1–4
        // and the suffix at 5. The span offsets below only fit a four-character amount.
        String price = String.format("¥%s起", "0.00");
        SpannableStringBuilder spanString = new SpannableStringBuilder();
        // The second argument true makes the sizes dip rather than pixels. The result is a 12dp
        // currency sign and suffix around a 24dp amount.
        AbsoluteSizeSpan span12 = new AbsoluteSizeSpan(12, true);
        AbsoluteSizeSpan span24 = new AbsoluteSizeSpan(24, true);
        SpannableString textSpan = new SpannableString(price);
        textSpan.setSpan(span12, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSpan.setSpan(span24, 1, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSpan.setSpan(new AbsoluteSizeSpan(12, true), 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.append(textSpan);
        binding.vtextPrice.setText(spanString);
    }
}

/*
 * Supplies tag cells for a classify list, one cell per string in beans. Each cell is inflated from
 * the classify layout, and its string is handed to
 * ItemGoodsDetailHeaderClassifyViewHolder.doRerender as the tag text.
 */
package com.cydenex.wanwujie.cport.ui.activity.goods.goodsdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.databinding.ItemGoodsDetailClassifyViewBinding;

import java.util.List;

public class ItemGoodsDetailHeaderClassifyAdapter extends RecyclerView.Adapter {
    /**
     * Package-private, so it is filled from within this package; a null list counts as empty.
     */
    List<String> beans;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        ItemGoodsDetailClassifyViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_goods_detail_classify_view, parent, false);
        View itemView = binding.getRoot();
        ItemGoodsDetailHeaderClassifyViewHolder viewHolder = new ItemGoodsDetailHeaderClassifyViewHolder(itemView);
        // Must be set before binding, because doRerender writes through this binding.
        viewHolder.classifyBinding = binding;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only reached for positions below getItemCount, so beans is non-null here.
        String text = beans.get(position);
        ((ItemGoodsDetailHeaderClassifyViewHolder) holder).doRerender(text);
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }
}

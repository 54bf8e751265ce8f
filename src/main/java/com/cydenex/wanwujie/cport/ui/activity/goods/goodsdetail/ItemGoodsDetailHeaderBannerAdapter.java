/*
 * Feeds the horizontal banner gallery with one cell per entry in imageList. Each cell is inflated
 * from its own data-binding layout and bound by passing the entry's string to the cell holder's
 * doRerender.
 */
package com.cydenex.wanwujie.cport.ui.activity.goods.goodsdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.databinding.ItemGoodsDetailHeaderBannerCellBinding;

import java.util.List;

public class ItemGoodsDetailHeaderBannerAdapter extends RecyclerView.Adapter {

    /**
     * Set by ItemGoodsDetailHeaderBannerViewHolder before the adapter is attached; a null list
     * yields zero items.
     */
    public List<String> imageList;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        ItemGoodsDetailHeaderBannerCellBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_goods_detail_header_banner_cell, parent, false);
        View itemView = binding.getRoot();
        ItemGoodsDetailHeaderBannerCellViewHolder viewHolder = new ItemGoodsDetailHeaderBannerCellViewHolder(itemView);
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only reached when getItemCount is non-zero, so imageList is non-null and position lies
        // within its size.
        String imgPath = imageList.get(position);
        ((ItemGoodsDetailHeaderBannerCellViewHolder) holder).doRerender(imgPath);
    }

    @Override
    public int getItemCount() {
        return imageList == null ? 0 : imageList.size();
    }

}

/*
 * Drives the goods detail list as a fixed sequence of row types chosen purely by position.
 * getItemCount reports nine rows, and getItemViewType maps each position to one of the view-type
 * constants. onCreateViewHolder inflates the matching data-binding layout and attaches the binding
 * to a new holder. onBindViewHolder recomputes the type, casts the holder back to match and calls
 * its doRerender with null. The activity replaces the public bean field and calls
 * notifyDataSetChanged to force every row to rebind.
 */
package com.cydenex.wanwujie.cport.ui.activity.goods.goodsdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.databinding.ItemGoodsDetailCellImageBinding;
import com.cydenex.wanwujie.cport.databinding.ItemGoodsDetailCellShopCardBinding;
import com.cydenex.wanwujie.cport.databinding.ItemGoodsDetailCellSubBinding;
import com.cydenex.wanwujie.cport.databinding.ItemGoodsDetailCellTitleBinding;
import com.cydenex.wanwujie.cport.databinding.ItemGoodsDetailHeaderBannerBinding;
import com.cydenex.wanwujie.cport.databinding.ItemGoodsDetailHeaderIntroduceBinding;
import com.cydenex.wanwujie.cport.databinding.ItemGoodsDetailHeaderPriceBinding;
import com.cydenex.wanwujie.cport.http.dto.CommonUtils;

import java.util.Arrays;

public class GoodsDetailViewAdapter extends RecyclerView.Adapter {

    /**
     * View-type keys shared by getItemViewType, onCreateViewHolder and onBindViewHolder. A value
     * added here needs a branch in all three, or it falls through to the image cell.
     */
    final private int VIEW_TYPE_BANNER = 1;
    final private int VIEW_TYPE_PRICE = 2;
    final private int VIEW_TYPE_INTRODUCE = 3;
    final private int VIEW_TYPE_SHOP_CARD = 4;
    final private int VIEW_TYPE_DETAIL_CELL_TITLE = 5;
    final private int VIEW_TYPE_DETAIL_CELL_SUB = 6;
    final private int VIEW_TYPE_DETAIL_CELL_IMAGE = 7;

    /**
     * Assigned by GoodsDetailActivity.handleGoodsDetail just before it calls notifyDataSetChanged.
     */
    public Object bean;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each branch stores the binding on the holder right after construction, because the
        // holder's doRerender reads it through that field.
        if (viewType == VIEW_TYPE_BANNER) {
            ItemGoodsDetailHeaderBannerBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_goods_detail_header_banner, parent, false);
            View itemView = binding.getRoot();
            ItemGoodsDetailHeaderBannerViewHolder viewHolder = new ItemGoodsDetailHeaderBannerViewHolder(itemView);
            viewHolder.binding = binding;

            ViewGroup.LayoutParams layoutParams = binding.vcardBanner.getLayoutParams();
            // Width and height both take the screen width, so the banner card is a square as wide
            // as the display.
            layoutParams.width = layoutParams.height = CommonUtils.measureScreenWidth(parent.getContext());
            binding.vcardBanner.setLayoutParams(layoutParams);
            return viewHolder;
        }
        if (viewType == VIEW_TYPE_PRICE) {
            ItemGoodsDetailHeaderPriceBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_goods_detail_header_price, parent, false);
            View itemView = binding.getRoot();
            ItemGoodsDetailHeaderPriceViewHolder viewHolder = new ItemGoodsDetailHeaderPriceViewHolder(itemView);
            viewHolder.binding = binding;
            return viewHolder;
        }
        if (viewType == VIEW_TYPE_INTRODUCE) {
            ItemGoodsDetailHeaderIntroduceBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_goods_detail_header_introduce, parent, false);
            View itemView = binding.getRoot();
            ItemGoodsDetailHeaderIntroduceViewHolder viewHolder = new ItemGoodsDetailHeaderIntroduceViewHolder(itemView);
            viewHolder.binding = binding;
            return viewHolder;
        }
        if (viewType == VIEW_TYPE_SHOP_CARD) {
            ItemGoodsDetailCellShopCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_goods_detail_cell_shop_card, parent, false);
            View itemView = binding.getRoot();
            ItemGoodsDetailCellShopCardViewHolder viewHolder = new ItemGoodsDetailCellShopCardViewHolder(itemView);
            viewHolder.binding = binding;
            return viewHolder;
        }
        if (viewType == VIEW_TYPE_DETAIL_CELL_TITLE) {
            ItemGoodsDetailCellTitleBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_goods_detail_cell_title, parent, false);
            View itemView = binding.getRoot();
            ItemGoodsDetailCellTitleViewHolder viewHolder = new ItemGoodsDetailCellTitleViewHolder(itemView);
            viewHolder.binding = binding;
            return viewHolder;
        }
        if (viewType == VIEW_TYPE_DETAIL_CELL_SUB) {
            ItemGoodsDetailCellSubBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_goods_detail_cell_sub, parent, false);
            View itemView = binding.getRoot();
            ItemGoodsDetailCellSubViewHolder viewHolder = new ItemGoodsDetailCellSubViewHolder(itemView);
            viewHolder.binding = binding;
            return viewHolder;
        }
        // Any view type not matched above gets the image cell, which is where
        // VIEW_TYPE_DETAIL_CELL_IMAGE ends up.
        ItemGoodsDetailCellImageBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_goods_detail_cell_image, parent, false);
        View itemView = binding.getRoot();
        ItemGoodsDetailCellImageViewHolder viewHolder = new ItemGoodsDetailCellImageViewHolder(itemView);
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, so the cast in each branch matches the holder
        // that onCreateViewHolder built for that same type.
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_BANNER) {
            ((ItemGoodsDetailHeaderBannerViewHolder) holder).doRerender(null);
            return;
        }
        if (viewType == VIEW_TYPE_PRICE) {
            ((ItemGoodsDetailHeaderPriceViewHolder) holder).doRerender(null);
            return;
        }
        if (viewType == VIEW_TYPE_INTRODUCE) {
            ((ItemGoodsDetailHeaderIntroduceViewHolder) holder).doRerender(null);
            return;
        }
        if (viewType == VIEW_TYPE_SHOP_CARD) {
            ((ItemGoodsDetailCellShopCardViewHolder) holder).doRerender(null);
            return;
        }
        if (viewType == VIEW_TYPE_DETAIL_CELL_TITLE) {
            ((ItemGoodsDetailCellTitleViewHolder) holder).doRerender(null);
            return;
        }
        if (viewType == VIEW_TYPE_DETAIL_CELL_SUB) {
            ((ItemGoodsDetailCellSubViewHolder) holder).doRerender(null);
            return;
        }
        ((ItemGoodsDetailCellImageViewHolder) holder).doRerender(null);
    }

    @Override
    public int getItemCount() {
        // Five fixed rows plus the four-element list give 5 + 4 = 9 rows, at positions 0 to 8.
        return 5 + Arrays.asList(1, 2, 3, 4)
                .size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 4 each get their own header or cell type, in this order.
        if (position == 0) {
            return VIEW_TYPE_BANNER;
        }
        if (position == 1) {
            return VIEW_TYPE_PRICE;
        }
        if (position == 2) {
            return VIEW_TYPE_INTRODUCE;
        }
        if (position == 3) {
            return VIEW_TYPE_SHOP_CARD;
        }
        if (position == 4) {
            return VIEW_TYPE_DETAIL_CELL_TITLE;
        }
        if (position < 5) {
            return VIEW_TYPE_DETAIL_CELL_SUB;
        }
        // Positions 5 to 8 land here; for example, position 6 returns VIEW_TYPE_DETAIL_CELL_IMAGE.
        return VIEW_TYPE_DETAIL_CELL_IMAGE;
    }
}

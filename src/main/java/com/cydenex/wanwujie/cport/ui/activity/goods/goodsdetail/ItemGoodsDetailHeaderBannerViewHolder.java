/*
 * Builds the horizontally swiped image gallery at the top of the detail list, together with its
 * "current/total" counter. Each doRerender installs a fresh horizontal layout manager and a fresh
 * ItemGoodsDetailHeaderBannerAdapter over a three-entry list. The snap helper, the initial counter
 * text and the scroll listener are set up once per holder, guarded by linearSnapHelper being null.
 * The listener reads imageList and the current layout manager on each scroll, so it follows later
 * rebinds.
 */
package com.cydenex.wanwujie.cport.ui.activity.goods.goodsdetail;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenex.wanwujie.cport.databinding.ItemGoodsDetailHeaderBannerBinding;

import java.util.Arrays;
import java.util.List;

public class ItemGoodsDetailHeaderBannerViewHolder extends RecyclerView.ViewHolder {
   public ItemGoodsDetailHeaderBannerBinding binding;

   /**
    * Created on the first bind only; once non-null it marks that the snap helper and scroll
    * listener are already installed on this gallery.
    */
   LinearSnapHelper linearSnapHelper;

    /**
     * Replaced on every rebind; the scroll listener reads this field, so the total in the counter
     * follows the latest list.
     */
    public List<String> imageList = null;

    public ItemGoodsDetailHeaderBannerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void doRerender(Object bean) {
        Context context = itemView.getContext();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.vgalleryBanner.setLayoutManager(manager);

        ItemGoodsDetailHeaderBannerAdapter adapter = new ItemGoodsDetailHeaderBannerAdapter();
        imageList = Arrays.asList("1", "2", "3");
        adapter.imageList = imageList;
        binding.vgalleryBanner.setAdapter(adapter);

        // A SnapHelper throws if it is attached to a RecyclerView that already has a fling
        // listener, so it is attached once and later rebinds skip this block.
        if (null == linearSnapHelper) {
            linearSnapHelper = new LinearSnapHelper();
            linearSnapHelper.attachToRecyclerView(binding.vgalleryBanner);

            binding.vtextBannerCount.setText(String.format("1/%d", imageList.size()));
            binding.vgalleryBanner.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // the layout manager is replaced on every rebind, so read the current one
                    LinearLayoutManager currentManager = (LinearLayoutManager) binding.vgalleryBanner.getLayoutManager();
                    // Returns NO_POSITION while no cell is fully visible, as happens mid-swipe. The
                    // counter then keeps its last value.
                    int position = currentManager.findFirstCompletelyVisibleItemPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Positions are zero-based, so with three images a fully visible second cell
                    // (position 1) shows "2/3".
                    String count = String.format("%d/%d", position + 1, imageList.size());
                    binding.vtextBannerCount.setText(count);
                }
            });
        }
    }
}

/*
 * Binds the shop card row of the goods detail list. doRerender fills the shop icon, name and
 * address, then registers this holder as the click listener on the enter-shop and phone cards.
 * onClick tells the two apart by comparing the clicked view with the binding's views, and the
 * phone card opens a tel: URI with ACTION_VIEW.
 */
package com.cydenex.wanwujie.cport.ui.activity.goods.goodsdetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.databinding.ItemGoodsDetailCellShopCardBinding;
import com.cydenex.wanwujie.cport.http.dto.CommonUtils;
import com.cydenex.wanwujie.cport.utils.TransformationUtils;

public class ItemGoodsDetailCellShopCardViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {
   public ItemGoodsDetailCellShopCardBinding binding;

    public ItemGoodsDetailCellShopCardViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void doRerender(Object bean) {
        Context context = itemView.getContext();
        // Loads the icon as a bitmap with corners rounded by 4dp, converted to pixels for this
        // screen; if loading fails, the shop home icon is shown.
        Glide.with(context)
                .asBitmap()
                .load("https://t7.baidu.com/it/u=963301259,1982396977&fm=193&f=GIF")
                .error(R.mipmap.icon_shop_home)
                .transform(new RoundedCorners(CommonUtils.dip2px(context, 4)))
                .into(new TransformationUtils(binding.viconShop));

        binding.vtextShopName.setText("商铺名称xxx");
        binding.vtextAddress.setText("示例省示例市示例路100号\n示例大厦一层A-01号商铺");

        // Listeners are set on each bind; because the holder itself is the single listener,
        // rebinding replaces them rather than adding more.
        binding.vcardEntryShop.setOnClickListener(this);
        binding.vcardTel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();

        if (v == binding.vcardEntryShop) {
            return;
        }

        if (v == binding.vcardTel) {
            // Any exception from starting the activity, such as no app handling the URI, is
            // caught, and the click then does nothing.
            try {
                String tel = "111";
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(String.format("tel://%s", tel)));
                context.startActivity(intent);
            } catch (Exception e) {

            }
            return;
        }

    }
}

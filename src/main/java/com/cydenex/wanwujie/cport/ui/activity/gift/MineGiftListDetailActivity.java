/*
 * Shows one gift's terms and its receive history, and lets the user claim the gift at the store.
 * forward packs a gift id, a user gift id and a serializable store item into the Intent; initData
 * reads them back and calls requestGiftDetail. A successful response hands the gift info and
 * receive records, together with the item, to the adapter. The apply button opens a confirmation
 * dialog; confirming sends a shop-apply request and, on success, fetches the detail again so the
 * list is refreshed. The adapter puts a header at position 0, a title row at position 1 and one
 * row per record from position 2 onward.
 */
package com.cydenex.wanwujie.cport.ui.activity.gift;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garvetra.base.basic.activity.BaseActivity;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.CornerTransform;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.databinding.ActivityMineGiftDetailBinding;
import com.cydenex.wanwujie.cport.databinding.ItemGiftDetailCellTitleViewBinding;
import com.cydenex.wanwujie.cport.databinding.ItemGiftDetailCellViewBinding;
import com.cydenex.wanwujie.cport.databinding.ItemGiftDetailHeaderViewBinding;
import com.cydenex.wanwujie.cport.http.dto.CommonUtils;
import com.cydenex.wanwujie.cport.http.dto.DtoBean;
import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanGiftReceivedRecord;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoGiftAppliedRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoGiftAppliedResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoGiftOfDistrictPaginationResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoGiftOfShopApplyRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoGiftOfShopApplyResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoStoreGiftResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoproviders.DtoProviderFactory;
import com.cydenex.wanwujie.cport.http.dto.dtoproviders.IGiftDataProvider;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the back and apply views, and tells them apart in onClick by
 * view identity.
 */
public class MineGiftListDetailActivity extends BaseActivity<ActivityMineGiftDetailBinding> implements View.OnClickListener {

    private String giftId;
    private String userGiftId;
    MineGiftListDetailAdapter detailAdapter;
    /**
     * Store item from the Intent; header rendering reads its logo and name, and the apply request
     * reads its giftId, so it must be present before either runs.
     */
    DtoGiftOfDistrictPaginationResponse item;

    /**
     * The extra keys must match those read in initData; item goes in as a Serializable extra and
     * is cast back to the same type there.
     */
    public static void forward(Context context, String id, String userGiftId, DtoGiftOfDistrictPaginationResponse item) {
        Intent intent = new Intent(context, MineGiftListDetailActivity.class);
        intent.putExtra("giftId", id);
        intent.putExtra("userGiftId", userGiftId);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_gift_detail;
    }

    @Override
    protected boolean isDataBinding() {
        return true;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {
        getBinding().vheaderBack.setOnClickListener(this);
        getBinding().vbtnApply.setOnClickListener(this);

        detailAdapter = new MineGiftListDetailAdapter();
        // Vertical and not reversed, so adapter position 0, the header, sits at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        getBinding().baseRecycleView.setLayoutManager(layoutManager);
        getBinding().baseRecycleView.setAdapter(detailAdapter);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String giftId = intent.getStringExtra("giftId");
        String userGiftId = intent.getStringExtra("userGiftId");
        // The cast relies on the extra having been written by forward.
        item = (DtoGiftOfDistrictPaginationResponse) intent.getSerializableExtra("item");
        this.giftId = giftId;
        this.userGiftId = userGiftId;
        // Runs after both fields are assigned, because the request copies giftId and userGiftId
        // from them.
        requestGiftDetail();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == getBinding().vheaderBack) {
            finish();
        } else if (v == getBinding().vbtnApply) {
            commitGiftApply();
        }
    }

    private void commitGiftApply() {
        // The neutral button only dismisses; the confirming action is on the negative button and
        // starts requestApplyCommit.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("到店领取礼包");
        builder.setMessage("未和店员确认的礼包领取后无法享受礼包福利；请先到店并和店员确认后，再领取礼包");
        builder.setNeutralButton("稍后领取", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Returning leaves only the dialog's default dismissal.
                return;
            }
        });
        builder.setNegativeButton("确认领取", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                requestApplyCommit();
            }
        });
        builder.create().show();
    }

    private void requestGiftDetail() {
        DtoGiftAppliedRequest request = new DtoGiftAppliedRequest();
        request.userGiftId = this.userGiftId;
        request.giftId = this.giftId;
        // Asynchronous; Retrofit on Android delivers these callbacks on the main thread, so
        // handleGiftDetail can update the adapter directly.
        DtoProviderFactory.getInstance().create(IGiftDataProvider.class).requestGiftApplied(request).enqueue(new Callback<DtoBean<DtoGiftAppliedResponse>>() {
            @Override
            public void onResponse(Call<DtoBean<DtoGiftAppliedResponse>> call, Response<DtoBean<DtoGiftAppliedResponse>> response) {
                // A null body or a non-success result leaves the list as it was, and onFailure
                // does nothing either.
                if (response.body() != null && response.body().isSuccess()) {
                    DtoGiftAppliedResponse responseModel = response.body().getData();
                    handleGiftDetail(responseModel);
                }
            }

            @Override
            public void onFailure(Call<DtoBean<DtoGiftAppliedResponse>> call, Throwable t) {

            }
        });
    }

    private void handleGiftDetail(DtoGiftAppliedResponse responseModel) {
        // giftInfo becomes the header object; if it is null, getItemCount returns 0 and the list
        // is empty.
        detailAdapter.reloadData(responseModel.giftInfo, responseModel.receiveRecord, this.item);
    }

    private void requestApplyCommit() {
        // Each callback below calls hideLoading, so the loading state ends on success, error and
        // network failure alike.
        showLoading();
        DtoGiftOfShopApplyRequest request = new DtoGiftOfShopApplyRequest();
        // Uses the store item's giftId, not the giftId extra that requestGiftDetail sends.
        request.giftId = this.item.giftId;
        DtoProviderFactory.getInstance().create(IGiftDataProvider.class).requestGiftOfShopApply(request).enqueue(new Callback<DtoBean<DtoGiftOfShopApplyResponse>>() {
            @Override
            public void onResponse(Call<DtoBean<DtoGiftOfShopApplyResponse>> call, Response<DtoBean<DtoGiftOfShopApplyResponse>> response) {
                hideLoading();
                DtoBean<DtoGiftOfShopApplyResponse> bean = response.body();
                if (bean != null && bean.isSuccess()) {
                    // Fetches the detail again so the list reflects the new claim.
                    MineGiftListDetailActivity.this.requestGiftDetail();
                } else {
                    // A missing body yields a toast with a null message.
                    CommonUtils.toast(MineGiftListDetailActivity.this.getBaseContext(), bean == null ? null : bean.getReturnMsg());
                }
            }

            @Override
            public void onFailure(Call<DtoBean<DtoGiftOfShopApplyResponse>> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * Row layout comes only from objectHeader and objectCells: header, title row, then one record
     * per row.
     */
    public static class MineGiftListDetailAdapter extends RecyclerView.Adapter {
        public DtoStoreGiftResponse objectHeader;
        public List<BeanGiftReceivedRecord> objectCells;

        public DtoGiftOfDistrictPaginationResponse storeItem;

        /**
         * Replaces all three references and redraws every row through notifyDataSetChanged,
         * without diffing.
         */
        public void reloadData(DtoStoreGiftResponse objectHeader, List<BeanGiftReceivedRecord> objectCells, DtoGiftOfDistrictPaginationResponse storeItem) {
            this.objectHeader = objectHeader;
            this.objectCells = objectCells;
            this.storeItem = storeItem;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The view types 1, 2 and 3 here must match the values returned by getItemViewType.
            if (viewType == 1) {
                ItemGiftDetailHeaderViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_gift_detail_header_view, parent, false);
                View itemView = binding.getRoot();
                MineGiftListDetailHeaderViewHolder holder = new MineGiftListDetailHeaderViewHolder(itemView);
                holder.headerBinding = binding;
                return holder;
            } else if (viewType == 2) {
                ItemGiftDetailCellTitleViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_gift_detail_cell_title_view, parent, false);
                View itemView = binding.getRoot();
                MineGiftListDetailCellTitleViewHolder holder = new MineGiftListDetailCellTitleViewHolder(itemView);
                holder.titleBinding = binding;
                return holder;
            } else {
                ItemGiftDetailCellViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_gift_detail_cell_view, parent, false);
                View itemView = binding.getRoot();
                MineGiftListDetailCellViewHolder holder = new MineGiftListDetailCellViewHolder(itemView);
                holder.cellBinding = binding;
                return holder;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == 1) {
                MineGiftListDetailHeaderViewHolder viewHolder = (MineGiftListDetailHeaderViewHolder) holder;
                viewHolder.doRerender(objectHeader, storeItem);
            } else if (getItemViewType(position) == 2) {
                MineGiftListDetailCellTitleViewHolder viewHolder = (MineGiftListDetailCellTitleViewHolder) holder;
                // The title row takes no data, so a placeholder object is passed.
                viewHolder.doRerender(new Object());
            } else {
                MineGiftListDetailCellViewHolder viewHolder = (MineGiftListDetailCellViewHolder) holder;
                // Records start at position 2, hence the offset. With 3 records the count is 5:
                // positions 2, 3 and 4 map to indices 0, 1 and 2, and index 2 equals size minus 1,
                // so only that last row is marked as the end.
                viewHolder.doRerender(objectCells.get(position - 2), position - 2 == objectCells.size() - 1);
            }
        }

        @Override
        public int getItemCount() {
            // Without a header nothing shows. With a header but no records the count is 1, so only
            // the header shows and the title row is dropped. With 4 records the count is 6.
            if (objectHeader == null) {
                return 0;
            } else if (objectCells == null || objectCells.size() == 0) {
                return 1;
            } else {
                return objectCells.size() + 2;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The type depends only on position; getItemCount decides whether positions 1 and up
            // exist at all.
            if (position == 0) {
                return 1;
            } else if (position == 1) {
                return 2;
            } else {
                return 3;
            }
        }
    }

    public static class MineGiftListDetailHeaderViewHolder extends RecyclerView.ViewHolder {
        public ItemGiftDetailHeaderViewBinding headerBinding;

        public MineGiftListDetailHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void doRerender(DtoStoreGiftResponse item, DtoGiftOfDistrictPaginationResponse storeItem) {
            // The default text stays unless giftLimit is 1 and giftLimitDesc is non-empty; any
            // other giftLimit value ignores the description.
            String limitValue = "无条件";
            if (item.giftLimit == 1) {
                if (item.giftLimitDesc != null && item.giftLimitDesc.length() != 0) {
                    limitValue = item.giftLimitDesc;
                }
            }
            // Each rule is HTML in which the inserted values are wrapped in a font colour tag. The
            // %d in rule3 needs giftFrequencyNum to be an integral type, or String.format throws.
            String rule1 = String.format("1. 到店礼包福利：到店免费送<font color='#E46C65'>%s</font>", item.giftDesc);
            String rule2 = String.format("2. 礼包限制条件：<font color='#E46C65'>%s</font>", limitValue);
            String rule3 = String.format("3. 每位顾客<font color='#E46C65'>%s</font>可享受<font color='#E46C65'>%d次</font>到店礼包福利", item.getTextFrequencyUnit(), item.giftFrequencyNum);
            String rule4 = String.format("4. 礼包有效期：<font color='#E46C65'>%s</font>至<font color='#E46C65'>%s</font>", item.giftBeginTime, item.giftEndTime);
            String rule5 = String.format("5. 礼包市场总价值约<font color='#E46C65'>%s元</font>，现在免费送！", item.getTextGiftTotalPrice());

            // Compact mode parses the font tags into coloured spans for the TextViews.
            Spanned span1 = HtmlCompat.fromHtml(rule1, HtmlCompat.FROM_HTML_MODE_COMPACT);
            Spanned span2 = HtmlCompat.fromHtml(rule2, HtmlCompat.FROM_HTML_MODE_COMPACT);
            Spanned span3 = HtmlCompat.fromHtml(rule3, HtmlCompat.FROM_HTML_MODE_COMPACT);
            Spanned span4 = HtmlCompat.fromHtml(rule4, HtmlCompat.FROM_HTML_MODE_COMPACT);
            Spanned span5 = HtmlCompat.fromHtml(rule5, HtmlCompat.FROM_HTML_MODE_COMPACT);

            this.headerBinding.vtextRule1.setText(span1);
            this.headerBinding.vtextRule2.setText(span2);
            this.headerBinding.vtextRule3.setText(span3);
            this.headerBinding.vtextRule4.setText(span4);
            this.headerBinding.vtextRule5.setText(span5);

            Context context = this.headerBinding.viconShop.getContext();
            // Converts 4 dp into pixels for this screen before building the corner transform.
            int radius = CommonUtils.dip2px(context, 4);
            RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().transform(new CornerTransform(context, radius));
            // Loads the store logo as a bitmap with rounded corners and falls back to the shop
            // icon if the load fails.
            builder.load(storeItem.storeLogo).error(R.mipmap.icon_shop_home).into(this.headerBinding.viconShop);

            this.headerBinding.vtextShopName.setText(storeItem.storeName);
        }
    }

    public static class MineGiftListDetailCellTitleViewHolder extends RecyclerView.ViewHolder {
        public ItemGiftDetailCellTitleViewBinding titleBinding;

        public MineGiftListDetailCellTitleViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void doRerender(Object item) {

        }
    }

    public static class MineGiftListDetailCellViewHolder extends RecyclerView.ViewHolder {
        public ItemGiftDetailCellViewBinding cellBinding;

        public MineGiftListDetailCellViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void doRerender(BeanGiftReceivedRecord item, boolean isEnding) {
            // Both branches set a background because holders are recycled; a row that was last
            // before must lose the rounded drawable once it is no longer last.
            if (isEnding) {
                this.cellBinding.vcellGift.setBackgroundResource(R.drawable.bg_white_corner_bottom_small);
            } else {
                this.cellBinding.vcellGift.setBackgroundColor(Color.WHITE);
            }
            // Each record row shows only its receive time.
            this.cellBinding.vtextCreateTime.setText(item.receiveTime);
        }
    }
}

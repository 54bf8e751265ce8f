/*
 * Lists the other branches of a store's brand, paged and ordered by the server from the device's
 * last known coordinates. start passes the store and brand ids as extras, and onCreate copies them
 * into fields before the base class sets up. Paging and refresh come from RefreshActivity, which
 * calls loadListData and the two view-holder hooks. Each row shows the branch name, a distance in
 * metres or kilometres, and an address joined from its parts.
 */
package com.cydenex.wanwujie.cport.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.base.basic.activity.RefreshActivity;
import com.garvetra.base.basic.adapter.viewholder.BaseViewHolder;
import com.garvetra.base.utils.NumUtils;
import com.garvetra.base.widget.navigationbar.NavigationBar;
import com.cydenex.wanwujie.cport.MainActivity;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.bean.OtherStoreBean;
import com.cydenex.wanwujie.cport.http.HttpManager;
import com.cydenex.wanwujie.cport.http.RxUtil;
import com.cydenex.wanwujie.cport.http.response.CommonResponse;
import com.cydenex.wanwujie.cport.http.utils.ConverterParamUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 其他店铺
 */
public class OtherShopActivity extends RefreshActivity<OtherStoreBean.ListBean> {

    /**
     * The extra keys must match the ones onCreate reads; a null brandId is stored as null because
     * hasExtra is still true.
     */
    public static void start(Context context, String storeId, String brandId) {
        Intent intent = new Intent(context, OtherShopActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("brandId", brandId);
        context.startActivity(intent);
    }

    /**
     * Both ids default to "" when the intent lacks the extra, and the request then sends them
     * empty.
     */
    private String mStoreId = "";
    private String mBrandId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so any base-class code started from there
        // already sees the ids.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("storeId")) {
                mStoreId = intent.getStringExtra("storeId");
            }
            if (intent.hasExtra("brandId")) {
                mBrandId = intent.getStringExtra("brandId");
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("其他分店").builder();
    }

    /**
     * Left empty because all loading goes through loadListData.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void loadListData() {
        // Coordinates are read from MainActivity's static fields at call time, so each page
        // request uses whatever location they hold then.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("storeId", mStoreId);
        objectMap.put("brandId", mBrandId);
        objectMap.put("longitude", MainActivity.mLongitude);
        objectMap.put("latitude", MainActivity.mLatitude);
        objectMap.put("pageSize", 20);
        // kPage is the page counter kept by RefreshActivity; pages hold 20 items.
        objectMap.put("pageNum", kPage);

        HttpManager.getInstance().getApiService()
                .getOtherStore(ConverterParamUtils.postRequest(objectMap))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<OtherStoreBean>(mContext, false) {
                    @Override
                    public void onSuccess_(OtherStoreBean bean) {
                        // Every outcome calls setListData, with an empty list for a null body, an
                        // empty list or a failed request. The refresh base therefore always gets a
                        // reply for each page it asked for.
                        if (bean != null) {
                            if (bean.list != null && bean.list.size() > 0) {
                                setListData(bean.list);
                            } else {
                                setListData(new ArrayList<OtherStoreBean.ListBean>());
                            }
                        } else {
                            setListData(new ArrayList<OtherStoreBean.ListBean>());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        setListData(new ArrayList<OtherStoreBean.ListBean>());
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_store;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Every row uses the same layout whatever viewType is.
        return new BaseViewHolder(inflateContentView(R.layout.item_other_shop));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object data) {
        // The casts assume the base class hands over its own BaseViewHolder and the list's item
        // type.
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        OtherStoreBean.ListBean bean = (OtherStoreBean.ListBean) data;

        TextView tvStoreName = baseViewHolder.findViewById(R.id.tv_store_name);
        TextView tvKm = baseViewHolder.findViewById(R.id.tv_km);
        TextView tvAddress = baseViewHolder.findViewById(R.id.tv_address);

        if (bean != null) {
            if (!TextUtils.isEmpty(bean.storeName)) {
                tvStoreName.setText(bean.storeName);
            } else {
                tvStoreName.setText("");
            }

            // Only distances above 1000 use kilometres. For example, 1000 shows as "1000m", while
            // 1500 goes to NumUtils.div as "1500" / "1000" with 2 as the last argument and gets a
            // "km" suffix.
            if (bean.distance > 1000) {
                tvKm.setText(String.format("%skm", NumUtils.div(bean.distance + "", "1000", 2)));
            } else {
                tvKm.setText(String.format("%sm", bean.distance));
            }

            // Concatenating the AtomicReference itself appends its current string. Empty parts are
            // skipped, and no separators are added, so province "A", an empty city and address "B"
            // give "AB".
            AtomicReference<String> atomicReference = new AtomicReference<>("");
            if (!TextUtils.isEmpty(bean.contactProvinceName)) {
                atomicReference.set(atomicReference + bean.contactProvinceName);
            }
            if (!TextUtils.isEmpty(bean.contactCityName)) {
                atomicReference.set(atomicReference + bean.contactCityName);
            }
            if (!TextUtils.isEmpty(bean.contactAreaName)) {
                atomicReference.set(atomicReference + bean.contactAreaName);
            }
            if (!TextUtils.isEmpty(bean.address)) {
                atomicReference.set(atomicReference + bean.address);
            }
            tvAddress.setText(atomicReference.get());
        }
    }

}

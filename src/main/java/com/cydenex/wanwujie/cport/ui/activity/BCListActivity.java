/*
 * Shows a paged list of business districts near the location held in MainActivity and lets the
 * user pick one, handing the choice back to the caller as an activity result. The refresh base
 * class drives loadListData for each page and builds rows through getViewHolder and
 * BindViewHolder. Each row's button sets RESULT_OK with the district id and name, then closes the
 * screen.
 */
package com.cydenex.wanwujie.cport.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.base.basic.activity.RefreshActivity;
import com.garvetra.base.basic.adapter.viewholder.BaseViewHolder;
import com.garvetra.base.utils.NumUtils;
import com.garvetra.base.widget.navigationbar.NavigationBar;
import com.cydenex.wanwujie.cport.MainActivity;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.adapter.BCTagAdapter;
import com.cydenex.wanwujie.cport.bean.BCListBean;
import com.cydenex.wanwujie.cport.http.HttpManager;
import com.cydenex.wanwujie.cport.http.RxUtil;
import com.cydenex.wanwujie.cport.http.response.CommonResponse;
import com.cydenex.wanwujie.cport.http.utils.ConverterParamUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 商圈列表
 */
public class BCListActivity extends RefreshActivity<BCListBean.ListBean> {

    /**
     * Started with startActivityForResult, so the caller receives the selection in
     * onActivityResult under the requestCode it passes.
     */
    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, BCListActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("选择商圈")
                .builder();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bc_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadListData() {
        // Each request sends the coordinates from MainActivity's static fields, a fixed page size
        // of 20 and the current page number kPage from the base class.
        Map<String, Object> map = new HashMap<>();
        map.put("longitude", MainActivity.mLongitude);
        map.put("latitude", MainActivity.mLatitude);
        map.put("pageSize", 20);
        map.put("pageNum", kPage);

        HttpManager
                .getInstance()
                .getApiService()
                .getBCList(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<BCListBean>(mContext, true) {

                    @Override
                    public void onSuccess_(BCListBean value) {
                        // A null response, null list or empty list still calls setListData with an
                        // empty list, so every successful response hands a page to the base class.
                        if (value != null && value.list != null && value.list.size() > 0) {
                            setListData(value.list);
                        } else {
                            setListData(new ArrayList<BCListBean.ListBean>());
                        }
                    }

                    // Failures do nothing here beyond the toast that CommonResponse shows for
                    // server errors.
                    @Override
                    public void onError(int code, String errorMsg) {

                    }
                });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_bc));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder_, int viewType, int position, Object data) {
        BCListBean.ListBean bean = (BCListBean.ListBean) data;

        BaseViewHolder holder = (BaseViewHolder) holder_;

        TextView shopNameView = holder.findViewById(R.id.tv_shop_name);
        TextView distanceView = holder.findViewById(R.id.tv_distance);
        TextView priceView = holder.findViewById(R.id.tv_price);
        TextView btnView = holder.findViewById(R.id.tv_btn);

        RecyclerView tagView = holder.findViewById(R.id.rv_tag);
        // Vertical scrolling is turned off on the nested tag row so it only scrolls sideways
        // inside the outer list.
        tagView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // A new tag adapter is made on every bind, so a recycled row never keeps the previous
        // district's tags.
        BCTagAdapter tagAdapter = new BCTagAdapter(mContext);
        tagView.setAdapter(tagAdapter);

        if (bean != null) {
            if (!TextUtils.isEmpty(bean.districtName)) {
                shopNameView.setText(bean.districtName);
            } else {
                // Empty text is set explicitly so a recycled row does not show a name left over
                // from another district.
                shopNameView.setText("");
            }

            // Distances above 1000 are shown in kilometres through NumUtils.div with 2 as the last
            // argument; a distance of exactly 1000 or less stays in metres with an m suffix.
            if (bean.distance > 1000) {
                distanceView.setText(String.format("%skm", NumUtils.div(bean.distance + "", "1000", 2)));
            } else {
                distanceView.setText(String.format("%sm", bean.distance));
            }
            if (!TextUtils.isEmpty(bean.totalPrice)) {
                priceView.setText(bean.totalPrice);
            } else {
                priceView.setText("");
            }
            if (bean.districtStoreCategory != null && bean.districtStoreCategory.size() > 0) {
                tagAdapter.setNewData(bean.districtStoreCategory);
            } else {
                tagAdapter.setNewData(null);
            }
            btnView.setOnClickListener(v -> {
                Intent intent = new Intent();
                // Each extra is added only when non-empty, so the caller must allow for a missing
                // districtId or districtName in the result intent.
                if (!TextUtils.isEmpty(bean.districtId)) {
                    intent.putExtra("districtId", bean.districtId);
                }
                if (!TextUtils.isEmpty(bean.districtName)) {
                    intent.putExtra("districtName", bean.districtName);
                }
                setResult(RESULT_OK, intent);
                finish();
            });
        }
    }
}

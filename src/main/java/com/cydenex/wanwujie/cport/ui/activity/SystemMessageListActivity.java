/*
 * Shows a paged list of system messages on top of the `RefreshActivity` base. `loadListData` asks
 * the API service for one page of 20 items, using the inherited `kPage` counter as the page
 * number. Whatever list comes back is passed to `setListData`. Each row is inflated by
 * `getViewHolder` and filled by `BindViewHolder` with the message's title, send time and content.
 */
package com.cydenex.wanwujie.cport.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.base.basic.activity.RefreshActivity;
import com.garvetra.base.basic.adapter.viewholder.BaseViewHolder;
import com.garvetra.base.widget.navigationbar.NavigationBar;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.bean.SystemMessageBean;
import com.cydenex.wanwujie.cport.http.HttpManager;
import com.cydenex.wanwujie.cport.http.RxUtil;
import com.cydenex.wanwujie.cport.http.response.CommonResponse;
import com.cydenex.wanwujie.cport.http.utils.ConverterParamUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SystemMessageListActivity extends RefreshActivity<SystemMessageBean.ListBean> {

    @Override
    protected void initData() {

    }

    /**
     * Launches this screen from any `Context`, with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SystemMessageListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("系统消息").builder();
    }

    @Override
    public void loadListData() {
        Map<String, Object> parms = new HashMap<>();
        parms.put("pageSize", 20);

        // `kPage` comes from the base class, so paging is driven there; this method only turns it
        // into request parameters.
        parms.put("pageNum", kPage);
        HttpManager.getInstance()
                .getApiService()
                .getSystemMessage(ConverterParamUtils.postRequest(parms))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<SystemMessageBean>(mContext, true) {
                    @Override
                    public void onSuccess_(SystemMessageBean data) {

                        // A null response, a null list and an empty list all become an empty
                        // `ArrayList`. So `setListData` always gets a non-null list, and an empty
                        // page goes through the same path as real data.
                        if (data == null || data.list == null || data.list.size() <= 0) {
                            setListData(new ArrayList<>());
                        } else {
                            setListData(data.list);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_system_message));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object object) {
        // The cast assumes every item the base adapter hands over is a
        // `SystemMessageBean.ListBean`, the type parameter of this activity.
        SystemMessageBean.ListBean listBean = (SystemMessageBean.ListBean) object;
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        TextView tv_title = baseViewHolder.findViewById(R.id.tv_title);
        TextView tv_content = baseViewHolder.findViewById(R.id.tv_content);
        TextView tv_time = baseViewHolder.findViewById(R.id.tv_time);
        if (listBean != null) {
            // Rows are recycled, so an empty field is set to `""` explicitly. Otherwise the row
            // would keep the text of the message it showed before.
            if (!TextUtils.isEmpty(listBean.title)) {
                tv_title.setText(listBean.title);
            } else {
                tv_title.setText("");
            }
            if (!TextUtils.isEmpty(listBean.sendTime)) {
                tv_time.setText(listBean.sendTime);
            } else {
                tv_time.setText("");
            }
            if (!TextUtils.isEmpty(listBean.content)) {
                tv_content.setText(listBean.content);
            } else {
                tv_content.setText("");
            }
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_fans;
    }


}

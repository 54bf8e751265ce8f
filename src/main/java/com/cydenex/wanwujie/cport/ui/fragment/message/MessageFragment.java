package com.cydenex.wanwujie.cport.ui.fragment.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.base.basic.adapter.viewholder.BaseViewHolder;
import com.garvetra.base.basic.fragment.RefreshFragment;
import com.garvetra.base.statusbar.StatusBarUtil;
import com.garvetra.base.utils.imageloader.ImageLoader;
import com.cydenex.wanwujie.cport.AppContext;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.bean.MessageNumBean;
import com.cydenex.wanwujie.cport.bean.ShopEvaluationBean;
import com.cydenex.wanwujie.cport.http.HttpManager;
import com.cydenex.wanwujie.cport.http.RxUtil;
import com.cydenex.wanwujie.cport.http.response.CommonResponse;
import com.cydenex.wanwujie.cport.http.utils.ConverterParamUtils;
import com.cydenex.wanwujie.cport.ui.activity.SystemMessageListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 消息: unread counts, an entry to the system messages and the paged list of replies to the user's
 * store reviews. Messages belong to a user, so nothing is requested while logged out. MainActivity
 * posts event 2 each time the tab is entered, which reloads the counts and the list.
 */
public class MessageFragment extends RefreshFragment<ShopEvaluationBean.ListBean> {
    private TextView mTvSystemNum;
    private TextView mTvCommentNum;

    @Override
    public void initView() {
        super.initView();
        // Sizes the top spacer to the status bar height.
        getView().findViewById(R.id.view)
                .setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight()));
        mTvSystemNum = getView().findViewById(R.id.tv_system_num);
        mTvCommentNum = getView().findViewById(R.id.tv_comment_num);
        getView().findViewById(R.id.layout_system_message).setOnClickListener(v -> SystemMessageListActivity.start(mContext));
    }

    @Override
    protected void initData() {
        getMessageNum();
    }

    /**
     * Each count is shown only when above 0. Logged out, both are hidden.
     */
    private void getMessageNum() {
        if (!AppContext.getInstance().isLogin()) {
            showNum(mTvSystemNum, 0);
            showNum(mTvCommentNum, 0);
            return;
        }
        HttpManager.getInstance().getApiService()
                .getMessageNum(ConverterParamUtils.postRequest(new HashMap<>()))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<MessageNumBean>(mContext, false) {
                    @Override
                    public void onSuccess_(MessageNumBean bean) {
                        showNum(mTvSystemNum, bean == null ? 0 : bean.sysUnreadNum);
                        showNum(mTvCommentNum, bean == null ? 0 : bean.commentNum);
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    private void showNum(TextView textView, int num) {
        if (num > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(num > 99 ? "99+" : String.valueOf(num));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadListData() {
        if (!AppContext.getInstance().isLogin()) {
            setListData(new ArrayList<>());
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // 20 rows per page; kPage is the base class page counter.
        map.put("pageSize", 20);
        map.put("pageNum", kPage);
        HttpManager.getInstance().getApiService()
                .getCommentMsg(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<ShopEvaluationBean>(mContext, false) {
                    @Override
                    public void onSuccess_(ShopEvaluationBean bean) {
                        // A null response or list passes an empty list, so setListData never
                        // receives null.
                        if (bean != null && bean.list != null) {
                            setListData(bean.list);
                        } else {
                            setListData(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // The tab sits in MainActivity's ViewPager2, which gives the fragment no container, so
        // inflateContentView would leave the row without layout params (wrap_content width).
        return new BaseViewHolder(getLayoutInflater().inflate(R.layout.item_message_comment, mRecyclerView, false));
    }

    /**
     * A row shows the store's reply with its name, avatar and time, and under it the user's own
     * review text. A missing field shows as empty, so a recycled row keeps no old text.
     */
    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object data) {
        ShopEvaluationBean.ListBean listBean = (ShopEvaluationBean.ListBean) data;
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        ImageView ivAvatar = baseViewHolder.findViewById(R.id.iv_avatar);
        TextView tvName = baseViewHolder.findViewById(R.id.tv_name);
        TextView tvTime = baseViewHolder.findViewById(R.id.tv_time);
        TextView tvContent = baseViewHolder.findViewById(R.id.tv_content);
        TextView tvAppraise = baseViewHolder.findViewById(R.id.tv_appraise);
        ShopEvaluationBean.ListBean.ExtendBizInfoBean info = listBean.extendBizInfo;
        String name = info != null && !TextUtils.isEmpty(info.merchantName) ? info.merchantName : listBean.title;
        tvName.setText(name);
        tvTime.setText(listBean.sendTime);
        String reply = info != null && !TextUtils.isEmpty(info.merchantReplyContent) ? info.merchantReplyContent : listBean.content;
        tvContent.setText(reply);
        if (info != null && !TextUtils.isEmpty(info.appraiseContent)) {
            tvAppraise.setVisibility(View.VISIBLE);
            tvAppraise.setText(info.appraiseContent);
        } else {
            tvAppraise.setVisibility(View.GONE);
        }
        ImageLoader.loadCircleImage(mContext, ivAvatar, info == null ? "" : info.merchantReplyAvatar, R.mipmap.icon_default_head);
    }

    @Override
    public void onEventMainThread(int eventCode, Bundle bundle) {
        super.onEventMainThread(eventCode, bundle);
        // Entering the tab reloads the counts and restarts the list at page 1.
        if (eventCode == 2) {
            getMessageNum();
            refresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }
}

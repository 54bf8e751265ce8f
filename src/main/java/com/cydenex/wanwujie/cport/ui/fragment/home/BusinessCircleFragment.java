/*
 * Shows three district lists as tabs under a status-bar spacer, a city label and a search entry.
 * Tapping the city opens LocationActivity, and the area it returns updates the label. The area's
 * id is then broadcast to the lists as an event. Tab entries and page fragments are paired by
 * index when passed to setTitles.
 */
package com.cydenex.wanwujie.cport.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garvetra.base.basic.fragment.MyBaseTabPagerFragment;
import com.garvetra.base.bean.TabBean;
import com.garvetra.base.statusbar.StatusBarUtil;
import com.garvetra.base.utils.EventBusUtil;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.bean.CityListBean;
import com.cydenex.wanwujie.cport.ui.activity.LocationActivity;
import com.cydenex.wanwujie.cport.ui.activity.search.SearchHistoryActivity;

import java.util.ArrayList;

/**
 * 首页商圈: the recommended / nearby / followed district lists as tabs, with a city entry and a
 * search entry above them.
 */
public class BusinessCircleFragment extends MyBaseTabPagerFragment {
    /**
     * Lets onActivityResult tell the city pick apart from other results that reach this fragment.
     */
    private static final int REQUEST_CODE_CITY = 100;
    private TextView mTvCity;

    @Override
    protected void initView() {
        super.initView();
        // Sizes the spacer view to the status bar height so the header below it is not drawn under
        // the status bar.
        getView().findViewById(R.id.view)
                .setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight()));
        mTvCity = getView().findViewById(R.id.tv_city);
        // The picked city comes back in onActivityResult.
        mTvCity.setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), LocationActivity.class), REQUEST_CODE_CITY));
        getView().findViewById(R.id.layout_search).setOnClickListener(v -> SearchHistoryActivity.forward(getActivity()));

        // The order here must match the fragments list below. Only the first tab is marked
        // selected, which agrees with setCurrentPosition returning 0.
        ArrayList<TabBean> tabList = new ArrayList<>();
        tabList.add(new TabBean("推荐", R.mipmap.icon_recomment, R.mipmap.icon_recomment_def, true));
        tabList.add(new TabBean("附近", R.mipmap.icon_near, R.mipmap.icon_near_def, false));
        tabList.add(new TabBean("关注", R.mipmap.icon_attention, R.mipmap.icon_attention_def, false));

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new BCRecommendFragment());
        fragments.add(new BCNearbyFragment());
        fragments.add(new BCAttentionFragment());
        setTitles(tabList, fragments);
    }

    /**
     * LocationActivity returns the picked area under "cityBean". Its id is passed to the three
     * lists as event 5 {cityId}, which makes each of them reload from page 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes stop here, so the extras are read only after a
        // successful city pick.
        if (requestCode != REQUEST_CODE_CITY || resultCode != Activity.RESULT_OK) {
            return;
        }
        CityListBean.AreaListBeanX.AreaListBean bean = (CityListBean.AreaListBeanX.AreaListBean) data.getSerializableExtra("cityBean");
        // An empty area name leaves the current label unchanged, but the id is still posted below.
        if (!TextUtils.isEmpty(bean.areaName)) {
            mTvCity.setText(bean.areaName);
        }
        Bundle bundle = new Bundle();
        bundle.putString("cityId", bean.id);
        EventBusUtil.postEvent(5, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_business_circle;
    }

    @Override
    protected int setCurrentPosition() {
        // Opens on index 0, the recommend tab.
        return 0;
    }
}

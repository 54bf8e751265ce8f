/*
 * Builds the discovery screen as three tabs: recommended, nearby and attention. Each tab is backed
 * by its own child fragment, and the first tab starts selected.
 */
package com.cydenex.wanwujie.cport.ui.fragment.find;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.garvetra.base.basic.fragment.MyBaseTabPagerFragment;
import com.garvetra.base.bean.TabBean;
import com.garvetra.base.statusbar.StatusBarUtil;
import com.cydenex.wanwujie.cport.R;

import java.util.ArrayList;

/**
* 发现页面
*/
public class FindFragment extends MyBaseTabPagerFragment {
    private ArrayList<TabBean> tabList = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        // Sizes the top spacer view to the status-bar height so the content starts below it.
        getView().findViewById(R.id.view)
                .setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight()));

        // The tabs pair with the fragments by index, so both lists must keep the same order.
        tabList.add(new TabBean("推荐", R.mipmap.icon_recomment, R.mipmap.icon_recomment_def, true));
        tabList.add(new TabBean("附近", R.mipmap.icon_near, R.mipmap.icon_near_def, false));
        tabList.add(new TabBean("关注", R.mipmap.icon_attention, R.mipmap.icon_attention_def, false));

        fragments.add(new FindRecommendFragment());
        fragments.add(new FindNearbyFragment());
        fragments.add(new FindAttentionFragment());
        setTitles(tabList, fragments);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected int setCurrentPosition() {
        // Selects the first tab, which is also the one whose TabBean is created as selected.
        return 0;
    }
}

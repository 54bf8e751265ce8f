/*
 * Hosts three search-result tabs — goods, shops and business districts — in a tab pager, and sends
 * the current keyword to them. Every tab fragment that implements ISearchDelegate is given the new
 * keyword, but only the visible tab is asked to load. A keyword that arrives before the pager
 * exists is stored and replayed at the end of initView.
 */
package com.cydenex.wanwujie.cport.ui.activity.search;

import androidx.fragment.app.Fragment;

import com.garvetra.base.basic.fragment.MyBaseTabPagerFragment;
import com.garvetra.base.bean.TabBean;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.ui.activity.search.impl.ISearchDelegate;
import com.cydenex.wanwujie.cport.ui.activity.search.impl.SearchBusinessDistrictFragment;
import com.cydenex.wanwujie.cport.ui.activity.search.impl.SearchGoodsFragment;
import com.cydenex.wanwujie.cport.ui.activity.search.impl.SearchShopFragment;

import java.util.ArrayList;

/**
 * 搜索结果
 */
public class SearchMainFragment extends MyBaseTabPagerFragment {

    /**
     * Tab i in tabList describes the fragment at index i in fragments, and requestSearch relies on
     * this pairing.
     */
    private ArrayList<TabBean> tabList = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String keywords;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_main;
    }


    @Override
    protected void initView() {
        super.initView();
        // Only the first tab is created selected, which matches setCurrentPosition returning 0.
        tabList.add(new TabBean("商品", R.mipmap.icon_search_goods_b, R.mipmap.icon_search_goods_a, true));
        tabList.add(new TabBean("店铺", R.mipmap.icon_search_shop_b, R.mipmap.icon_search_shop_a, false));
        tabList.add(new TabBean("商圈", R.mipmap.icon_search_business_district_b, R.mipmap.icon_search_business_district_a, false));

        SearchGoodsFragment goodsFragment = new SearchGoodsFragment();
        fragments.add(goodsFragment);

        SearchShopFragment shopFragment = new SearchShopFragment();
        fragments.add(shopFragment);

        SearchBusinessDistrictFragment businessDistrictFragment = new SearchBusinessDistrictFragment();
        fragments.add(businessDistrictFragment);

        // The tabs and fragments must both be filled before this call, so the pager can pair them
        // by index.
        setTitles(tabList, fragments);

        // 请求当前tab数据
        requestSearch(keywords);
    }

    @Override
    protected int setCurrentPosition() {
        return 0;
    }


    public void requestSearch(String keywords) {
        this.keywords = keywords;
        // Before initView builds the pager, only the keyword is kept; initView calls this method
        // again once the pager exists.
        if (mViewPager == null) return;

        // The pager index is used directly as an index into fragments, which works because both
        // follow the tab order.
        int currentPosition = mViewPager.getCurrentItem();

        // 更新关键字
        for (Fragment fragment : fragments) {
            // Every delegate gets the keyword, so a tab opened later can search with it. Only the
            // current tab runs a request now.
            if (fragment instanceof ISearchDelegate) {
                ((ISearchDelegate)fragment).changeKeyword(keywords);
            }
        }

        // 请求当前tab数据
        Fragment fragment = fragments.get(currentPosition);
        if (fragment instanceof ISearchDelegate) {
            ((ISearchDelegate)fragment).requestSearch(keywords);
        }
    }
}

/*
 * Uses a RecyclerView of TabBean items as the tab strip for a ViewPager. initView chooses one of
 * two modes from getIsMore: a horizontal strip that scrolls to the chosen tab, or a three-column
 * grid. setTitles later fills the shared tab list and installs a new pager adapter, so it must run
 * after initView has created mTabAdapter. In both modes, a tab click and a page change each clear
 * every isSelected flag and set only the current one, which keeps the strip and the pager in step.
 */
package com.garvetra.base.basic.activity;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvetra.base.R;
import com.garvetra.base.basic.adapter.BaseFragmentPagerAdapter;
import com.garvetra.base.basic.adapter.MyTabAdapter;
import com.garvetra.base.bean.TabBean;
import com.garvetra.base.widget.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MyBaseTabPagerActivity extends BaseActivity {

    protected ViewPager mViewPager;
    protected RecyclerView mTabView;
    protected BaseFragmentPagerAdapter pageAdapter;
    /**
     * MyTabAdapter is given this same list object, and setTitles refills it in place, so the
     * adapter sees new tabs after notifyDataSetChanged.
     */
    private List<TabBean> mTabList = new ArrayList<>();
    private MyTabAdapter mTabAdapter;
    private CenterLayoutManager mTabManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_pager;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {
        mTabView = findViewById(R.id.recyclerTab);
        mViewPager = findViewById(R.id.viewPager);
        // getIsMore is read once, here, so the mode cannot change after the view is built.
        if (!getIsMore()) {
            mTabManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
            mTabView.setLayoutManager(mTabManager);
            mTabView.setHasFixedSize(true);
            mTabAdapter = new MyTabAdapter(this, R.layout.item_brand_tab, mTabList);
            mTabView.setAdapter(mTabAdapter);
            // Clearing every flag before setting the clicked one leaves exactly one tab selected.
            mTabAdapter.setOnItemClickListener((adapter, view, position) -> {
                List<TabBean> data = mTabAdapter.getData();
                for (TabBean datum : data) {
                    datum.isSelected = false;
                }
                data.get(position).isSelected = true;
                mTabAdapter.notifyDataSetChanged();
                // If the page really changes, ViewPager also fires onPageSelected, which repeats
                // the same marking and scrolling.
                mViewPager.setCurrentItem(position);
                // A new RecyclerView.State is made for each call and passed to the layout
                // manager's smooth scroll.
                mTabManager.smoothScrollToPosition(mTabView, new RecyclerView.State(), position);
            });
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    List<TabBean> data = mTabAdapter.getData();
                    for (TabBean datum : data) {
                        datum.isSelected = false;
                    }
                    // position comes from the pager, so the tab list must have at least as many
                    // entries as there are pages, or get throws IndexOutOfBoundsException.
                    data.get(position).isSelected = true;
                    mTabAdapter.notifyDataSetChanged();
                    mTabManager.smoothScrollToPosition(mTabView, new RecyclerView.State(), position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // Grid mode: three columns with a different item layout, and no scrolling to the
            // selected tab.
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            mTabView.setLayoutManager(manager);
            mTabView.setHasFixedSize(true);
            mTabAdapter = new MyTabAdapter(this, R.layout.item_brand_tab_more, mTabList);
            mTabView.setAdapter(mTabAdapter);
            mTabAdapter.setOnItemClickListener((adapter, view, position) -> {
                List<TabBean> data = mTabAdapter.getData();
                for (TabBean datum : data) {
                    datum.isSelected = false;
                }
                data.get(position).isSelected = true;
                mTabAdapter.notifyDataSetChanged();
                mViewPager.setCurrentItem(position);
            });
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    List<TabBean> data = mTabAdapter.getData();
                    for (TabBean datum : data) {
                        datum.isSelected = false;
                    }
                    data.get(position).isSelected = true;
                    mTabAdapter.notifyDataSetChanged();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

    }

    /**
     * 设置标题
     *
     * @param strTitles
     */
    public void setTitles(List<TabBean> strTitles, ArrayList<Fragment> fragments) {
        // A null or empty list returns at once, leaving the previous tabs and pager adapter
        // unchanged.
        if (strTitles == null || strTitles.size() == 0) {
            return;
        }
        mTabList.clear();
        mTabList.addAll(strTitles);
        mTabAdapter.notifyDataSetChanged();

        ArrayList<String> list = new ArrayList<>();
        list.clear();
        // Null beans and empty names are skipped, so the title list can be shorter than the tab
        // list; for example, three beans with one empty name give two titles, while the strip
        // still shows three tabs.
        for (TabBean data : strTitles) {
            if (data != null) {
                if (!TextUtils.isEmpty(data.tabName)) {
                    list.add(data.tabName);
                }
            }
        }
        pageAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), list, fragments);
        mViewPager.setAdapter(pageAdapter);
        // The limit equals the tab count, so pages kept offscreen are not destroyed; with 4 tabs
        // the limit is 4.
        mViewPager.setOffscreenPageLimit(strTitles.size());
        // ViewPager clamps the index to the page range, so the default of 1 opens the first page
        // when there is only one page.
        mViewPager.setCurrentItem(setCurrentPosition());
    }

    /**
     * 设置默认Position
     *
     * @return
     */
    protected int setCurrentPosition() {
        return 1;
    }

    /**
     * Subclasses return true to switch initView to grid mode.
     */
    public boolean getIsMore() {
        return false;
    }

    @Override
    protected void initData() {

    }
}

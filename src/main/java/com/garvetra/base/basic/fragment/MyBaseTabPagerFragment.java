/*
 * Hosts a tab strip in a RecyclerView above a ViewPager and keeps the two in step: tapping a tab
 * marks it selected, redraws the strip and moves the pager, while swiping the pager marks the
 * matching tab. initView builds the strip either as a horizontal row or, when getIsMore returns
 * true, as a two-column grid, and only the row variant scrolls the chosen tab into view.
 * Subclasses call setTitles after initView to refill mTabList and to install a pager adapter over
 * the given fragments. The same index addresses a tab and its page.
 */
package com.garvetra.base.basic.fragment;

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

public class MyBaseTabPagerFragment extends BaseFragment {

    protected ViewPager mViewPager;
    protected RecyclerView mTabView;
    protected BaseFragmentPagerAdapter pageAdapter;
    private MyTabAdapter mTabAdapter;
    /**
     * Passed to the tab adapter when it is built; setTitles clears and refills this same list
     * object and then notifies the adapter.
     */
    private List<TabBean> mTabList = new ArrayList<>();
    private CenterLayoutManager mTabManager;
    private int mPosition;

    /**
     * 设置是否多行
     */
    public boolean getIsMore() {
        // Read once in initView; a subclass returning true gets a two-column grid of tabs that
        // never auto-scrolls.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_pager;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // getView() is dereferenced directly, so initView must run after the fragment's view
        // exists.
        mTabView = (RecyclerView) getView().findViewById(R.id.recyclerTab);
        mViewPager = (ViewPager) getView().findViewById(R.id.viewPager);
        if (!getIsMore()) {
            // Kept in a field because both listeners below use it to scroll the chosen tab into
            // view.
            mTabManager = new CenterLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            mTabView.setLayoutManager(mTabManager);
            mTabView.setHasFixedSize(true);
            mTabAdapter = new MyTabAdapter(getActivity(), R.layout.item_brand_tab, mTabList);
            mTabView.setAdapter(mTabAdapter);
            // Clearing every flag before setting one keeps exactly one tab selected, and
            // notifyDataSetChanged redraws all tabs since two items change. When the page actually
            // changes, setCurrentItem also fires onPageSelected, which repeats the marking.
            mTabAdapter.setOnItemClickListener((adapter, view, position) -> {
                List<TabBean> data = mTabAdapter.getData();
                for (TabBean datum : data) {
                    datum.isSelected = false;
                }
                data.get(position).isSelected = true;
                mTabAdapter.notifyDataSetChanged();
                mViewPager.setCurrentItem(position);
                mTabManager.smoothScrollToPosition(mTabView, new RecyclerView.State(), position);
            });
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Covers swipes, which bypass the click listener; i is used directly as a tab
                    // index, so there must be at least as many tabs as pages or data.get(i)
                    // throws.
                    List<TabBean> data = mTabAdapter.getData();
                    for (TabBean datum : data) {
                        datum.isSelected = false;
                    }
                    data.get(i).isSelected = true;
                    mTabAdapter.notifyDataSetChanged();
                    mTabManager.smoothScrollToPosition(mTabView, new RecyclerView.State(), i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } else {
            // Grid variant: two tabs per row, and unlike the row variant neither listener scrolls
            // the strip.
            GridLayoutManager manager=new GridLayoutManager(getActivity(),2);
            mTabView.setLayoutManager(manager);
            mTabView.setHasFixedSize(true);
            mTabAdapter = new MyTabAdapter(getActivity(), R.layout.item_brand_tab_more, mTabList);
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
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    List<TabBean> data = mTabAdapter.getData();
                    for (TabBean datum : data) {
                        datum.isSelected = false;
                    }
                    data.get(i).isSelected = true;
                    mTabAdapter.notifyDataSetChanged();
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }



    /**
     * 设置默认页面
     */
    protected int setCurrentPosition(){
        // Page shown at the end of setTitles; the default 1 opens on the second tab, so a subclass
        // wanting another start page overrides this.
        return 1;
    }

    public void setTitles(List<TabBean> strTitles, ArrayList<Fragment> fragments) {
        // mTabAdapter and mViewPager are dereferenced, so initView must have run. A null or empty
        // tab list returns early and leaves the current tabs and pages as they were.
        if (strTitles == null||strTitles.size()== 0) {
            return;
        }
        mTabList.clear();
        mTabList.addAll(strTitles);
        mTabAdapter.notifyDataSetChanged();
        ArrayList<String> titleList = new ArrayList<>();
        titleList.clear();
        // Null entries and empty names add no title: for tabs named A, empty and C, titleList
        // holds only A and C.
        for (TabBean s : strTitles) {
            if (s != null && !TextUtils.isEmpty(s.tabName)) {
                titleList.add(s.tabName);
            }
        }
        pageAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), titleList, fragments);
        mViewPager.setAdapter(pageAdapter);
        // A limit equal to the tab count, e.g. 4 for four tabs, keeps every page attached once
        // created instead of destroying pages as the user moves away.
        mViewPager.setOffscreenPageLimit(strTitles.size());
        mViewPager.setCurrentItem(setCurrentPosition());
    }
}

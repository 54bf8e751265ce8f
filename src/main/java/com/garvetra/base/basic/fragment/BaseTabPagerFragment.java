/*
 * Tab-and-pager base fragment: initView finds the tab layout and the ViewPager in its root, pairs
 * each title from getTitles with the fragment at the same index from fragmentClasses, and connects
 * them through a BaseFragmentPagerAdapter on the child fragment manager. Both setTitles overloads
 * repeat the same wiring later and replace the adapter. Every page is kept alive, and the pager
 * opens at the index returned by setCurrentPosition.
 */
package com.garvetra.base.basic.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.garvetra.base.R;
import com.garvetra.base.basic.adapter.BaseFragmentPagerAdapter;
import com.garvetra.base.utils.ArrayUtils;

import java.util.ArrayList;

public abstract class BaseTabPagerFragment extends BaseFragment {

    protected ViewPager viewPager;
    protected XTabLayout tabPageIndicator;
    protected BaseFragmentPagerAdapter pageAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_tab_pager;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // getView is non-null here because initView runs from onActivityCreated, after
        // onCreateView has returned the root.
        tabPageIndicator = getView().findViewById(R.id.tabLayout);
        viewPager = getView().findViewById(R.id.viewPager);
        String[] strTitles = getTitles();
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The titles set the page count, so fragmentClasses needs at least that many entries or
        // get(i) throws IndexOutOfBoundsException; any extra entries are ignored, and
        // fragmentClasses is called again on each pass.
        for (int i = 0; i < strTitles.length; i++) {

            fragments.add(fragmentClasses().get(i));
        }

        this.pageAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), ArrayUtils.getStringList(strTitles), fragments);
        viewPager.setAdapter(this.pageAdapter);
        tabPageIndicator.setupWithViewPager(viewPager);
        // A limit equal to the page count keeps every page created; for example, with 3 tabs all 3
        // stay alive instead of only the neighbours of the current page.
        viewPager.setOffscreenPageLimit(strTitles.length);
        viewPager.setCurrentItem(setCurrentPosition());

    }

    /**
     * Returns the initial tab index, 0 by default; subclasses override it.
     */
    protected int setCurrentPosition() {
        return 0;
    }

    /**
     * 自定义标题
     * @param strTitles 标题title
     */
    public void setTitles(String[] strTitles){
        // viewPager and tabPageIndicator are dereferenced below, so initView must have run before
        // this is called.
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < strTitles.length; i++) {
            fragments.add(fragmentClasses().get(i));
        }

        this.pageAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), ArrayUtils.getStringList(strTitles), fragments);
        viewPager.setAdapter(this.pageAdapter);
        tabPageIndicator.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(strTitles.length);
        viewPager.setCurrentItem(setCurrentPosition());
    }

    /**
     * Uses the given fragments as they are, but takes the offscreen limit from the length of the
     * titles, not from the fragment list.
     */
    public void setTitles(String[] strTitles,ArrayList<Fragment> fragments){
        this.pageAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), ArrayUtils.getStringList(strTitles), fragments);
        viewPager.setAdapter(this.pageAdapter);
        tabPageIndicator.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(strTitles.length);
        viewPager.setCurrentItem(setCurrentPosition());
    }

    protected abstract String[] getTitles();

    protected abstract ArrayList<Fragment> fragmentClasses();


}

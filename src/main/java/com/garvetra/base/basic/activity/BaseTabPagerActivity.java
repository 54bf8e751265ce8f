/*
 * Hosts a tab strip linked to a pager of fragments, both found in a fixed layout. After the base
 * onCreate, initView builds the adapter from the titles and fragments that subclasses supply. It
 * then links the tabs to the pager, opens the starting page and sets whether paging is enabled.
 * Subclasses change the last two through the setCurrentPosition and setViewPagerEnabled hooks.
 */
package com.garvetra.base.basic.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.garvetra.base.R;
import com.garvetra.base.basic.adapter.BaseFragmentPagerAdapter;
import com.garvetra.base.utils.ArrayUtils;
import com.garvetra.base.widget.MyViewPager;

import java.util.ArrayList;

// tab + viewpager
public abstract class BaseTabPagerActivity extends BaseActivity {

    protected XTabLayout tabPageIndicator;
    protected MyViewPager viewPager;

    /**
     * The fragment list is paired by index with getTitles, so both should have the same length and
     * order.
     */
    protected abstract ArrayList<Fragment> fragmentClasses();
    protected abstract String[] getTitles();

    protected BaseFragmentPagerAdapter pageAdapter;

    protected boolean hideLastDivider(){
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_tab_pager;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs only after super.onCreate has finished, because its findViewById lookups
        // need the layout in place.
        initView();
    }

    @Override
    protected void initView() {
        tabPageIndicator = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        final String[] strTitles = getTitles();
        pageAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), ArrayUtils.getStringList(strTitles), fragmentClasses());
        viewPager.setAdapter(pageAdapter);
        // Must come after setAdapter, since the tabs are built from the adapter's pages and
        // titles.
        tabPageIndicator.setupWithViewPager(viewPager);

        // Defaults to page 0; subclasses override setCurrentPosition to open on another page.
        viewPager.setCurrentItem(setCurrentPosition());

        viewPager.isEnable(setViewPagerEnabled());
    }

    protected int setCurrentPosition() {
        return 0;
    }

    protected boolean setViewPagerEnabled() {
        return true;
    }
}

/*
 * Shows one business district as a strip of tabs over a `ViewPager`, with one tab and one
 * store-list page per store category. The district arrives as a serializable `selectedItem` extra.
 * It is read at launch in `initData`, and again when the picker screen returns `RESULT_OK`. Both
 * paths go through `handleDistrictResult`, which builds the tabs and fragments and hands them to
 * `setTitles` to install. Tab taps and page swipes run the same selection steps: clear every
 * `isSelected` flag, mark the chosen position, refresh the adapter and smooth-scroll the strip to
 * it.
 */
package com.cydenex.wanwujie.cport.ui.activity.businessdistrict;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvetra.base.basic.activity.BaseActivity;
import com.garvetra.base.basic.adapter.BaseFragmentPagerAdapter;
import com.garvetra.base.basic.adapter.MyTabDistrictPickerAdapter;
import com.garvetra.base.bean.TabBean;
import com.garvetra.base.widget.CenterLayoutManager;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.databinding.ActivityBusinessDistrictDetailBinding;
import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanCategoryObject;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoBusinessDistrictPaginationResponseSearch;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BusinessDistrictDetailActivity extends BaseActivity<ActivityBusinessDistrictDetailBinding> implements View.OnClickListener {
    /**
     * Tags the picker launch so `onActivityResult` can tell its result apart from others.
     */
    private int REQUEST_CODE_PICKER = 1000;

    /**
     * The tab adapter is built over this very list, so `setTitles` clears and refills it in place
     * and then notifies. It never replaces the reference.
     */
    private List<TabBean> mTabList = new ArrayList<>();
    private RecyclerView mTabView;
    private CenterLayoutManager mTabManager;
    private MyTabDistrictPickerAdapter mTabAdapter;
    private ViewPager mViewPager;

    private BaseFragmentPagerAdapter pageAdapter;

    /**
     * The item is stored under the key `selectedItem`, the same key `initData` reads back with
     * `getSerializableExtra`.
     */
    public static void forward(Context context, DtoBusinessDistrictPaginationResponseSearch selectItem) {
        Intent intent = new Intent(context, BusinessDistrictDetailActivity.class);
        intent.putExtra("selectedItem", selectItem);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

        mTabView = getBinding().recyclerTab;
        mViewPager = getBinding().viewPager;

        getBinding().vheaderBack.setOnClickListener(this);
        getBinding().vheaderTitle.setOnClickListener(this);


        mTabManager = new CenterLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        mTabView.setLayoutManager(mTabManager);
        mTabView.setHasFixedSize(true);
        mTabAdapter = new MyTabDistrictPickerAdapter(getActivity(), R.layout.item_district_picker_tab, mTabList);
        mTabView.setAdapter(mTabAdapter);

        // After a tap exactly one tab is selected. The tapped position indexes both the tab data
        // and the pages, because `handleDistrictResult` builds them one-for-one.
        mTabAdapter.setOnItemClickListener((adapter, view, position) -> {

            List<TabBean> adapterData = mTabAdapter.getData();
            for (TabBean item : adapterData) {
                item.isSelected = false;
            }
            adapterData.get(position).isSelected = true;
            mTabAdapter.notifyDataSetChanged();
            // When the page actually changes, `ViewPager` also calls `onPageSelected`. That
            // repeats the same flag reset and scroll, with the same end state.
            mViewPager.setCurrentItem(position);
            mTabManager.smoothScrollToPosition(mTabView, new RecyclerView.State(), position);

        });


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                List<TabBean> adapterData = mTabAdapter.getData();
                for (TabBean item : adapterData) {
                    item.isSelected = false;
                }
                adapterData.get(position).isSelected = true;
                mTabAdapter.notifyDataSetChanged();
                mTabManager.smoothScrollToPosition(mTabView, new RecyclerView.State(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {

        // `handleDistrictResult` dereferences this value with no null check. Starting the screen
        // through `forward` is what supplies it.
        DtoBusinessDistrictPaginationResponseSearch selectedItem = (DtoBusinessDistrictPaginationResponseSearch) getIntent().getSerializableExtra("selectedItem");

        handleDistrictResult(selectedItem);

    }

    private void handleDistrictResult(DtoBusinessDistrictPaginationResponseSearch selectedItem) {
        // The header title shows the district's name, and tapping it reopens the picker.
        getBinding().vheaderTitle.setText(selectedItem.districtName);

        List<TabBean> tabs = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();

        ArrayList<BeanCategoryObject> districtStoreCategories = selectedItem.districtStoreCategory;

        // Example: three categories give three tabs, and only the first has `i == 0`, so only it
        // starts selected. They also give three fragments, each keyed by `districtId` plus that
        // category's `categoryId`.
        for (int i = 0; i < districtStoreCategories.size(); i++) {
            BeanCategoryObject item = districtStoreCategories.get(i);
            TabBean tabBean = new TabBean(item.name, R.mipmap.icon_dot_bottom_b, R.mipmap.icon_dot_bottom_a, i == 0);

            tabBean.extraObject = item;
            tabs.add(tabBean);


            Fragment fragment = BusinessDistrictDetailStoreListFragment.newInstance(selectedItem.districtId, item.categoryId, selectedItem);
            fragments.add(fragment);
        }

        setTitles(tabs, fragments);

    }

    void requestDistrictDetail() {

    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first. Then the header back button closes the screen
        // and the header title opens the district picker.
        super.onClick(v);
        if (v == getBinding().vheaderBack) {
            finish();
        } else if (v == getBinding().vheaderTitle) {
            BusinessDistrictPickerActivity.forwardForResult(this, REQUEST_CODE_PICKER);
        }
    }

    public void setTitles(List<TabBean> strTitles, ArrayList<Fragment> fragmentList) {
        // With no tabs, the earlier tabs and pages are cleared.
        if (strTitles == null || strTitles.size() == 0) {
            mTabList.clear();
            mTabAdapter.notifyDataSetChanged();
            pageAdapter = null;
            mViewPager.setAdapter(null);
            return;
        } else {
            mTabList.clear();
            mTabList.addAll(strTitles);
            mTabAdapter.notifyDataSetChanged();

            // Only tabs with a non-empty name go into the titles list handed to the pager adapter.
            ArrayList<String> stringList = new ArrayList<String>();
            stringList.clear();
            for (TabBean tabBean : strTitles) {
                if (tabBean != null && !TextUtils.isEmpty(tabBean.tabName)) {
                    stringList.add(tabBean.tabName);
                }
            }
            pageAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), stringList, fragmentList);
            mViewPager.setAdapter(pageAdapter);
            // The limit equals the tab count, so once created every page stays alive. For example,
            // with 4 tabs the limit is 4, which covers every other page on either side.
            mViewPager.setOffscreenPageLimit(strTitles.size());
            // 默认 显示第一页
            mViewPager.setCurrentItem(0);

        }
    }

    /**
     * Lets the view setup pass this activity as the context for the layout manager and adapter.
     */
    Activity getActivity() {
        return this;
    }

    @Override
    protected boolean isDataBinding() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_district_detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the picker rebuilds the screen, so a cancelled pick keeps the
        // current district. The returned `Intent` must then carry `selectedItem`.
        if (requestCode == REQUEST_CODE_PICKER && resultCode == Activity.RESULT_OK) {

            DtoBusinessDistrictPaginationResponseSearch selectedItem = (DtoBusinessDistrictPaginationResponseSearch) data.getSerializableExtra("selectedItem");


            handleDistrictResult(selectedItem);


        }
    }

    @Override
    protected void setTitleBar() {

    }
}

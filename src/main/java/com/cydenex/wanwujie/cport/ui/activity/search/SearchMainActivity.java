/*
 * Shows search results for one keyword, with a back button and an editable keyword box, and hosts
 * a SearchMainFragment in R.id.vcontent. The keyword comes from the "keywords" extra set by
 * forward, or from pressing Enter in the box. Each search is saved to SearchHistoryUtil and then
 * passed to the fragment.
 */
package com.cydenex.wanwujie.cport.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.garvetra.base.basic.activity.BaseActivity;
import com.tencent.qcloud.tuicore.util.SoftKeyBoardUtil;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.databinding.ActivitySearchMainBinding;

/**
 * 搜索结果
 */
public class SearchMainActivity extends BaseActivity<ActivitySearchMainBinding> implements View.OnClickListener {

    private String keywords; // 搜索关键字

    SearchMainFragment searchMainFragment;

    /**
     * initView reads the keyword back from this extra and starts a search at once.
     */
    public static void forward(Context context, String keywords) {
        Intent intent = new Intent(context, SearchMainActivity.class);
        intent.putExtra("keywords", keywords);
        context.startActivity(intent);
    }


    @Override
    protected boolean isDataBinding(){
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_main;
    }

    @Override
    protected void setTitleBar() {
       
    }

    @Override
    protected void initView() {
        // The fragment is created before the intent keyword is handled, so requestSearch always
        // has a target. If the fragment's view is not yet built, the fragment keeps the keyword
        // and runs it from its own initView.
        loadSearchMainFragment(); // 加载搜索结果界面
        
        getBinding().vheaderBack.setOnClickListener(this);
        getBinding().vkeyword.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter arrives as both a down and an up event. The first event sets the new
                // keyword and searches; the second finds the keyword unchanged and stops at the
                // equality check, so one press gives one search.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    String oldKeywords = SearchMainActivity.this.keywords;
                    SearchMainActivity.this.keywords = getBinding().vkeyword.getText().toString();
                    SoftKeyBoardUtil.hideKeyBoard(v.getWindowToken());
                    // Pressing Enter again with unchanged text neither saves nor reloads.
                    if (SearchMainActivity.this.keywords.equals(oldKeywords)) {
                        return false;
                    }
                    requestSearch();
                }
                // Returning false leaves the key event unconsumed, so the text box still handles
                // it as usual.
                return false;
            }
        });

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("keywords")) {
            keywords = intent.getStringExtra("keywords");
            getBinding().vkeyword.setText(keywords);
            requestSearch();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void changeTheme() {
        setStatusBar2Color(R.color.color_bg_main);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if( v ==  getBinding().vheaderBack){
            finish();
        }
    }

    /**
     * 加载搜索结果
     */
    private void loadSearchMainFragment() {
        searchMainFragment = new SearchMainFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.vcontent, searchMainFragment, "search_main_fragment")
                .commitAllowingStateLoss();

    }

    /**
     * 搜索数据
     */
    private void requestSearch() {
        String keyword = keywords;
        // Every search, including the first one from the intent, moves its keyword to the front of
        // the history.
        SearchHistoryUtil.save(this, keyword);
        // 请求当前tab数据
        searchMainFragment.requestSearch(keyword);
    }
}

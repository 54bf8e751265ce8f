/*
 * Lets the user pick an area and returns it to the calling screen as a result. On start it asks
 * for location permissions, gets a one-shot position, and resolves the located city and district
 * to an area through the server. It also fetches the full indexed area list and runs a keyword
 * search as the user types. Picking from the located address, the full list, the search results or
 * the history row all go through setResultCityData. That method updates a per-user history of at
 * most three recent areas, saves it, and finishes with the chosen area.
 */
package com.cydenex.wanwujie.cport.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.anupcowkur.reservoir.Reservoir;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.garvetra.base.basic.activity.BaseActivity;
import com.garvetra.base.statusbar.StatusBarUtil;
import com.garvetra.base.utils.MapLocationUtil;
import com.garvetra.base.utils.json.JsonUtil;
import com.garvetra.base.widget.suspension.IndexBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.adapter.CityIndexAdapter;
import com.cydenex.wanwujie.cport.adapter.HistoryCityAdapter;
import com.cydenex.wanwujie.cport.adapter.PopClassifySelectAdapter;
import com.cydenex.wanwujie.cport.bean.CityListBean;
import com.cydenex.wanwujie.cport.constant.AppConstants;
import com.cydenex.wanwujie.cport.http.HttpManager;
import com.cydenex.wanwujie.cport.http.RxUtil;
import com.cydenex.wanwujie.cport.http.response.CommonResponse;
import com.cydenex.wanwujie.cport.http.utils.ConverterParamUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationActivity extends BaseActivity {

    @BindView(R.id.tv_cancel)
    public TextView tv_cancel;
    @BindView(R.id.editText)
    public EditText editText;
    @BindView(R.id.layout_title)
    public RelativeLayout layout_title;
    @BindView(R.id.img_back)
    public ImageView img_back;
    @BindView(R.id.layout_address)
    public LinearLayout layout_address;
    @BindView(R.id.tv_address)
    public TextView tv_address;
    @BindView(R.id.searchRecyclerView)
    public RecyclerView searchRecyclerView;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.close_btn)
    public ImageView close_btn;
    @BindView(R.id.tv_Positioning)
    public TextView mTvPositioning;
    @BindView(R.id.tvSideBarHint)
    public TextView mTvSideBarHint;//显示首字母
    @BindView(R.id.indexBar)
    public IndexBar mIndexBar;//Rv右侧的 字母导航条
    @BindView(R.id.tv_reset_location)
    public TextView tv_reset_location;

    private HistoryCityAdapter mHistoryCityAdapter;
    private CityIndexAdapter mCityIndexAdapter;
    private PopClassifySelectAdapter mSearchAdapter;
    private RecyclerView mHistoryRecyclerView;
    private RecyclerView mHotRecyclerView;

    /**
     * Area resolved from the current location by searchCity; null until that request succeeds, so
     * tapping the address row before then does nothing.
     */
    private CityListBean.AreaListBeanX.AreaListBean mBean;
    /**
     * Recent-area history, newest first, kept at most three long by the move-to-front rule. The
     * same list object is handed to the history adapter and saved under the per-user cache key.
     */
    private List<CityListBean.AreaListBeanX.AreaListBean> mCacheCityData = new ArrayList<>();

    /**
     * Generic list type so Reservoir can rebuild the cached history as a list of area beans rather
     * than a raw list.
     */
    Type cacheType = new JsonUtil.TypeToken<List<CityListBean.AreaListBeanX.AreaListBean>>() {
    }.getType();

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    @OnClick({R.id.img_back, R.id.tv_cancel, R.id.close_btn,
            R.id.tv_Positioning, R.id.tv_address, R.id.tv_reset_location})
    @Override
    public void onClick(View v) {
        // Each click check is a separate if, not else-if, but a view has only one id, so only one
        // branch runs per click.
        if (v.getId() == R.id.img_back) {
            finish();
        }

        //取消
        if (v.getId() == R.id.tv_cancel) {
            // Clearing focus first makes the focus listener restore the back arrow and hide the
            // search list. The explicit visibility calls below repeat that. Setting empty text
            // triggers onTextChanged, which clears the search results.
            editText.clearFocus();
            img_back.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.GONE);
            editText.setText("");
            searchRecyclerView.setVisibility(View.GONE);
        }

        if (v.getId() == R.id.close_btn) {
            editText.setText("");
            close_btn.setVisibility(View.INVISIBLE);
            // Passing null empties the search list without a request; close_btn is hidden again
            // until non-blank text is typed.
            mSearchAdapter.setNewData(null);
        }

        if (v.getId() == R.id.tv_Positioning) {
            // 跳到权限设置界面
            Intent i = new Intent();
            // NEW_TASK opens the system app-details screen for this package, where location
            // permission can be granted by hand after a denial.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            i.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(i);
        }
        if (v.getId() == R.id.tv_address) {
            if (mBean != null) {
                setResultCityData(mBean);
            }
        }
        //重新定位
        if (v.getId() == R.id.tv_reset_location) {
            // Each location result stops the client, so locating again needs an explicit restart.
            getLocationInfo();
        }
    }

    @Override
    protected void initView() {
        // Sets the status text before locating starts; a later success hides it, and denial or
        // error replace it with the "not enabled" prompt.
        StatusBarUtil.setTranslucentStatus(this);
        mTvPositioning.setVisibility(View.VISIBLE);
        mTvPositioning.setText("定位中…");
        // 初始化recyclerView
        initRecyclerView();
        //开始定位
        startLocation();

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Input is trimmed, so text of only spaces counts as empty: the search list is
                // cleared and the clear button hidden. Every other change fires a new request.
                if (s.toString().trim().length() > 0) {
                    areaSearch(s.toString().trim());
                    close_btn.setVisibility(View.VISIBLE);
                } else {
                    areaSearch("");
                    close_btn.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Starts without focus, so the search list stays hidden until the user taps the field.
        editText.clearFocus();
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                //获取焦点
                img_back.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.VISIBLE);
                searchRecyclerView.setVisibility(View.VISIBLE);
            } else {
                //失去焦点
                img_back.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(View.GONE);
                searchRecyclerView.setVisibility(View.GONE);
            }
        });

    }


    private void startLocation() {
        // RxPermissions request emits a single true only when every listed permission is granted.
        // A denial of any one, storage included, shows the "not enabled" prompt and skips
        // locating.
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        RxPermissions rxPermissions = new RxPermissions(this);

        rxPermissions
                .request(permissions)
                .subscribe(granted -> {
                    if (granted) {
                        getLocationInfo();
                    } else {
                        mTvPositioning.setText("定位未开启，请点击去开启");
                        ToastUtils.showShort("定位未开启，请点击去开启");
                    }
                });

    }

    /**
     * Runs one location pass and stops the client in both callbacks. A tap on the reset-location
     * text calls it again.
     */
    private void getLocationInfo() {

        MapLocationUtil.getInstance(this).startLocation(new MapLocationUtil.LocationCallBack() {
            @Override
            public void onSuccess(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // Missing city or district falls back to an empty string, so searchCity always
                    // gets non-null values. The district is sent as the area name and the city as
                    // the city name.
                    String city = "";
                    String district = "";
                    if (!TextUtils.isEmpty(aMapLocation.getCity()))
                        city = aMapLocation.getCity();
                    if (!TextUtils.isEmpty(aMapLocation.getDistrict())) {
                        district = aMapLocation.getDistrict();
                    }

                    searchCity(district, city);
                    // The address row is shown only when a city was found. Without one, the
                    // "locating" text stays visible while searchCity still runs with an empty
                    // city.
                    if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                        layout_address.setVisibility(View.VISIBLE);
                        mTvPositioning.setVisibility(View.GONE);
                    }

                }
                MapLocationUtil.getInstance(LocationActivity.this).stopLocation();//停止定位
            }

            @Override
            public void onError(int errorCode, String errInfo) {
                mTvPositioning.setText("定位未开启，请点击去开启");
                mTvPositioning.setVisibility(View.VISIBLE);
                layout_address.setVisibility(View.GONE);
                MapLocationUtil.getInstance(LocationActivity.this).stopLocation();//停止定位
                // 按高德定位错误码提示用户
                switch (errorCode) {
                    case 4:
                        ToastUtils.showShort("定位失败,请检查网络连接");
                        break;
                    case 10:
                        // Code 10 shows no toast. It destroys the location client after it was
                        // stopped above, and any code not listed gets the generic failure toast.
                        MapLocationUtil.getInstance(LocationActivity.this).destroyLocation();
                        break;
                    case 12:
                        ToastUtils.showShort("请开启定位权限,打开定位服务开关");
                        break;
                    case 13:
                        ToastUtils.showShort("GPS当前不可用");
                        break;
                    case 14:
                        ToastUtils.showShort("当前 GPS 状态差");
                        break;
                    case 18:
                        ToastUtils.showShort("请关闭手机飞行模式，并打开WIFI开关");
                        break;
                    case 19:
                        ToastUtils.showShort("定位失败，没有网络");
                        break;
                    default:
                        ToastUtils.showShort("定位失败");
                        break;
                }
            }
        });
    }


    /**
     * Builds three lists. The indexed area list has the history row as its one header. The side
     * IndexBar shares the same layout manager to scroll that list. The search result list is shown
     * only while the field has focus.
     */
    private void initRecyclerView() {
        LinearLayoutManager indexManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(indexManager);
        mRecyclerView.setHasFixedSize(true);

        mCityIndexAdapter = new CityIndexAdapter(this, new CityIndexAdapter.CityListClickListener() {
            @Override
            public void rightInClick(CityListBean.AreaListBeanX.AreaListBean pBean) {
                setResultCityData(pBean);
            }
        });

        // Exactly one header is added here. getCityListData passes a header count of 1 to the
        // IndexBar, so the two must change together.
        View historyHeaderView = getLayoutInflater().inflate(R.layout.header_location_history_city, null);
        mCityIndexAdapter.addHeaderView(historyHeaderView);
        mRecyclerView.setAdapter(mCityIndexAdapter);

        initHeaderHistory(historyHeaderView);


        //给RecycleView右侧的IndexBar指定对应的RecyclerView&TextView
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//实际就是一个TextView，不一定要用Letters0verlayTextView
                .setNeedRealIndex(true)//是否需要根据实际的header view调整右侧的indexbar
                .setmLayoutManager(indexManager);//记录的同一个对象，省的重新获取了

        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; areaSearch fills it and an empty query clears it.
        mSearchAdapter = new PopClassifySelectAdapter(this, null);
        searchRecyclerView.setAdapter(mSearchAdapter);
        mSearchAdapter.setOnItemClickListener(new PopClassifySelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CityListBean.AreaListBeanX.AreaListBean bean) {
                if (bean != null) {
                    setResultCityData(bean);
                }
            }
        });

    }


    /**
     * The history row lays its chips left to right and wraps to new lines. Vertical scrolling is
     * turned off so the header takes its full height inside the outer list instead of scrolling by
     * itself.
     */
    private void initHeaderHistory(View historyHeaderView) {
        // The header's list id is hotRecyclerView, but it is used here as the history list.
        mHistoryRecyclerView = (RecyclerView) historyHeaderView.findViewById(R.id.hotRecyclerView);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mHistoryRecyclerView.setLayoutManager(flexboxLayoutManager);
        mHistoryCityAdapter = new HistoryCityAdapter();
        mHistoryRecyclerView.setAdapter(mHistoryCityAdapter);
        mHistoryCityAdapter.setOnClickListener(new HistoryCityAdapter.OnClickListener() {
            @Override
            public void onClick(CityListBean.AreaListBeanX.AreaListBean bean) {
                if (bean != null) {
                    setResultCityData(bean);
                }
            }
        });
    }


    @Override
    protected void initData() {

        try {
            // History is keyed by the current user id, so each user sees only their own recent
            // areas. Any read or parse failure is caught and leaves the list empty.
            if (Reservoir.contains("cache_city_key_" + AppConstants.User.userId)) {
                List<CityListBean.AreaListBeanX.AreaListBean> cacheData = Reservoir.get("cache_city_key_" + AppConstants.User.userId, cacheType);
                // An empty cached list is ignored, leaving mCacheCityData as the empty list
                // created with the field.
                if (cacheData != null && cacheData.size() > 0) {
                    mCacheCityData.clear();
                    mCacheCityData.addAll(cacheData);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Needs mHistoryCityAdapter, which initHeaderHistory creates. The adapter gets the live
        // list, so later changes in searchCity and setResultCityData act on the same object.
        mHistoryCityAdapter.setNewInstance(mCacheCityData);

        getCityListData();
    }

    /**
     * An empty keyword asks the positioning endpoint for the whole area list, grouped for the
     * index. A null or empty reply, or an error, leaves the list and index bar unchanged.
     */
    private void getCityListData() {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", "");
        HttpManager.getInstance().getApiService()
                .positioning(ConverterParamUtils.postRequest(params))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<CityListBean>(mContext, true) {
                    @Override
                    public void onSuccess_(CityListBean bean) {
                        if (bean != null) {
                            if (bean.areaList != null && bean.areaList.size() > 0) {
                                // The IndexBar is fed the same grouped list so its letters line up
                                // with the adapter rows, offset by the one history header.
                                mCityIndexAdapter.setNewData(bean.areaList);
                                //根据结果，联动索引栏
                                mIndexBar.setmSourceDatas(bean.areaList)//设置数据
                                        .setHeaderViewCount(1)//设置HeaderView数量
                                        .invalidate();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {

                    }
                });

    }


    /**
     * Uses the same endpoint as getCityListData, but flattens the grouped reply into one plain
     * list. For example, groups [[A1, A2], null, [], [B1]] give [A1, A2, B1]; null groups and
     * empty groups add nothing.
     */
    private void areaSearch(String word) {
        if (TextUtils.isEmpty(word)) {
            mSearchAdapter.setNewData(null);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", word);
        HttpManager.getInstance().getApiService()
                .positioning(ConverterParamUtils.postRequest(params))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<CityListBean>(mContext, true) {
                    @Override
                    public void onSuccess_(CityListBean bean) {
                        if (bean != null) {
                            if (bean.areaList != null && bean.areaList.size() > 0) {
                                List<CityListBean.AreaListBeanX.AreaListBean> result = new ArrayList<>();
                                for (CityListBean.AreaListBeanX item : bean.areaList) {
                                    if (item != null) {
                                        if (item.areaList != null && item.areaList.size() > 0)
                                            result.addAll(item.areaList);
                                    }
                                }
                                // A reply whose groups are all null or empty sets an empty list,
                                // while a null or empty top-level list sets null. Both show no
                                // rows.
                                mSearchAdapter.setNewData(result);
                            } else {
                                mSearchAdapter.setNewData(null);
                            }
                        } else {
                            mSearchAdapter.setNewData(null);
                        }

                    }

                    @Override
                    public void onError(int code, String message) {
                        mSearchAdapter.setNewData(null);

                    }
                });

    }


    /**
     * Resolves the located district and city to an area record. On success it stores a copy as
     * mBean, shows its name, and puts it at the front of the history, all without finishing the
     * screen.
     */
    private void searchCity(String areaName, String cityName) {

        Map<String, Object> params = new HashMap<>();
        params.put("areaName", areaName);
        params.put("cityName", cityName);
        HttpManager.getInstance().getApiService()
                .searchAreaId(ConverterParamUtils.postRequest(params))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<CityListBean.AreaListBeanX.AreaListBean>(mContext, true) {
                    @Override
                    public void onSuccess_(CityListBean.AreaListBeanX.AreaListBean bean) {
                        if (bean != null) {
                            // The copy takes only code, name and id, and the reply's areaId goes
                            // into id. Any field that is empty in the reply keeps the new object's
                            // default.
                            CityListBean.AreaListBeanX.AreaListBean item = new CityListBean.AreaListBeanX.AreaListBean();
                            if (!TextUtils.isEmpty(bean.areaCode)) {
                                item.areaCode = bean.areaCode;
                            }
                            if (!TextUtils.isEmpty(bean.areaName)) {
                                item.areaName = bean.areaName;
                            }
                            if (!TextUtils.isEmpty(bean.areaId)) {
                                item.id = bean.areaId;
                            }
                            mBean = item;
                            if (!TextUtils.isEmpty(bean.areaName)) {
                                // An empty area name leaves tv_address with its previous text,
                                // even though mBean is replaced.
                                tv_address.setText(bean.areaName);
                            }

                            if (mCacheCityData != null && mCacheCityData.size() > 0) {
                                // Same move-to-front, dedupe-by-name and cap-at-3 rule as in
                                // setResultCityData. Here the copy built above is stored in the
                                // history, the same object that mBean holds.
                                for (CityListBean.AreaListBeanX.AreaListBean temp : mCacheCityData) {
                                    if (TextUtils.equals(temp.areaName, bean.areaName)) {
                                        mCacheCityData.remove(temp);
                                        break;
                                    }
                                }
                            }
                            if (mCacheCityData != null) {
                                mCacheCityData.add(0, item);
                            }
                            if (mCacheCityData != null && mCacheCityData.size() > 0) {
                                // The history held at most three items before the add, so dropping
                                // index 3 restores the cap. For example, [A, B, C] plus located D
                                // becomes [D, A, B, C], then [D, A, B].
                                if (mCacheCityData.size() > 3) {
                                    mCacheCityData.remove(3);
                                }
                            }

                            mHistoryCityAdapter.setNewInstance(mCacheCityData);

                            try {
                                // Saved on every successful lookup, so the located area joins the
                                // history even if the user then picks something else.
                                Reservoir.put("cache_city_key_" + AppConstants.User.userId, mCacheCityData);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        mSearchAdapter.setNewData(null);
                    }
                });
    }


    /**
     * bean must not be null, since its areaName is read in the dedupe loop. Matching uses
     * TextUtils.equals, so two null names also count as the same area.
     */
    private void setResultCityData(CityListBean.AreaListBeanX.AreaListBean bean) {
        if (mCacheCityData != null && mCacheCityData.size() > 0) {
            // Removing during the for-each is followed straight away by break, so the iterator is
            // never advanced after the change. At most one earlier entry with the same name is
            // removed.
            for (CityListBean.AreaListBeanX.AreaListBean temp : mCacheCityData) {
                if (TextUtils.equals(temp.areaName, bean.areaName)) {
                    mCacheCityData.remove(temp);
                    break;
                }
            }
        }
        if (mCacheCityData != null) {
            // Worked case: history [A, B, C] and the user picks B. B is removed, giving [A, C],
            // then put in front, giving [B, A, C]. The size is 3, so nothing is trimmed.
            mCacheCityData.add(0, bean);
        }
        if (mCacheCityData != null && mCacheCityData.size() > 0) {
            if (mCacheCityData.size() > 3) {
                mCacheCityData.remove(3);
            }
        }

        mHistoryCityAdapter.setNewInstance(mCacheCityData);
        try {
            // The history is saved before the result is set. A failed write is only logged, and
            // the chosen area is still returned.
            Reservoir.put("cache_city_key_" + AppConstants.User.userId, mCacheCityData);
        } catch (IOException e) {
            e.printStackTrace();
        }


        Intent rexultIntent = new Intent();
        // The caller reads the selection from the "cityBean" extra of a RESULT_OK result.
        // Finishing right after means only the most recent pick is delivered.
        rexultIntent.putExtra("cityBean", bean);

        setResult(RESULT_OK, rexultIntent);
        finish();
    }

}

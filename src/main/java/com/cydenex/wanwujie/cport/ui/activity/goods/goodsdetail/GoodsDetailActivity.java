/*
 * Shows a goods detail screen as one vertical list. The static forward method starts it with a
 * goods ID extra, initView binds the list to a GoodsDetailViewAdapter, and initData sends a single
 * detail request through the goods data provider. Every result path of that request (a success, a
 * failed bean or a thrown error) calls handleGoodsDetail on the main thread, which refreshes the
 * adapter. The back button finishes the screen and the share button shows a toast. The request
 * subscription is kept in a field and disposed in onDestroy.
 */
package com.cydenex.wanwujie.cport.ui.activity.goods.goodsdetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvetra.base.basic.activity.BaseActivity;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.databinding.ActivityGoodsDetailBinding;
import com.cydenex.wanwujie.cport.http.dto.CommonUtils;
import com.cydenex.wanwujie.cport.http.dto.DtoBean;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoGoodsDetailRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoGoodsDetailResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoproviders.DtoProviderFactory;
import com.cydenex.wanwujie.cport.http.dto.dtoproviders.IGoodsDataProvider;
import com.cydenex.wanwujie.cport.http.utils.ConverterParamUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Hosts the detail list and owns the request subscription that onDestroy releases.
 */
@Deprecated
public class GoodsDetailActivity extends BaseActivity<ActivityGoodsDetailBinding> implements View.OnClickListener {

    /** 商品ID */
    private String goodsId;

    /**
     * Handle for the detail request, kept so onDestroy can stop delivery after the screen is gone;
     * it stays null until requestGoodsDetail runs.
     */
    private Disposable goodsDetailDisposable;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context, and SINGLE_TOP reuses the
     * instance when it is already on top. The ID travels under the key "goodsId", which
     * requestGoodsDetail reads back.
     */
    public static void forward(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Set in initView and refreshed by handleGoodsDetail, so it must exist before any response is
     * delivered.
     */
    GoodsDetailViewAdapter goodsDetailAdapter;

    @Override
    protected void initView() {
        getBinding().vheaderBack.setOnClickListener(this);
        getBinding().vbtnShare.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        GoodsDetailViewAdapter adapter = goodsDetailAdapter = new GoodsDetailViewAdapter();
        getBinding().baseRecycleView.setLayoutManager(manager);
        getBinding().baseRecycleView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        requestGoodsDetail();
    }

    @Override
    public void changeTheme() {
        setStatusBar2Color(R.color.color_bg_main);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == getBinding().vheaderBack) {
            finish();
            return;
        }
        if (v == getBinding().vbtnShare) {
            CommonUtils.toast(this, "分享商品详情");
            return;
        }
    }

    /**请求商品详情数据*/
    private void requestGoodsDetail() {
        // The ID is null if the activity was started without the "goodsId" extra, and the request
        // is still sent with that null ID.
        goodsId = getIntent().getStringExtra("goodsId");
        DtoGoodsDetailRequest request = new DtoGoodsDetailRequest();
        request.goodsId = goodsId;

        goodsDetailDisposable = DtoProviderFactory.getInstance()
                .create(IGoodsDataProvider.class)
                .requestGoodsDetail( ConverterParamUtils.postRequestDtoSeriializable(request) )
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<DtoBean<DtoGoodsDetailResponse>, ObservableSource<DtoBean<DtoGoodsDetailResponse>>>() {
                    @Override
                    public ObservableSource<DtoBean<DtoGoodsDetailResponse>> apply(DtoBean<DtoGoodsDetailResponse> bean) throws Exception {
                        return new Observable<DtoBean<DtoGoodsDetailResponse>>() {
                            @Override
                            protected void subscribeActual(Observer observer) {
                                observer.onNext(bean);
                                observer.onComplete();
                            }
                        };
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DtoBean<DtoGoodsDetailResponse>>() {
                    @Override
                    public void accept(DtoBean<DtoGoodsDetailResponse> bean) throws Exception {
                        // A null bean, or one whose isSuccess is false, is handled as no data, the
                        // same as a thrown error below.
                        if (null != bean && bean.isSuccess()) {
                            handleGoodsDetail(bean.getData());
                        } else {
                            handleGoodsDetail(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleGoodsDetail(null);
                    }
                });
    }

    /**
     * Every result path ends here; it gives the adapter a new non-null bean and calls
     * notifyDataSetChanged so all rows rebind.
     */
    private void handleGoodsDetail(DtoGoodsDetailResponse item) {
        goodsDetailAdapter.bean = new Object();
        goodsDetailAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a late response from reaching handleGoodsDetail
        // on a destroyed screen.
        if (goodsDetailDisposable != null) {
            goodsDetailDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected boolean isDataBinding() {
        return true;
    }
}

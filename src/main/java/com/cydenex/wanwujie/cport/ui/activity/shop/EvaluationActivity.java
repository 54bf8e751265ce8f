/*
 * Collects a store review: star rating, spend per person, text, an anonymous flag and photos, then
 * posts it. Photos go through a permission request and a picker and come back in onActivityResult.
 * They are uploaded with an OSS client built from temporary credentials that getOssToken fetches
 * at startup, and the uploaded paths are appended to the list the grid adapter shows. The publish
 * button's selected state follows whether both text fields are non-blank, and the click handler
 * checks the same two fields before posting. A successful post sends the returned review over the
 * event bus and closes the page.
 */
package com.cydenex.wanwujie.cport.ui.activity.shop;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvetra.base.basic.activity.BaseActivity;
import com.garvetra.base.utils.DimensUtils;
import com.garvetra.base.utils.EventBusUtil;
import com.garvetra.base.widget.RatingBar;
import com.garvetra.base.widget.decortion.GridSpaceItemDecoration;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.adapter.EvaluationImgAdapter;
import com.cydenex.wanwujie.cport.bean.ImageOssBean;
import com.cydenex.wanwujie.cport.bean.ShopDetailEvaluationBean;
import com.cydenex.wanwujie.cport.bean.ShopDetailHomeBean;
import com.cydenex.wanwujie.cport.helper.PictureSelectorHelper;
import com.cydenex.wanwujie.cport.http.HttpManager;
import com.cydenex.wanwujie.cport.http.RxUtil;
import com.cydenex.wanwujie.cport.http.response.CommonResponse;
import com.cydenex.wanwujie.cport.http.upload.OssService;
import com.cydenex.wanwujie.cport.http.utils.ConverterParamUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评价
 */
public class EvaluationActivity extends BaseActivity {
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.image_list)
    RecyclerView imageList;
    @BindView(R.id.layout_img)
    RelativeLayout layoutImg;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.btn_publish)
    AppCompatButton btnPublish;

    /**
     * Store id from the "storeId" extra, or empty if the extra is missing. It is used both to load
     * the store name and as bizId in the review post.
     */
    private String mStoreId = "";
    /**
     * Null until getOssToken succeeds with all four credential fields. Uploads are refused while
     * it is null.
     */
    private OssService mService;

    /**
     * Uploaded image paths. The list is handed to the adapter when the adapter is created,
     * appended to after each successful upload, and joined with commas when publishing.
     */
    private ArrayList<String> paths = new ArrayList<>();
    private EvaluationImgAdapter imageAdapter;

    /**
     * Star rating sent with the review. It stays "5" unless the rating bar reports a change.
     */
    private String starCount = "5";

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, EvaluationActivity.class);
        intent.putExtra("storeId", id);
        context.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    public void changeTheme() {
        setStatusBar2Color(R.color.color_bg_main);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("storeId")) {
                mStoreId = intent.getStringExtra("storeId");
            }
        }

        // The listener stores the rating as text, so the post sends whatever String.valueOf
        // produces for it.
        ratingBar.setOnStarChangeListener((rating, position) -> starCount = String.valueOf(rating));

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Selected only when both trimmed fields are non-empty. The same expression
                // appears in the content watcher and in the delete listener, so any change to the
                // rule must be made in all three places.
                btnPublish.setSelected(!TextUtils.isEmpty(etMoney.getText().toString().trim()) && !TextUtils.isEmpty(etContent.getText().toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnPublish.setSelected(!TextUtils.isEmpty(etMoney.getText().toString().trim()) && !TextUtils.isEmpty(etContent.getText().toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The token fetch starts here so the client can be ready before any image is picked. If it
        // is not ready, upLoadOssListImage asks for a token again.
        getOssToken();

        imageList.setLayoutManager(new GridLayoutManager(this, 4));
        // Four columns with 5dp gaps, converted to pixels for this screen.
        imageList.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(this, 5), false));
        imageAdapter = new EvaluationImgAdapter(this, paths);
        imageList.setAdapter(imageAdapter);
        // Recomputes the publish state after a photo is removed, using the same text-only rule as
        // the watchers.
        imageAdapter.setOnDeleteListener((itemList, position, itemUrl) -> {
            btnPublish.setSelected(!TextUtils.isEmpty(etMoney.getText().toString().trim()) && !TextUtils.isEmpty(etContent.getText().toString().trim()));
        });

        getHomeData();
    }

    private void getOssToken() {
        HttpManager.getInstance().getApiService().getOssToken()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<ImageOssBean>(mContext, false) {
                    @Override
                    public void onSuccess_(ImageOssBean data) {
                        if (data != null) {
                            // All four credentials must be non-empty. Otherwise no client is built
                            // and mService keeps its prior value.
                            if (!TextUtils.isEmpty(data.accessKeyId) && !TextUtils.isEmpty(data.accessKeySecret) && !TextUtils.isEmpty(data.bucketName) && !TextUtils.isEmpty(data.securityToken)) {
                                // The endpoint comes from the "oss.endpoint" system property and
                                // falls back to a fixed default.
                                mService = initOSS(System.getProperty("oss.endpoint", "https://oss-cn-hangzhou.aliyuncs.com"), data.accessKeyId, data.accessKeySecret, data.securityToken, data.bucketName);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    /**
     * Builds a client that signs requests with the temporary key pair plus the security token,
     * then wraps it with the bucket name in OssService.
     */
    public OssService initOSS(String endpoint, String accessKeyId, String accessKeySecret, String securityToken, String bucketName) {
        // 使用STS方式初始化OSSClient
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        // Passes the application context rather than the activity to the client.
        OSSClient oss = new OSSClient(mContext.getApplicationContext(), endpoint, credentialProvider, conf);
        OSSLog.enableLog();
        return new OssService(oss, bucketName);
    }

    /**
     * Reuses the store-detail request with a page of one and keeps only the store name. Other
     * reply fields are ignored.
     */
    private void getHomeData() {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", mStoreId);
        map.put("pageSize", 1);
        map.put("pageNum", 1);
        HttpManager.getInstance().getApiService().getShopDetailHomeData(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<ShopDetailHomeBean>(mContext, false) {
                    @Override
                    public void onSuccess_(ShopDetailHomeBean data) {
                        if (data != null) {
                            if (!TextUtils.isEmpty(data.storeName)) {
                                tvShopName.setText(data.storeName);
                            } else {
                                tvShopName.setText("");
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    @Override
    protected void initData() {

    }

    /**
     * Handles the cancel link, the publish button and the add-photo tile.
     */
    @OnClick({R.id.tv_cancel, R.id.btn_publish, R.id.layout_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.btn_publish:
                // Content is checked before money, so when both are empty only the content prompt
                // shows. This check runs whatever the button's selected state is.
                if(TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtils.showShort("请输入评价内容");
                    return;
                }
                if(TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                    ToastUtils.showShort("请输入人均消费金额");
                    return;
                }
                publishEvaluation();
                break;
            case R.id.layout_upload:
                // Camera and storage permissions are requested on each tap. The picker limit is
                // nine minus the photos already held, so 3 held gives 6.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                PictureSelectorHelper.chooseImage(EvaluationActivity.this, 9 - paths.size());
                            } else {
                                ToastUtils.showShort("未授权权限，部分功能不能使用");
                            }
                        });
                break;
        }
    }

    private void publishEvaluation() {
        String imgStr = "";
        // Joining example: ["a","b"] builds ",a,b", and the leading comma is cut to give "a,b".
        // With no images an empty string is sent.
        if(paths != null && paths.size() > 0) {
            for (String path : paths) {
                imgStr = imgStr + "," + path;
            }
            if(imgStr.startsWith(",")) {
                imgStr = imgStr.substring(1);
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("bizId", mStoreId);
        map.put("content", etContent.getText().toString().trim());
        map.put("images", imgStr);
        map.put("starCount", starCount);
        // Anonymous is sent as "1" when checked and "0" otherwise. Money is sent as the trimmed
        // text.
        map.put("anonymous", cb.isChecked()? "1" : "0");
        map.put("money", etMoney.getText().toString().trim());
        HttpManager.getInstance().getApiService().publishEvaluation(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<ShopDetailEvaluationBean.ListBean>(mContext, true) {
                    @Override
                    public void onSuccess_(ShopDetailEvaluationBean.ListBean data) {
                        // Only a non-null reply posts event code 6 with the review under
                        // "evaluation_bean" and closes the page. A null reply or an error leaves
                        // the form open with nothing shown here.
                        if(data != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("evaluation_bean", data);
                            EventBusUtil.postEvent(6, bundle);
                            ToastUtils.showShort("内容审核中");
                            finish();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code PictureConfig.CHOOSE_REQUEST are read as picker
        // selections. The compressed file path of each item is uploaded, not the original.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> listUrl = new ArrayList<>();
            // An empty selection still reaches upLoadOssListImage, as an empty list.
            if (selectList.size() > 0) {
                for (int i = 0; i < selectList.size(); i++) {
                    listUrl.add(selectList.get(i).getCompressPath());
                }
            }

            upLoadOssListImage(listUrl);
        }
    }

    /**
     * 多张图
     */
    private void upLoadOssListImage(List<String> listPath) {
        // Without an OSS client the selection is dropped with a message and a new token is
        // requested. The user has to pick the images again.
        if (mService == null) {
            showToast("上传失败,请重试");
            getOssToken();
            return;
        }
        mService.ossUploadList(listPath);
        mService.setUploadListListener(new OssService.UploadListListener() {
            @Override
            public void onSuccess(List<String> imgPaths) {
                // Results are moved to the main thread before the list and adapter are touched,
                // whichever thread the listener is called on.
                EvaluationActivity.this.runOnUiThread(() -> {
                    paths.addAll(imgPaths);
                    imageAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onFailure() {
                // On failure the token is fetched again, and the client is rebuilt if the reply is
                // complete. The failed images are not retried.
                EvaluationActivity.this.runOnUiThread(() -> {
                    showToast("上传失败,请重试");
                    getOssToken();
                });
            }
        });
    }
}

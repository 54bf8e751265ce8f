/*
 * Shows a bottom-sheet dialog with delete and cancel actions for a comment; callers set it up and
 * open it through the nested Builder. Builder.show constructs the dialog with the builder itself,
 * so the dialog reads the callback from the builder at click time instead of copying it. Tapping
 * delete calls the callback, if one was set, and then dismisses the dialog; tapping cancel only
 * dismisses it.
 */
package com.cydenex.wanwujie.cport.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cydenex.wanwujie.cport.R;

public class DeleteCommentBottomDialog extends BottomSheetDialog implements View.OnClickListener {

    private final Activity mActivity;
    private final Builder mBuilder;

    protected DeleteCommentBottomDialog(@NonNull Context context, Builder builder) {
        super(context);
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        mActivity = (Activity) context;
        mBuilder = builder;
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.dialog_delete, null);
        setContentView(view);

        // Makes the bottom-sheet container transparent so that only the inflated dialog_delete
        // layout's own background shows.
        getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);
        // 初始化点击事件
        initViews();
    }


    private void initViews() {
        findViewById(R.id.tv_delete).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_delete) {
            // A builder without setDeleteCallBack still lets delete close the dialog, only without
            // notifying anyone.
            if(mBuilder.mCallBack!=null){
                mBuilder.mCallBack.deleteComment();
            }
            dismiss();
        }
        if (id == R.id.tv_cancel) {
            dismiss();
        }
    }



    public static class Builder {
        private Context mContext;
        public deleteCallBack mCallBack;


        /**
         * Both values start as empty strings, so the getters return null only if a caller has set
         * null.
         */
        private String mDynamicType = "";
        private String mDynamicBizId = "";


        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * 删除点击回调
         */
        public Builder setDeleteCallBack(deleteCallBack pCallBack){
            mCallBack = pCallBack;
            return this;
        }



        public String getDynamicBizId() {
            return mDynamicBizId;
        }

        public Builder setDynamicBizId(String dynamicBizId) {
            mDynamicBizId = dynamicBizId;
            return this;
        }

        public String getDynamicType() {
            return mDynamicType;
        }
        public Builder setDynamicType(String dynamicType) {
            mDynamicType = dynamicType;
            return this;
        }



        /**
         * 构建并显示BottomDialog
         */
        public DeleteCommentBottomDialog show() {
            // Each call creates and shows a new dialog instance tied to this builder.
            DeleteCommentBottomDialog mDeleteCommentBottomDialog = new DeleteCommentBottomDialog(mContext, Builder.this);
            mDeleteCommentBottomDialog.show();
            return mDeleteCommentBottomDialog;
        }

        public interface deleteCallBack{
            void deleteComment();
        }
    }
}

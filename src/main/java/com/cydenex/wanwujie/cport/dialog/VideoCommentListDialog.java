/*
 * Shows a bottom sheet of the comments on one item, identified by mDynamicBizId, and lets the user
 * page through them, expand replies, post comments and replies, and delete their own. The
 * constructor builds the views and then calls initData, which sets the count header and loads page
 * 1. Comments live in mDataList, which the adapter receives; network callbacks later change
 * entries by adapter position and then notify the adapter. Posting and replying go through an
 * InputTextMsgDialog that is rebuilt for each target and requires login. On dismiss, helpers are
 * released, mCommentCount is reported through the callback, and the adapter is nulled, which
 * pending callbacks check for.
 */
package com.cydenex.wanwujie.cport.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garvetra.base.listener.SoftKeyBoardListener;
import com.garvetra.base.utils.ClickUtils;
import com.garvetra.base.utils.DeviceUtils;
import com.garvetra.base.utils.NumUtils;
import com.garvetra.base.utils.RecyclerViewUtil;
import com.cydenex.wanwujie.cport.AppContext;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.adapter.DialogCommentListAdapter;
import com.cydenex.wanwujie.cport.adapter.DialogReplyListAdapter;
import com.cydenex.wanwujie.cport.bean.VideoCommentBean;
import com.cydenex.wanwujie.cport.bean.VideoReplyBean;
import com.cydenex.wanwujie.cport.constant.AppConstants;
import com.cydenex.wanwujie.cport.http.HttpManager;
import com.cydenex.wanwujie.cport.http.RxUtil;
import com.cydenex.wanwujie.cport.http.response.CommonResponse;
import com.cydenex.wanwujie.cport.http.utils.ConverterParamUtils;
import com.cydenex.wanwujie.cport.utils.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the click listener for the nested reply rows, so reply taps, long presses and likes
 * arrive in the three overrides below.
 */
public class VideoCommentListDialog extends BottomSheetDialog implements DialogReplyListAdapter.CommentItemClickListener {

    private Activity mContext;
    private RecyclerView mRecyclerView;
    private DialogCommentListAdapter mCommentListAdapter;
    /**
     * Handed to the adapter at construction; addComment and getCommentListData change this list
     * directly, while the other paths read and change entries through the adapter's getData().
     */
    private List<VideoCommentBean.ListBean> mDataList = new ArrayList<>();
    private TextView mTvCommentCount;
    /**
     * Last offset reported by onSlide, kept so that onStateChanged can decide whether a drag
     * should close the dialog once the sheet starts settling.
     */
    private float slideOffset = 0f;
    private SoftKeyBoardListener mKeyBoardListener;
    private TextView mTvCommentNum;
    /**
     * Page number sent to listComment. It starts at 1, load-more raises it before each request,
     * and a failed load-more lowers it again.
     */
    protected int mPage = 1;
    private String mDynamicBizId = "";
    /**
     * Shown in the header by initData and passed, as a decimal string, to the dismiss callback.
     */
    public int mCommentCount;
    private dismissCallBack mDismissCallBack;
    private RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Receives the comment count as a string each time the dialog is dismissed.
     */
    public interface dismissCallBack{
        void dismiss(String commentCount);
    }

    public VideoCommentListDialog(@NonNull Activity context, String dynamicBizId, int commentCount,TextView tv_comment_num, dismissCallBack dismissCallBack) {
        super(context, R.style.dialog);
        mContext = context;
        mDynamicBizId = dynamicBizId;
        mTvCommentNum = tv_comment_num;
        mCommentCount = commentCount;
        mDismissCallBack = dismissCallBack;
        mPage = 1;
        mRecyclerViewUtil = new RecyclerViewUtil();
        // initViews must run before initData, because initData writes to mTvCommentCount and loads
        // data into the adapter that initViews creates.
        initViews();
        initData();
    }

    @Override
    public void onItemClick(View view, VideoCommentBean.ReplyBean bean, int position) {
        // A reply without an id has nothing to reply to, so the tap is ignored.
        if (TextUtils.isEmpty(bean.commentId)) {
            return;
        }
        String userId = !TextUtils.isEmpty(bean.userId) ? bean.userId : "";
        String user_name = !TextUtils.isEmpty(bean.userName) ? bean.userName : "";
        // The reply's own id is passed as both commentId and commentRid. Position is used later as
        // the index of the parent comment in the comment list.
        initInputTextMsgDialog(view, true, bean.commentId, bean.commentId, userId, user_name, position);
    }

    @Override
    public void onLongClick(View layout, VideoCommentBean.ReplyBean bean, int position) {
        if (bean == null) {
            return;
        }
        // Only the author gets the delete sheet: the reply's userId must match the logged-in user
        // id.
        if (!TextUtils.equals(bean.userId, AppConstants.User.userId)) {
            return;
        }
        new DeleteCommentBottomDialog.Builder(mContext)
                .setDeleteCallBack(() -> {
                    if (!TextUtils.isEmpty(bean.commentId)) {
                        // isComment is false, so childPosition picks the reply inside the parent
                        // comment at position.
                        deleteCommentOrReply(bean.commentId,position, false,bean.childPosition);
                    }
                }).show();
    }

    @Override
    public void onLikeClick(View layout, VideoCommentBean.ReplyBean bean, int position) {

    }

    /**
     * Sends the id as bizId. On success it removes either the whole comment at position or the
     * reply at childPosition inside it, then refreshes the list.
     */
    private void deleteCommentOrReply(String commentId, int position, boolean isComment,int childPosition) {
        Map<String, Object> map = new HashMap<>();
        map.put("bizId", commentId);
        HttpManager.getInstance().getApiService()
                .delCommentOrReply(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<Object>(mContext, true) {
                    @Override
                    public void onSuccess_(Object bean) {
                        if (isComment) {
                            // The size check keeps remove(position) within bounds, for example
                            // when the list has changed since the long press.
                            if (mCommentListAdapter != null && mCommentListAdapter.getData().size() > 0 && mCommentListAdapter.getData().size() > position) {
                                mCommentListAdapter.getData().remove(position);
                                mCommentListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (mCommentListAdapter != null && mCommentListAdapter.getData().size() > 0 && mCommentListAdapter.getData().get(position) != null) {
                                VideoCommentBean.ListBean commentBean = mCommentListAdapter.getData().get(position);
                                if (commentBean != null) {
                                    if (commentBean.replies != null && commentBean.replies.size() > childPosition) {
                                        commentBean.replies.remove(childPosition);
                                        // replyCount is set to the size of the local list rather
                                        // than decremented. For example, a comment showing 3
                                        // loaded replies, with childPosition 1 deleted, ends with
                                        // 2 replies and a replyCount of 2.
                                        commentBean.replyCount = commentBean.replies.size();
                                    }
                                    // Keeps the parent expanded so the user still sees the
                                    // remaining replies after the row refreshes.
                                    commentBean.isUnfold = true;
                                }
                                mCommentListAdapter.notifyItemChanged(position);
                            }
                        }
                        // The toast follows any successful response, including when the local list
                        // no longer holds the item.
                        ToastUtils.showShort("删除成功");
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }


    @Override
    public void dismiss() {
        // The base dismiss runs first. The cleanup after it holds no matter whether the close came
        // from the close button or from a drag.
        super.dismiss();
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.destroy();
            mRecyclerViewUtil = null;
        }
        if(mKeyBoardListener!=null){
            mKeyBoardListener.setOnSoftKeyBoardChangeListener(null);
            mKeyBoardListener=null;
        }
        if(mDismissCallBack!=null){
            mDismissCallBack.dismiss(mCommentCount+"");
        }
        // Nulling the adapter makes later network callbacks that check it skip their UI updates
        // once the dialog is gone.
        mCommentListAdapter=null;
    }

    private void initData() {
        // Counts of 10000 or more are shown in units of ten thousand with a w suffix: 12345 is
        // sent to NumUtils.div as "12345" over "10000" with 1 as the last argument. A count of 350
        // shows as 350评论, and zero or a negative count shows as 0评论.
        if (mCommentCount>0) {
            if (mCommentCount >= 10000) {
                String numStr = NumUtils.div(mCommentCount + "", "10000", 1);
                mTvCommentCount.setText(numStr + "w评论");
            } else {
                mTvCommentCount.setText(String.format("%s评论", mCommentCount));
            }
        } else {
            mTvCommentCount.setText(String.format("%s评论", "0"));
        }
        // A refresh load: the callback clears mDataList before adding page mPage, which is 1 here.
        getCommentListData(true);
    }

    private void initViews() {
        View view = View.inflate(mContext, R.layout.dialog_comment_list, null);
        // The content view must be set first: only then does it have the bottom sheet container as
        // its parent, and BottomSheetBehavior.from needs that container.
        setContentView(view);

        mTvCommentCount = view.findViewById(R.id.tv_comment_count);
        mRecyclerView = view.findViewById(R.id.recyclerView);

        mCommentListAdapter = new DialogCommentListAdapter(mContext, mDataList, this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mCommentListAdapter);
        // Runs after the adapter is created, because initListener registers everything on
        // mCommentListAdapter.
        initListener();
        View parent = (View) view.getParent();
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from(parent);
        // A peek height equal to the screen height makes the sheet open at its full height instead
        // of half expanded.
        mDialogBehavior.setPeekHeight(DeviceUtils.getScreenHeight((Activity) mContext));
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // The hidden state is reversed to collapsed, so a fast swipe cannot leave an
                    // invisible dialog. Closing by drag is handled by the settling check below.
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    return;
                }
                if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    // The offset turns negative as the sheet moves below its peek height. A
                    // release at -0.3 goes past the threshold and dismisses, while -0.2 lets the
                    // sheet settle back.
                    if (slideOffset <= -0.28) {
                        dismiss();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // The parameter hides the field of the same name, so the outer instance is named
                // explicitly.
                VideoCommentListDialog.this.slideOffset = slideOffset;
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(view1 -> dismiss());
        // The bottom bar starts a new top-level comment: a null view means no scroll, and isReply
        // is false.
        view.findViewById(R.id.layout_bottom)
                .setOnClickListener(view1 -> initInputTextMsgDialog(null,false, "", "", "", "", 0));
    }

    private void initListener() {
        mCommentListAdapter.addChildClickViewIds(R.id.look_at_all);
        mCommentListAdapter.addChildClickViewIds(R.id.ll_praise);
        mCommentListAdapter.addChildClickViewIds(R.id.ll_group);
        // Long press is registered only on look_at_all, so that is the only place where the author
        // of a top-level comment can trigger deletion.
        mCommentListAdapter.addChildLongClickViewIds(R.id.look_at_all);
        mCommentListAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            VideoCommentBean.ListBean bean = mCommentListAdapter.getData().get(position);
            if (bean == null) {
                return false;
            }
            if (!TextUtils.equals(bean.userId, AppConstants.User.userId)) {
                return false;
            }
            new DeleteCommentBottomDialog.Builder(mContext)
                    .setDeleteCallBack(() -> {
                        if (!TextUtils.isEmpty(bean.commentId)) {
                            // isComment is true, so the whole comment at position is removed and
                            // childPosition -1 is not used.
                            deleteCommentOrReply(bean.commentId,position, true,-1);
                        }
                    }).show();
            // Returns true only when the delete sheet is shown, which consumes the long press.
            // Non-authors get false.
            return true;
        });
        mCommentListAdapter.setOnMoreLoadListener(() -> {
            // The page is raised before the request, and onError lowers it if the load fails.
            mPage++;
            getCommentListData(false);
        });
        mCommentListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            VideoCommentBean.ListBean bean = (VideoCommentBean.ListBean) mCommentListAdapter.getData().get(position);
            if (bean == null) {
                return;
            }
            if (view.getId() == R.id.ll_group) {
                /*如果没有查看过回复列表，就调接口*/
                if (!bean.isUnfold && bean.replies == null) {
                    if (!TextUtils.isEmpty(bean.commentId) && !TextUtils.isEmpty(bean.dynamicBizId)) {
                        getReplyList(bean.commentId, bean.dynamicBizId, 1, position, bean.replyCount);
                    }
                }
                // The expanded flag flips right away. The reply fetch, if any, fills the replies
                // later and refreshes the row itself.
                bean.isUnfold = !bean.isUnfold;
                mCommentListAdapter.notifyDataSetChanged();
            }
            if (view.getId() == R.id.look_at_all) {
                String user_name = !TextUtils.isEmpty(bean.userName) ? bean.userName : "";
                //回复一级
                View focusView = (View) view.getParent();
                // Replying to a top-level comment sends an empty commentRid and toUserId. The
                // row's parent is used so that its top decides the scroll.
                initInputTextMsgDialog(focusView,true, bean.commentId, "", "", user_name, position);
            }
        });
        if (mRecyclerViewUtil != null) {
            // Attached here because the helper exists from construction until dismiss nulls it.
            mRecyclerViewUtil.initScrollListener(mRecyclerView);
        }

        mKeyBoardListener = new SoftKeyBoardListener(mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // When the soft keyboard closes, the input dialog is closed and thrown away.
                dismissInputDialog();
            }
        });
    }

    /**
     * On a non-empty result it replaces the replies of the comment at position. An empty result
     * leaves replies null, so the next expand tries the fetch again.
     */
    private void getReplyList(String commentId, String dynamicBizId, final int page, int position, int pageSize) {

        Map<String, Object> map = new HashMap<>();
        map.put("dynamicBizId", dynamicBizId);
        map.put("commentId", commentId);
        map.put("pageSize", pageSize);
        map.put("pageNum", page);

        HttpManager.getInstance().getApiService()
                .listCommentReplies(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<VideoReplyBean>(mContext, true) {
                    @Override
                    public void onSuccess_(VideoReplyBean bean) {
                        if (bean != null) {
                            if (bean.list != null && bean.list.size() > 0) {
                                if (mCommentListAdapter != null && mCommentListAdapter.getData().size() > 0 && mCommentListAdapter.getData().get(position) != null) {
                                    mCommentListAdapter.getData().get(position).replies = bean.list;
                                    mCommentListAdapter.notifyItemChanged(position);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    /**
     * Created on demand and dropped by dismissInputDialog. A logged-in open always drops the
     * previous one first, so each new dialog captures the current reply target in its hint and
     * send listener.
     */
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Top of the tapped row. The list scrolls by this amount when input opens and back by its
     * negative when input closes.
     */
    private int offsetY;

    private void initInputTextMsgDialog(View view,final boolean isReply, String commentId, String commentRid, String toUserId, String userName, int position) {
        // A user who is not logged in is sent to login, and no input dialog opens.
        if(AppContext.getInstance().isLogin()){
            dismissInputDialog();
        }else{
            LoginUtils.goLogin(mContext);
            return;
        }
        if(view!=null){
            // getTop is measured from the row's parent. Scrolling the list by it moves the row
            // toward the top, above the input area.
            offsetY=view.getTop();
            scrollLocation(offsetY);
        }

        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(mContext, R.style.dialog);
            //根据长度显示不同的hint
            if(!TextUtils.isEmpty(userName)){
                // Long names are cut to 8 characters plus an ellipsis: a 10-character name shows
                // its first 8 characters and then "...".
                String showUserName = userName;
                int maxLength = 8;
                int length = userName.length();
                if (length > maxLength) {
                    showUserName = userName.substring(0, maxLength) + "...";
                }
                inputTextMsgDialog.setHint("回复 @" + showUserName);
            }

            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // ClickUtils.isFastDoubleClick filters repeated sends in quick succession, so
                    // that one tap does not post twice.
                    if (ClickUtils.isFastDoubleClick(view)) {
                        return;
                    }
                    if (isReply) {
                        addCommentReplay(msg, commentId, commentRid, toUserId, position);

                    } else {
                        addComment(msg);

                    }
                }

                @Override
                public void dismiss() {
                    // Scrolls back by the same amount used when the dialog opened.
                    scrollLocation(-offsetY);
                }
            });
        }

        showInputTextMsgDialog();
    }

    /**
     * 评论回复接口
     */
    private void addCommentReplay(String text, String commentId, String commentRid, String toUserId, int position) {

        Map<String, Object> map = new HashMap<>();
        map.put("commentId", commentId);
        map.put("dynamicBizId", mDynamicBizId);
        map.put("content", text);
        map.put("commentRid", commentRid);
        map.put("toUserId", toUserId);
        HttpManager.getInstance().getApiService()
                .publishReply(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<VideoCommentBean.ReplyBean>(mContext, true) {
                    @Override
                    public void onSuccess_(VideoCommentBean.ReplyBean bean) {
                        // On success the new reply goes first in the parent's replies, and the
                        // list is created if it was never loaded. replyCount goes up by one, for
                        // example from 3 to 4, and the parent is expanded so the reply shows.
                        if (bean != null) {
                            if (mCommentListAdapter != null && mCommentListAdapter.getData().size() > 0 && mCommentListAdapter.getData().get(position) != null) {
                                VideoCommentBean.ListBean commentBean = mCommentListAdapter.getData().get(position);
                                if (commentBean != null) {
                                    if (commentBean.replies != null) {
                                        commentBean.replies.add(0, bean);
                                    } else {
                                        ArrayList<VideoCommentBean.ReplyBean> list = new ArrayList<>();
                                        list.add(bean);
                                        commentBean.replies = list;
                                    }
                                    commentBean.replyCount++;
                                    commentBean.isUnfold = true;
                                }
                                mCommentListAdapter.notifyItemChanged(position);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    /**
     * 发表评论
     */
    private void addComment(String text) {
        Map<String, Object> map = new HashMap<>();
        map.put("dynamicBizId", mDynamicBizId);
        map.put("content", text);
        HttpManager.getInstance().getApiService()
                .publishComment(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<VideoCommentBean.ListBean>(mContext, true) {
                    @Override
                    public void onSuccess_(VideoCommentBean.ListBean bean) {
                        if (bean != null) {
                            // The new comment is placed at the top of the list, and the toast
                            // tells the user that it is under review.
                            mDataList.add(0, bean);
                            if (mCommentListAdapter != null) {
                                mCommentListAdapter.notifyDataSetChanged();
                            }
                            ToastUtils.showShort("内容审核中");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            // Dismissed only if it is showing, then cancelled and nulled so that the next open
            // builds a new one.
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    public void scrollLocation(int offsetY) {
        // Any exception from the scroll is caught and printed, so it never breaks opening or
        // closing the input.
        try {
            mRecyclerView.smoothScrollBy(0, offsetY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取评论列表
     */
    private void getCommentListData(final boolean isRefresh) {
        // Requests 20 comments for page mPage. The same size of 20 is used below to decide whether
        // more pages may exist.
        Map<String, Object> map = new HashMap<>();
        map.put("dynamicBizId", mDynamicBizId);
        map.put("pageSize", 20);
        map.put("pageNum", mPage);

        HttpManager.getInstance().getApiService()
                .listComment(ConverterParamUtils.postRequest(map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonResponse<VideoCommentBean>(mContext, true) {
                    @Override
                    public void onSuccess_(VideoCommentBean bean) {
                        // A null adapter means the dialog was dismissed before the response
                        // arrived, so the response is ignored.
                        if (mCommentListAdapter == null) {
                            return;
                        }
                        // A refresh replaces the list and turns load-more back on. A load-more
                        // appends, or turns load-more off when the page comes back empty.
                        if (isRefresh) {
                            mDataList.clear();
                             if(bean != null && bean.list != null && bean.list.size() > 0){
                                mDataList.addAll(bean.list);
                            }
                            mCommentListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        } else {
                            if (bean != null && bean.list != null && bean.list.size() > 0) {
                                mDataList.addAll(bean.list);
                            }else{
                                mCommentListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                            }
                        }
                        // A refresh with 12 comments shows them and disables load-more, since
                        // fewer than 20 came back. A full page of 20 calls loadMoreComplete, so
                        // the next scroll asks for page 2. An empty load-more page turns paging
                        // off.
                        if (bean != null && bean.list != null && bean.list.size() == 0 && !isRefresh) {
                            /*上拉加载*/
                            mCommentListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                        }else if(bean != null && bean.list != null && bean.list.size() < 20 && isRefresh){
                            mCommentListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                        }else{
                            mCommentListAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                        mCommentListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Marks the load-more attempt as failed. mPage steps back so a retry
                        // requests the same page.
                        if (!isRefresh) {
                            mPage--;
                        }
                        // The adapter may already be nulled by dismiss, in which case there is
                        // nothing to mark as failed.
                        if (mCommentListAdapter != null) {
                            mCommentListAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }
}

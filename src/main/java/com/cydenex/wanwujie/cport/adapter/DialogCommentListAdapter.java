/*
 * Renders top-level comments in a comment dialog, each with avatar, text, time, author name and a
 * collapsible nested list of replies shown by DialogReplyListAdapter. Paging comes from
 * LoadMoreModule, whose load-more trigger is forwarded to the OnMoreLoadListener set through
 * setOnMoreLoadListener. Taps on the group, look-all and praise views are reported as child clicks
 * of this adapter. Reply taps go to the CommentItemClickListener passed to the constructor.
 */
package com.cydenex.wanwujie.cport.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.base.utils.imageloader.ImageLoader;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.bean.VideoCommentBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 评论
 */
public class DialogCommentListAdapter extends BaseQuickAdapter<VideoCommentBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;
    private DialogReplyListAdapter.CommentItemClickListener mItemClickListener;

    public DialogCommentListAdapter(Context context, List<VideoCommentBean.ListBean> listBeans, DialogReplyListAdapter.CommentItemClickListener itemClickListener) {
        super(R.layout.dialog_video_comment_item, listBeans);
        mContext = context;
        mItemClickListener = itemClickListener;
        // The listener field is read when load-more fires, so it may be set after construction.
        // With none set, the trigger is ignored.
        getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (l != null) {
                    l.onLoadMore();
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoCommentBean.ListBean commentModel) {
        CircleImageView mIvUserHead = helper.getView(R.id.iv_user_head);
        LinearLayout mLlGroup = helper.getView(R.id.ll_group);
        TextView mTvContent = helper.getView(R.id.tv_content);
        TextView mTvTime = helper.getView(R.id.tv_time);
        TextView mTvName = helper.getView(R.id.tv_name);
        TextView mTvPraise = helper.getView(R.id.tv_praise);
        TextView mTvMoreContent = helper.getView(R.id.tv_more);
        ImageView mIvMoreContent = helper.getView(R.id.iv_more);
        RecyclerView mRecyclerView = helper.getView(R.id.recyclerView);
        if (!TextUtils.isEmpty(commentModel.avatar)) {
            ImageLoader.loadImage(mContext, mIvUserHead, commentModel.avatar);
        } else {
            // With no avatar url, the default image resource is loaded instead.
            ImageLoader.loadImage(mContext, mIvUserHead, R.mipmap.img_def);

        }
        // Registers these child views with the base adapter so their clicks reach the adapter's
        // child click listener. The call repeats on every bind.
        addChildClickViewIds(R.id.ll_group, R.id.look_at_all, R.id.ll_praise);
        if (!TextUtils.isEmpty(commentModel.content)) {
            mTvContent.setText(commentModel.content);
        } else {
            // Blank fields are set to a single space rather than left alone, so reused rows never
            // show another comment's text.
            mTvContent.setText(" ");
        }
        if (!TextUtils.isEmpty(commentModel.publishTime)) {
            mTvTime.setText(commentModel.publishTime);
        } else {
            mTvTime.setText(" ");
        }
        if (!TextUtils.isEmpty(commentModel.userName)) {
            mTvName.setText(commentModel.userName);
        } else {
            mTvName.setText(" ");
        }
        // A new reply adapter is created on each bind, over this comment's replies and the row's
        // adapter position.
        DialogReplyListAdapter commentModelList = new DialogReplyListAdapter(mContext, commentModel.replies, helper.getAdapterPosition());
        mRecyclerView.setAdapter(commentModelList);

        // The folded state comes from isUnfold on the bean. Unfolded shows the replies with the
        // collapse label and an up arrow. Folded hides them and shows the count with a down arrow;
        // for example, replyCount 3 gives "展开3条回复".
        if (commentModel.replyCount > 0) {
            mRecyclerView.setVisibility(commentModel.isUnfold ? View.VISIBLE : View.GONE);
            if (commentModel.isUnfold) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mTvMoreContent.setText("收起");
                mIvMoreContent.setImageResource(R.mipmap.icon_arrow_up);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                mTvMoreContent.setText(String.format("展开%s条回复", commentModel.replyCount));
                mIvMoreContent.setImageResource(R.mipmap.icon_arrow_down);
            }
            mLlGroup.setVisibility(View.VISIBLE);
            // The reply click listener is attached only when there are replies to tap. With none,
            // the nested adapter's data is set to null.
            if (commentModel.replies != null && commentModel.replies.size() > 0) {
                commentModelList.setOnCommentItemClickListener(mItemClickListener);
                commentModelList.notifyDataSetChanged();
            } else {
                commentModelList.setNewInstance(null);
            }
        } else {
            // A comment with no replies hides both the toggle row and the reply list.
            mLlGroup.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * Public and set by setOnMoreLoadListener; while it is null, load-more triggers are dropped.
     */
    public OnMoreLoadListener l;

    public void setOnMoreLoadListener(OnMoreLoadListener pMoreLoadListener) {
        l = pMoreLoadListener;
    }

    public interface OnMoreLoadListener {
        void onLoadMore();
    }
}

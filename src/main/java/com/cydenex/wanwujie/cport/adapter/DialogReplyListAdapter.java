/*
 * Binds each reply of a comment thread into an item_comment_child row. Each row shows the publish
 * time, avatar and text, and sends its reply tap, long press and like tap to one
 * CommentItemClickListener. Every callback carries the tapped reply bean together with the single
 * position given to the constructor, so a listener learns which reply was hit and which outer
 * position this whole list belongs to. The listener is read only when a tap happens, so it can be
 * set before or after rows are bound.
 */
package com.cydenex.wanwujie.cport.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.bean.VideoCommentBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 评论弹窗列表适配器
 * */
public class DialogReplyListAdapter extends BaseQuickAdapter<VideoCommentBean.ReplyBean,
        BaseViewHolder> {

    private CommentItemClickListener onCommentItemClickListener;
    private Context mContext;
    /**
     * Fixed when the adapter is built and passed unchanged to every callback, unlike the per-row
     * index stored in each bean's childPosition.
     */
    private int mPosition;
    public OnMoreLoadListener l;

    public DialogReplyListAdapter(Context context, List<VideoCommentBean.ReplyBean> data,int position) {
        super(R.layout.item_comment_child, data);
        this.mContext = context;
        this.mPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCommentBean.ReplyBean bean) {
        RelativeLayout rl_group = helper.getView(R.id.rl_group);
        LinearLayout ll_like = helper.getView(R.id.ll_like);
        CircleImageView iv_header = helper.getView(R.id.iv_header);
        ImageView iv_like = helper.getView(R.id.iv_like);
        LinearLayout layoutReplyName = helper.getView(R.id.layout_reply_name);
        TextView tv_like_count = helper.getView(R.id.tv_like_count);
        TextView tv_from_name = helper.getView(R.id.tv_from_name);
        TextView tv_to_name = helper.getView(R.id.tv_to_name);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_reply = helper.getView(R.id.tv_reply);

        // A null bean skips all binding. Otherwise each bind overwrites the bean's childPosition
        // with the row's current binding index, so it holds whatever index the last bind saw.
        // Empty time or content is set to "" so a recycled row never keeps an older reply's text.
        // The avatar shows icon_default_head while loading and when loading fails.
        if (bean != null) {
            // 设置当前评论的位置
            bean.childPosition = helper.getBindingAdapterPosition();
            // 显示发布时间
            if (!TextUtils.isEmpty(bean.publishTime))
                tv_time.setText(bean.publishTime);
            else
                tv_time.setText("");

            // 加载用户头像
            Glide.with(iv_header.getContext()).load(bean.avatar).error(R.mipmap.icon_default_head).placeholder(R.mipmap.icon_default_head).into(iv_header);
            // 显示评论内容
            if (!TextUtils.isEmpty(bean.content))
                tv_content.setText(bean.content);
            else
                tv_content.setText("");

            // 回复点击
            tv_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each bind installs new listeners that capture this bind's bean, replacing
                    // any listener set when the view held another reply.
                    if (onCommentItemClickListener != null)
                        onCommentItemClickListener.onItemClick(v, bean, mPosition);
                }
            });
            // 长按ITEM
            helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onCommentItemClickListener != null)
                        onCommentItemClickListener.onLongClick(v, bean, mPosition);
                    // Returning false leaves the long press unconsumed by this handler.
                    return false;
                }
            });
            //点赞
            ll_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCommentItemClickListener != null)
                        onCommentItemClickListener.onLikeClick(v, bean, mPosition);
                }
            });
        }
    }

    public void setOnCommentItemClickListener(CommentItemClickListener listener) {
        onCommentItemClickListener = listener;
    }

    public interface CommentItemClickListener {
        //点击回复
        void onItemClick(View v, VideoCommentBean.ReplyBean replyBean, int position);

        //长按
        void onLongClick(View v, VideoCommentBean.ReplyBean replyBean, int position);

        //点赞评论
        void onLikeClick(View v, VideoCommentBean.ReplyBean replyBean, int position);
    }

    public interface OnMoreLoadListener {
        //加载更多
        void onLoadMore();
    }

    public void setOnMoreLoadListener(OnMoreLoadListener onMoreLoadListener) {
        this.l = onMoreLoadListener;
    }
}

/*
 * Shows picked image paths as rounded thumbnails, each with a delete button that drops its path
 * from the adapter's data and then tells an OnDeleteListener which path went and where.
 */
package com.cydenex.wanwujie.cport.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.base.utils.imageloader.ImageLoader;
import com.garvetra.base.widget.RoundAngleImageView;
import com.cydenex.wanwujie.cport.R;

import java.util.ArrayList;
import java.util.List;

public class EvaluationImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private OnDeleteListener onDeleteListener;//定义删除接口监听
    private Context mContext;

    //删除接口监听方法
    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    public EvaluationImgAdapter(Context context, ArrayList<String> paths) {
        super(R.layout.item_evaluation_img, paths);
        this.mContext = context;
    }

    /**
     * Every position gets its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        RoundAngleImageView ivImage = helper.getView(R.id.iv_image);
        ImageView ivDel = helper.getView(R.id.iv_del);
        if (item != null) {
            ImageLoader.loadImage(mContext, ivImage, item, R.mipmap.img_def);
            //设置删除点击事件
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at bind, because
                    // earlier deletions shift later rows. A value of -1 means the holder is no
                    // longer attached to a row, and the tap is ignored.
                    int position = helper.getAdapterPosition();
                    if (position != -1) {
                        notifyItemRemoved(position);
                        if (getData().size() > 0) {
                            notifyItemRangeChanged(position, getData().size());
                            getData().remove(position);
                        } else {
                            notifyDataSetChanged();
                        }
                        if (onDeleteListener != null) {
                            // The listener receives the list after removal: deleting index 1 of
                            // [a, b, c] reports ([a, c], 1, b).
                            onDeleteListener.onItemDelete(getData(), position, item);
                        }
                    }
                }
            });
        }
    }

    //删除接口
    public interface OnDeleteListener {
        void onItemDelete(List<String> list, int position, String path);
    }
}

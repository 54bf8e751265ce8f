/*
 * Runs a picture-picker grid: one cell per image path in list, followed by a single add cell while
 * the list holds fewer than selectMax paths. Both cell kinds share item_image_layout and differ
 * only in which views are visible. The add cell reports to onAddPicClickListener with mMoreType,
 * letting one listener tell which of several grids was tapped. A picture cell's delete button
 * removes its path and notifies OnDeleteListener, and tapping the cell reports its position to
 * OnItemClickListener. The list is held by reference, so deletions also change the caller's list.
 */
package com.cydenex.wanwujie.cport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.base.utils.imageloader.ImageLoader;
import com.cydenex.wanwujie.cport.R;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    /**
     * Grid identifiers passed back through onAddPicClick. The three-argument constructor keeps
     * PAGE_ONE_RECYCLER.
     */
    public static final int PAGE_ONE_RECYCLER = 0;
    public static final int PAGE_TWO_RECYCLER = 1;
    public static final int PAGE_THREE_RECYCLER = 2;
    public static final int TYPE_ADD_IMAGE = 1;
    public static final int TYPE_PICTURE = 2;

    private List<String> list = new ArrayList<String>();
    private LayoutInflater mInflater;
    /**
     * Cap on the number of paths. Once it is reached, the add cell disappears.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private int mMoreType = PAGE_ONE_RECYCLER;//判断是哪个列表的adapter
    private Context context;

    /**
     * 添加图片点击
     */
    public void setonAddPicClickListener(onAddPicClickListener mOnAddPicClickListener) {
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public ImageAdapter(Context context, int selectMax, List<String> list) {
        this.context = context;
        this.selectMax = selectMax;
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    public ImageAdapter(Context context, int selectMax, List<String> list, int types) {
        this.context = context;
        this.selectMax = selectMax;
        this.list = list;
        this.mMoreType = types;
        mInflater = LayoutInflater.from(context);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * setList only swaps the reference, while refreshDataList also redraws the whole grid.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    public void refreshDataList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three paths give four cells (index 3 is the add cell), and nine paths
        // give nine cells with no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = TYPE_ADD_IMAGE;
        if (isShowAddItem(position)) {
            viewType = TYPE_ADD_IMAGE;
        } else {
            viewType = TYPE_PICTURE;
        }
        return viewType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_image_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * The add cell sits exactly at index list.size(), the slot after the last path.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder,final int position) {
        int type = getItemViewType(position);
        if (type == TYPE_ADD_IMAGE) {
            viewHolder.mImg.setVisibility(View.GONE);
            viewHolder.mIvAddPhoto.setVisibility(View.VISIBLE);
            // The click handler is attached only if a listener exists at bind time. A listener set
            // later takes effect on the next bind.
            if (mOnAddPicClickListener != null) {
                viewHolder.mIvAddPhoto.setOnClickListener(v ->
                        mOnAddPicClickListener.onAddPicClick(mMoreType));
            }
            // INVISIBLE rather than GONE keeps the delete icon's space in the layout.
            viewHolder.imgDelete.setVisibility(View.INVISIBLE);
        } else {
            final String path = list.get(position);
            viewHolder.mImg.setVisibility(View.VISIBLE);
            viewHolder.mIvAddPhoto.setVisibility(View.GONE);
            viewHolder.mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(context, viewHolder.mImg, path, R.mipmap.icon_default_image);
            viewHolder.imgDelete.setVisibility(View.VISIBLE);
            viewHolder.imgDelete.setOnClickListener(v -> {
                // Read at tap time so earlier deletions are accounted for. NO_POSITION means the
                // holder is detached, and the tap is ignored.
                int position1 = viewHolder.getAdapterPosition();
                if (position1 != RecyclerView.NO_POSITION) {
                    notifyItemRemoved(position1);
                    if (list.size() > 0) {
                        notifyItemRangeChanged(position1, list.size());
                        list.remove(position1);
                        // A full grid has no add tile: it comes back after the last path.
                        if (list.size() == selectMax - 1) {
                            // For example, with selectMax 9 and nine paths, deleting one leaves
                            // eight, and an add cell is inserted at index 8.
                            notifyItemInserted(list.size());
                        }
                    } else {
                        notifyDataSetChanged();
                    }
                    // The listener gets the list after removal, the removed index and its path.
                    if (onDeleteListener != null) {
                        onDeleteListener.onItemDelete(list, position1, path);
                    }
                }
            });
            if (mItemClickListener != null) {
                // Reports the position at tap time, which may be NO_POSITION if the holder has
                // been detached.
                viewHolder.itemView.setOnClickListener(v -> {
                    int adapterPosition = viewHolder.getAdapterPosition();
                    mItemClickListener.onItemClick(adapterPosition, v);
                });
            }
        }
    }

    protected OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg, mIvAddPhoto, imgDelete;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.iv_image);
            mIvAddPhoto = (ImageView) view.findViewById(R.id.iv_add_image);
            imgDelete = view.findViewById(R.id.iv_del);
        }
    }

    //删除接口监听
    private OnDeleteListener onDeleteListener;//定义删除接口监听

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    //删除接口
    public interface OnDeleteListener {
        void onItemDelete(List<String> list, int position, String path);
    }
}

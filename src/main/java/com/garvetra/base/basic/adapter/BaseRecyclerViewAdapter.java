package com.garvetra.base.basic.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * List adapter over an ArrayList. Binding goes to setUpData with the row's position, view type
 * and item.
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected ArrayList mDatas;

    public BaseRecyclerViewAdapter(Context context, ArrayList datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    public abstract void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object data);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setUpData(holder, position, getItemViewType(position), mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Replaces the list with a copy of the given one, so a caller may clear and refill its own
     * list for the next page.
     */
    public void setDatas(ArrayList datas) {
        this.mDatas = new ArrayList(datas);
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public void addItems(ArrayList items) {
        int start = mDatas.size();
        mDatas.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public ArrayList getData() {
        return mDatas;
    }
}

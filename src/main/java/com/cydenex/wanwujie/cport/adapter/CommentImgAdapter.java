/*
 * Shows a row of media thumbnails for a comment. Each VideoImgBean url is loaded into a rounded
 * image, and the img_video overlay is shown when the entry is a video.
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
import com.cydenex.wanwujie.cport.bean.VideoImgBean;

public class CommentImgAdapter extends BaseQuickAdapter<VideoImgBean,BaseViewHolder> {

    private Context mContext;

    public CommentImgAdapter(Context context) {
        super(R.layout.item_comment_img_,null);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoImgBean item) {
            RoundAngleImageView imageView=  helper.getView(R.id.img);
            ImageView img_video=  helper.getView(R.id.img_video);
            // A null entry leaves both views as they were. Otherwise the overlay visibility is set
            // in both directions, so it always matches the current entry.
            if (item!=null){
                ImageLoader.loadImage(mContext,imageView,item.url,R.mipmap.img_def);
                if(item.isVideo){
                    img_video.setVisibility(View.VISIBLE);
                }else{
                    img_video.setVisibility(View.GONE);
                }
            }

    }

    @Override
    public int getItemViewType(int position) {
        // Every position has its own view type, so holders are reused only at the same index.
        return position;
    }


}

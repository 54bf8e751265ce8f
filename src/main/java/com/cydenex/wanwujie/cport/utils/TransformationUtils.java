package com.cydenex.wanwujie.cport.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Glide target that shows the bitmap at the ImageView's width and sets the view's height to keep
 * the bitmap's aspect ratio.
 */
public class TransformationUtils extends ImageViewTarget<Bitmap> {

    public TransformationUtils(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
        int viewWidth = view.getWidth();
        // Before the first layout the width is 0; the height is then left as it is.
        if (resource != null && viewWidth > 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (int) (viewWidth * (float) resource.getHeight() / resource.getWidth());
            view.setLayoutParams(params);
        }
    }
}

/*
 * Implements LoadHandler with Glide: each method builds one Glide request from a url, resource id
 * or file, sets placeholder and error drawables plus an optional transformation, and loads the
 * result into the ImageView. Overloads without a default picture use mPlaceholder and mError,
 * which stay 0 until setPlaceholder and setError are called, as GlideFactory.init does. Instance
 * loads end with clearOnDetach, so a request is cleared when its view leaves the window. Two
 * static helpers sit outside the interface and use no instance state.
 */
package com.garvetra.base.utils.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.garvetra.base.R;
import com.garvetra.base.utils.imageloader.transformation.BorderRoundTransformation;
import com.garvetra.base.utils.imageloader.transformation.CircleWithBorderTransformation;

import java.io.File;

public class GlideHandler implements LoadHandler {

    private int mPlaceholder;
    private int mError;

    public GlideHandler() {

    }

    public void setPlaceholder(int mPlaceholder) {
        this.mPlaceholder = mPlaceholder;
    }

    public void setError(int mError) {
        this.mError = mError;
    }

    @Override
    public void loadCoverImage(Context context, ImageView image, String url) {
        // Reuses the handler's placeholder as the default picture, and like the overload below
        // sets no error drawable, so a failed load keeps the placeholder or blank view.
        loadCoverImage(context, image, url, mPlaceholder);
    }

    @Override
    public void loadCoverImage(Context context, ImageView image, String url, int defaultPic) {
        RequestOptions options = new RequestOptions().placeholder(defaultPic);
        // frame takes microseconds, so for a video source Glide decodes the frame at 4000
        // microseconds; for a plain image it has no visible effect.
        options.frame(4000);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(image).clearOnDetach();
    }

    @Override
    public void loadImage(Context context, ImageView image, String url,int defaultPic) {
        // The single default picture serves as both placeholder and error image.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(defaultPic)
                        .error(defaultPic)
                )
                .into(image).clearOnDetach();
    }

    @Override
    public void loadImage(Context context, ImageView image, String url) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                    .placeholder(mPlaceholder)
                    .error(mError)
                )
                .into(image).clearOnDetach();
    }

    @Override
    public void loadResourceImage(Context context, ImageView image, int resourceId) {

        Glide.with(context)
                .load(resourceId)
                .apply(new RequestOptions()
                        .placeholder(mPlaceholder)
                        .error(mError)
                )
                .into(image).clearOnDetach();
    }

    @Override
    public void loadResourceImage(Context context, ImageView image, int resourceId, int defaultPic) {
        Glide.with(context)
                .load(resourceId)
                .apply(new RequestOptions()
                        .placeholder(defaultPic)
                        .error(defaultPic)
                )
                .into(image).clearOnDetach();
    }

    @Override
    public void loadFileImage(Context context, ImageView image, File file) {
        // Only a placeholder is set here, so a file that fails to decode shows no error drawable.
        Glide.with(context)
                .load(file)
                .apply(new RequestOptions()
                        .placeholder(mPlaceholder)
                )
                .into(image).clearOnDetach();
    }

    @Override
    public void loadLocalImage(Context context, ImageView image, String filePath) {
        File file = new File(filePath);
        // When the path does not exist nothing is requested, and the view keeps whatever it
        // already showed.
        if(file.exists()){
            Glide.with(context).load(file).apply(new RequestOptions().placeholder(mPlaceholder)).into(image).clearOnDetach();
        }
    }

    @Override
    public void loadCircleImage(Context context, ImageView image, String url) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions
                        .bitmapTransform(new CircleCrop())
                        .placeholder(mPlaceholder)
                        .error(mError)
                )
                .into(image).clearOnDetach();
    }

    @Override
    public void loadCircleImage(Context context, ImageView image, String url, int defPic) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(defPic).error(defPic)
                )
                .into(image).clearOnDetach();
    }

    @Override
    public void loadCircleImage(Context context, ImageView image, String url, int borderColor, int borderWidth) {
        // The constructor takes the width first, the reverse of this method's parameter order.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions
                        .bitmapTransform(new CircleWithBorderTransformation(borderWidth,borderColor))
                        .placeholder(mPlaceholder)
                        .error(mError)
                )
                .into(image).clearOnDetach();
    }

    @Override
    public void loadCircleImage(Context context, ImageView image, int resourceId) {
        Glide.with(context)
                .load(resourceId)
                .apply(RequestOptions
                        .bitmapTransform(new CircleCrop())
                        .placeholder(mPlaceholder)
                        .error(mError)
                )
                .into(image).clearOnDetach();
    }

    @Override
    public void loadRoundImageI(Context context, ImageView image, String url, int radius) {
        // CenterCrop runs before RoundedCorners so the corners are cut from the already cropped
        // bitmap that fills the view. The radius is in pixels; ImageLoader converts from dp before
        // calling. DiskCacheStrategy.ALL keeps both the source and the transformed result on disk.
        Glide.with(context)
                .load(url)
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .placeholder(mPlaceholder)
                .error(mError)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(image).clearOnDetach();
    }

    @Override
    public void loadRoundImageI(Context context, ImageView image, int resourceId, int radius) {
        // Unlike the url overload, no placeholder, error image or disk cache strategy is set, so
        // Glide's defaults apply.
        Glide.with(context)
                .load(resourceId)
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .into(image).clearOnDetach();
    }

    /**
     * Loads a url and then sets the view's height so the image keeps its aspect ratio at the
     * view's current width, and it always switches the view to FIT_XY.
     */
    public static void loadIntoUseFitWidth(Context context, final String imageUrl, final int errorImageId, final ImageView imageView) {
        Glide.with(context)
                .load(imageUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on to show the error drawable.
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Only a DrawableImageViewTarget, which Glide creates for a Drawable
                        // loaded into an ImageView, exposes the view to resize.
                        if (target instanceof DrawableImageViewTarget) {
                            ImageView imageView = ((DrawableImageViewTarget) target).getView();
                            if (imageView == null) {
                                return false;
                            }
                            //这里如果ImageView不是ScaleType.FIT_XY，图片无法铺满
                            if(imageView.getScaleType() != ImageView.ScaleType.FIT_XY){
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            }
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            // ImageView去掉内边距后的可用宽度
                            float width = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                            // 根据宽度等比缩放
                            float ratio = width / resource.getIntrinsicWidth();
                            // 得到缩放后的高
                            int realHeight = Math.round(resource.getIntrinsicHeight() * ratio);
                            layoutParams.height =  realHeight + imageView.getPaddingTop() + imageView.getPaddingBottom();
                            imageView.setLayoutParams(layoutParams);
                        }
                        // Returning false still lets Glide set the drawable on the view after the
                        // layout params change.
                        return false;
                    }
                })
                .placeholder(errorImageId)
                .error(errorImageId)
                .into(imageView);
    }

    /**
     * 圆角图片，带彩色边框
     */
    public static void loadRoundImageWithBorder(Context context, ImageView img,
                                                String url,
                                                int radius, int margin,
                                                int mBorderWidth, int mBorderColor,
                                                int position) {
        // Being static, this uses the fixed default drawable as placeholder instead of
        // mPlaceholder, and it sets no error image.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions
                        .bitmapTransform(new BorderRoundTransformation(context, radius, margin, mBorderWidth, mBorderColor, position))
                        .placeholder(R.drawable.shape_default_image))
                .into(img).clearOnDetach();
    }

}

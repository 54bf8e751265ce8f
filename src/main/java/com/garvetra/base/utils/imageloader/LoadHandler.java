/*
 * Image-loading operations that ImageLoader delegates to, each taking a Context, the target
 * ImageView and a source: a url, resource id, File or file path. Parameters named defaultPic or
 * defPic give a fallback image. The two-int circle overload takes border color then width, and the
 * round variants take a radius that GlideHandler uses as pixels.
 */
package com.garvetra.base.utils.imageloader;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface LoadHandler {
    void loadCoverImage(Context context, ImageView image, String url);

    void loadCoverImage(Context context, ImageView image, String url, int defaultPic);

    void loadImage(Context context, ImageView image, String url);

    void loadImage(Context context, ImageView image, String url,int defaultPic);

    void loadResourceImage(Context context, ImageView image, int resourceId);

    void loadResourceImage(Context context, ImageView image, int resourceId, int defaultPic);

    void loadFileImage(Context context, ImageView image, File file);

    void loadLocalImage(Context context, ImageView image, String filePath);

    void loadCircleImage(Context context, ImageView image, String url);

    void loadCircleImage(Context context, ImageView image, String url,int defPic);

    void loadCircleImage(Context context, ImageView image, String url,int borderColor,int borderWidth);

    void loadCircleImage(Context context, ImageView image, int resourceId);

    void loadRoundImageI(Context context, ImageView image, String url, int radius);

    void loadRoundImageI(Context context, ImageView image, int resourceId, int radius);
}

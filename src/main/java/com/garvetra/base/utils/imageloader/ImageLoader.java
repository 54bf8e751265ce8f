/*
 * Static entry point that holds one ImageFactory and the LoadHandler it created. init must run
 * before any load or clear call, or the static fields are still null. Most load methods screen
 * null or empty input, either doing nothing or showing a default image, then delegate to the
 * handler. Round-image radii go through DimensUtils.dip2px first.
 */
package com.garvetra.base.utils.imageloader;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import com.garvetra.base.utils.DimensUtils;

import java.io.File;

public class ImageLoader {
    private static ImageFactory sImageFactory;
    private static LoadHandler sLoadHandler;

    public static void init(Application context) {
        init(context, new GlideFactory());
    }

    /**
     * The handler is created and configured before any load can use it; handing in another factory
     * swaps both fields at once.
     */
    public static void init(Application context, ImageFactory factory) {
        sImageFactory = factory;
        sLoadHandler = sImageFactory.create();
        sImageFactory.init(context, sLoadHandler);
    }

    public static void clear(Context context) {
        sImageFactory.clear(context);
    }

    public static void loadImage(Context context, ImageView image, String url) {
        // The literal text "null" is also skipped, and in all three cases the view is left
        // unchanged.
        if(url == null || "".equals(url) || url.equals("null")){
            return;
        }
        // The url is trimmed before the prefix check, so leading spaces do not make it a local
        // path.
        url = url.trim();
        // Any value starting with "http" goes to the remote loader. Anything else, such as
        // "/storage/a.jpg", is treated as a file path and only loads if that file exists.
        if (url.startsWith("http") || url.startsWith("https")) {
            sLoadHandler.loadImage(context, image, url.trim());
        } else {
            sLoadHandler.loadLocalImage(context, image, url.trim());
        }
    }

    public static void loadCover(Context context, ImageView image, String url,int defaultImage) {
        // Unlike the url-only loadImage, an empty url shows the default image at once, and the
        // text "null" is not screened out.
        if(url == null || "".equals(url)){
            image.setImageResource(defaultImage);
            return;
        }

        sLoadHandler.loadCoverImage(context, image, url.trim(), defaultImage);
    }

    public static void loadImage(Context context, ImageView image, String url,int defaultPic) {
        if(url == null || "".equals(url)){
            image.setImageResource(defaultPic);
            return;
        }

        sLoadHandler.loadImage(context, image, url.trim(), defaultPic);
    }

    public static void loadImage(Context context, ImageView image, File file) {
        // A null or missing file does nothing, leaving the view unchanged.
        if (file != null && file.exists()) {
            sLoadHandler.loadFileImage(context, image, file);
        }
    }

    public static void loadImage(Context context, ImageView image, int resourceId) {
        sLoadHandler.loadResourceImage(context, image, resourceId);
    }

    public static void loadImage(Context context, ImageView image, int resourceId,int defaultImage) {
        // A resource id of 0 is treated as no resource, so the default image is set directly.
        if(resourceId != 0){
            sLoadHandler.loadResourceImage(context, image, resourceId, defaultImage);
        }else{
            image.setImageResource(defaultImage);
        }
    }

    public static void loadCircleImage(Context context, ImageView image, int resourceId) {
        sLoadHandler.loadCircleImage(context, image, resourceId);
    }

    public static void loadCircleImage(Context context, ImageView image, String url,int defPic) {
        // Circle loads pass the url through unchecked, so a null or empty url goes straight to
        // Glide.
        sLoadHandler.loadCircleImage(context, image, url,defPic);
    }

    public static void loadCircleImage(Context context, ImageView image, String url) {
        sLoadHandler.loadCircleImage(context, image, url);
    }

    public static void loadCircleImage(Context context, ImageView image, String url, int borderColor, int borderWidth) {
        sLoadHandler.loadCircleImage(context, image, url,borderColor,borderWidth);
    }

    public static void loadRoundImage(Context context, ImageView image, int resourceId, int radius) {
        // The radius is given in dp and converted with DimensUtils.dip2px, because the handler's
        // RoundedCorners works in pixels.
        sLoadHandler.loadRoundImageI(context, image, resourceId, DimensUtils.dip2px(context,radius));
    }

    public static void loadRoundImage(Context context, ImageView image, String url, int radius) {
        sLoadHandler.loadRoundImageI(context, image, url, DimensUtils.dip2px(context,radius));
    }
}

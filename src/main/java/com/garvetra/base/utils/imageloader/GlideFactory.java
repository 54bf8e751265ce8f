/*
 * Default ImageFactory backed by Glide. create builds a GlideHandler and keeps it, so LoadHandler
 * returns that same instance, or null before create runs. init sets the handler's placeholder and
 * error image to one shared drawable, which getLoadingPic and getErrorPic also return.
 */
package com.garvetra.base.utils.imageloader;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.garvetra.base.R;

public class GlideFactory implements ImageFactory<GlideHandler> {
    private GlideHandler glideHandler;

    @Override
    public GlideHandler create() {
        return (glideHandler = new GlideHandler());
    }

    @Override
    public void init(Application context, GlideHandler handler) {
        handler.setPlaceholder(R.drawable.shape_default_image);
        handler.setError(R.drawable.shape_default_image);
    }

    @Override
    public int getLoadingPic(Context context) {
        return R.drawable.shape_default_image;
    }

    @Override
    public int getErrorPic(Context context) {
        return R.drawable.shape_default_image;
    }

    @Override
    public void clear(Context context) {
        Glide.get(context).clearMemory();
        // Glide requires clearDiskCache off the main thread, so it runs on a new thread, while
        // clearMemory runs on the calling thread.
        new Thread(() -> Glide.get(context).clearDiskCache()).start();
    }

    @Override
    public GlideHandler LoadHandler() {
        return glideHandler;
    }
}

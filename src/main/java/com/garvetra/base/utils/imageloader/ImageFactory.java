/*
 * Contract for a pluggable image backend: create builds the handler, init configures it,
 * LoadHandler returns it, and clear empties the backend's caches.
 */
package com.garvetra.base.utils.imageloader;

import android.app.Application;
import android.content.Context;

public interface ImageFactory<T extends LoadHandler> {
    T create();

    void init(Application context, T handler);

    int getLoadingPic(Context context);

    int getErrorPic(Context context);

    void clear(Context context);

    T LoadHandler();
}

/*
 * Glide transformation that crops an image to a circle and can draw a ring of the given color
 * along its edge. A border width of zero or less skips the ring. The cache key, equals and
 * hashCode all use the width and color, so Glide does not mix results across settings.
 */
package com.garvetra.base.utils.imageloader.transformation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 圆形图片，外圈带边框。边框宽度单位px，画在圆的内侧。
 */
public class CircleWithBorderTransformation extends BitmapTransformation {
    private static final String ID = "com.garvetra.base.utils.imageloader.transformation.CircleWithBorderTransformation";

    private final int mBorderWidth;
    private final int mBorderColor;

    public CircleWithBorderTransformation(int borderWidth, int borderColor) {
        mBorderWidth = borderWidth;
        mBorderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        // No border means the plain circle crop is returned as is.
        if (mBorderWidth <= 0) {
            return circle;
        }
        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(mBorderWidth);
        borderPaint.setColor(mBorderColor);
        // The ring is drawn at radius minus half the stroke, so it lies inside the circle. On a
        // 100x100 result with a 4px border, the path sits at 48 and the stroke covers 46 to 50.
        float radius = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
        new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, radius - mBorderWidth / 2f, borderPaint);
        return circle;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // ID plus width and color makes the key, so a change of either invalidates disk cache
        // entries.
        messageDigest.update((ID + mBorderWidth + "," + mBorderColor).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CircleWithBorderTransformation)) {
            return false;
        }
        CircleWithBorderTransformation other = (CircleWithBorderTransformation) o;
        return mBorderWidth == other.mBorderWidth && mBorderColor == other.mBorderColor;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal instances always hash the same.
        return ID.hashCode() + mBorderWidth * 31 + mBorderColor * 17;
    }
}

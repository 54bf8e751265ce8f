/*
 * Glide transformation that center-crops an image into a smaller rounded rectangle and can draw a
 * stroked rounded border around it. The dp settings become px in the constructor. getCorners turns
 * position into four corner radii, shared by the image and the border. The cache key, equals and
 * hashCode all use the same five px values, so Glide reuses cached results only for identical
 * settings.
 */
package com.garvetra.base.utils.imageloader.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.garvetra.base.utils.DeviceUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 圆角图片，带彩色边框。radius、margin、borderWidth单位为dp；margin是边框与图片之间的间距。
 * position选择圆角的位置：0四个角，1上边两个角，2下边两个角，3左边两个角，4右边两个角。
 */
public class BorderRoundTransformation extends BitmapTransformation {
    /**
     * Prefix of the disk cache key and hash, so results from other transformations never match
     * this one.
     */
    private static final String ID = "com.garvetra.base.utils.imageloader.transformation.BorderRoundTransformation";

    private final int mRadius;
    private final int mMargin;
    private final int mBorderWidth;
    private final int mBorderColor;
    private final int mPosition;

    public BorderRoundTransformation(Context context, int radius, int margin, int borderWidth, int borderColor, int position) {
        // All three values are stored in px, so equality and the cache key depend on screen
        // density.
        mRadius = DeviceUtils.dp2px(context, radius);
        mMargin = DeviceUtils.dp2px(context, margin);
        mBorderWidth = DeviceUtils.dp2px(context, borderWidth);
        mBorderColor = borderColor;
        mPosition = position;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Border plus margin are kept free on every side. For a 200x100 output with a 2px border
        // and 3px margin, the inset is 5, and the image is cropped to 190x90 and drawn at (5,5).
        int inset = mBorderWidth + mMargin;
        // corner radii in the order top-left, top-right, bottom-right, bottom-left
        float[] corners = getCorners();
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth - 2 * inset, outHeight - 2 * inset);
        Bitmap rounded = TransformationUtils.roundedCorners(pool, cropped, corners[0], corners[1], corners[2], corners[3]);

        Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        // Alpha is needed so the rounded corners and the margin stay transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(rounded, inset, inset, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        if (mBorderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(mBorderWidth);
            borderPaint.setColor(mBorderColor);
            // A stroke is centered on its path, so the rect is pulled in by half the width to keep
            // the stroke inside the bitmap. A 2px border on 200x100 uses the rect from (1,1) to
            // (199,99).
            float half = mBorderWidth / 2f;
            Path path = new Path();
            // addRoundRect takes x and y radii for each corner, clockwise from top-left, so each
            // radius appears twice.
            path.addRoundRect(new RectF(half, half, outWidth - half, outHeight - half), new float[]{
                    corners[0], corners[0], corners[1], corners[1], corners[2], corners[2], corners[3], corners[3]
            }, Path.Direction.CW);
            canvas.drawPath(path, borderPaint);
        }
        return result;
    }

    private float[] getCorners() {
        float r = mRadius;
        // Any position outside 1 to 4 rounds all four corners. For position 3 the top-left and
        // bottom-left corners get r, the rest stay square.
        switch (mPosition) {
            case 1:
                return new float[]{r, r, 0, 0};
            case 2:
                return new float[]{0, 0, r, r};
            case 3:
                return new float[]{r, 0, 0, r};
            case 4:
                return new float[]{0, r, r, 0};
            default:
                return new float[]{r, r, r, r};
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Every field that changes the output goes into the key, so settings that differ never
        // share a disk cache entry.
        messageDigest.update((ID + mRadius + "," + mMargin + "," + mBorderWidth + "," + mBorderColor + "," + mPosition)
                .getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BorderRoundTransformation)) {
            return false;
        }
        BorderRoundTransformation other = (BorderRoundTransformation) o;
        // Matches the fields in the cache key and hashCode, as Glide requires for caching in
        // memory.
        return mRadius == other.mRadius && mMargin == other.mMargin && mBorderWidth == other.mBorderWidth
                && mBorderColor == other.mBorderColor && mPosition == other.mPosition;
    }

    @Override
    public int hashCode() {
        return (ID + mRadius + "," + mMargin + "," + mBorderWidth + "," + mBorderColor + "," + mPosition).hashCode();
    }
}

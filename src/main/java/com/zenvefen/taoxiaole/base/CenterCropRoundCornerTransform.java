/*
 * A Glide bitmap transformation that center-crops to the requested size and then rounds the
 * corners. equals, hashCode and the disk cache key all come from the radius, so Glide treats two
 * instances with the same radius as the same transformation.
 */
package com.zenvefen.taoxiaole.base;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/** Glide: crops the image to the view's size from its centre, then rounds its corners (radius in pixels). */
public class CenterCropRoundCornerTransform extends BitmapTransformation {
    private final int radius;

    public CenterCropRoundCornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The crop comes first so the corners are rounded on the final output size; rounding first
        // would have its corners cut away by the crop.
        return TransformationUtils.roundedCorners(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropRoundCornerTransform && ((CenterCropRoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ("CenterCropRoundCornerTransform" + radius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key combines the class name and the radius, so an image cached with radius 8 is not
        // reused for radius 16.
        messageDigest.update(("CenterCropRoundCornerTransform" + radius).getBytes());
    }
}

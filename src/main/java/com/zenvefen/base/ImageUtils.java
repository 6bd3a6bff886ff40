package com.zenvefen.base;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import java.io.File;

/** Image helpers. */
public class ImageUtils {
    /** Shows a large image resource, decoded no larger than the screen's width needs. */
    public static void setBigImgBackground(Context context, ImageView imageView, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        int width = ScreenTools.instance(context).getScreenWidth();
        options.inSampleSize = 1;
        while (width > 0 && options.outWidth / (options.inSampleSize * 2) >= width) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        imageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), resId, options));
    }

    /** The picture of an empty list. */
    public static Drawable getNodata_img(Context context, int defaultResId) {
        return ContextCompat.getDrawable(context, defaultResId);
    }

    /**
     * A loading picture that the app keeps on disk, or null: none is kept, so callers show their
     * bundled one.
     */
    public static File getLoading_img(Context context) {
        return null;
    }

    /**
     * The size that an image's address gives ("..._750x300.jpg", or "w=750&h=300"), or null when
     * it gives none.
     */
    public static int[] getImageWhFromUrl(String url) {
        if (url == null) return null;
        java.util.regex.Matcher size = java.util.regex.Pattern.compile("_(\\d+)x(\\d+)\\.").matcher(url);
        if (!size.find()) size = java.util.regex.Pattern.compile("[?&]w=(\\d+)&h=(\\d+)").matcher(url);
        else size.reset();
        if (!size.find()) return null;
        int w = Integer.parseInt(size.group(1));
        int h = Integer.parseInt(size.group(2));
        return w > 0 && h > 0 ? new int[]{w, h} : null;
    }

    /** The picture shown while an image loads. */
    public static Drawable getDefault_img(Context context, int defaultResId) {
        return ContextCompat.getDrawable(context, defaultResId);
    }

    /** The picture shown when an image fails to load. */
    public static Drawable getFailure_img(Context context, int defaultResId) {
        return ContextCompat.getDrawable(context, defaultResId);
    }
}

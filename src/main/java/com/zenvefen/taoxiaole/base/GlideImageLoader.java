/*
 * Loads whatever Glide accepts as a source into an ImageView, showing default_img while loading
 * and when loading fails.
 */
package com.zenvefen.taoxiaole.base;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenvefen.taoxiaole.R;

/** Loads a banner's images with Glide. */
public class GlideImageLoader {
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).placeholder(R.mipmap.default_img).error(R.mipmap.default_img).into(imageView);
    }
}

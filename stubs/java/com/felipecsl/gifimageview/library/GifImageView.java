/*
 * Stand-in for felipecsl's GifImageView, which no registry serves: an ImageView that runs its
 * drawable's animation when startAnimation() is called.
 */
package com.felipecsl.gifimageview.library;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        if (getDrawable() instanceof Animatable) ((Animatable) getDrawable()).start();
    }
}

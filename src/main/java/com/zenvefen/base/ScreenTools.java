/*
 * Wraps the display metrics of a stored context. Each call reads the metrics again, so sizes
 * follow the current configuration.
 */
package com.zenvefen.base;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen size in pixels and dp to pixel conversion. */
public class ScreenTools {
    private final Context context;

    /**
     * Keeps the application context when there is one, so a short-lived Activity is not held.
     * Otherwise it keeps the context it was given.
     */
    private ScreenTools(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ScreenTools instance(Context context) {
        return new ScreenTools(context);
    }

    private DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }

    public int dip2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 15 dp at
        // density 1.5 gives 22.5 + 0.5 = 23 px.
        return (int) (dp * metrics().density + 0.5f);
    }

    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    public int getScreenHeight() {
        return metrics().heightPixels;
    }
}

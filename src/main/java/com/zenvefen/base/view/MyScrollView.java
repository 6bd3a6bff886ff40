/*
 * A ScrollView that reports every change of its scroll position to at most one listener.
 */
package com.zenvefen.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A ScrollView that tells its listener where it has scrolled to. */
public class MyScrollView extends ScrollView {
    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    private OnScrollListener listener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the new vertical offset t, in pixels, is passed on. Each set call replaces the
        // listener, and setting null stops the callbacks.
        if (listener != null) listener.onScroll(t);
    }
}

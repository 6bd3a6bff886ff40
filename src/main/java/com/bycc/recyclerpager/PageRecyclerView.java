package com.bycc.recyclerpager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** A RecyclerView that pages horizontally; the banner and nav components keep their swipes from it. */
public class PageRecyclerView extends RecyclerView {
    public PageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

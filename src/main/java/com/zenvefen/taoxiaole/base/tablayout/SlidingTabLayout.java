/*
 * A horizontal LinearLayout whose setViewPager() builds one equal-width TextView per adapter page,
 * labelled with that page's title. A tap on a tab sets the pager's current item. A page-change
 * listener recolours the tabs, so tab clicks and swipes both end up in mark().
 */
package com.zenvefen.taoxiaole.base.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of tabs, one per page of a ViewPager (its page titles); the current page's tab is marked. */
public class SlidingTabLayout extends LinearLayout {
    /**
     * The current tab is red and the others grey.
     */
    private static final int SELECTED = Color.parseColor("#E8383D");
    private static final int NORMAL = Color.parseColor("#666666");

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The pager must already have an adapter. The page count is read at call time, so a later
     * change in the number of pages needs another call.
     */
    public void setViewPager(final ViewPager viewPager) {
        removeAllViews();
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // A final copy of the index for the click listener.
            final int page = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
            // Width 0 with weight 1 gives each tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mark(position);
            }
        });
        // Marks the current page straight away, without waiting for a page change.
        mark(viewPager.getCurrentItem());
    }

    private void mark(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            // Selected state is set alongside the colour, so state-based backgrounds follow the
            // current tab.
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? SELECTED : NORMAL);
        }
    }
}

package com.zenvefen.taoxiaole.base.gallery.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.List;

/**
 * A BannerViewPager of posters whose height follows the poster shape (2:3) when its layout leaves
 * the height open; its images can be replaced, and it can show them whole on a full screen.
 */
public class AutoHeightBannerViewPager extends BannerViewPager {
    private boolean fullScreen;

    public AutoHeightBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int pageWidth = MeasureSpec.getSize(widthMeasureSpec) - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(pageWidth * 3 / 2, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** New images in the same configuration. */
    public void updateBanner(List<String> images) {
        urls.clear();
        urls.addAll(images);
        if (viewPager.getAdapter() != null) viewPager.getAdapter().notifyDataSetChanged();
        makeDots();
    }

    public void setFullScreen(boolean full) {
        fullScreen = full;
        if (viewPager.getAdapter() != null) viewPager.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected ImageView.ScaleType pageScale() {
        return fullScreen ? ImageView.ScaleType.FIT_CENTER : super.pageScale();
    }
}

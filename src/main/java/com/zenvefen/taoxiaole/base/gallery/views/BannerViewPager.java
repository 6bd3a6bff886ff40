/*
 * A RelativeLayout that stacks a ViewPager under a bottom-aligned row of dots. The add* and init
 * calls only store settings. finishConfig() installs an adapter that loads each URL with Glide,
 * rebuilds the dots and restarts the timer. A page-change listener marks the current dot, notifies
 * the page listener and, when scaling is on, rescales pages on every scroll frame. The timer is a
 * main-thread handler posting a self-repeating runnable; the running flag keeps it from being
 * queued twice, and detaching from the window stops it.
 */
package com.zenvefen.taoxiaole.base.gallery.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zenvefen.taoxiaole.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A carousel of images: pages with a margin that lets the neighbours peek in, optionally scaled
 * down at the sides, rounded corners, a row of dots and a timer that turns the pages (in seconds).
 * Configure with the add* calls, then finishConfig().
 */
public class BannerViewPager extends RelativeLayout {
    public interface OnClickBannerListener {
        void onBannerClick(int position);
    }

    public interface OnPageChangeLiser {
        void onChanged(int currentPostion);
    }

    /** The background colour of each page, for a title bar that follows the banner. */
    public List<Integer> bgColor = new ArrayList<>();
    /** The row of dots. */
    public LinearLayout mLineIndicator;
    protected final ViewPager viewPager;
    protected final List<String> urls = new ArrayList<>();
    /**
     * Bound to the main looper, so page turns run on the UI thread.
     */
    private final Handler timer = new Handler(Looper.getMainLooper());
    private boolean scale;
    private int roundCorners;
    /**
     * Seconds between page turns; 0 or less means the timer never starts.
     */
    private int seconds;
    /**
     * True while a turn is queued; startTimer checks it so the runnable is never posted twice.
     */
    private boolean running;
    /**
     * Stored in pixels, already converted from dp.
     */
    private int dotSpacing;
    /**
     * 0 means the default drawable is used.
     */
    private int resIdPoint;
    private int resIdPointPress;
    private boolean changeTitleBarColor;
    private OnClickBannerListener bannerListener;
    private OnPageChangeLiser pageListener;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // The index wraps: with 3 URLs at index 2 the next item is 0. The runnable queues
            // itself again whether or not it turned.
            if (urls.size() > 1) viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % urls.size());
            timer.postDelayed(this, seconds * 1000L);
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // Lets pages draw into the side padding, which is where the neighbouring pages show.
        viewPager.setClipToPadding(false);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLineIndicator = new LinearLayout(context);
        mLineIndicator.setGravity(Gravity.CENTER);
        LayoutParams dots = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The dot row is added after the pager, so it draws over the bottom of the images.
        dots.addRule(ALIGN_PARENT_BOTTOM);
        addView(mLineIndicator, dots);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
                if (pageListener != null) pageListener.onChanged(position);
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // Runs on every scroll frame, so page sizes track the finger.
                if (scale) scalePages();
            }
        });
    }

    protected int dp(float value) {
        // Converts dp to pixels and truncates: at density 3, 6 dp becomes 18 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Nothing is shown until finishConfig() builds the adapter.
     */
    public BannerViewPager initBanner(List<String> images, boolean isScale) {
        urls.clear();
        urls.addAll(images);
        scale = isScale;
        return this;
    }

    /** The gap between pages and how far the neighbours show at the sides (dp). */
    public BannerViewPager addPageMargin(int pageMarginDp, int sideMarginDp) {
        // Side padding narrows each page so that its neighbours show. For a 360 px pager at
        // density 2 with a side margin of 20 dp, pages are 360 − 2 × 40 = 280 px wide.
        viewPager.setPageMargin(dp(pageMarginDp));
        viewPager.setPadding(dp(sideMarginDp), 0, dp(sideMarginDp), 0);
        return this;
    }

    public BannerViewPager addPoint(int spacingDp) {
        // Each dot gets half of this on each side, so adjacent dots end up a full spacing apart.
        dotSpacing = dp(spacingDp);
        return this;
    }

    public BannerViewPager addPointBottom(int paddingBottomDp) {
        mLineIndicator.setPadding(0, 0, 0, dp(paddingBottomDp));
        return this;
    }

    public BannerViewPager addRoundCorners(int radiusDp) {
        // Kept in dp and converted each time a page is built; 0 or less means square corners.
        roundCorners = radiusDp;
        return this;
    }

    /** Turns the page every so many seconds. */
    public BannerViewPager addStartTimer(int seconds) {
        // Takes effect when finishConfig() or startTimer() next runs.
        this.seconds = seconds;
        return this;
    }

    public BannerViewPager finishConfig() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView page = new ImageView(getContext());
                // Called for every page, so a subclass override applies whenever pages are
                // rebuilt.
                page.setScaleType(pageScale());
                // A positive radius applies a rounded-corner transform; otherwise plain options
                // are used.
                RequestOptions options = roundCorners > 0 ? RequestOptions.bitmapTransform(new RoundedCorners(dp(roundCorners))) : new RequestOptions();
                // The default image shows while the URL loads.
                Glide.with(getContext()).load(urls.get(position)).apply(options.placeholder(R.mipmap.default_img)).into(page);
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // a neighbouring page that peeks at the side becomes the current one first
                        viewPager.setCurrentItem(position);
                        if (bannerListener != null) bannerListener.onBannerClick(position);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged() destroy and rebuild every page, so
                // new URLs or a new scale type appear.
                return POSITION_NONE;
            }
        });
        // Stopping the timer before starting it means calling finishConfig() again does not run
        // two loops.
        makeDots();
        stopTimer();
        if (seconds > 0) startTimer();
        return this;
    }

    /** How the images fill their pages. */
    protected ImageView.ScaleType pageScale() {
        // The default crops the image to fill the page; subclasses may override this.
        return ImageView.ScaleType.CENTER_CROP;
    }

    protected void makeDots() {
        // The dots are rebuilt from scratch, one 6 dp dot per URL; with no URLs the row stays
        // empty.
        mLineIndicator.removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.setMargins(dotSpacing / 2, 0, dotSpacing / 2, 0);
            mLineIndicator.addView(dot, params);
        }
        // Gives the dots their images, with the current page marked.
        markDot(viewPager.getCurrentItem());
    }

    private void markDot(int position) {
        for (int i = 0; i < mLineIndicator.getChildCount(); i++) {
            // A custom dot resource of 0 falls back to the built-in selected or normal dot.
            int res = i == position ? (resIdPointPress != 0 ? resIdPointPress : R.drawable.dot_selected)
                    : (resIdPoint != 0 ? resIdPoint : R.drawable.dot_normal);
            ((ImageView) mLineIndicator.getChildAt(i)).setImageResource(res);
        }
    }

    private void scalePages() {
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View page = viewPager.getChildAt(i);
            // Distance of each page from the current position as a fraction of the pager width;
            // the max of 1 avoids dividing by zero before layout. With width 360, padding 40 and
            // margin 10, a neighbour sits 290 px away: 290 / 360 ≈ 0.81 gives a scale of 1 − 0.12
            // = 0.88.
            float offset = Math.abs(page.getLeft() - viewPager.getScrollX() - viewPager.getPaddingLeft()) / (float) Math.max(1, viewPager.getWidth());
            // The current page stays at scale 1, and pages a full width away or more stop at 0.85.
            float size = Math.max(0.85f, 1 - offset * 0.15f);
            // Only the height is scaled.
            page.setScaleY(size);
        }
    }

    public BannerViewPager addBannerListener(OnClickBannerListener listener) {
        bannerListener = listener;
        return this;
    }

    public BannerViewPager addOnPageChangeLiser(OnPageChangeLiser listener) {
        pageListener = listener;
        return this;
    }

    public void startTimer() {
        // Does nothing when the timer is already running or no interval is set.
        if (running || seconds <= 0) return;
        running = true;
        // The first turn comes one full interval after starting.
        timer.postDelayed(turn, seconds * 1000L);
    }

    public void stopTimer() {
        running = false;
        timer.removeCallbacks(turn);
    }

    /** Whether the timer runs. */
    public boolean getStatus() {
        return running;
    }

    /** The dot of the other pages (0: the default dot). */
    public void setResId_piont(int resId) {
        resIdPoint = resId;
    }

    /** The dot of the current page (0: the default dot). */
    public void setResId_piont_press(int resId) {
        resIdPointPress = resId;
    }

    public void setChangeTitleBarColor(boolean change) {
        changeTitleBarColor = change;
    }

    public boolean isChangeTitleBarColor() {
        return changeTitleBarColor;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer once the view leaves the window, so the handler stops posting for a
        // detached banner.
        stopTimer();
        super.onDetachedFromWindow();
    }
}

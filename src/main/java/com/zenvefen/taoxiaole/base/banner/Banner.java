/*
 * A FrameLayout that holds a ViewPager of images with a small page-number label in a bottom
 * corner. The setters only record settings. start() installs an adapter over the images list,
 * writes the first label and, when auto-play is on, queues the page-turn runnable on a main-thread
 * handler. That runnable queues itself again after each delay until start() or detaching from the
 * window removes it. The adapter, the label and the runnable all read the same images list.
 */
package com.zenvefen.taoxiaole.base.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvefen.taoxiaole.base.GlideImageLoader;
import com.zenvefen.taoxiaole.base.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * An auto-playing image banner. Style 2 shows the page number ("1/3"); the indicator's gravity
 * 7 puts it at the right (5 the left, 6 the centre). Configure, then start().
 */
public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final TextView number;
    private final List<Object> images = new ArrayList<>();
    /**
     * Bound to the main looper, so the page-turn runnable runs on the UI thread, where the pager
     * may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GlideImageLoader loader;
    private OnBannerListener listener;
    private boolean autoPlay;
    /**
     * Milliseconds between automatic page turns.
     */
    private int delay = 3000;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // The index wraps with the modulo: with 3 images at index 2, (2 + 1) % 3 = 0 goes back
            // to the first page. With one image or none it does not turn, but it still queues
            // itself again below.
            if (images.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
            handler.postDelayed(this, delay);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        number = new TextView(context);
        number.setTextColor(Color.WHITE);
        number.setBackgroundColor(0x66000000);
        number.setPadding(16, 4, 16, 4);
        // Starts at bottom-right; setIndicatorGravity later swaps only the horizontal side.
        addView(number, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the label in step with both swipes and timed turns.
                showNumber(position);
            }
        });
    }

    private void showNumber(int position) {
        // Positions are 0-based and the label is 1-based, so position 0 of 3 images reads "1/3".
        number.setText((position + 1) + "/" + images.size());
    }

    public Banner setBannerStyle(int style) {
        // Every style except 2 hides the label, and GONE means it takes no space.
        number.setVisibility(style == 2 ? VISIBLE : GONE);
        return this;
    }

    public Banner setImageLoader(GlideImageLoader loader) {
        this.loader = loader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images.clear();
        // The elements are copied into this banner's own list, so later changes to the caller's
        // list do not reach the pager.
        this.images.addAll(images);
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // The transformer is built through its no-argument constructor; true draws the pages
            // in reverse order.
            pager.setPageTransformer(true, transformer.newInstance());
        } catch (ReflectiveOperationException e) {
            // A class that cannot be instantiated this way, for example one with no accessible
            // no-argument constructor, surfaces as an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    /** Titles of the pages, for styles that show them; this banner shows the page number only. */
    public Banner setBannerTitles(List<String> titles) {
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int millis) {
        delay = millis;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        // 5 gives left, 6 gives centre and any other value gives right; the label always stays at
        // the bottom.
        int side = gravity == 5 ? Gravity.LEFT : gravity == 6 ? Gravity.CENTER_HORIZONTAL : Gravity.RIGHT;
        ((LayoutParams) number.getLayoutParams()).gravity = Gravity.BOTTOM | side;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        // Each call builds a new adapter over the current images list.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView page = new ImageView(getContext());
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // With no loader set, the page stays an empty ImageView.
                if (loader != null) loader.displayImage(getContext(), images.get(position), page);
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener receives the 0-based index captured when this page was
                        // built.
                        if (listener != null) listener.OnBannerClick(position);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The label is written here for the first page; after that, page changes keep it updated.
        // With no images it reads "1/0".
        showNumber(0);
        // Clearing any queued turn first keeps a second start() from running two loops that would
        // turn pages twice as often.
        handler.removeCallbacks(next);
        // The first turn comes one full delay after start.
        if (autoPlay) handler.postDelayed(next, delay);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-queuing loop once the view leaves the window, so the handler stops
        // posting for a detached banner.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}

/*
 * Shows an image carousel built on BannerViewPager, configured from a BannerModel by a style code.
 * Nothing in the pager is set up until updateView runs, so startBanner and the visibility timer
 * handling depend on that call having happened. The banner height starts from the size encoded in
 * the first URL and is replaced once every image has been downloaded and measured. Background
 * colours follow the model's colour list; in style 2 with title-bar colouring enabled, the current
 * colour is also posted as an EventBus Message with what 0. Touches ask an enclosing
 * PageRecyclerView not to intercept, so swipes stay with the carousel.
 */
package com.zenvefen.taoxiaole.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bycc.recyclerpager.PageRecyclerView;
import com.google.gson.internal.LinkedTreeMap;
import com.zenvefen.base.ImageUtils;
import com.zenvefen.base.ScreenTools;
import com.zenvefen.taoxiaole.ActivityManager;
import com.zenvefen.taoxiaole.AppApplication;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.gallery.views.BannerViewPager;
import com.zenvefen.taoxiaole.component.model.BannerModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Wraps a BannerViewPager and its surrounding layouts, and routes banner taps to the links in the
 * model.
 */
@SuppressLint("AppCompatCustomView")
public class BannerView extends LinearLayout implements View.OnClickListener {

    /**
     * The listener is stored here instead of being passed to View. It is only reached through
     * onClick below.
     */
    private BannerView.OnClickListener banner_clickListener;
    /**
     * While this is true, every touch dispatch asks the nearest PageRecyclerView ancestor not to
     * intercept.
     */
    private boolean interceptTouch = true;
    private int bannerH = 0;

    /**
     * This stays null until updateView looks it up.
     */
    private BannerViewPager bannerViewPager;
    private RelativeLayout banner_layout_out;
    /**
     * updateView replaces its LayoutParams to set the banner's height.
     */
    public LinearLayout banner_layout;
    private LinearLayout banner_layout_wihte;

    /**
     * The layout is inflated into this view, but its children are looked up only in updateView.
     */
    public BannerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.bannerview_layout, this);

    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.bannerview_layout, this);

    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.bannerview_layout, this);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.bannerview_layout, this);

    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        this.banner_clickListener = onClickListener;

    }

    public void setBannerH(int bannerH) {
        this.bannerH = bannerH;
    }

    /**
     * Sets both indicator resources to 0, as style 1 does. Before updateView the pager is null and
     * nothing happens.
     */
    public void setPointGone() {
        if (bannerViewPager != null) {
            bannerViewPager.setResId_piont(0);
            bannerViewPager.setResId_piont_press(0);

        }
    }

    /**
     * Stops the timer and then starts it again. updateView must have run first, because the pager
     * is dereferenced here without a null check.
     */
    public void startBanner() {
        bannerViewPager.stopTimer();
        bannerViewPager.startTimer();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (interceptTouch) {
            ViewParent v = this;

                try {

                // climb to the enclosing PageRecyclerView; a missing one ends in an exception that is ignored
                do {v = v.getParent();

                } while (!(v instanceof PageRecyclerView));
                // The request travels up the chain of parents, so the recycler view and its
                // ancestors leave this gesture to the pager.
                v.requestDisallowInterceptTouchEvent(true);

            } catch (Exception e) {
            }
        }


        return super.dispatchTouchEvent(ev);
    }


    /**
     * GONE stops the timer when getStatus() is true, and VISIBLE starts it when getStatus() is
     * false. INVISIBLE leaves the timer unchanged.
     */
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);


        if (visibility == GONE) {
            if (bannerViewPager != null  ) {
                if(bannerViewPager.getStatus()) {
                    bannerViewPager.stopTimer();
                }
            }
        }
      if (visibility == VISIBLE) {
            if (bannerViewPager != null) {
                if(!bannerViewPager.getStatus()) {
                    bannerViewPager.startTimer();
                }
            }

        }


    }

    @SuppressLint("ResourceType")
    public void updateView(BannerModel model) {

        bannerViewPager = findViewById(R.id.banner);
        banner_layout = findViewById(R.id.banner_layout);
        banner_layout_out = findViewById(R.id.banner_layout_out);
        banner_layout_wihte = findViewById(R.id.banner_layout_wihte);
        int ml = 0;
        int mr = 0;
        int mb = 15;
        boolean isScale = false;
        if ("1".equals(model.getStyle())) {
            // 样式1
            ml = -65;
            mr = 80;
            mb = 15;
            isScale = true;
            banner_layout.setPadding(0,0,0,0);
            bannerViewPager.setResId_piont(0);
            bannerViewPager.setResId_piont_press(0);

        } else if ("0".equals(model.getStyle())) {
            mb = 5;
            bannerViewPager.setResId_piont(R.mipmap.banner_1_1);
            bannerViewPager.setResId_piont_press(R.mipmap.banner_1_2);

        } else if ("2".equals(model.getStyle())) {
            // The static flag lets only the first style-2 banner in the process turn on title-bar
            // colouring. Later style-2 banners take the branch that hides the white layer.
            if(!AppApplication.ISHASCHANGEDTITLECOLCOR) {
                bannerViewPager.setChangeTitleBarColor(true);
                AppApplication.ISHASCHANGEDTITLECOLCOR = true;
            }
            bannerViewPager.setResId_piont(R.mipmap.banner_1_1);
            bannerViewPager.setResId_piont_press(R.mipmap.banner_1_2);

        } else if ("3".equals(model.getStyle())) {
            mb = 5;

            banner_layout.setPadding(0,0,0,0);
            bannerViewPager.setResId_piont(R.mipmap.banner_1_1);
            bannerViewPager.setResId_piont_press(R.mipmap.banner_1_2);
        } else {
            ml = 10;
            mr = 50;
        }


        /**
         *   Banner Size:
         * */
        // init img:
        final int[] last_wh = {0, 0};
        // One-element arrays let the anonymous Glide callbacks update these counters. last_wh
        // holds the largest width and the largest height seen so far, which may come from
        // different images.
        final int[] loaded = {0};
        for (int i = 0; i < model.getImgs().size(); i++) {
            // Provisional height from the first URL. Example: screen 1080, URL size 750x300:
            // 1080*300/750 = 432.
            if(i == 0) {
                // 宽 高
                int[] wha = ImageUtils.getImageWhFromUrl(model.getImgs().get(0));
                if(wha != null && wha.length > 0){
                    int imageWidth = ScreenTools.instance(getContext()).getScreenWidth();
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageWidth,
                            imageWidth * wha[1] / wha[0]);

                    banner_layout.setLayoutParams(layoutParams);



                }
            }
            // These requests only measure the images for sizing; the pager receives the URLs
            // separately through initBanner.
            Glide.with(getContext())
                    .load(model.getImgs().get(i))
                    .placeholder(ImageUtils.getDefault_img(getContext(), R.mipmap.default_img))
                    .fallback(ImageUtils.getDefault_img(getContext(), R.mipmap.default_img))
                    .error(ImageUtils.getFailure_img(getContext(), R.mipmap.default_img))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Style 1 subtracts dip2px(80) plus 160 raw pixels from the screen
                            // width, style 3 uses the full width, and every other style subtracts
                            // dip2px(30).
                            int baseWidth=0;
                            if("1".equals(model.getStyle())){
                                baseWidth = ScreenTools.instance(getContext()).getScreenWidth()- ScreenTools.instance(getContext()).dip2px(80) - 160;
                            }else if("3".equals(model.getStyle())){
                                baseWidth = ScreenTools.instance(getContext()).getScreenWidth() ;
                            }else{
                                baseWidth = ScreenTools.instance(getContext()).getScreenWidth() - ScreenTools.instance(getContext()).dip2px(30);

                            }
                            int imageWidth = resource.getIntrinsicWidth();
                            int imageHeight = resource.getIntrinsicHeight();
                            if(last_wh[0] <= imageWidth){
                                last_wh[0] = imageWidth;
                            }
                            if(last_wh[1] <= imageHeight){
                                last_wh[1] = imageHeight    ;
                            }


                            // The height is applied once every image has arrived, in whatever
                            // order. If one fails, the provisional height stays.
                            if(++loaded[0] == model.getImgs().size()){
                                Log.i("ASD", "===w="+last_wh[0]  + "h=" + last_wh[1]);

                                RelativeLayout.LayoutParams layoutParams;
                                // The width stays the full screen. The height is the base width
                                // scaled by the largest height over the largest width; for
                                // example, a base of 990 with 750x300 gives 990*300/750 = 396.
                                layoutParams = new RelativeLayout.LayoutParams(ScreenTools.instance(getContext()).getScreenWidth(),
                                        baseWidth * last_wh[1] / last_wh[0]);
                                banner_layout.setLayoutParams(layoutParams);

                            }


                        }
                    });



        }

        // The pager is given the same list object held by the model.
        bannerViewPager.bgColor = model.getBgcolor();
        // Only the first colour sets the initial background. In style 2 with title-bar colouring
        // it is also posted through EventBus and the white layer stays visible. On every other
        // path the white layer is hidden, including when the colour is 0.
        if (model.getBgcolor().size() > 0) {
            int color = model.getBgcolor().get(0);
            if (color != 0) {
                if ("2".equals(model.getStyle())) {
                    if (bannerViewPager.isChangeTitleBarColor()) {
                        banner_layout_out.setBackgroundColor(color);
                        Message    message = new Message();
                        message.what = 0;
                        message.obj = model.getBgcolor().get(0);
                        EventBus.getDefault().post(message);
                    }else {
                        banner_layout_out.setBackgroundColor(color);
                        banner_layout_wihte.setVisibility(GONE);
                    }

                } else {
                    banner_layout_out.setBackgroundColor(color);
                    banner_layout_wihte.setVisibility(GONE);

                }

            } else {
                banner_layout_out.setBackgroundColor(color);
                banner_layout_wihte.setVisibility(GONE);
            }

        }

        // With fewer than two images, a very large interval is written back into the model before
        // it reaches addStartTimer.
        if (model.getImgs().size() < 2) {
            model.setAutoTimes(10000000);
        }
        bannerViewPager.addRoundCorners(model.getRoundcorners());
        // The builder calls run in this order and end with finishConfig. The click listener is
        // attached after that.
        bannerViewPager
                .initBanner(model.getImgs(), isScale)
                .addPageMargin(ml, mr)
                .addPoint(12)
                .addPointBottom(mb)
                .addRoundCorners(model.getRoundcorners())
                .addStartTimer(model.getAutoTimes())
                .finishConfig()
                .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                    @Override
                    public void onBannerClick(int index) {
                        // An index with no link, or a link that is not a LinkedTreeMap, throws;
                        // the exception is swallowed, so the tap does nothing.
                        try {
                            ActivityManager.getInstance().startActivity(getContext(), (LinkedTreeMap) model.getLink().get(index));
                        } catch (Exception ex) {
                        }
                    }

                });
        // Page changes update colours only in style 2 with title-bar colouring on. A position
        // beyond the colour list is ignored.
        bannerViewPager.addOnPageChangeLiser(new BannerViewPager.OnPageChangeLiser() {
            @Override
            public void onChanged(int position) {

                if (model.getBgcolor().size() > position) {
                    if (banner_layout != null) {
                        if ("2".equals(model.getStyle())) {
                            if (bannerViewPager.isChangeTitleBarColor()) {
                                int color = model.getBgcolor().get(position);
                                banner_layout_out.setBackgroundColor(color);
                                // notify:
                                Message    message = new Message();
                                message.what = 0;
                                message.obj = model.getBgcolor().get(position);
                                EventBus.getDefault().post(message);
                            }
                        }

                    }
                }
            }
        });


    }

    /**
     * Forwards to the listener stored by setOnClickListener, when one has been set.
     */
    @Override
    public void onClick(View v) {
        if (banner_clickListener != null) {
            banner_clickListener.onClick(v);
        }
    }


}

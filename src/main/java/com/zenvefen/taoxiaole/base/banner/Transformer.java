package com.zenvefen.taoxiaole.base.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/** The banners' page transitions. */
public class Transformer {
    /** Pages slide side by side. */
    public static Class<? extends ViewPager.PageTransformer> Default = Slide.class;

    public static class Slide implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}

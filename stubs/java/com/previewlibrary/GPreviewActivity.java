/*
 * Stand-in for the ZoomPreviewPicture library's preview screen, which no registry serves (written
 * from the app's callers): the images side by side on a black screen from the given index, with
 * the position shown as "2/5" (or dots); a tap closes it.
 */
package com.previewlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a black screen in code: a ViewPager whose pages are Glide-loaded images from the intent's
 * list (an empty pager when that list is absent) and a top caption. The caption shows dots only
 * when the type extra equals Dot's name, and "n/total" otherwise; it is refreshed on each page
 * change and once for the start index.
 */
public class GPreviewActivity extends Activity {
    static final String IMAGES = "preview_images";
    static final String INDEX = "preview_index";
    static final String SINGLE_FLING = "preview_single_fling";
    static final String TYPE = "preview_type";

    private List<IThumbViewInfo> images;
    private TextView position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<IThumbViewInfo> given = getIntent().getParcelableArrayListExtra(IMAGES);
        images = given == null ? new ArrayList<IThumbViewInfo>() : given;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager);
        position = new TextView(this);
        position.setTextColor(Color.WHITE);
        root.addView(position, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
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
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView image = new ImageView(GPreviewActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(GPreviewActivity.this).load(images.get(index).getUrl()).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showPosition(index);
            }
        });
        int start = getIntent().getIntExtra(INDEX, 0);
        pager.setCurrentItem(start, false);
        showPosition(start);
    }

    private void showPosition(int index) {
        if (GPreviewBuilder.IndicatorType.Dot.name().equals(getIntent().getStringExtra(TYPE))) {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < images.size(); i++) dots.append(i == index ? "●" : "○");
            position.setText(dots);
        } else {
            position.setText((index + 1) + "/" + images.size());
        }
    }
}

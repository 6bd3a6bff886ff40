/*
 * Lays out a product's detail pictures in a vertical LinearLayout, one full-width ImageView each.
 * Loading takes two steps: the more button posts a request on the default EventBus and hides
 * itself, and initData, called later by whoever answers, rebuilds the pictures.
 */
package com.zenvefen.taoxiaole.shopinfo;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * A product's picture details. "查看更多" asks its page for the pictures (EventBus message 82),
 * and the page hands them to initData.
 */
public class ShopDetailsFragment extends BaseFragment {
    private LinearLayout images;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.shopdetailsfragment_layout, container, false);
        images = mView.findViewById(R.id.detail_images);
        final View more = mView.findViewById(R.id.detail_more);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button hides at once, so a second tap cannot post the request again.
                more.setVisibility(View.GONE);
                Message ask = new Message();
                ask.what = 82;
                EventBus.getDefault().post(ask);
            }
        });
        return mView;
    }

    /** Shows the pictures one under another. */
    public void initData(ArrayList pictures) {
        // Clearing first makes each call replace the pictures instead of adding to them.
        images.removeAllViews();
        for (Object picture : pictures) {
            ImageView image = new ImageView(getContext());
            // With adjustViewBounds and a WRAP_CONTENT height, each picture keeps its aspect ratio
            // at full width.
            image.setAdjustViewBounds(true);
            // Each entry goes through String.valueOf, so any element is loaded as its string form.
            Glide.with(this).load(String.valueOf(picture)).placeholder(R.mipmap.default_img).into(image);
            images.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}

/*
 * Loads the image address from the intent into a full-screen view with Glide and closes the screen
 * when the image is tapped.
 */
package com.zenvefen.taoxiaole.material;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;

/** One image (extra "url") on the whole screen; a tap closes it. */
public class FullImageActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullimageactivity_layout);
        ImageView image = findViewById(R.id.full_image);
        Glide.with(this).load(getIntent().getStringExtra("url")).into(image);
        // The activity is the listener, and onClick finishes without checking the view, since the
        // image is the only view it is set on.
        image.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}

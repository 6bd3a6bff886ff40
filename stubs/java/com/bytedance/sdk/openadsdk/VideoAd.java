/*
 * Stand-in for the CSJ (Pangle) ad SDK, an ad service that is not rebuilt here: plain placeholder
 * ads, with no network. A video ad's play: a full-screen panel marked
 * "广告视频" that shows, plays to its end and closes.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

abstract class VideoAd {
    void play(Activity activity, Runnable shown, Runnable ended, Runnable closed) {
        TextView panel = new TextView(activity);
        panel.setText("广告视频");
        panel.setGravity(Gravity.CENTER);
        panel.setTextColor(Color.WHITE);
        panel.setBackgroundColor(Color.rgb(0x30, 0x30, 0x60));
        Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setContentView(panel);
        dialog.show();
        shown.run();
        TTAdNative.MAIN.post(() -> {
            ended.run();
            dialog.dismiss();
            closed.run();
        });
    }
}

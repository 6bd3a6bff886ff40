/*
 * Stand-in for the Tencent GDT (优量汇) ad SDK, an ad service that is not rebuilt here: plain
 * placeholder ads, with no network. An interstitial: once received, show() opens it
 * over the activity as a panel marked "广告"; tapping the panel is a click, close() closes it.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.qq.e.ads.cfg.VideoOption;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private boolean received;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            received = true;
            listener.onADReceive();
        });
    }

    public void show() {
        if (!received || dialog != null) return;
        TextView panel = new TextView(activity);
        panel.setText("广告");
        panel.setGravity(Gravity.CENTER);
        panel.setTextColor(Color.BLACK);
        panel.setBackgroundColor(Color.rgb(0xA5, 0xD6, 0xA7));
        panel.setOnClickListener(v -> listener.onADClicked());
        dialog = new Dialog(activity);
        dialog.setContentView(panel);
        dialog.setOnDismissListener(d -> listener.onADClosed());
        dialog.show();
        listener.onADOpened();
        listener.onADExposure();
    }

    public void close() {
        if (dialog != null) dialog.dismiss();
        dialog = null;
    }

    public void destroy() {
        received = false;
    }
}

/*
 * Stand-in for the CSJ (Pangle) ad SDK, an ad service that is not rebuilt here: plain placeholder
 * ads, with no network. A full-screen video ad.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd extends VideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onVideoComplete();

        void onAdClose();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        play(activity, listener::onAdShow, listener::onVideoComplete, listener::onAdClose);
    }
}

/*
 * An interstitial template ad: ExpressAds does the loading, rendering into the frame and closing,
 * and only the SDK request differs.
 */
package com.bycc.kaixinzhuangyuan;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

/** A CSJ template ad: an interstitial, shown over the game. */
public class InteractionAds extends ExpressAds {
    public InteractionAds(Activity activity, AdsParam adsParam) {
        super(activity, adsParam);
    }

    @Override
    void request(TTAdNative adNative, AdSlot adSlot, TTAdNative.NativeExpressAdListener listener) {
        adNative.loadInteractionExpressAd(adSlot, listener);
    }
}

package com.bycc.kaixinzhuangyuan;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

/** A CSJ template ad: a banner, usually at the top or bottom of the game. */
public class BannerAds extends ExpressAds {
    public BannerAds(Activity activity, AdsParam adsParam) {
        super(activity, adsParam);
    }

    @Override
    void request(TTAdNative adNative, AdSlot adSlot, TTAdNative.NativeExpressAdListener listener) {
        adNative.loadBannerExpressAd(adSlot, listener);
    }
}

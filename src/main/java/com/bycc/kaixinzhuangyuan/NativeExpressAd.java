package com.bycc.kaixinzhuangyuan;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

/** A CSJ template ad: a feed (content) ad, in a frame of its own size. */
public class NativeExpressAd extends ExpressAds {
    public NativeExpressAd(Activity activity, AdsParam adsParam) {
        super(activity, adsParam);
    }

    @Override
    void request(TTAdNative adNative, AdSlot adSlot, TTAdNative.NativeExpressAdListener listener) {
        adNative.loadNativeExpressAd(adSlot, listener);
    }
}

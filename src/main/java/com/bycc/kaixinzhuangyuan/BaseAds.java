package com.bycc.kaixinzhuangyuan;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

/** A CSJ ad that AdsFactory loads, shows and closes; its state changes go to its lister. */
public abstract class BaseAds {
    protected final Activity activity;
    protected final AdsParam adsParam;
    private int adsType;
    private String callBackId;
    private AdsChangedLister lister;

    public BaseAds(Activity activity, AdsParam adsParam) {
        this.activity = activity;
        this.adsParam = adsParam;
    }

    public void setAdsType(int adsType) {
        this.adsType = adsType;
    }

    public void setCallBackId(String callBackId) {
        this.callBackId = callBackId;
    }

    public void setLister(AdsChangedLister lister) {
        this.lister = lister;
    }

    /** Asks the SDK for the ad; AdsFactory calls it on the main thread. */
    abstract void load(TTAdNative adNative);

    /** Plays a loaded video; the other ads show as they load. */
    void show() {
    }

    /** Takes the ad away. */
    abstract void close();

    AdSlot.Builder slot() {
        return new AdSlot.Builder().setCodeId(adsParam.getCodeId()).setSupportDeepLink(true).setAdCount(adsParam.getCount());
    }

    void changed(int state, String msg) {
        if (lister != null) lister.onAdsChanged(adsType, state, callBackId, msg);
    }
}

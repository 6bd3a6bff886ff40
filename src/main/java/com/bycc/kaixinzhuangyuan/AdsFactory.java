package com.bycc.kaixinzhuangyuan;

import android.os.Handler;
import android.os.Looper;

import com.bycc.kaixinzhuangyuan.config.TTAdManagerHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads, shows and closes CSJ ads by their id (AdsParam.setId), the id that JS shows and closes
 * them by. Any thread may call it; the ads are handled on the main thread.
 */
public class AdsFactory {
    private static AdsFactory instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, BaseAds> ads = new HashMap<>();

    public static synchronized AdsFactory getInstance() {
        if (instance == null) instance = new AdsFactory();
        return instance;
    }

    /** Loads the ad; an earlier ad with the same id is closed. */
    public void createAds(BaseAds baseAds) {
        main.post(() -> {
            BaseAds earlier = ads.put(baseAds.adsParam.getId(), baseAds);
            if (earlier != null) earlier.close();
            baseAds.load(TTAdManagerHolder.get().createAdNative(baseAds.activity));
        });
    }

    public void closeAds(String id) {
        main.post(() -> {
            BaseAds ad = ads.remove(id);
            if (ad != null) ad.close();
        });
    }

    public void showVideoAds(String id) {
        main.post(() -> {
            BaseAds ad = ads.get(id);
            if (ad != null) ad.show();
        });
    }
}

package com.bycc.kaixinzhuangyuan;

/**
 * Hears an ad's state changes: type is the ad's type (1 banner, 2 interstitial, 3 full-screen
 * video, 4 reward video, 5 feed), state a ConstantsAdCode code, callBackId the ad's callback id.
 */
public interface AdsChangedLister {
    void onAdsChanged(int type, int state, String callBackId, String msg);
}

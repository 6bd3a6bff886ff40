/*
 * Stand-in for the Tencent GDT (优量汇) ad SDK, an ad service that is not rebuilt here: plain
 * placeholder ads, with no network. The events of a banner.
 */
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();

    void onADOpenOverlay();

    void onADCloseOverlay();
}

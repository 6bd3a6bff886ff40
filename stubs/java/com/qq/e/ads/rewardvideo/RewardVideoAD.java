/*
 * Stand-in for the Tencent GDT (优量汇) ad SDK, an ad service that is not rebuilt here: plain
 * placeholder ads, with no network. A reward video: loaded, it keeps for 30 minutes;
 * shown once, it plays to its end, grants the reward and closes.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class RewardVideoAD {
    private static final long KEEPS_MS = 30 * 60 * 1000;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final RewardVideoADListener listener;
    private long expireTimestamp;
    private boolean shown;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        main.post(() -> {
            expireTimestamp = SystemClock.elapsedRealtime() + KEEPS_MS;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void showAD() {
        shown = true;
        listener.onADShow();
        listener.onADExpose();
        main.post(() -> {
            listener.onReward();
            listener.onVideoComplete();
            listener.onADClose();
        });
    }
}

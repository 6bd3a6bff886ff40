/*
 * Loads a full-screen video ahead of time and keeps it until show plays it. A successful load
 * reports ONRENDERSUCCESS, which here means loaded rather than shown. show hands the kept ad to
 * the player and clears the field first, so each load can be played at most once, and a second
 * show without a new load reports VIDEOERROR. The player's own callbacks report showing,
 * completion and closing.
 */
package com.bycc.kaixinzhuangyuan;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zenvefen.taoxiaole.youlianghui.ConstantsAdCode;

/** A CSJ full-screen video: loaded in advance, played once by show(). */
public class FullScreenVideoAds extends BaseAds {
    private TTFullScreenVideoAd ad;

    public FullScreenVideoAds(Activity activity, AdsParam adsParam) {
        super(activity, adsParam);
    }

    @Override
    void load(TTAdNative adNative) {
        adNative.loadFullScreenVideoAd(slot().build(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                changed(ConstantsAdCode.VIDEOERROR, "全屏视频加载失败：" + message + " code:" + code);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd loaded) {
                ad = loaded;
                changed(ConstantsAdCode.ONRENDERSUCCESS, "全屏视频加载成功");
            }
        });
    }

    @Override
    void show() {
        if (ad == null) {
            changed(ConstantsAdCode.VIDEOERROR, "全屏视频未加载");
            return;
        }
        // Clearing the field before playing means a show during or after playback reports that
        // nothing is loaded instead of replaying the same video.
        TTFullScreenVideoAd playing = ad;
        ad = null;
        playing.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                changed(ConstantsAdCode.ONADSHOW, "全屏视频展示");
            }

            @Override
            public void onVideoComplete() {
                changed(ConstantsAdCode.VIDEOCOMPLETE, "全屏视频播放完毕");
            }

            // CLOSEADS for this ad comes only from the player closing; close() itself reports
            // nothing.
            @Override
            public void onAdClose() {
                changed(ConstantsAdCode.CLOSEADS, "全屏视频关闭");
            }
        });
        playing.showFullScreenVideoAd(activity);
    }

    @Override
    void close() {
        // A video that is already playing was handed out by show, so this only drops one that was
        // loaded but never played.
        ad = null;
    }
}

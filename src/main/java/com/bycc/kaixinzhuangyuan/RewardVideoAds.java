/*
 * Loads a reward video with the reward name and amount from AdsParam and keeps it until show plays
 * it. A successful load reports ONRENDERSUCCESS, meaning loaded, not shown. show clears the kept
 * ad before playing, so each load plays at most once and another show reports VIDEOERROR.
 * VIDEOCOMPLETE is sent only when the SDK verifies the reward, carrying the reward name and amount
 * it returns.
 */
package com.bycc.kaixinzhuangyuan;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zenvefen.taoxiaole.youlianghui.ConstantsAdCode;

/** A CSJ reward video: loaded in advance with its reward, played once by show(). */
public class RewardVideoAds extends BaseAds {
    private TTRewardVideoAd ad;

    public RewardVideoAds(Activity activity, AdsParam adsParam) {
        super(activity, adsParam);
    }

    @Override
    void load(TTAdNative adNative) {
        // The reward name and amount come from setRewardParam; if it was never called they are
        // null and 0.
        adNative.loadRewardVideoAd(slot().setRewardName(adsParam.getRewardName()).setRewardAmount(adsParam.getRewardAmount()).build(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                changed(ConstantsAdCode.VIDEOERROR, "激励视频加载失败：" + message + " code:" + code);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd loaded) {
                ad = loaded;
                changed(ConstantsAdCode.ONRENDERSUCCESS, "激励视频加载成功");
            }
        });
    }

    @Override
    void show() {
        if (ad == null) {
            changed(ConstantsAdCode.VIDEOERROR, "激励视频未加载");
            return;
        }
        // Taken and cleared before playing so the same video cannot be shown twice; a new
        // createAds is needed for another one.
        TTRewardVideoAd playing = ad;
        ad = null;
        playing.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                changed(ConstantsAdCode.ONADSHOW, "激励视频展示");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                // A failed verification sends nothing, so VIDEOCOMPLETE from this class always
                // means a verified reward.
                if (rewardVerify) changed(ConstantsAdCode.VIDEOCOMPLETE, "获得奖励：" + rewardName + "×" + rewardAmount);
            }

            @Override
            public void onAdClose() {
                changed(ConstantsAdCode.CLOSEADS, "激励视频关闭");
            }
        });
        playing.showRewardVideoAd(activity);
    }

    @Override
    void close() {
        // Drops only an unplayed video; one already handed to the player keeps running and still
        // reports its close.
        ad = null;
    }
}

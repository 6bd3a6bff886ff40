/*
 * Requests a template ad through the subclass's request call, with a slot sized from AdsParam's
 * width and height, then takes the first ad of the result, attaches its listeners and renders it.
 * Only a successful render puts the ad's view into AdsParam's frame, replacing what was there.
 * Every SDK callback is passed on through changed with a ConstantsAdCode state, so load errors,
 * empty results and render failures all reach the lister as ONRENDERFAIL. The ad field links load
 * to close: close destroys whatever it holds, empties the frame and reports CLOSEADS, and picking
 * a dislike reason takes the same path.
 */
package com.bycc.kaixinzhuangyuan;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zenvefen.taoxiaole.youlianghui.ConstantsAdCode;

import java.util.List;

/** A template ad of the requested size, rendered into the frame of its AdsParam. */
abstract class ExpressAds extends BaseAds {
    /**
     * Holds the ad from the last load until close; it stays null when loading fails, so close then
     * only empties the frame and reports.
     */
    private TTNativeExpressAd ad;

    ExpressAds(Activity activity, AdsParam adsParam) {
        super(activity, adsParam);
    }

    /**
     * Each subclass only chooses the SDK call for its kind of ad and must hand the listener
     * through unchanged, so that the shared handling below runs.
     */
    abstract void request(TTAdNative adNative, AdSlot adSlot, TTAdNative.NativeExpressAdListener listener);

    @Override
    void load(TTAdNative adNative) {
        // Read once when load runs, so the render callback fills the frame that was set at that
        // time.
        FrameLayout frame = adsParam.getFrameLayout();
        request(adNative, slot().setExpressViewAcceptedSize(adsParam.getWidth(), adsParam.getHeight()).build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                changed(ConstantsAdCode.ONRENDERFAIL, "广告加载失败：" + message + " code:" + code);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result is reported with the same state as a load error, so the
                // lister sees a single failure code for both cases.
                if (ads == null || ads.isEmpty()) {
                    changed(ConstantsAdCode.ONRENDERFAIL, "没有可展示的广告");
                    return;
                }
                // Only the first ad is used, even when AdsParam's count asked for more.
                ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        changed(ConstantsAdCode.ONADCLICKED, "广告被点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        changed(ConstantsAdCode.ONADSHOW, "广告展示");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        changed(ConstantsAdCode.ONRENDERFAIL, "广告渲染失败：" + msg + " code:" + code);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Emptying the frame first keeps a second render, or a view left by an
                        // earlier ad, from stacking up in it.
                        frame.removeAllViews();
                        frame.addView(view);
                        changed(ConstantsAdCode.ONRENDERSUCCESS, "广告渲染成功");
                    }
                });
                // A chosen dislike reason closes the ad here, but the AdsFactory map keeps its
                // entry until closeAds runs or another ad with the same id replaces it.
                ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        close();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                // Rendering completes later; the view reaches the frame only in onRenderSuccess,
                // and a failure arrives in onRenderFail.
                ad.render();
            }
        });
    }

    @Override
    void close() {
        // CLOSEADS is reported even when nothing was loaded, so every close gives the lister one
        // CLOSEADS state.
        if (ad != null) ad.destroy();
        ad = null;
        adsParam.getFrameLayout().removeAllViews();
        changed(ConstantsAdCode.CLOSEADS, "广告关闭");
    }
}

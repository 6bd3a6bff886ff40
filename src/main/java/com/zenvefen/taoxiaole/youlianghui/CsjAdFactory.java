/*
 * Loads a single Pangle banner into a caller's FrameLayout and reports its life cycle through
 * OnCsjListener. initTTSDKConfig must run first so that mTTAdNative exists; showBannerAd then
 * requests one express banner, and its load callback destroys the previous ad, binds the listeners
 * and calls render. Render success adds the ad view to the container, and the dislike callback
 * clears that container again. The other public methods work directly on the container's children.
 * Because one shared instance is used, mTTAd, mTTAdNative, startTime and the download flag are
 * shared by every caller.
 */
package com.zenvefen.taoxiaole.youlianghui;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bycc.kaixinzhuangyuan.config.TTAdManagerHolder;
import com.bycc.kaixinzhuangyuan.dialog.DislikeDialog;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * 穿山甲
 */
public class CsjAdFactory {

    /**
     * Holds only the most recently loaded banner. Each load destroys the one before and replaces
     * it, so destoryTTNativeExpressAd destroys just that one.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Set just before render; the render-fail log subtracts it to report how many milliseconds
     * rendering took.
     */
    private long startTime = 0;
    /**
     * Once set to true, nothing here resets it, so the "downloading" log prints only once for the
     * whole lifetime of the shared instance.
     */
    private boolean mHasShowDownloadActive = false;

    //广告接口
    private TTAdNative mTTAdNative;

    public OnCsjListener onCsjListener;

    //单例模式
    private static CsjAdFactory csjAdFactory;

    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call.
     */
    public static CsjAdFactory getInstance() {
        if (csjAdFactory == null) {
            csjAdFactory = new CsjAdFactory();
        }
        return csjAdFactory;
    }

    /**
     * 加载穿山甲广告
     * Banner
     */

    public void showBannerAd(Activity mContext, FrameLayout mFlBannerContainer, String ADCODE, int width, int height, String callBackId, OnCsjListener onCsjListener) {
        // Requests exactly one ad, and width and height are passed through as the accepted size of
        // the express view.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ADCODE) // 广告代码ID
                .setSupportDeepLink(true)
                .setAdCount(1) // 请求广告数量为1条
                .setExpressViewAcceptedSize(width, height) // 期望模板广告view的size
                .build();

        // A NullPointerException is thrown here if initTTSDKConfig has not been called first.
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error is only logged, and the listener is not notified of it.
                Log.i("csj_ad", "load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result returns before the destroy call, so the previous banner
                // stays alive and in mTTAd.
                if (ads == null || ads.size() == 0) return;
                // The old ad is destroyed before mTTAd is overwritten, because after that this
                // class no longer holds a reference to it.
                destoryTTNativeExpressAd();
                mTTAd = ads.get(0);
                // The listeners are bound before render is called, so the render callbacks below
                // find them in place.
                bindAdListener(mContext, mFlBannerContainer, mTTAd, callBackId, onCsjListener);
                startTime = System.currentTimeMillis();
                // Starts rendering; the result arrives in onRenderSuccess or onRenderFail of the
                // listener bound above.
                mTTAd.render();
            }
        });
    }


    /**
     * 穿山甲banner广告监听
     */
    private void bindAdListener(Activity mContext, FrameLayout mFlBannerContainer, TTNativeExpressAd mTTAd, String callBackId, OnCsjListener onCsjListener) {
        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.i("csj_ad", "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.i("csj_ad", "广告展示");
                if (onCsjListener != null) {
                    onCsjListener.onCsjAdChanged(ConstantsAdCode.ONADSHOW, callBackId, "穿山甲banner广告展示");
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // The elapsed time is the current time minus startTime, e.g. 1500 minus 1200 gives
                // 300 ms.
                Log.i("csj_ad", "render fail:" + (System.currentTimeMillis() - startTime) + "  " + msg + " code:" + code);
                if (onCsjListener != null) {
                    onCsjListener.onCsjAdChanged(ConstantsAdCode.ONRENDERFAIL, callBackId, "穿山甲banner广告加载失败：" + msg + " code:" + code);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.i("csj_ad", "渲染成功");
                // The ad view is attached to the container only after a successful render, so a
                // failed render adds nothing.
                mFlBannerContainer.addView(view);
                if (onCsjListener != null) {
                    onCsjListener.onCsjAdChanged(ConstantsAdCode.ONRENDERSUCCESS, callBackId, "穿山甲banner广告渲染成功");
                }
            }
        });

        // customStyle is false, so only the SDK's built-in dislike callback path is used for this
        // banner.
        bindDislike(mContext, mFlBannerContainer, mTTAd, false, callBackId, onCsjListener);
        // Only ads that download an app get the download listener; all other interaction types
        // return here.
        if (mTTAd.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        mTTAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.i("csj_ad", "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The flag keeps the progress log, which may fire repeatedly, down to a single
                // line.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    Log.i("csj_ad", "下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.i("csj_ad", "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.i("csj_ad", "下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.i("csj_ad", "安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.i("csj_ad", "点击安装");
            }
        });
    }


    /**
     * With customStyle true the app's own dialog shows the ad's filter words; with false the SDK
     * dialog is used, and only that path reports CLOSEADS.
     */
    private void bindDislike(Activity mContext, FrameLayout mFlBannerContainer, TTNativeExpressAd ad, boolean customStyle, String callBackId, OnCsjListener onCsjListener) {
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            // With no filter words, no custom dialog is set and the method returns.
            if (words == null || words.isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(mContext, words);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    Log.i("csj_ad", "点击" + filterWord.getName());
                    //用户选择不喜欢原因后，移除广告展示
                    mFlBannerContainer.removeAllViews();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
        } else {
            // Any custom dialog is cleared first so that the SDK dislike callback below takes
            // effect instead.
            ad.setDislikeDialog(null);
            ad.setDislikeCallback(mContext, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    if (onCsjListener != null) {
                        // CLOSEADS is reported before the container is emptied.
                        onCsjListener.onCsjAdChanged(ConstantsAdCode.CLOSEADS, callBackId, "穿山甲banner关闭");
                    }
                    Log.i("csj_ad", "点击 " + value);
                    //用户选择不喜欢原因后，移除广告展示
                    mFlBannerContainer.removeAllViews();
                }

                @Override
                public void onCancel() {
                    Log.i("csj_ad", "点击取消");
                }
            });
        }

    }

    /**
     * Must be called with an Activity before showBannerAd; it creates the ad loader and asks for
     * any permissions the SDK needs.
     */
    public void initTTSDKConfig(Activity mContext) {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        TTAdManagerHolder.get().requestPermissionIfNecessary(mContext);
    }


    public void closeBannerAd(FrameLayout mFlBannerContainer) {
        // 倒序遍历，移除子View时不会跳过后面的元素
        for (int i = mFlBannerContainer.getChildCount() - 1; i >= 0; i--) {
            // Each child must be a FrameLayout; a child of any other type makes this cast throw
            // ClassCastException.
            FrameLayout adContainer = (FrameLayout) mFlBannerContainer.getChildAt(i);
            // The child's own views are cleared first, then the child itself is removed from the
            // container.
            adContainer.removeAllViews();
            mFlBannerContainer.removeView(adContainer);
        }
    }


    /**
     * Hides only children whose tag reads as 1, e.g. with tags "0" and "1" only the second is
     * hidden.
     */
    public void dissBannerAd(FrameLayout mFlBannerContainer) {
        for (int i = 0; i < mFlBannerContainer.getChildCount(); i++) {
            FrameLayout adContainer = (FrameLayout) mFlBannerContainer.getChildAt(i);
            // The tag goes through String.valueOf, so a null tag becomes "null" and
            // Integer.valueOf throws NumberFormatException.
            int position = Integer.valueOf(String.valueOf(adContainer.getTag())).intValue();
            if (position == 1) {
                adContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reverses dissBannerAd by making children tagged 1 visible again; the tag rules are the same
     * as there.
     */
    public void spreadBannerAd(FrameLayout mFlBannerContainer) {
        for (int i = 0; i < mFlBannerContainer.getChildCount(); i++) {
            FrameLayout adContainer = (FrameLayout) mFlBannerContainer.getChildAt(i);
            int position = Integer.valueOf(String.valueOf(adContainer.getTag())).intValue();
            if (position == 1) {
                adContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called before each new banner replaces mTTAd; mTTAd still holds the reference after destroy.
     */
    public void destoryTTNativeExpressAd() {
        if (mTTAd != null) {
            mTTAd.destroy();//使用完后调用此方法
        }
    }


    /**
     * addcode is a ConstantsAdCode value. This factory sends ONADSHOW, ONRENDERFAIL,
     * ONRENDERSUCCESS and CLOSEADS, with callBackId passed through unchanged from showBannerAd.
     */
    public interface OnCsjListener {
        void onCsjAdChanged(int state, String callBackId, String msg);
    }
}

/*
 * Bridges JavaScript calls from the game webview to native ad loading and a few account helpers,
 * dispatching on the action string in execute. loadAds parses the second argument into a JsParam
 * and builds a positioned FrameLayout. It then routes by adsType and adsPlatformType either to
 * UlhAdFactory or to CsjAdFactory, AdsFactory and the ad classes, forwarding each state change to
 * JS as {code, msg} under the callback id from the first argument. Fields carry state between
 * calls: frameLayout is the latest container, which closeAds closes; videoType picks how
 * showVideoAds plays; and the static HAS_SHOW_BANNER gates repeat banners. A video must be loaded
 * through loadAds before showVideoAds, and bindAliPay answers JS only through the listener it
 * registers on GameActivity.
 */
package com.zenvefen.taoxiaole.games.js_native;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bycc.kaixinzhuangyuan.AdsChangedLister;
import com.bycc.kaixinzhuangyuan.AdsFactory;
import com.bycc.kaixinzhuangyuan.AdsParam;
import com.bycc.kaixinzhuangyuan.BannerAds;
import com.bycc.kaixinzhuangyuan.BaseAds;
import com.bycc.kaixinzhuangyuan.FullScreenVideoAds;
import com.bycc.kaixinzhuangyuan.InteractionAds;
import com.bycc.kaixinzhuangyuan.NativeExpressAd;
import com.bycc.kaixinzhuangyuan.RewardVideoAds;
import com.google.gson.Gson;
import com.henanshuangchao.kaixinzhuangyuan.utils.ScreenTools;
import com.henanshuangchao.kaixinzhuangyuan.utils.SharedPreferencesUtils;
import com.zenvefen.base.ColorUtil;
import com.zenvefen.taoxiaole.base.utils.ToastUtils;
import com.zenvefen.taoxiaole.games.GameActivity;
import com.zenvefen.taoxiaole.model.UserInfoUtils;
import com.zenvefen.taoxiaole.myselft.setting.BindingZfbDialogActivity;
import com.zenvefen.taoxiaole.youlianghui.ConstantsAdCode;
import com.zenvefen.taoxiaole.youlianghui.CsjAdFactory;
import com.zenvefen.taoxiaole.youlianghui.UlhAdFactory;

import io.dcloud.common.DHInterface.AbsMgr;
import io.dcloud.common.DHInterface.IApp;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.util.JSUtil;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CsjNative extends BaseIfeature {
    private static String TAG = "CsjNative";
    /**
     * Recreated on every execute call and in init, so it is bound to the Looper of whichever
     * thread made the latest call; only the non-Ulh interstitial path posts to it.
     */
    private Handler handler;
    /**
     * Container from the most recent loadAds call; each loadAds overwrites it, and closeAds passes
     * whatever it holds to UlhAdFactory.closeBannerAd, so closing reaches only the latest frame,
     * or null if loadAds never ran.
     */
    private FrameLayout frameLayout;
    /**
     * adsPlatformType mirrors the latest loadAds request, while videoType is copied from it only
     * for adsType 3 or 4 and later picks the showVideoAds path, 2 meaning Ulh; both start at 0.
     */
    private int adsPlatformType, videoType;
    /**
     * Reset to false at the start of every loadAds and set to true on the video loader thread when
     * a type 3 or 4 ad is built.
     */
    boolean isKeep = false;
    /**
     * Request code shared by startActivityForResult in bindAliPay and by the result listener,
     * which ignores results carrying any other code.
     */
    private static final int GAME_REQUEST_ZFB = 10;
    /**
     * Static, so it is shared by every instance. The banner listener sets it on state 2 and clears
     * it on state 3 or 11, and closeAds clears it. While it is true, further non-ULH banner loads
     * return early.
     */
    public static boolean HAS_SHOW_BANNER = false;


    /**
     * Runs once per JS call: it refreshes activity and handler from this webview, handles the
     * matching action, and every return goes through super.execute, the early banner return
     * included. Arguments are read by index, arg 0 being the callback id or ad id and arg 1 the
     * JSON ad parameters.
     */
    @Override
    public String execute(IWebview pWebview, String pAction, JSONArray pArgs) {
        activity = pWebview.getActivity();
        handler = new Handler();
        String callBackId = "";
        IApp mIapp = pWebview.obtainFrameView().obtainApp();
        Log.i("yyf", pAction + pArgs);
        if ("loadAds".equals(pAction)) {
            isKeep = false;
            JsParam jsParam;
            try {
                // A missing or non-string first argument is swallowed, leaving callBackId as set
                // above.
                callBackId = pArgs.getString(0);
            } catch (Exception e) {

            }
            // Every loadAds branch adds to GameActivity.app_rootView or needs that activity, so
            // with any other host activity loadAds does nothing further.
            if (activity instanceof GameActivity) {
                //JS传入的参数构造成一个FrameLayout用于加载广告的container和指定摆放位置
                frameLayout = new FrameLayout(pWebview.getContext());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // If arg 1 is absent or does not parse, the fresh JsParam stands with adsType 0,
                // which the switch below ignores, so a bad payload loads no ad.
                jsParam = new JsParam();
                try {
                    Log.i("chuanshanjia", "====" + pArgs.getString(1));
                    jsParam = new Gson().fromJson(pArgs.getString(1), JsParam.class);
                } catch (Exception e) {
                }
                // Only the express feed type gets a fixed size, converted from dp to px; all other
                // types keep WRAP_CONTENT.
                if (jsParam.getAdsType() == 5) {
                    params.width = ScreenTools.instance(mIapp.getActivity()).dip2px(jsParam.getExpressViewWidth());
                    params.height = ScreenTools.instance(mIapp.getActivity()).dip2px(jsParam.getExpressViewHeight());
                    frameLayout.setBackgroundColor(ColorUtil.formtColor("#00000000"));
                }
                // Gravity 0 and 1 both map to TOP, and any value outside 0 to 3, such as 7, falls
                // to the default and also becomes TOP.
                switch (jsParam.getGravity()) {
                    case 0:
                    case 1:
                        params.gravity = Gravity.TOP;
                        break;
                    case 2:
                        params.gravity = Gravity.CENTER;
                        break;
                    case 3:
                        params.gravity = Gravity.BOTTOM;
                        break;
                    default:
                        params.gravity = Gravity.TOP;
                        break;
                }
                // Each margin arrives in dp and is converted separately; with the JsParam defaults
                // of 0, no offset is applied on any side.
                params.setMargins(ScreenTools.instance(activity).dip2px(jsParam.getMargin_left()), ScreenTools.instance(activity).dip2px(jsParam.getMargin_top()), ScreenTools.instance(activity).dip2px(jsParam.getMargin_right()), ScreenTools.instance(activity).dip2px(jsParam.getMargin_botton()));
                frameLayout.setLayoutParams(params);
                // Tags the frame with its adsType, so code holding only the view can read which ad
                // kind it hosts.
                frameLayout.setTag(jsParam.getAdsType());
                // AdsParam carries the code id, count, express size and frame into the non-Ulh ad
                // classes; the Ulh calls never receive it and take the frame directly.
                AdsParam adsParam = new AdsParam(jsParam.getCodeId()).setCount(jsParam.getCount())
                        .setExpressViewWidthHeight(jsParam.getExpressViewWidth(), jsParam.getExpressViewHeight()).
                        setFrameLayout(frameLayout);
                adsParam.setId(jsParam.getId());

                // Platform type 2 selects the Ulh branch in each case below; any other value,
                // including the default 0, takes the Csj or AdsFactory path.
                adsPlatformType = jsParam.getAdsPlatformType();
                switch (jsParam.getAdsType()) {
                    case 0:
                        break;
                    case 1://banner广告
                        if (adsPlatformType == 2) {
                            // The Ulh banner is shown into frameLayout, and the frame is attached
                            // after the call returns; this path neither checks nor changes
                            // HAS_SHOW_BANNER, and its state codes reach JS unchanged with false
                            // as the keep flag.
                            UlhAdFactory.getInstance().showBannerAd(activity, frameLayout, "YOUR_ULH_APP_ID", "YOUR_ULH_BANNER_POS_ID", callBackId, new UlhAdFactory.OnUlhListener() {
                                @Override
                                public void onUlhAdChanged(int state, String callBackBack, String msg) {
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("code", state);
                                        jsonObject.put("msg", msg);
                                    } catch (Exception e) {

                                    }
                                    JSUtil.execCallback(pWebview, callBackBack, jsonObject, JSUtil.OK, false);

                                }
                            });
                            ((GameActivity) activity).app_rootView.addView(frameLayout);
                        } else {
                            // While a non-Ulh banner is showing, a repeat request returns here
                            // without creating an ad, attaching the frame or sending any callback
                            // to JS.
                            if (HAS_SHOW_BANNER) {
                                return super.execute(pWebview, pAction, pArgs);
                            }
                            // The Csj banner size is the express width and height from JsParam,
                            // the same values already stored in adsParam.
                            CsjAdFactory.getInstance().showBannerAd(activity, frameLayout, jsParam.getCodeId(), jsParam.getExpressViewWidth(), jsParam.getExpressViewHeight(), callBackId, new CsjAdFactory.OnCsjListener() {
                                @Override
                                public void onCsjAdChanged(int state, String callBackBack, String msg) {
                                    // Only the shown, render-failed and closed states touch the shared flag; every other
                                    // state leaves it unchanged.
                                    if (state == ConstantsAdCode.ONADSHOW) {
                                        CsjNative.HAS_SHOW_BANNER = true;
                                    } else if (state == ConstantsAdCode.ONRENDERFAIL || state == ConstantsAdCode.CLOSEADS) {
                                        CsjNative.HAS_SHOW_BANNER = false;
                                    }
                                    // Every state, including those that flip the flag, is reported
                                    // to JS; if msg is null, put removes the name, so the object
                                    // carries only code.
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("code", state);
                                        jsonObject.put("msg", msg);
                                    } catch (Exception e) {

                                    }
                                    JSUtil.execCallback(pWebview, callBackBack, jsonObject, JSUtil.OK, false);
                                }
                            });
                            ((GameActivity) activity).app_rootView.addView(frameLayout);
                        }
                        break;
                    case 2:
                        //插屏广告
                        if (adsPlatformType == 2) {
                            UlhAdFactory.getInstance().showUnifiedInterstitialAd(activity, handler, "YOUR_ULH_APP_ID", "YOUR_ULH_INTERSTITIAL_POS_ID", callBackId, new UlhAdFactory.OnUlhListener() {
                                @Override
                                public void onUlhAdChanged(int state, String callBackBack, String msg) {
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("code", state);
                                        jsonObject.put("msg", msg);
                                    } catch (Exception e) {

                                    }
                                    JSUtil.execCallback(pWebview, callBackBack, jsonObject, JSUtil.OK, false);

                                }
                            });
                        } else {
                            loadBanner(pWebview, jsParam, adsParam, callBackId);
                            // The posted task runs on the handler's Looper after loadBanner has
                            // returned, not inline, so it keeps this interstitial's own frame.
                            final FrameLayout interstitialFrame = frameLayout;
                            // removeAllViews clears every child of app_rootView, including any
                            // banner or feed frame added by earlier loadAds calls, before this
                            // interstitial frame goes in.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ((GameActivity) activity).app_rootView.removeAllViews();
                                    ((GameActivity) activity).app_rootView.addView(interstitialFrame);
                                }
                            });
                        }
                        break;
                    case 3:
                    case 4:
                        // videoType takes the platform type here, so showVideoAds later plays
                        // through the same platform that loaded the ad.
                        videoType = jsParam.getAdsPlatformType();
                        if (adsPlatformType == 2) {
                            // The Ulh video is only preloaded here and plays on showVideoAds;
                            // passing true as the keep flag lets several state events reach the
                            // same JS callback.
                            UlhAdFactory.getInstance().preLoadVideoAd(activity, "YOUR_ULH_APP_ID", "YOUR_ULH_VIDEO_POS_ID", callBackId, new UlhAdFactory.OnUlhListener() {
                                @Override
                                public void onUlhAdChanged(int state, String callBackBack, String msg) {
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("code", state);
                                        jsonObject.put("msg", msg);
                                    } catch (Exception e) {

                                    }
                                    JSUtil.execCallback(pWebview, callBackBack, jsonObject, JSUtil.OK, true);

                                }
                            });
                        } else {
                            // Loading happens on a new thread inside loadRewardVideoAds, so
                            // execute returns before the ad object exists and JS learns of
                            // progress only through the callback.
                            loadRewardVideoAds(pWebview, jsParam, adsParam, callBackId);
                        }

                        break;
                    case 5://信息流广告
                        // videoType stays with the latest video load (type 3 or 4).
                        if (adsPlatformType == 2) {
                            // The break inside this branch means the NativeExpressAd code below
                            // runs only when the platform type is not 2.
                            UlhAdFactory.getInstance().showContentAD(activity, frameLayout, "YOUR_ULH_APP_ID", "YOUR_ULH_CONTENT_POS_ID", callBackId, new UlhAdFactory.OnUlhListener() {
                                @Override
                                public void onUlhAdChanged(int state, String callBackBack, String msg) {
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("code", state);
                                        jsonObject.put("msg", msg);
                                    } catch (Exception e) {

                                    }
                                    JSUtil.execCallback(pWebview, callBackBack, jsonObject, JSUtil.OK, false);

                                }
                            });
                            ((GameActivity) activity).app_rootView.addView(frameLayout);
                            break;
                        }

                        // The express ad is built from adsParam, whose frame and size were set
                        // above, and its frame joins the root view after createAds returns.
                        NativeExpressAd nativeExpressAd = new NativeExpressAd(activity, adsParam);
                        nativeExpressAd.setAdsType(5);
                        nativeExpressAd.setCallBackId(callBackId);
                        nativeExpressAd.setLister(new AdsChangedLister() {
                            @Override
                            public void onAdsChanged(int type, int state, String callBackBack, String msg) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("code", state);
                                    jsonObject.put("msg", msg);
                                } catch (Exception e) {

                                }
                                JSUtil.execCallback(pWebview, callBackBack, jsonObject, JSUtil.OK, false);

                            }
                        });
                        AdsFactory.getInstance().createAds(nativeExpressAd);
                        ((GameActivity) activity).app_rootView.addView(frameLayout);
                        break;
                }
            }
        } else if ("closeAds".equals(pAction)) {

            // Cleared first and unconditionally, so a later non-Ulh banner load is allowed even if
            // both close calls below throw.
            HAS_SHOW_BANNER = false;
            // Each close has its own try, so a failure in the Ulh close still lets AdsFactory
            // close the ad named by arg 0.
            try {
                UlhAdFactory.getInstance().closeBannerAd(frameLayout);
            } catch (Exception e) {

            }
            try {
                AdsFactory.getInstance().closeAds(pArgs.getString(0));
            } catch (Exception e) {

            }
        } else if ("showVideoAds".equals(pAction)) {
            // videoType 2 hands playback to Ulh with no id; any other value, including 0 before
            // any video load, asks AdsFactory to show the ad whose id is arg 0. Errors are
            // swallowed and JS gets no reply from this action.
            try {
                if (videoType == 2) {
                    UlhAdFactory.getInstance().showVideoAd(activity);
                } else {
                    AdsFactory.getInstance().showVideoAds(pArgs.getString(0));
                }
            } catch (Exception e) {

            }
        } else if ("getJpushId".equals(pAction)) {
            // The stored registration id defaults to empty when absent; it is read on the calling
            // thread, and the reply is posted to the UI thread.
            String action_registration_id = String.valueOf(SharedPreferencesUtils.get(pWebview.getContext(), "cn.jpush.android.intent.REGISTRATION", ""));
            pWebview.getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        JSUtil.execCallback(pWebview, pArgs.getString(0), action_registration_id, JSUtil.OK, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if ("goHome".equals(pAction)) {
            // After finishing the activity, control still falls through to super.execute at the
            // end.
            pWebview.getActivity().finish();
        } else if ("bindAliPay".equals(pAction)) {
            // The result listener is registered before the phone check, so it is set even when the
            // binding screen never opens.
            if (activity instanceof GameActivity) {
                ((GameActivity) activity).setGameActivityLister(new GameActivity.GameActivityLister() {
                    @Override
                    public void onGameListerner(int requestCode, int resultCode, Intent data) {
                        // Results with other request codes are dropped; RESULT_OK sends "1" to the
                        // callback in arg 0, and any other result code, such as a cancel, sends
                        // "0".
                        if (requestCode == GAME_REQUEST_ZFB) {
                            pWebview.getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    try {
                                        if (resultCode == Activity.RESULT_OK) {
                                            JSUtil.execCallback(pWebview, pArgs.getString(0), "1", JSUtil.OK, false);
                                        } else {
                                            JSUtil.execCallback(pWebview, pArgs.getString(0), "0", JSUtil.OK, false);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        }
                    }
                });
            }
            String mobile = "";
            try {
                // String.valueOf turns a null lookup into the text "null", and quotes are
                // stripped, which is why the check below treats "null" like an empty value; a
                // lookup that throws leaves mobile empty.
                mobile = String.valueOf(UserInfoUtils.getInstance(pWebview.getContext()).getUserInfo().get("mobile")).replaceAll("\"", "");
            } catch (Exception e) {
            }
            if (TextUtils.isEmpty(mobile) || "null".equals(mobile)) {
                ToastUtils.showCenter(pWebview.getContext(), "您还未绑定手机号，设置后才可以完成操作，赶快去设置吧~");
            } else {
                // Only with a phone number on record does the binding screen open, using
                // GAME_REQUEST_ZFB so its result reaches the listener above.
                Intent i = new Intent(pWebview.getContext(), BindingZfbDialogActivity.class);
                ((Activity) pWebview.getContext()).startActivityForResult(i, GAME_REQUEST_ZFB);
            }

        } else if ("getToken".equals(pAction)) {
            // Same pattern as getJpushId: read the stored token, defaulting to empty, then reply
            // on the UI thread.
            String token = String.valueOf(SharedPreferencesUtils.get(pWebview.getContext(), "worldToken", ""));
            pWebview.getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        JSUtil.execCallback(pWebview, pArgs.getString(0), token, JSUtil.OK, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        return super.execute(pWebview, pAction, pArgs);
    }

    /**
     * Builds the AdsFactory ad for adsType 1 or 2 and forwards its state changes to JS, building
     * nothing for other types. Its only caller is the interstitial branch, which always passes
     * type 2, so in practice it creates an InteractionAds.
     */
    private void loadBanner(IWebview pWebview, JsParam jsParam, AdsParam adsParam, String callBackId) {
        BaseAds baseAds = null;
        switch (jsParam.getAdsType()) {
            case 0:
                break;
            case 1://banner广告
                baseAds = new BannerAds(activity, adsParam);
                baseAds.setAdsType(1);
                break;
            case 2:
                //插屏广告
                baseAds = new InteractionAds(activity, adsParam);
                baseAds.setAdsType(2);
                break;
        }
        if (baseAds != null) {
            baseAds.setCallBackId(callBackId);
            baseAds.setLister(new AdsChangedLister() {
                @Override
                public void onAdsChanged(int type, int state, String callBackBack, String msg) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("code", state);
                        jsonObject.put("msg", msg);
                    } catch (Exception e) {

                    }
                    JSUtil.execCallback(pWebview, callBackBack, jsonObject, JSUtil.OK, false);

                }
            });
            AdsFactory.getInstance().createAds(baseAds);
        }
    }

    /**
     * Builds the video ad on a fresh background thread, so the ad constructors and createAds run
     * off the calling thread; types other than 3 and 4 leave baseAds null and nothing is created.
     */
    private void loadRewardVideoAds(IWebview pWebview, JsParam data, AdsParam adsParam, String callBackId) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                BaseAds baseAds = null;
                switch (data.getAdsType()) {
                    case 0:
                        break;
                    case 1://banner广告
                        break;
                    case 2:
                        //插屏广告
                        break;
                    case 3://激励视频全屏
                        isKeep = true;
                        baseAds = new FullScreenVideoAds(activity, adsParam);
                        baseAds.setAdsType(3);
                        break;
                    case 4://激励视频
                        isKeep = true;
                        // Only the reward type copies the reward name, amount, user id and media
                        // extra from JsParam into adsParam before the ad is built.
                        adsParam.setRewardParam(data.getRewardname(), data.getRewardamount(), data.getUserid(), data.getMediaextra());
                        baseAds = new RewardVideoAds(activity, adsParam);
                        baseAds.setAdsType(4);
                        break;
                }
                if (baseAds != null) {
                    baseAds.setCallBackId(callBackId);
                    baseAds.setLister(new AdsChangedLister() {
                        @Override
                        public void onAdsChanged(int type, int state, String callBackBack, String msg) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("code", state);
                                jsonObject.put("msg", msg);
                            } catch (Exception e) {

                            }
                            // true as the keep flag lets the one JS callback receive each later
                            // state of the video, not only the first.
                            JSUtil.execCallback(pWebview, callBackBack, jsonObject, JSUtil.OK, true);

                        }
                    });
                    AdsFactory.getInstance().createAds(baseAds);
                }
            }
        }.start();


    }

    /**
     * Adds only a log line after the base resume handling.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i("aa", "------------");
    }

    /**
     * Creates the handler early so one exists before the first execute, which replaces it anyway.
     */
    @Override
    public void init(AbsMgr pAppMgr, String pFeatureName) {
        super.init(pAppMgr, pFeatureName);
        Log.i(TAG, "init: ");
        handler = new Handler();
    }

    @Override
    public void dispose(String pAppid) {
        super.dispose(pAppid);
    }

    /**
     * Holder for a callback id, its JSON payload and the adsType it belongs to; being a non-static
     * inner class, each instance keeps a reference to its CsjNative.
     */
    class CallJsObject implements Serializable {
        private String callBackId;
        private JSONObject jsonObject;
        private int adsType;

        public CallJsObject(String callBackId, JSONObject jsonObject, int adsType) {
            this.callBackId = callBackId;
            this.jsonObject = jsonObject;
            this.adsType = adsType;
        }

        public String getCallBackId() {
            return callBackId;
        }

        public void setCallBackId(String callBackId) {
            this.callBackId = callBackId;
        }

        public JSONObject getJsonObject() {
            return jsonObject;
        }

        public void setJsonObject(JSONObject jsonObject) {
            this.jsonObject = jsonObject;
        }

        public int getAdsType() {
            return adsType;
        }

        public void setAdsType(int adsType) {
            this.adsType = adsType;
        }
    }

    /**
     * Single-method callback type for a resume notification.
     */
    public interface ActivityLister {
        void resume();
    }
}

/*
 * A lazily created singleton that builds the WeChat API object for this app's id once and
 * registers the app with it. Callers use it to check whether WeChat is installed or to reach the
 * API directly.
 */
package com.zenvefen.taoxiaole.base.share.sharewx;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** The WeChat SDK's entry for this app. */
public class ShareUtils {
    /** The app's id at WeChat's open platform. */
    public static final String WX_APP_ID = "wx0000000000000000";
    private static ShareUtils instance;
    private final IWXAPI wxapi;

    private ShareUtils(Context context) {
        // Uses the application context so the singleton does not hold on to an activity; true asks
        // the SDK to check the app signature.
        wxapi = WXAPIFactory.createWXAPI(context.getApplicationContext(), WX_APP_ID, true);
        wxapi.registerApp(WX_APP_ID);
    }

    public static synchronized ShareUtils getInstance(Context context) {
        // Only the first caller's context is used; later contexts are ignored.
        if (instance == null) instance = new ShareUtils(context);
        return instance;
    }

    public boolean isWeiXinAppInstall() {
        return wxapi.isWXAppInstalled();
    }

    public IWXAPI getWxapi() {
        return wxapi;
    }
}

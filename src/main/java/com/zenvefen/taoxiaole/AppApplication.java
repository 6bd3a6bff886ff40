package com.zenvefen.taoxiaole;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.request.target.ViewTarget;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.base.Url;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.service.ConfigService;

import java.util.HashMap;

/**
 * The app: restores the server setting at start, and holds the app config that the screens read
 * as statics. Page configs (footer, Me page) are Gson LinkedTreeMaps, as the components read them.
 */
public class AppApplication extends Application {
    public static LinkedTreeMap FOOTERDATA;
    public static LinkedTreeMap MYSELFTCONFIG;
    public static Object SUPERSEARCH_DATA;
    public static HashMap USER_CONFIG;
    public static String NODATA_TEXT;
    public static String OAUTHURL;
    public static String GOODINFOLINGQUANBG;
    public static boolean ISHASCHANGEDTITLECOLCOR;
    public static boolean isLevelYqmShow;

    @Override
    public void onCreate() {
        super.onCreate();
        Url.getInstance().restore(this);
        // registers with the push service; the game pages read the id under the SDK's action name
        JPushInterface.init(this);
        SharedPreferencesUtils.put(this, "cn.jpush.android.intent.REGISTRATION", JPushInterface.getRegistrationID(this));
        // The components tag their image views themselves, so Glide keeps its request under an id.
        if (!glideTagSet) ViewTarget.setTagId(R.id.glide_tag);
        glideTagSet = true;
    }

    private static boolean glideTagSet;

    /** Loads the app config from the server, then runs done (also when no config came). */
    public static void loadConfig(final Context context, final Runnable done) {
        ConfigService.getInstance(context).getAppConfig(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                HashMap data = (HashMap) msg.get("data");
                if (data != null) {
                    FOOTERDATA = toTree(data.get("footer"));
                    MYSELFTCONFIG = toTree(data.get("myself"));
                    SUPERSEARCH_DATA = data.get("supersearch");
                    USER_CONFIG = (HashMap) data.get("user_config");
                    NODATA_TEXT = String.valueOf(data.get("nodata_text"));
                    OAUTHURL = String.valueOf(data.get("oauth_url"));
                    GOODINFOLINGQUANBG = data.get("goodinfo_lingquan_bg") == null ? null : String.valueOf(data.get("goodinfo_lingquan_bg"));
                    isLevelYqmShow = "1".equals(String.valueOf(data.get("level_yqm_show")));
                    // The login screen's logo, read there as DENGLU_LOGO.
                    Object logo = data.get("denglu_logo");
                    SharedPreferencesUtils.put(context, "DENGLU_LOGO", logo == null ? "" : String.valueOf(logo));
                }
                if (done != null) done.run();
            }

            @Override
            public void fail(HashMap msg) {
                if (done != null) done.run();
            }
        });
    }

    private static LinkedTreeMap toTree(Object value) {
        if (value == null) return null;
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(value), LinkedTreeMap.class);
    }
}

package com.zenvefen.taoxiaole.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenvefen.base.SharedPreferencesUtils;

import java.util.HashMap;

/** The logged-in user as saved on the phone. */
public class UserInfoUtils {
    private static UserInfoUtils instance;
    private Context context;

    public static synchronized UserInfoUtils getInstance(Context context) {
        if (instance == null) instance = new UserInfoUtils();
        instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return instance;
    }

    public String getToken() {
        return String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));
    }

    /** Saves the session that a login answers with: the user as USERINFO, its tokens, id and mobile. */
    public void saveLogin(HashMap user) {
        SharedPreferencesUtils.put(context, "USERINFO", new Gson().toJson(user));
        SharedPreferencesUtils.put(context, "TOKEN", String.valueOf(user.get("token")));
        SharedPreferencesUtils.put(context, "worldToken", String.valueOf(user.get("worldToken")));
        SharedPreferencesUtils.put(context, "USERID", String.valueOf(user.get("uid")));
        SharedPreferencesUtils.put(context, "MOBILE", user.get("mobile") == null ? "" : String.valueOf(user.get("mobile")));
        SharedPreferencesUtils.put(context, "REFERRER", String.valueOf(user.get("referrer")));
    }

    /** The saved user, as its login answered; null when none is saved. */
    public JsonObject getUserInfo() {
        return new Gson().fromJson(String.valueOf(SharedPreferencesUtils.get(context, "USERINFO", "")), JsonObject.class);
    }

    /** The saved user's phone, "" when none is bound. */
    public String getMobile() {
        try {
            JsonElement mobile = getUserInfo().get("mobile");
            return mobile == null || mobile.isJsonNull() ? "" : mobile.getAsString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Logs out: forgets the saved session and user. */
    public void logout() {
        for (String key : new String[]{"TOKEN", "USERINFO", "USERID", "MOBILE", "REFERRER", "PAY_PASSWORD", "INVITE_CODE", "LV", "LV_LOGO", "worldToken"}) {
            SharedPreferencesUtils.remove(context, key);
        }
    }
}

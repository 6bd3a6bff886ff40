/*
 * Stand-in for the JPush Android SDK (push notifications), a push service that is not rebuilt
 * here. Registering gives this install a registration id, made once and kept; no message is
 * ever pushed.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static final String FILE = "jpush_registration";
    private static final String KEY = "registration_id";

    /** Registers this install with the push service: it gets its id, if it has none yet. */
    public static void init(Context context) {
        SharedPreferences saved = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        if (!saved.contains(KEY)) {
            saved.edit().putString(KEY, UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    /** This install's registration id; "" before it registered. */
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(KEY, "");
    }
}

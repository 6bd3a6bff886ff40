/*
 * All reads and writes go through one private preferences file. put picks the typed setter from
 * the runtime class of the value. get picks the typed getter from the class of the default. So a
 * key must be read back with a default of the same type it was written with.
 */
package com.zenvefen.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file: login keys, the server setting and the other saved values.
 * A value is read back with the type of the default that is passed.
 */
public class SharedPreferencesUtils {
    public static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Any other value, including a Double or null, is stored as text through String.valueOf. So a
     * null value becomes the string "null", and a Double 1.5 can only be read back as "1.5" with a
     * String default.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply() updates the in-memory values at once and writes the file in the background. A
        // get right after put already sees the new value.
        editor.apply();
    }

    /**
     * Reading a key with a default of a different type, such as an int key with a String default,
     * makes the platform getter throw ClassCastException. With a null default, a missing key
     * returns null.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}

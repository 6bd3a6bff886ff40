package com.henanshuangchao.kaixinzhuangyuan.utils;

import android.content.Context;

/** The ad library's view of the app's preferences: the same file as com.zenvefen.base.SharedPreferencesUtils. */
public class SharedPreferencesUtils {
    public static Object get(Context context, String key, Object defaultValue) {
        return com.zenvefen.base.SharedPreferencesUtils.get(context, key, defaultValue);
    }
}

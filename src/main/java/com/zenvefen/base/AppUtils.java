/*
 * Reads the app's display label and version name from the package manager; if the app's own
 * package info cannot be found, the version name is an empty string.
 */
package com.zenvefen.base;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {
    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

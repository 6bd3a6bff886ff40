/*
 * Walks the internal and external cache folders recursively, either summing the file sizes into a
 * megabyte string or deleting what they hold.
 */
package com.zenvefen.taoxiaole.base.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** The app's cache: its size for the settings screens, and clearing it. */
public class CacheUtils {
    public static String getCacheSize(Context context) {
        // The external cache folder can be null, and size() counts a null folder as 0.
        long bytes = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        // 1,572,864 bytes is 1.5 × 1024 × 1024, so it formats as "1.50M"; Locale.US keeps the dot
        // as the decimal separator.
        return String.format(Locale.US, "%.2fM", bytes / 1024f / 1024f);
    }

    public static void clear(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long total = 0;
        File[] children = file.listFiles();
        // listFiles() returns null when the folder cannot be read, and such a folder counts as 0.
        if (children != null) for (File child : children) total += size(child);
        return total;
    }

    /** Deletes what the folder holds; the folder stays. */
    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Each child is emptied first so that the delete on the next line can succeed, because
            // File.delete() fails on a directory that is not empty.
            delete(child);
            child.delete();
        }
    }
}

package com.zenvefen.base;

import android.os.SystemClock;

/**
 * Click throttle: isFastClick() is true when a click may go through (half a second since the last
 * one). A handler that asks again during the same tap (the same millisecond) gets the same answer.
 */
public class ClickUtils {
    private static final long MIN_DELAY_TIME = 500;
    private static long lastClickTime = -MIN_DELAY_TIME;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime >= MIN_DELAY_TIME || now == lastClickTime) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}

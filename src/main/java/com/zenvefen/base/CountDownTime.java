package com.zenvefen.base;

import android.os.Handler;
import android.os.Looper;

/**
 * The SMS-code button's countdown: start() runs the listener once, then tells the handler the
 * seconds left (what 0, arg1) every second from 60, and what 1 when it is over. A start while it
 * runs is ignored.
 */
public class CountDownTime {
    private static final int SECONDS = 60;
    private final Handler ticker = new Handler(Looper.getMainLooper());
    private Runnable tick;

    public interface OnExecuteChangeListerner {
        void execute();
    }

    public void start(final Handler handler, OnExecuteChangeListerner listener) {
        if (tick != null) return;
        listener.execute();
        handler.sendMessage(handler.obtainMessage(0, SECONDS, 0));
        tick = new Runnable() {
            private int left = SECONDS;

            @Override
            public void run() {
                left--;
                if (left > 0) {
                    handler.sendMessage(handler.obtainMessage(0, left, 0));
                    ticker.postDelayed(this, 1000);
                } else {
                    tick = null;
                    handler.sendEmptyMessage(1);
                }
            }
        };
        ticker.postDelayed(tick, 1000);
    }

    public void stop() {
        if (tick != null) ticker.removeCallbacks(tick);
        tick = null;
    }
}

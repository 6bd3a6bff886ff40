package com.zenvefen.base.liftful;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Hands an answer on to its listener only while its owner (an Activity or a support Fragment)
 * is alive. A null owner always forwards.
 */
public class OnLoadLifefulListener<T> implements OnLoadListener<T> {
    private final OnLoadListener<T> listener;
    private final Object owner;

    public OnLoadLifefulListener(OnLoadListener<T> listener, Object owner) {
        this.listener = listener;
        this.owner = owner;
    }

    private boolean isAlive() {
        if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            return fragment.isAdded() && !fragment.isDetached() && !fragment.isRemoving();
        }
        return true;
    }

    @Override
    public void success(T msg) {
        if (listener != null && isAlive()) listener.success(msg);
    }

    @Override
    public void fail(T msg) {
        if (listener != null && isAlive()) listener.fail(msg);
    }
}

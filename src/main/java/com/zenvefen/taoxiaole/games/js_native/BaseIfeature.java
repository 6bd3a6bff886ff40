/*
 * Abstract base for this package's JS-callable features: it adds a public activity field over
 * BaseFeature and overrides init and dispose to do nothing.
 */
package com.zenvefen.taoxiaole.games.js_native;

import android.app.Activity;

import io.dcloud.common.DHInterface.AbsMgr;
import io.dcloud.common.DHInterface.BaseFeature;

public abstract class BaseIfeature extends  BaseFeature {
    public Activity activity;

    public BaseIfeature() {
    }

    @Override
    public void init(AbsMgr pAppMgr, String pFeatureName) {
    }

    @Override
    public void dispose(String pAppid) {
    }
}

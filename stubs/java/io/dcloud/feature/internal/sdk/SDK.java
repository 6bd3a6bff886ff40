/*
 * Stand-in for the DCloud (HTML5+) runtime, a host program that is not rebuilt here: makes the web
 * view that shows a web app's page in an activity. Its features are called by the page's JS, which
 * the stand-in does not run.
 */
package io.dcloud.feature.internal.sdk;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import io.dcloud.common.DHInterface.IApp;
import io.dcloud.common.DHInterface.IFrameView;
import io.dcloud.common.DHInterface.IWebview;

public class SDK {
    /** A web view of the activity, showing the page at url. */
    public static IWebview createWebview(Activity activity, String url) {
        AppWebview webview = new AppWebview(activity);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(url);
        return webview;
    }

    /** A WebView made with the activity, so that its getContext() is the activity too. */
    private static class AppWebview extends WebView implements IWebview, IFrameView, IApp {
        private final Activity activity;

        AppWebview(Activity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        public Activity getActivity() {
            return activity;
        }

        @Override
        public IFrameView obtainFrameView() {
            return this;
        }

        @Override
        public View obtainWebview() {
            return this;
        }

        @Override
        public IApp obtainApp() {
            return this;
        }
    }
}

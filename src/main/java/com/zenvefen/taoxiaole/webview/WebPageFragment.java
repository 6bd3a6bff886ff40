/*
 * Builds the web view in code rather than from a layout and loads the address that newInstance
 * stored in the fragment's arguments. Each received page title is passed to the host activity. The
 * host's back handling calls goBack, so the page's history is used up before the screen closes.
 */
package com.zenvefen.taoxiaole.webview;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/** An in-app web page at the argument "url"; links open inside it, and its title goes to AutoWebViewActivity1. */
public class WebPageFragment extends Fragment {
    private WebView webView;

    public static WebPageFragment newInstance(String url) {
        WebPageFragment fragment = new WebPageFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The instanceof check is false for a null activity once the fragment is detached.
                // Subclasses such as AutoTitleWebViewActiuvity also receive the call.
                if (getActivity() instanceof AutoWebViewActivity1) ((AutoWebViewActivity1) getActivity()).onPageTitle(title);
            }
        });
        // The arguments come from newInstance; a fragment created any other way has none, and this
        // line throws.
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }

    /** Goes back in the page's history; false when there is none. */
    public boolean goBack() {
        // webView is null until onCreateView runs, and then back falls through to the activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}

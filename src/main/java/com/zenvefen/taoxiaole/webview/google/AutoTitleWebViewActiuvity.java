package com.zenvefen.taoxiaole.webview.google;

import com.zenvefen.taoxiaole.webview.AutoWebViewActivity1;

/** The in-app web page (extra "url") titled with the page's own title. */
public class AutoTitleWebViewActiuvity extends AutoWebViewActivity1 {
    @Override
    protected void onPageTitle(String title) {
        setTitleName(title);
    }
}

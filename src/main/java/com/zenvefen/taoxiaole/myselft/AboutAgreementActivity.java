package com.zenvefen.taoxiaole.myselft;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zenvefen.base.Url;
import com.zenvefen.taoxiaole.webview.AutoWebViewActivity1;

/** The privacy policy (extra type "1") or the user agreement ("2"), as the server's H5 pages. */
public class AboutAgreementActivity extends AutoWebViewActivity1 {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        boolean privacy = "1".equals(getIntent().getStringExtra("type"));
        getIntent().putExtra("url", privacy ? Url.getInstance().PRIVACY_POLICY : Url.getInstance().USER_AGREEMENT);
        getIntent().putExtra("title", privacy ? "隐私政策" : "用户服务协议");
        super.onCreate(savedInstanceState);
    }
}

package com.zenvefen.taoxiaole.webview;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;

/** The in-app web page: extra "url", titled with the extra "title". */
public class AutoWebViewActivity1 extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autowebviewactivity1_layout);
        String title = getIntent().getStringExtra("title");
        setTitleName(title == null ? "" : title);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.web_content, WebPageFragment.newInstance(getIntent().getStringExtra("url")))
                    .commitNow();
        }
    }

    /** The page's title as it loads; this screen keeps its given title. */
    protected void onPageTitle(String title) {
    }

    @Override
    public void onBackPressed() {
        WebPageFragment page = (WebPageFragment) getSupportFragmentManager().findFragmentById(R.id.web_content);
        if (page == null || !page.goBack()) super.onBackPressed();
    }
}

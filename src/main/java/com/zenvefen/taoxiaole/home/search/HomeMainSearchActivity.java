/*
 * Shows the search results for one keyword: onCreate reads the keyword and platform index from the
 * intent, sets the title, and asks GoodService for page 1. A successful answer fills the list, or
 * shows the empty view when there are no goods; a failure shows the server's message as a toast.
 */
package com.zenvefen.taoxiaole.home.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.adapter.SearchRsultGrideAdapter;
import com.zenvefen.taoxiaole.base.BaseActivity;
import com.zenvefen.taoxiaole.base.utils.ToastUtils;
import com.zenvefen.taoxiaole.service.GoodService;

import java.util.ArrayList;
import java.util.HashMap;

/** The goods found for the keyword (extra "keywork") on the platform (extra "type": 0 Taobao, 1 JD, 2 Pinduoduo). */
public class HomeMainSearchActivity extends BaseActivity {
    private static final String[] PLATFORMS = {"淘宝", "京东", "拼多多"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homemainsearchactivity_layout);
        String keyword = getIntent().getStringExtra("keywork");
        int type = getIntent().getIntExtra("type", 0);
        // The index is clamped to 0..2 for the title only, so a type of 5 is titled with the last
        // platform and -1 with the first, while the raw type still goes to the search.
        setTitleName(PLATFORMS[Math.max(0, Math.min(2, type))] + "：" + keyword);
        final ListView list = findViewById(R.id.search_result_list);
        final View empty = findViewById(R.id.nomessage_layout);
        GoodService.getInstance(this).searchGoods(keyword, type, 1, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                // Expects "data" to be a list; an empty list shows the no-results view over an
                // empty adapter.
                ArrayList goods = (ArrayList) msg.get("data");
                empty.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
                list.setAdapter(new SearchRsultGrideAdapter(HomeMainSearchActivity.this, goods));
            }

            @Override
            public void fail(HashMap msg) {
                ToastUtils.showCenter(HomeMainSearchActivity.this, String.valueOf(msg.get("msg")));
            }
        }, this));
    }
}

/*
 * Searches orders by keyword. The "type" extra picks the fragment placed in search_result, and
 * each tap of the search button passes the trimmed text of search_edit to that fragment's search.
 */
package com.zenvefen.taoxiaole.myselft.myorder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;

/** Searches orders by keyword: extra "type" 1 the user's own, 2 the team's. */
public class SeachOrderActivity extends BaseActivity {
    private MyOrderFragment orders;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seachorderactivity_layout);
        setTitleName("搜索订单");
        // The default of 1 means a missing extra, or any value other than 2, searches the user's
        // own orders.
        orders = getIntent().getIntExtra("type", 1) == 2 ? new MyTeamOrderFragment() : new MyOrderFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.search_result, orders).commit();
        findViewById(R.id.search_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        orders.search(((EditText) findViewById(R.id.search_edit)).getText().toString().trim());
    }
}

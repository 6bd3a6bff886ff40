/*
 * Shows one order screen in the fragment container. With the boolean extra "notmenu" set it shows
 * the order list; otherwise it shows the order-type menu built from the ORDER_MENU entry of the
 * app config.
 */
package com.zenvefen.taoxiaole.myselft.myorder;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zenvefen.taoxiaole.AppApplication;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;

import java.util.ArrayList;

/** Orders: the order-type menu from the app config, or with extra "notmenu" the orders themselves. */
public class MyOrderMainActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // This runs only on a fresh start. After a restore, the fragment manager brings back the
        // fragment it already had, and replacing it here would drop that fragment's state.
        if (savedInstanceState == null) {
            // USER_CONFIG may still be null. A missing or non-list ORDER_MENU becomes an empty
            // list below, so the menu fragment always receives a list.
            Object menu = AppApplication.USER_CONFIG == null ? null : AppApplication.USER_CONFIG.get("ORDER_MENU");
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                    getIntent().getBooleanExtra("notmenu", false) ? new MyOrderMainFragment()
                            : new MyOrderMenuFragment(menu instanceof ArrayList ? (ArrayList) menu : new ArrayList())).commit();
        }
    }
}

/*
 * Hosts the region-selection screen: on creation it sets the activity layout and puts a new
 * MySelectRegionFragment into the rl_parent container.
 */
package com.zenvefen.taoxiaole.login;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;

public class MySelectRegionActivity extends BaseActivity {

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_select_region);
        dealData();
    }

    private void dealData() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = new MySelectRegionFragment();
        // replace removes whatever fragment rl_parent already holds. Because this runs on every
        // onCreate, a recreated activity also swaps in a fresh fragment instead of keeping the
        // restored one.
        ft.replace(R.id.rl_parent, fragment);
        ft.commit();
    }

    /**
     * BaseActivity requires this handler; here it does nothing for any view.
     */
    @Override
    public void onClick(View view) {

    }
}

/*
 * Hosts a MyIntegralFragment in the rl_parent container of the activity_my_integral layout. The
 * fragment is placed by a single replace transaction during onCreate.
 */
package com.zenvefen.taoxiaole.myselft.extract.jifenbao;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;

/**
 * 我的积分
 */
public class MyIntegralActivity extends BaseActivity {

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_integral);
        dealData();

    }

    private void dealData() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // savedInstanceState is not checked, so each onCreate, including one after recreation,
        // commits a new fragment that replaces whatever rl_parent holds.
        ft.replace(R.id.rl_parent, new MyIntegralFragment());
        // commit schedules the transaction, so the fragment is attached after onCreate returns and
        // not immediately.
        ft.commit();
    }

    @Override
    public void onClick(View v) {

    }
}

/*
 * Inflates extractcashactivity_layout and does nothing more. No ButterKnife binding happens here,
 * so this class never assigns the inherited unbinder, and its onClick override has an empty body.
 */
package com.zenvefen.taoxiaole.myselft.extract.jifenbao;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;

public class ExtractCashActivity extends BaseActivity {
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extractcashactivity_layout);
    }

    @Override
    public void onClick(View v) {

    }
}

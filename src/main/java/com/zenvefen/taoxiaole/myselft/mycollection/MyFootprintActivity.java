/*
 * Activity that only sets its content to the myfootprintactivity_layout resource and overrides
 * onClick with an empty body.
 */
package com.zenvefen.taoxiaole.myselft.mycollection;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;

public class MyFootprintActivity extends BaseActivity {

        /**
         * RequiresApi marks onCreate as needing API level 21 or higher for lint checks.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.myfootprintactivity_layout);
        }

    @Override
    public void onClick(View v) {

    }
}

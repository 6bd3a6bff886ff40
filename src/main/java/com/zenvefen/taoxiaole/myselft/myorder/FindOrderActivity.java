/*
 * Activity whose onCreate only sets the findorderactivity_activity layout; it binds no views and
 * its onClick override does nothing.
 */
package com.zenvefen.taoxiaole.myselft.myorder;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;

public class FindOrderActivity extends BaseActivity {

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The base activity's setup runs first, then the layout is set; no ButterKnife binding
        // happens here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.findorderactivity_activity);
    }

    /**
     * Click handler required by the base class; every click on this screen is ignored here.
     */
    @Override
    public void onClick(View view) {

    }
}

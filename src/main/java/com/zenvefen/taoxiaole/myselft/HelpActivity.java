/*
 * Shows the help layout and binds its views with ButterKnife, keeping the Unbinder in the
 * inherited unbinder field; onClick takes no action.
 */
package com.zenvefen.taoxiaole.myselft;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;

public class HelpActivity extends BaseActivity {



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helpactivity_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {

    }
}

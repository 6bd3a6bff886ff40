/*
 * Shows the redemption record screen, which inflates its layout and sets its title. It is opened
 * from ExchangeMainActivity's header action.
 */
package com.zenvefen.taoxiaole.myselft.exchange;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;

public class ExchangeRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchangerecordactivity_layout);
        // No views are annotated here, but the binder is still stored in the inherited unbinder
        // field, as on the other screens.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleName("兑换记录");
    }

    @Override
    public void onClick(View v) {

    }
}

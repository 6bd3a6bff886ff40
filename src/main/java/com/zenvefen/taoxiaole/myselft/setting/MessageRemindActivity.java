/*
 * Shows the message reminder screen. It sets the layout, binds views and sets the title, with no
 * other behaviour.
 */
package com.zenvefen.taoxiaole.myselft.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;

public class MessageRemindActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.messageremindactivity_layout);
        unbinder = ButterKnife.bind(this);

        initView();
    }

    private void initView() {

        setTitleName("消息提醒");


    }

    /**
     * Left empty because the screen handles no clicks.
     */
    @Override
    public void onClick(View v) {

    }


}

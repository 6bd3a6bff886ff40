/*
 * Shows the redemption screen. onCreate inflates the layout, binds the annotated views through
 * ButterKnife, then sets the title and the right-hand header action. Tapping that header action
 * opens ExchangeRecordActivity. The sm_layout tap handler and the onClick override are wired but
 * have empty bodies.
 */
package com.zenvefen.taoxiaole.myselft.exchange;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;

public class ExchangeMainActivity extends BaseActivity {


    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.kami_edit)
    public EditText kami_edit;
    @BindView(R.id.balance_txt)
    public TextView balance_txt;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchangemainactivity_layout);
        // Binding has to come after setContentView, because the views are looked up in the
        // inflated layout. initView then relies on the bound fields being non-null.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleName("卡密兑换");
        // The 0xFF alpha makes the grey label fully opaque. The layout is made visible here, so
        // the header action appears once initView has run.
        right_text.setTextColor(Color.parseColor("#FF666666"));
        right_text.setText("兑换记录");
        right_text_layout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.right_text_layout)
    public void onExchangeRecordClick() {
        startActivity(new Intent(this, ExchangeRecordActivity.class));
    }

    @Override
    public void onClick(View v) {

    }
    @OnClick(R.id.sm_layout)
    public void smClick(){

    }

}

/*
 * Shows the user's earnings. onCreate binds the views, asks MySelfService for the earnings info
 * with argument 1, and on success fills the balance, the three totals and three cards from the
 * reply's data map. The fail callback is empty, so on error the views keep what the layout sets.
 * The withdraw text opens the cash-out screen, and the three detail links and tv_mx all open the
 * earnings record.
 */
package com.zenvefen.taoxiaole.myselft.profit;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;
import com.zenvefen.taoxiaole.myselft.extract.jifenbao.tixian.ExtractCash_tx_Activity;
import com.zenvefen.taoxiaole.service.MySelfService;

import java.util.HashMap;

/**
 * My earnings, the newer page: the balance with its withdraw button, the totals credited,
 * withdrawn and waiting for settlement, and three cards (today, this month, last month) of
 * estimated commission by its source, each with its details.
 */
public class MyProfitV3Activity extends BaseActivity {
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.tv_top_price)
    TextView tvTopPrice;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_ljdz_value)
    TextView tvLjdzValue;
    @BindView(R.id.tv_ytx_value)
    TextView tvYtxValue;
    @BindView(R.id.tv_djs_value)
    TextView tvDjsValue;
    @BindView(R.id.titleBar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The 01, 02 and 03 views belong to the today, this-month and last-month cards, which show()
     * fills in that order. Card 01 has three value rows, card 02 four and card 03 five.
     */
    @BindView(R.id.tv_ckxq_01)
    TextView tvCkxq01;
    @BindView(R.id.tv_ygsy_value_01)
    TextView tvYgsyValue01;
    @BindView(R.id.tv_zcygyj_value_01)
    TextView tvZcygyjValue01;
    @BindView(R.id.tv_xjygyj_value_01)
    TextView tvXjygyjValue01;
    @BindView(R.id.tv_ckxq_02)
    TextView tvCkxq02;
    @BindView(R.id.tv_ygsy_value_02)
    TextView tvYgsyValue02;
    @BindView(R.id.tv_zcygyj_value_02)
    TextView tvZcygyjValue02;
    @BindView(R.id.tv_xjygyj_value_02)
    TextView tvXjygyjValue02;
    @BindView(R.id.tv_tdygyj_value_02)
    TextView tvTdygyjValue02;
    @BindView(R.id.tv_ckxq_03)
    TextView tvCkxq03;
    @BindView(R.id.tv_ygsy_value_03)
    TextView tvYgsyValue03;
    @BindView(R.id.tv_zcygyj_value_03)
    TextView tvZcygyjValue03;
    @BindView(R.id.tv_xjygyj_value_03)
    TextView tvXjygyjValue03;
    @BindView(R.id.tv_tdygyj_value_03)
    TextView tvTdygyjValue03;
    @BindView(R.id.tv_btygyj_value_03)
    TextView tvBtygyjValue03;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profit_v3);
        // Binding must follow setContentView so the bound views exist. The unbinder is stored in
        // the field inherited from BaseActivity.
        unbinder = ButterKnife.bind(this);
        tvTitle.setText("我的收益");
        imageview.setImageResource(R.drawable.profit_banner);
        titleBarBack.setOnClickListener(this);
        MySelfService.getInstance(this).getMyShouyiInfo(1, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                // The reply's data entry must be a map with the keys that show() reads.
                show((HashMap) msg.get("data"));
            }

            @Override
            public void fail(HashMap msg) {
            }
        }, this));
    }

    private void show(HashMap data) {
        // The balance is shown without a currency sign. Any key missing from data prints as the
        // text null, here and in every line below.
        tvTopPrice.setText(String.valueOf(data.get("credit3")));
        tvLjdzValue.setText("￥" + data.get("sum_price"));
        tvYtxValue.setText("￥" + data.get("withdraw"));
        tvDjsValue.setText("￥" + data.get("unliquidated"));
        // Each card's rows line up by index with sources, so a card reads only as many source
        // names as it has rows.
        TextView[][] cards = {{tvYgsyValue01, tvZcygyjValue01, tvXjygyjValue01},
                {tvYgsyValue02, tvZcygyjValue02, tvXjygyjValue02, tvTdygyjValue02},
                {tvYgsyValue03, tvZcygyjValue03, tvXjygyjValue03, tvTdygyjValue03, tvBtygyjValue03}};
        String[] periods = {"today", "thismonth", "lastmonth"};
        String[] sources = {"all", "self", "sub", "team", "subsidy"};
        // Keys are built as period_source. For example, card 1, row 3 reads thismonth_team. Card 0
        // stops at row 2 (today_sub), and only card 2 reaches lastmonth_subsidy.
        for (int card = 0; card < cards.length; card++) {
            for (int row = 0; row < cards[card].length; row++) {
                cards[card][row].setText("￥" + data.get(periods[card] + "_" + sources[row]));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener in onCreate.
        if (v.getId() == R.id.titleBar_back) finish();
    }

    @OnClick({R.id.tv_cash, R.id.tv_ckxq_01, R.id.tv_ckxq_02, R.id.tv_ckxq_03, R.id.tv_mx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cash:
                startActivity(new Intent(this, ExtractCash_tx_Activity.class));
                break;
            // The three detail links and tv_mx all land here and open the same record screen with
            // no extras, so none of them selects a period.
            default:
                startActivity(new Intent(this, ProfitRecordActivity.class));
                break;
        }
    }
}

/*
 * Shows an earnings summary for one of three platform tabs: withdrawable balance, totals,
 * settlement figures, and today's and yesterday's payment counts and earnings. The figures come
 * either from a HashMap in the intent's "data" extra or from MySelfService.getMyShouyiInfo for tag
 * 1, 2 or 3. Either way the map is posted as message 0 to a Handler, whose callback stores it in
 * data and writes it into the bound TextViews. A tab click shows that tab's marker layout and
 * requests that tab's figures, and shownTag drops replies for a tab that is no longer selected.
 * The remind buttons open DialogActivity_1 with text from the last stored map, and two more click
 * targets open the detail and withdrawal screens.
 */
package com.zenvefen.taoxiaole.myselft.profit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvefen.base.ClickUtils;
import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;
import com.zenvefen.taoxiaole.base.dialog.DialogActivity_1;
import com.zenvefen.taoxiaole.myselft.extract.jifenbao.tixian.ExtractCash_tx_Activity;
import com.zenvefen.taoxiaole.service.MySelfService;

import java.util.HashMap;

public class ProfitMainActivity extends BaseActivity {


    @BindView(R.id.today_payment)
    public TextView today_payment;                      //今日支付订单
    @BindView(R.id.today_payment_share)
    public TextView today_payment_share;                //今日支付订单收益
    @BindView(R.id.yesterday_share)
    public TextView yesterday_share;                    //昨日支付订单收益
    @BindView(R.id.yesterday_payment)
    public TextView yesterday_payment;                  //昨日支付订单
    @BindView(R.id.jd_sum_price)
    public TextView jd_sum_price;                       //京东累计收益
    @BindView(R.id.pdd_sum_price)
    public TextView pdd_sum_price;                      //拼多多累计收益
    @BindView(R.id.tb_sum_price)
    public TextView tb_sum_price;                       //淘宝累计收益
    @BindView(R.id.sum_price)
    public TextView sum_price;                          //累计总收益
    @BindView(R.id.withdraw)
    public TextView withdraw;                           //已经提现
    @BindView(R.id.unliquidated)
    public TextView unliquidated;                       //未清算
    @BindView(R.id.last_month_Settlement)
    public TextView last_month_Settlement;              //上月结算
    @BindView(R.id.thismonth_settlement)
    public TextView thismonth_settlement;               //本月预计
    @BindView(R.id.last_month_payment)
    public TextView last_month_payment;                 //上月预计

    @BindView(R.id.credit3)
    public TextView credit3;                            //可提现余额

    /**
     * Shows the "明细" label set in initView.
     */
    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;

    /**
     * Selection markers for the three tabs; after any tab click exactly one of tb_checked,
     * jd_checked and pdd_checked is visible.
     */
    @BindView(R.id.tb_checked)
    public LinearLayout tb_checked;
    @BindView(R.id.jd_checked)
    public LinearLayout jd_checked;
    @BindView(R.id.pdd_checked)
    public LinearLayout pdd_checked;

    /**
     * The last map passed to initDataView through the handler. It stays null until the first
     * message arrives, and onRemindClick does nothing while it is null.
     */
    private HashMap data;
    /** The platform tag of the latest request; an earlier tab's late reply is not shown. */
    private int shownTag;

    /**
     * Created in onCreate through initHandler, so its callback runs on the thread that created it,
     * the main thread, where view updates are allowed.
     */
    private Handler handler;
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks up the @BindView ids
        // in it.
        setContentView(R.layout.profitmainactivity_layout);
        unbinder = ButterKnife.bind(this);

        try {
            // Must run before initData, because initData sends its first message through this
            // handler.
            initHandler();
        }catch (Exception e){

        }

        initView();
        initData();
    }

    private void initView() {
        setTitleName("我的收益");
        right_text.setText("明细");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        right_text_layout.setVisibility(View.VISIBLE);
    }

    private void initHandler() throws Exception{
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Message 0 is the only kind sent: initData and the success callback both put a
                // figures map in obj.
                if(msg.what==0){
                    data = (HashMap) msg.obj;
                    initDataView(data);
                }
                // Returning false lets the Handler also run its own handleMessage, which does
                // nothing for a plain Handler.
                return false;
            }
        });
    }

    /**
     * Passes the title, the content and the confirm-button label "知道了" to DialogActivity_1 as
     * extras.
     */
    private void creatDialog(String title, String conent) {
        Intent intent = new Intent(this, DialogActivity_1.class);
        intent.putExtra("title", title);
        intent.putExtra("content", conent);
        intent.putExtra("confirm","知道了");
        startActivity(intent);
    }
    /**
     * Each value is joined to text with string concatenation, so a missing key appears as the word
     * null. For example, with no "withdraw" key the withdraw view shows "￥null". The three
     * platform totals are wrapped in brackets, for example "(￥3.2)", and credit3 gets no currency
     * sign.
     */
    private void initDataView(HashMap map) {
        if(map==null)return;
        credit3.setText(String.valueOf(map.get("credit3")));
        sum_price.setText("￥"+map.get("sum_price"));
        withdraw.setText("￥"+map.get("withdraw"));
        unliquidated.setText("￥"+map.get("unliquidated"));
        tb_sum_price.setText("(￥"+map.get("tb_sum_price")+")");
        jd_sum_price.setText("(￥"+map.get("jd_sum_price")+")");
        pdd_sum_price.setText("(￥"+map.get("pdd_sum_price")+")");
        last_month_Settlement.setText("￥"+map.get("last_month_Settlement"));


        // The key is spelled "thismonth_Settlement", with a capital S. String.valueOf on a missing
        // value gives the text "null", which is why that string is tested along with the empty
        // one. A missing key shows "￥0" and "12.5" shows "￥12.5".
        String thismonth = String.valueOf(map.get("thismonth_Settlement"));
        if(TextUtils.isEmpty(thismonth)||"null".equals(thismonth)){
            thismonth_settlement.setText("￥"+0);
        }else{
            thismonth_settlement.setText("￥"+thismonth);
        }


        last_month_payment.setText("￥"+map.get("last_month_payment"));
        today_payment.setText(String.valueOf(map.get("today_payment")));
        today_payment_share.setText("￥"+map.get("today_payment_share"));
        yesterday_payment.setText(String.valueOf(map.get("yesterday_payment")));
        yesterday_share.setText("￥"+map.get("yesterday_share"));
    }

    private void initData() {
        try {
            // A HashMap in the "data" extra takes the place of the network request. Any exception
            // here, including a ClassCastException from an extra of another type, is caught and
            // leaves the views unfilled.
            HashMap map = (HashMap) getIntent().getSerializableExtra("data");
            if(map!=null){
                Message msg = new Message();
                msg.what = 0;
                msg.obj = map;
                handler.sendMessage(msg);
                return;
            }

            // Without an extra, tag 1 is loaded; tag 1 is the one the tb_layout tab requests.
            getShouYiInfo(1);
        }catch (Exception e){

        }
    }

    private void getShouYiInfo(final int tag) {
        // Set before the request starts so the callback can tell whether this tab is still the
        // latest one. For example, tapping jd (2) and then pdd (3) sets shownTag to 3, so a late
        // reply for 2 fails the check and is dropped.
        shownTag = tag;

        MySelfService.getInstance(this).getMyShouyiInfo(tag,new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap hashMap) {
                if (tag != shownTag) return;
                Message msg = new Message();
                msg.what = 0;
                // Only the reply's "data" entry is posted, not the whole reply map.
                msg.obj = hashMap.get("data");
                handler.sendMessage(msg);
            }

            @Override
            public void fail(HashMap hashMap) {

            }
        },this));
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The detail screen opens only when ClickUtils.isFastClick() returns true.
     */
    @OnClick({2131231781})
    public void onMingxiBtnClick() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        startActivity(new Intent(this, ProfitRecordActivity.class));
    }

    /**
     * Opens the withdrawal screen, again only when ClickUtils.isFastClick() returns true.
     */
    @OnClick(2131232172)
    public void onTixianClick() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        startActivity(new Intent(this, ExtractCash_tx_Activity.class));
    }

    /**
     * Each branch goes on only when ClickUtils.isFastClick() returns true. It then hides all three
     * markers, shows its own marker, and requests its tag: tb is 1, jd is 2 and pdd is 3.
     */
    @OnClick({R.id.tb_layout,R.id.pdd_layout,R.id.jd_layout})
    public void onTbJdPddClick(View v){
        switch (v.getId()){
            case R.id.tb_layout:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                setDefbg();
                tb_checked.setVisibility(View.VISIBLE);
                getShouYiInfo(1);
                break;

            case R.id.jd_layout:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                setDefbg();
                jd_checked.setVisibility(View.VISIBLE);
                getShouYiInfo(2);
                break;

            case R.id.pdd_layout:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                setDefbg();
                pdd_checked.setVisibility(View.VISIBLE);
                getShouYiInfo(3);
                break;
            default:
                break;
        }
    }

    /**
     * Hides all three markers so that only the one made visible right after stays shown.
     */
    private void setDefbg() {
        tb_checked.setVisibility(View.GONE);
        jd_checked.setVisibility(View.GONE);
        pdd_checked.setVisibility(View.GONE);
    }

    @OnClick({R.id.remind1,R.id.remind2,
            R.id.remind3,R.id.remind4,R.id.remind5,
            R.id.remind6,R.id.remind7})

    public void onRemindClick(View view){
        // Before the first map arrives no dialog opens, because each text comes from data.
        if(data==null)return;
        switch (view.getId()){
            case R.id.remind1:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // String.valueOf turns a missing key into the text "null", so the dialog then
                // shows "null" as its content.
                creatDialog("结算收益",String.valueOf(data.get("remind1")));

                break;
            case R.id.remind2:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                creatDialog("预估收益",String.valueOf(data.get("remind2")));

                break;
            case R.id.remind3:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                creatDialog("预估收益",String.valueOf(data.get("remind3")));

                break;
            case R.id.remind4:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                creatDialog("今日付款笔数",String.valueOf(data.get("remind4")));

                break;
            case R.id.remind5:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                creatDialog("今日预估收益",String.valueOf(data.get("remind5")));

                break;
            case R.id.remind6:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                creatDialog("昨日付款笔数",String.valueOf(data.get("remind6")));

                break;
            case R.id.remind7:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                creatDialog("昨日预估收益",String.valueOf(data.get("remind7")));

                break;
                default:
                    break;
        }
    }
}

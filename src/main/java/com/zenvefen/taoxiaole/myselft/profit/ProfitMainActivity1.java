/*
 * Shows the user's earnings summary and lets them switch between three platform tabs, open a
 * details screen, start a withdrawal or read explanatory pop-ups. Figures come either as a
 * serialized HashMap in the launching Intent's "data" extra or, failing that, from
 * MySelfService.getMyShouyiInfo. Both routes post the map as a what==0 Message to the Handler,
 * whose callback stores it in the data field and calls initDataView. The data field is shared with
 * onRemindClick, which reads the remind1 to remind7 texts from that same map. The Handler must
 * exist before initData runs, which is why onCreate calls initHandler first.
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

/**
 * 已废弃
 * */
@Deprecated
public class ProfitMainActivity1 extends BaseActivity {

    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    public TextView right_text;

    @BindView(R.id.credit3)      //累计提现积分
    public TextView credit3;
    @BindView(R.id.sum_price)    //可提现金额
    public TextView sum_price;
    @BindView(R.id.withdraw)     //已提现金额
    public TextView withdraw;
    @BindView(R.id.unliquidated)  //未结算金额
    public TextView unliquidated;


    @BindView(R.id.tb_sum_price)  //淘宝预估收益
    public TextView tb_sum_price;
    @BindView(R.id.jd_sum_price)  //京东预估收益
    public TextView jd_sum_price;
    @BindView(R.id.pdd_sum_price)  //拼多多预估收益
    public TextView pdd_sum_price;

    @BindView(R.id.last_month_Settlement)  //上月结算收益
    public TextView last_month_Settlement;
    @BindView(R.id.thismonth_settlement)  //本月结算
    public TextView thismonth_settlement;
    @BindView(R.id.last_month_payment)  //上月付款
    public TextView last_month_payment;

    @BindView(R.id.today_payment)  //今日付款笔数
    public TextView today_payment;
    @BindView(R.id.today_payment_share)  //今日预估收益
    public TextView today_payment_share;
    @BindView(R.id.yesterday_payment)  //昨日付款笔数
    public TextView yesterday_payment;
    @BindView(R.id.yesterday_share)  //昨日预估收益
    public TextView yesterday_share;

    /**
     * Created in initHandler on the thread running onCreate; both data routes pass their map
     * through it, so rendering happens on that thread's looper.
     */
    private Handler handler;
    /** The platform type of the latest request; an earlier tab's late reply is not shown. */
    private int shownType;

    /**
     * Selection markers for the three platform tabs; onTbJdPddClick hides all three through
     * setDefbg, then shows only the clicked one.
     */
    @BindView(R.id.tb_checked)
    public LinearLayout tb_checked;
    @BindView(R.id.jd_checked)
    public LinearLayout jd_checked;
    @BindView(R.id.pdd_checked)
    public LinearLayout pdd_checked;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profitmainactivity_layout1);
        // Binding must follow setContentView, because the generated binder looks the views up in
        // the inflated layout; the returned Unbinder is kept in the inherited unbinder field.
        unbinder= ButterKnife.bind(this);
        // If initHandler throws, the exception is swallowed and handler stays null; initData's
        // sendMessage then throws inside its own catch, so nothing is shown.
        try {
            initHandler();
        }catch (Exception e){}
        initView();
        initData();
    }

    private void initView(){
        setTitleName("我的收益");
        right_text.setText("明细");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        right_text_layout.setVisibility(View.VISIBLE);
    }

    private void initHandler(){
        // The Callback-only constructor ties the Handler to the creating thread's looper;
        // returning false lets the Handler's own handleMessage run too, which is not overridden
        // here.
        handler=new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what==0){
                    // The map replaces the shared data field before rendering, so the remind
                    // pop-ups read the same map the views show; a null map clears the field and
                    // leaves the views unchanged.
                    data= (HashMap) msg.obj;
                    initDataView(data);
                }
                return false;
            }
        });
    }

    /**
     * Opens DialogActivity_1 with the title, the content and a fixed confirm label passed as
     * Intent extras.
     */
    private void creatDialog(String title,String message){
        Intent intent=new Intent(this, DialogActivity_1.class);
        intent.putExtra("title",title);
        intent.putExtra("content",message);
        intent.putExtra("confirm","知道了");
        startActivity(intent);
    }

    /**
     * Last map received by the Handler; it is null until the first one arrives, and again after a
     * reply without a "data" entry, and while null it disables onRemindClick.
     */
    private HashMap data;
    //初始化界面收益信息
    private void initDataView(HashMap data){
        if(data==null){
            return;
        }

        //累计提现积分
        credit3.setText(String.valueOf(data.get("credit3")));
        //可提现金额
        sum_price.setText("￥"+data.get("sum_price"));
        //已提现金额
        withdraw.setText("￥"+data.get("withdraw"));
        //未结算金额
        unliquidated.setText("￥"+data.get("unliquidated"));

        // Values are concatenated as they are, so a missing key shows as the text "null", as in
        // "￥null"; with tb_sum_price of 12.5 the view reads "(￥12.5)".
        tb_sum_price.setText("(￥"+data.get("tb_sum_price")+")");
        jd_sum_price.setText("(￥"+data.get("jd_sum_price")+")");
        pdd_sum_price.setText("(￥"+data.get("pdd_sum_price")+")");

        last_month_Settlement.setText("￥"+data.get("last_month_Settlement"));
        // Only this-month settlement is guarded: String.valueOf turns a missing or null
        // "thismonth_Settlement" entry into the string "null", which is shown as "￥0", and an
        // empty string takes the same path.
        String thismonth_settlementStr=String.valueOf(data.get("thismonth_Settlement"));
        if(TextUtils.isEmpty(thismonth_settlementStr)||"null".equals(thismonth_settlementStr)){
            thismonth_settlement.setText("￥0");
        }else {
            thismonth_settlement.setText("￥"+thismonth_settlementStr);
        }

        last_month_payment.setText("￥"+data.get("last_month_payment"));  //上月付款

        // Payment counts are shown without the currency sign, through String.valueOf, so a missing
        // entry reads "null".
        today_payment.setText(String.valueOf(data.get("today_payment")));            //今日付款笔数
        today_payment_share.setText("￥"+data.get("today_payment_share"));    //今日预估收益

        yesterday_payment.setText(String.valueOf(data.get("yesterday_payment")));                          //昨日付款笔数
        yesterday_share.setText("￥"+data.get("yesterday_share"));      //昨日预估收益
    }

    private void initData() {
        try{
            // A map passed by the caller is shown directly, with no network request; otherwise
            // type 1 is fetched. Any exception, including a failed cast of the extra, is
            // swallowed.
            HashMap data= (HashMap) getIntent().getSerializableExtra("data");
            if(data!=null){
                Message message=new Message();
                message.what=0;
                message.obj=data;
                handler.sendMessage(message);
            }else {
                getShouYiInfo(1);
            }
        }catch (Exception e){}
    }

    private void getShouYiInfo(final int type){
        // Set before the request so that success compares against the latest tab: tapping type 2
        // and then type 3 leaves shownType at 3, so a type-2 reply that arrives afterwards returns
        // early.
        shownType = type;
        MySelfService mySelfService= MySelfService.getInstance(this);
        mySelfService.getMyShouyiInfo(type,new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap json) {
                if (type != shownType) return;
                // The figures sit under the reply's "data" key; if it is absent, null is posted
                // and the Handler clears the data field without touching the views.
                HashMap data= (HashMap) json.get("data");
                Message message=new Message();
                message.what=0;
                message.obj=data;
                handler.sendMessage(message);
            }
            // Failures are ignored, so the previous figures stay on screen while the new tab's
            // marker is already shown.
            @Override
            public void fail(HashMap json) {

            }
        },ProfitMainActivity1.this));
    }

    @OnClick(R.id.right_text_layout)
    public void onMingxiBtnClick(){
        // The action runs only when ClickUtils.isFastClick returns true; a false result drops the
        // tap, and the same guard is used in every handler below.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        startActivity(new Intent(ProfitMainActivity1.this,ProfitRecordActivity.class));
    }

    @OnClick(R.id.tixianBtn)
    public void onTixianClick(){
        if (!ClickUtils.isFastClick()) {
            return;
        }
        startActivity(new Intent(this, ExtractCash_tx_Activity.class));
    }

    @OnClick({R.id.tb_layout,R.id.jd_layout,R.id.pdd_layout})
    public void onTbJdPddClick(View v){
        // Type codes passed to getShouYiInfo are 1 for tb_layout, 2 for jd_layout and 3 for
        // pdd_layout; the marker switches at once, before any reply arrives.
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
        }
    }

    private void setDefbg(){
        tb_checked.setVisibility(View.GONE);
        jd_checked.setVisibility(View.GONE);
        pdd_checked.setVisibility(View.GONE);
    }

    @OnClick({R.id.remind1,R.id.remind2,R.id.remind3,R.id.remind4,
            R.id.remind5,R.id.remind6,R.id.remind7})
    public void onRemindClick(View v){
        // Pop-ups need a loaded map; until the Handler has stored one, taps on any remind view do
        // nothing.
        if(data==null){
            return;
        }
        // Each remind view shows the same-numbered "remindN" text under a fixed title; a missing
        // key shows "null".
        switch (v.getId()){
            case R.id.remind1:
                //弹窗显示里面的文字内容
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                creatDialog("结算收益", String.valueOf(data.get("remind1")));
                break;
            case R.id.remind2:
                //弹窗显示里面的文字内容
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                creatDialog("预估收益", String.valueOf(data.get("remind2")));
                break;
            case R.id.remind3:
                //弹窗显示里面的文字内容
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                creatDialog("预估收益", String.valueOf(data.get("remind3")));
                break;
            case R.id.remind4:
                //弹窗显示里面的文字内容
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                creatDialog("今日付款笔数", String.valueOf(data.get("remind4")));
                break;
            case R.id.remind5:
                //弹窗显示里面的文字内容
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                creatDialog("今日预估收益", String.valueOf(data.get("remind5")));
                break;
            case R.id.remind6:
                //弹窗显示里面的文字内容
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                creatDialog("昨日付款笔数", String.valueOf(data.get("remind6")));
                break;
            case R.id.remind7:
                //弹窗显示里面的文字内容
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                creatDialog("昨日预估收益", String.valueOf(data.get("remind7")));
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }
}

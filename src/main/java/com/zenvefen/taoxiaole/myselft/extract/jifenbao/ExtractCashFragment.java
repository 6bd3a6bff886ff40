/*
 * Shows the points wallet (type 2 of getWithDrawInfo) and sends withdrawals to Alipay.
 * onCreateView binds the public fields and sets the fixed labels. onResume fetches the wallet
 * again each time the screen returns, for instance after an account was bound on
 * AddAccountNumberActivity, stores the reply's data map in info and fills the texts. The click
 * methods read info through value(), so before the first reply they see empty strings. submit()
 * leaves the amount checks and the request to ExtractCash_tx_Fragment.withdraw with type 2 and way
 * "zfb".
 */
package com.zenvefen.taoxiaole.myselft.extract.jifenbao;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseFragment;
import com.zenvefen.taoxiaole.base.utils.ToastUtils;
import com.zenvefen.taoxiaole.myselft.extract.jifenbao.tixian.ExtractCash_tx_Fragment;
import com.zenvefen.taoxiaole.service.MySelfService;

import java.util.HashMap;

/**
 * Points (集分宝) withdrawal to Alipay: the points, what can be withdrawn and what is being
 * withdrawn, the Alipay account (bound or changed on AddAccountNumberActivity), the amount or all
 * of it, the rules, and the link to the account details.
 */
public class ExtractCashFragment extends BaseFragment {
    /**
     * ButterKnife assigns these fields from the binding class, so they cannot be private.
     */
    public LinearLayout right_text_layout;
    public TextView right_text;
    public TextView jifenbaoNum;
    public TextView ketixian;
    public TextView tixianzhong;
    public ImageView zhifubao_logo;
    public TextView zhifuName;
    public TextView changedZhiFuType;
    public TextView tixian_guize;
    public TextView tishi_guize;
    public TextView zhanghao;
    public EditText tixian_edt;
    public TextView jifenbaoNum_txt;
    public TextView ketixian_txt;
    public TextView tixianzhong_txt;
    /**
     * Replaced as a whole by each wallet reply; it starts empty so value() gives "" before then.
     */
    private HashMap info = new HashMap();

    /** A value of the wallet, "" until it has loaded. */
    private String value(String key) {
        // A missing or null entry gives ""; any other value goes through String.valueOf, so an
        // Integer 120 becomes "120".
        return info.get(key) == null ? "" : String.valueOf(info.get(key));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.extractcashfragment_layout, container, false);
        // Binding has to come before the setText calls below, which use the bound fields.
        unbinder = ButterKnife.bind(this, mView);
        right_text.setText("明细");
        right_text_layout.setVisibility(View.VISIBLE);
        jifenbaoNum_txt.setText("集分宝总数");
        ketixian_txt.setText("可提现");
        tixianzhong_txt.setText("提现中");
        zhifubao_logo.setImageResource(R.drawable.pay_zfb);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Type 2 asks for the points wallet; the cash screen asks for type 1.
        MySelfService.getInstance(getContext()).getWithDrawInfo(2, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                // The wallet map is the reply's "data" entry, and it replaces the previous info.
                info = (HashMap) msg.get("data");
                jifenbaoNum.setText(value("credit1"));
                ketixian.setText(value("credit3"));
                tixianzhong.setText(value("withdrawing"));
                String account = value("withdraw_to");
                // An empty withdraw_to means no Alipay account is bound: the row then shows the
                // plain label, the bind prompt and "去绑定"; otherwise it shows the account name, the
                // account and "更换".
                zhifuName.setText(account.isEmpty() ? "支付宝" : value("withdraw_name"));
                zhanghao.setText(account.isEmpty() ? "未绑定，点击绑定" : account);
                changedZhiFuType.setText(account.isEmpty() ? "去绑定" : "更换");
                tixian_guize.setText(value("rule"));
                tishi_guize.setText(value("tip"));
            }

            @Override
            public void fail(HashMap msg) {
                ToastUtils.showCenter(getContext(), String.valueOf(msg.get("msg")));
            }
        }, this));
    }

    public void right_text_layout() {
        startActivity(new Intent(getContext(), ExtractcashDetailedActivity.class));
    }

    public void changedZhiFuType() {
        startActivity(new Intent(getContext(), AddAccountNumberActivity.class));
    }

    /**
     * Tapping the account row does the same as the change link.
     */
    public void zhifuLayoutClick() {
        changedZhiFuType();
    }

    public void onAllClick() {
        // Fills in the whole withdrawable amount, credit3, which is "" before the wallet has
        // loaded.
        tixian_edt.setText(value("credit3"));
    }

    public void submit() {
        // With no bound account nothing is sent; the user is shown a prompt and taken to the
        // binding screen.
        if (value("withdraw_to").isEmpty()) {
            ToastUtils.showCenter(getContext(), "请先绑定支付宝账号");
            changedZhiFuType();
            return;
        }
        // credit3 is the cap that withdraw() checks the typed amount against.
        ExtractCash_tx_Fragment.withdraw(this, 2, tixian_edt, value("credit3"), "zfb");
    }
}

/*
 * Shows the cash wallet (getWithDrawInfo type 1), lets the user choose Alipay or WeChat, and sends
 * a withdrawal. onCreateView binds the public fields and links the two check boxes so at most one
 * stays checked. onResume fetches the wallet into info each time the screen returns, for instance
 * after an account was bound. tixian() checks that a way is chosen and its account bound, then
 * calls the static withdraw(), which ExtractCashFragment also uses for points. withdraw() checks
 * the amount, sends it, and on success clears the field and reruns the page's onResume to reload
 * the totals.
 */
package com.zenvefen.taoxiaole.myselft.extract.jifenbao.tixian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseFragment;
import com.zenvefen.taoxiaole.base.utils.ToastUtils;
import com.zenvefen.taoxiaole.myselft.extract.jifenbao.AddAccountNumberActivity;
import com.zenvefen.taoxiaole.myselft.setting.SettingMainActivity;
import com.zenvefen.taoxiaole.service.MySelfService;

import java.util.HashMap;

/**
 * Cash withdrawal: the withdrawable balance, the payout account (Alipay or WeChat, each bound on
 * its own screen), the amount or all of it, the rules, and the link to the records.
 */
public class ExtractCash_tx_Fragment extends BaseFragment {
    public LinearLayout right_text_layout;
    public TextView right_text;
    public TextView ketixian;
    public TextView tixian_guize;
    public EditText cash_number;
    public TextView zhifubao_num_txt;
    public RelativeLayout zhifubao_layout;
    public RelativeLayout weixin_layout;
    public TextView gobing_wx;
    public TextView gobing_zfb;
    public CheckBox check_zfb;
    public CheckBox check_wx;
    public TextView weixin_num_txt;
    public TextView tixian_name;
    public Button submit;
    /**
     * Replaced as a whole by each wallet reply; it starts empty so value() gives "" before then.
     */
    private HashMap info = new HashMap();

    /** A value of the wallet, "" until it has loaded. */
    private String value(String key) {
        return info.get(key) == null ? "" : String.valueOf(info.get(key));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.extractcash_tx_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        right_text.setText("提现记录");
        right_text_layout.setVisibility(View.VISIBLE);
        // Checking one box unchecks the other; unchecking does nothing, so both can end up
        // unchecked, which tixian() turns away.
        check_zfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) check_wx.setChecked(false);
            }
        });
        check_wx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) check_zfb.setChecked(false);
            }
        });
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Type 1 asks for the cash wallet; the points screen asks for type 2.
        MySelfService.getInstance(getContext()).getWithDrawInfo(1, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                info = (HashMap) msg.get("data");
                ketixian.setText(value("credit3"));
                tixian_guize.setText(value("rule"));
                String zfb = value("withdraw_to");
                zhifubao_num_txt.setText(zfb.isEmpty() ? "未绑定支付宝" : zfb);
                gobing_zfb.setText(zfb.isEmpty() ? "去绑定" : "更换");
                // Only the text "1" counts as bound; an Integer 1 also becomes "1" through
                // value().
                boolean wx = "1".equals(value("wx_bound"));
                weixin_num_txt.setText(wx ? "已绑定微信" : "未绑定微信");
                // The bind link is hidden once WeChat is bound; this screen offers no way to
                // change it.
                gobing_wx.setVisibility(wx ? View.GONE : View.VISIBLE);
                tixian_name.setText(value("withdraw_name"));
            }

            @Override
            public void fail(HashMap msg) {
                ToastUtils.showCenter(getContext(), String.valueOf(msg.get("msg")));
            }
        }, this));
    }

    public void right_text_layout() {
        startActivity(new Intent(getContext(), ExtractcashDetailed_tx_Activity.class));
    }

    /**
     * WeChat is bound from the settings screen, not from a screen of this package.
     */
    public void gobing_wxClick() {
        startActivity(new Intent(getContext(), SettingMainActivity.class));
    }

    public void gobing_zfbClick() {
        startActivity(new Intent(getContext(), AddAccountNumberActivity.class));
    }

    public void showGuizeClick() {
        // Each tap shows or hides the rules text.
        tixian_guize.setVisibility(tixian_guize.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void tiquAll_layout() {
        // Fills in the whole withdrawable amount, credit3, which is "" before the wallet has
        // loaded.
        cash_number.setText(value("credit3"));
    }

    public void tixian() {
        // If both boxes were checked Alipay would win, though the listeners above keep that from
        // happening.
        String way = check_zfb.isChecked() ? "zfb" : check_wx.isChecked() ? "wx" : null;
        if (way == null) {
            ToastUtils.showCenter(getContext(), "请选择提现方式");
            return;
        }
        // The chosen way must have its account bound; otherwise the user is sent to bind it and
        // nothing is sent.
        if ("zfb".equals(way) && value("withdraw_to").isEmpty()) {
            ToastUtils.showCenter(getContext(), "请先绑定支付宝账号");
            gobing_zfbClick();
            return;
        }
        if ("wx".equals(way) && !"1".equals(value("wx_bound"))) {
            ToastUtils.showCenter(getContext(), "请先绑定微信");
            gobing_wxClick();
            return;
        }
        // Type 1 withdraws cash, capped at credit3.
        withdraw(this, 1, cash_number, value("credit3"), way);
    }

    /**
     * Sends the amount of the field as a withdrawal, once it is a number above 0 and not above
     * what can be withdrawn; then shows the wallet again.
     */
    public static void withdraw(final BaseFragment page, int type, final EditText field, String available, String way) {
        // Taken once so both replies can show their toasts through it.
        final Context context = page.getContext();
        String amount = field.getText().toString().trim();
        double value;
        double max;
        try {
            // Text that is not a number counts as 0, so "abc" gets the must-be-above-0 message.
            value = TextUtils.isEmpty(amount) ? 0 : Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        try {
            // An available of "" before the wallet loads becomes 0, so any positive amount is then
            // turned away as too large.
            max = Double.parseDouble(available);
        } catch (NumberFormatException e) {
            max = 0;
        }
        // The blank case is checked first so an empty field gets its own message rather than the
        // above-0 one.
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showCenter(context, "请输入提现金额");
        } else if (value <= 0) {
            ToastUtils.showCenter(context, "提现金额必须大于0");
        } else if (value > max) {
            ToastUtils.showCenter(context, "提现金额不能大于可提现金额");
        } else {
            // The trimmed text is sent as typed, not the parsed double, so "10.50" stays "10.50".
            MySelfService.getInstance(context).withdraw(type, amount, way, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap msg) {
                    ToastUtils.showCenter(context, "提现申请已提交");
                    field.setText("");
                    // onResume is called on the given page, so ExtractCashFragment reloads its own
                    // points wallet the same way.
                    page.onResume();
                }

                @Override
                public void fail(HashMap msg) {
                    ToastUtils.showCenter(context, String.valueOf(msg.get("msg")));
                }
            }, page));
        }
    }
}

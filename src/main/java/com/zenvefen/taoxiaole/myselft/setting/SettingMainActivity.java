/*
 * Account and security screen. onCreate shows the title bar's delete-account button, the version
 * and the cache size, and every onResume redraws the user rows from the saved USERINFO, so values
 * saved by screens it opened appear on return. WeChat binding spans the lifecycle: bindingWX sends
 * an auth request and raises bindingWx, WXEntryActivity leaves its response and code in static
 * fields, and the next onResume sends that code to the server once. Several public methods reuse
 * the static helpers of MySettingMainActivity.
 */
package com.zenvefen.taoxiaole.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenvefen.base.AppUtils;
import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.AppApplication;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;
import com.zenvefen.taoxiaole.base.baichuan.BaiChuanUtils;
import com.zenvefen.taoxiaole.base.share.sharewx.ShareUtils;
import com.zenvefen.taoxiaole.base.utils.CacheUtils;
import com.zenvefen.taoxiaole.base.utils.ToastUtils;
import com.zenvefen.taoxiaole.login.MyLoginMobileActivity;
import com.zenvefen.taoxiaole.myselft.extract.jifenbao.AddAccountNumberActivity;
import com.zenvefen.taoxiaole.service.MySelfService;
import com.zenvefen.taoxiaole.wxapi.WXEntryActivity;

import java.util.HashMap;

/**
 * Account and security: the user's phone, password, payout and WeChat accounts, Taobao
 * authorisation, profile fields, messages, privacy, server setting, cache, logout; the title bar's
 * right button deletes the account. What the other screens change shows when it returns.
 */
public class SettingMainActivity extends BaseActivity {
    public LinearLayout right_text_layout;
    public TextView right_text;
    public TextView userid;
    public TextView nicheng_text;
    public TextView wxNumber_text;
    public ImageView user_logo;
    public TextView totalcachesize;
    public TextView weixin_right_txt;
    public RelativeLayout bingding_mobile_layout;
    public TextView bingding_mobile_txt;
    public TextView bingding_zfb_txt;
    public TextView zfbNumber_text;
    public TextView weixin_binding_right_txt;
    public TextView versionName;
    public TextView taobao_shouquan;
    public TextView realname_label;
    public TextView realname_text;
    public TextView changeRealname;
    public RelativeLayout setting_ip;
    /** Set while a WeChat authorisation for binding is out. */
    private boolean bindingWx;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_main);
        unbinder = ButterKnife.bind(this);
        setTitleName("账号与安全");
        right_text.setText("注销账号");
        right_text_layout.setVisibility(View.VISIBLE);
        versionName.setText("V" + AppUtils.getVersionName(this));
        totalcachesize.setText(CacheUtils.getCacheSize(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All four conditions must hold: a bind was started here, a response exists, it is an auth
        // response, and the code is not the empty value set after use. Testing resp for null first
        // keeps getType from being called on null.
        if (bindingWx && WXEntryActivity.resp != null && WXEntryActivity.resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && !"".equals(WXEntryActivity.code)) {
            MySelfService.getInstance(this).bindWx(WXEntryActivity.code, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap msg) {
                    ToastUtils.showCenter(SettingMainActivity.this, "微信绑定成功");
                    weixin_binding_right_txt.setText("已绑定");
                }

                @Override
                public void fail(HashMap msg) {
                    ToastUtils.showCenter(SettingMainActivity.this, String.valueOf(msg.get("msg")));
                }
            }, this));
            // The shared code is cleared as soon as it is sent, so a later resume cannot send the
            // same code again.
            WXEntryActivity.code = "";
        }
        // This is reset on every resume. Coming back from WeChat without a usable answer drops the
        // pending bind, and the user must tap again.
        bindingWx = false;
        // This runs right after the bind request is queued, so it draws from the saved user before
        // the server's reply arrives.
        showUser();
    }

    private void showUser() {
        HashMap user = MySettingMainActivity.savedUser(this);
        Glide.with(this).load(String.valueOf(user.get("avatar"))).placeholder(R.drawable.avatar_default)
                .error(R.drawable.avatar_default).into(user_logo);
        userid.setText(String.valueOf(SharedPreferencesUtils.get(this, "USERID", "")));
        nicheng_text.setText(MySettingMainActivity.text(user.get("nickname")));
        // Each row comes from one key of the saved user, and an empty value switches the action
        // text. For example, no wx_number shows 去设置, and a set one shows 修改.
        String wxNumber = MySettingMainActivity.text(user.get("wx_number"));
        wxNumber_text.setText(wxNumber);
        weixin_right_txt.setText(wxNumber.isEmpty() ? "去设置" : "修改");
        String mobile = MySettingMainActivity.text(user.get("mobile"));
        bingding_mobile_txt.setText(mobile.isEmpty() ? "未绑定" : mobile);
        String zfb = MySettingMainActivity.text(user.get("withdraw_to"));
        bingding_zfb_txt.setText(zfb.isEmpty() ? "未绑定" : "已绑定");
        zfbNumber_text.setText(zfb);
        // wx_bound counts as bound only when its text is exactly "1".
        weixin_binding_right_txt.setText("1".equals(MySettingMainActivity.text(user.get("wx_bound"))) ? "已绑定" : "未绑定");
        // TBAUTH defaults to 1 when unset, which shows as not authorised. The cast requires the
        // stored value to be an Integer.
        taobao_shouquan.setText((Integer) SharedPreferencesUtils.get(this, "TBAUTH", 1) == 1 ? "未授权" : "已授权");
        realname_label.setText("真实姓名");
        String realname = MySettingMainActivity.text(user.get("realname"));
        realname_text.setText(realname);
        changeRealname.setText(realname.isEmpty() ? "去设置" : "修改");
    }

    public void onEditBtnClick() {
        startActivity(new Intent(this, MyAccountCancellationActivity.class));
    }

    public void setMobile() {
        // The choice rests on the label that showUser wrote. With no phone, it opens the login
        // screen in bind mode with jumping turned off; with a phone, it opens the change-phone
        // screen.
        if (bingding_mobile_txt.getText().toString().equals("未绑定")) {
            startActivity(new Intent(this, MyLoginMobileActivity.class).putExtra("isBind", true).putExtra("isAllowJump", false));
        } else {
            chagedPhone();
        }
    }

    public void changeRealname() {
        startActivity(new Intent(this, ChangeRealNameActivity.class));
    }

    public void onSettingIPClcik(View view) {
        startActivity(new Intent(this, SettingIpActivity.class));
    }

    public void checkappupdate() {
        MySettingMainActivity.checkVersion(this);
    }

    public void changeNickname() {
        startActivity(new Intent(this, ChangeNickNameActivity.class));
    }

    public void clearMemory() {
        CacheUtils.clear(this);
        totalcachesize.setText(CacheUtils.getCacheSize(this));
        ToastUtils.showCenter(this, "缓存已清除");
    }

    public void exitLoginClick() {
        MySettingMainActivity.exitLogin(this);
    }

    public void addWeiNumber() {
        startActivity(new Intent(this, WeixNumberActivity.class));
    }

    public void settingMsgRemid() {
        startActivity(new Intent(this, MessageRemindActivity.class));
    }

    public void bindingZFB() {
        // Binding a payout account needs a bound phone, judged by the same label, and is refused
        // with a toast otherwise.
        if (bingding_mobile_txt.getText().toString().equals("未绑定")) {
            ToastUtils.showCenter(this, "您还未绑定手机号，设置后才可以完成操作，赶快去设置吧~");
            return;
        }
        startActivity(new Intent(this, AddAccountNumberActivity.class));
    }

    public void bindingWX() {
        if (!ShareUtils.getInstance(this).isWeiXinAppInstall()) {
            ToastUtils.showCenter(this, "未安装微信");
            return;
        }
        // scope snsapi_userinfo asks WeChat for an auth code, and the state string is returned
        // with the response.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_xb_live_state";
        // bindingWx becomes true only if the SDK accepted the request. A refused send leaves the
        // next onResume doing nothing.
        bindingWx = ShareUtils.getInstance(this).getWxapi().sendReq(req);
    }

    public void myLabelClick() {
        // The label and pay-password pages are H5 routes named in the app config. Without the key,
        // the user gets a not-open toast.
        MySettingMainActivity.openConfiguredPage(this, "LABEL_URL", "我的标签");
    }

    public void chagedPhone() {
        startActivity(new Intent(this, ChangePhoneActivity.class));
    }

    public void chagedPWD() {
        startActivity(new Intent(this, ChangePWDActivity.class));
    }

    public void setTransactionPWD() {
        MySettingMainActivity.openConfiguredPage(this, "PAY_PASSWORD_URL", "交易密码");
    }

    public void setPrivacy() {
        startActivity(new Intent(this, PrivacySettingsActivity.class));
    }

    public void taobaorenzheng() {
        // Taobao authorisation goes through BaiChuanUtils with AppApplication.OAUTHURL. The TBAUTH
        // preference that showUser reads is not set here.
        BaiChuanUtils.getInstance(this).auth(AppApplication.OAUTHURL);
    }
}

/*
 * Runs the SMS code form. The region picker sets the area code, the code button starts a countdown
 * and requests a code, and submit sends mobile, code and area code to either the bind call or the
 * login call. Both calls share one answer listener, which saves the returned session, posts
 * invitation data and closes the screen, while a failure shows the server's message. onDestroy
 * stops the countdown so it does not outlive the screen.
 */
package com.zenvefen.taoxiaole.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvefen.base.CountDownTime;
import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;
import com.zenvefen.taoxiaole.base.utils.ToastUtils;
import com.zenvefen.taoxiaole.model.UserInfoUtils;
import com.zenvefen.taoxiaole.service.LoginService;
import com.zenvefen.taoxiaole.service.MySelfService;

import java.util.HashMap;

/**
 * Phone login by SMS code. With isBind it binds the phone to the account that the WeChat login
 * made (its token in WxIntoToken when that login is not saved yet); isAllowJump lets the user skip
 * the binding of a login that is already complete.
 */
public class MyLoginMobileActivity extends BaseActivity {
    /**
     * Request code that lets onActivityResult tell the region picker's answer apart.
     */
    private static final int REQUEST_REGION = 1;
    private TextView tvRegion;
    private EditText etMobile;
    private EditText etCode;
    private TextView tvGetCode;
    private boolean isBind;
    /**
     * Area code used until a region is picked; it is sent with both login and bind.
     */
    private String areaCode = "86";
    private final CountDownTime countDownTime = new CountDownTime();
    /**
     * Created on the main thread with the activity, so its messages run there and may set the
     * button text. what 0 carries the seconds left in arg1, so 42 shows "42S"; any other what puts
     * the label back.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            tvGetCode.setText(msg.what == 0 ? msg.arg1 + "S" : "获取验证码");
            return true;
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_login_mobile);
        isBind = getIntent().getBooleanExtra("isBind", false);
        setTitleName(isBind ? "绑定手机号" : "手机号登录");
        tvRegion = findViewById(R.id.tv_region);
        etMobile = findViewById(R.id.et_mobile);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        TextView btnLogin = findViewById(R.id.btn_login);
        btnLogin.setText(isBind ? "绑定" : "登录");
        // Skip shows only when the caller allows it; without the extra it stays hidden.
        findViewById(R.id.tv_skip).setVisibility(getIntent().getBooleanExtra("isAllowJump", false) ? View.VISIBLE : View.GONE);
        // All four views share this activity's onClick, which switches on the view id.
        for (View v : new View[]{tvRegion, tvGetCode, btnLogin, findViewById(R.id.tv_skip)}) v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_region:
                startActivityForResult(new Intent(this, MySelectRegionActivity.class), REQUEST_REGION);
                break;
            case R.id.tv_get_code:
                // Final so the countdown's callback can use the number as it was at the tap.
                final String mobile = etMobile.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showCenter(this, "请输入手机号");
                    return;
                }
                // The SMS request is made in the countdown's execute callback; the purpose sent,
                // "bind" or "login", follows the screen's mode.
                countDownTime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
                    @Override
                    public void execute() {
                        LoginService.getInstance(MyLoginMobileActivity.this).getSmsCode(mobile, isBind ? "bind" : "login");
                    }
                });
                break;
            case R.id.btn_login:
                submit();
                break;
            case R.id.tv_skip:
                finish();
                break;
        }
    }

    private void submit() {
        String mobile = etMobile.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showCenter(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showCenter(this, "请输入验证码");
            return;
        }
        // Bind and login answer with the same session shape, so one listener handles both.
        OnLoadListener<HashMap> answer = new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                UserInfoUtils.getInstance(MyLoginMobileActivity.this).saveLogin((HashMap) msg.get("data"));
                MySelfService.getInstance(MyLoginMobileActivity.this).postInvitationData(null);
                ToastUtils.showCenter(MyLoginMobileActivity.this, isBind ? "绑定成功" : "登录成功");
                finish();
            }

            @Override
            public void fail(HashMap msg) {
                ToastUtils.showCenter(MyLoginMobileActivity.this, String.valueOf(msg.get("msg")));
            }
        }, this);
        if (isBind) {
            // Prefers the token passed in for a login that is not saved yet; without one, the
            // phone is bound to the saved session's token.
            String token = getIntent().getStringExtra("WxIntoToken");
            if (TextUtils.isEmpty(token)) token = UserInfoUtils.getInstance(this).getToken();
            LoginService.getInstance(this).bindMobile(areaCode, mobile, code, token, answer);
        } else {
            LoginService.getInstance(this).smsLogin(areaCode, mobile, code, answer);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the picker without a choice gives no RESULT_OK, so the previous area code stays.
        if (requestCode == REQUEST_REGION && resultCode == RESULT_OK && data != null) {
            areaCode = data.getStringExtra("code");
            // Shows the picked region as its name, a space and the code, so code 86 reads as the
            // name followed by " +86".
            tvRegion.setText(data.getStringExtra("name") + " +" + areaCode);
        }
    }

    @Override
    protected void onDestroy() {
        // Stopped before super so the countdown does not go on posting to a screen that is gone.
        countDownTime.stop();
        super.onDestroy();
    }
}

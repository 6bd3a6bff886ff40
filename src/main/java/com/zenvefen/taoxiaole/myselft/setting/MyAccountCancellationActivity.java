/*
 * Runs the account cancellation flow by listing the effects of cancelling and then, on confirm,
 * choosing a dialog based on whether the user has a bound mobile number. Either dialog leads to
 * requestCancellation, with the entered password or an empty string. Service callbacks are posted
 * to a Handler made on the main thread. On a code of "0", the activity shows the message, closes
 * the password dialog, deletes the saved user entries and opens MainTabAcitivity. A failure only
 * shows the message.
 */
package com.zenvefen.taoxiaole.myselft.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvefen.base.AppUtils;
import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.MainTabAcitivity;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;
import com.zenvefen.taoxiaole.base.dialog.AccountCancellationDialog;
import com.zenvefen.taoxiaole.base.dialog.CommomDialog;
import com.zenvefen.taoxiaole.model.UserInfoUtils;
import com.zenvefen.taoxiaole.service.MySelfService;

import java.util.HashMap;

/**
 * 账户注销页面
 */
public class MyAccountCancellationActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Kept as a field so the success callback can close it. It stays null when the no-mobile path
     * is taken.
     */
    private AccountCancellationDialog accountCancellationDialog;
    private Handler handler;
    /**
     * Read once in dealData. An empty or null value selects the confirm-only dialog.
     */
    private String mobile;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_cancellation);
        unbinder = ButterKnife.bind(this);
        initView();
        dealData();
    }

    private void dealData() {
        mobile = UserInfoUtils.getInstance(this).getMobile();
        // Html.fromHtml turns the br tags into line breaks and colours the last line red. The app
        // name comes from AppUtils.
        tvContent.setText(Html.fromHtml("请您认真阅读账号注销后的影响：<br>"
                + "·您的账号将无法登录与使用<br>"
                + "·您的账号信息将会永久清除且无法恢复<br>"
                + "·您的收益与团队成员将永久清除且无法恢复<br>"
                + "·您的账号所关联的订单将无法查询与找回<br>"
                + "<font color='#ff0000'>" + "·您所绑定手机号码将无法再次注册"+ AppUtils.getAppName(this)+"</font>"));
    }

    @Override
    public void onClick(View v) {

    }

    private void initView() {
        setTitleName("账号注销");
        handler = new Handler();
    }

    @OnClick({R.id.btn_yes, R.id.btn_no})
    public void onViewClicked(View view) {
        // Both buttons reach here through the view binding, and the view id picks the action.
        switch (view.getId()) {
            case R.id.btn_yes:
                //有绑定手机号时，弹框输入账号密码；没有绑定手机号，直接提示是否确认注销
                if (TextUtils.isEmpty(mobile)) {
                    showWxCancelDialog();
                } else {
                    showMobileCancelDialog();
                }
                break;
            case R.id.btn_no:
                finish();
                break;
            default:
        }
    }

    /**
     * 没有绑定手机号，通过微信注销
     */
    private void showWxCancelDialog() {
        // Only a true confirm starts the request, and the dialog is dismissed either way.
        CommomDialog commomDialog = new CommomDialog(this, R.style.dialog, "确定账户注销？", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    //请求注销接口
                    requestCancellation("");
                }
                dialog.dismiss();
            }
        });
        commomDialog.setTitle("注销账号").show();
    }

    /**
     * 绑定手机号，弹框输入密码 注销账号
     */
    private void showMobileCancelDialog() {
        // The dialog receives the mobile number and reports the entered password through
        // onGoClick. It is not dismissed here, only after a successful request.
        accountCancellationDialog = new AccountCancellationDialog(this, R.style.dialog, mobile, new AccountCancellationDialog.OnGoCancelListener() {
            @Override
            public void onGoClick(String pwd) {
                //请求注销接口
                requestCancellation(pwd);
            }
        });
        accountCancellationDialog.show();
    }

    /**
     * 请求注销接口
     */
    private void requestCancellation(String password) {
        //操作接口的成功回调返回到这里
        MySelfService.getInstance(this).requestCancellation(password, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                //反馈成功的话需要使用主线程
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Compares the string form of code with "0". Any other value, including a
                        // missing code that becomes "null", leaves the screen as it is.
                        if ("0".equals(String.valueOf(result.get("code")))) {
                            Toast.makeText(MyAccountCancellationActivity.this, String.valueOf(result.get("msg")), Toast.LENGTH_SHORT).show();
                            //成功后关闭弹窗
                            if (accountCancellationDialog != null && accountCancellationDialog.isShowing()) {
                                accountCancellationDialog.dismiss();
                            }
                           //成功注销后,清楚本地相关用户信息
                            SharedPreferencesUtils.remove(MyAccountCancellationActivity.this, "TOKEN");
                            SharedPreferencesUtils.remove(MyAccountCancellationActivity.this, "USERINFO");
                            SharedPreferencesUtils.remove(MyAccountCancellationActivity.this, "USERID");
                            SharedPreferencesUtils.remove(MyAccountCancellationActivity.this, "MOBILE");
                            SharedPreferencesUtils.remove(MyAccountCancellationActivity.this, "REFERRER");
                            SharedPreferencesUtils.remove(MyAccountCancellationActivity.this, "PAY_PASSWORD");
                            SharedPreferencesUtils.remove(MyAccountCancellationActivity.this, "INVITE_CODE");
                            SharedPreferencesUtils.remove(MyAccountCancellationActivity.this, "LV");
                            SharedPreferencesUtils.remove(MyAccountCancellationActivity.this, "LV_LOGO");
                            Intent intent = new Intent(MyAccountCancellationActivity.this, MainTabAcitivity.class);
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap error) {
                //失败
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the message is shown, and the password dialog, if any, stays open.
                        Toast.makeText(MyAccountCancellationActivity.this, String.valueOf(error.get("msg")), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}

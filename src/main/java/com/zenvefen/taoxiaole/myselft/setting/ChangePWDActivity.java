/*
 * Resets the logged-in user's password. onCreate reads the cached user JSON, takes its mobile
 * number and shows it in a locked phone field, then initView builds a handler that relabels the
 * code button and reacts to success. getYzmBtn starts a CountDownTime with that handler and a
 * callback that requests an SMS code of type reset for the number. submit checks the phone format,
 * a new password of 6 to 32 characters and a non-empty code before calling LoginService.reSetPWD.
 * On success it posts message 2, and the handler shows a toast and closes the screen.
 */
package com.zenvefen.taoxiaole.myselft.setting;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenvefen.base.CountDownTime;
import com.zenvefen.base.PhoneUtil;
import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;
import com.zenvefen.taoxiaole.service.LoginService;

import java.util.HashMap;

public class ChangePWDActivity extends BaseActivity {

    private Handler handler;

    /**
     * Taken from the cached user rather than from the phone field; both the SMS request and the
     * reset use it.
     */
    private String mobile = "";
    private JsonObject USERINFO = null;

    private void initHandler() throws Exception {
        //初始化Handle
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // what 0 shows arg1 followed by S, so arg1 = 45 gives 45S. what 1 restores the
                // button text, and what 2 confirms the reset and closes the screen. Other values
                // are ignored.
                switch (msg.what) {
                    case 0:
                        getYzmBtn.setText(msg.arg1 + "S");
                        break;
                    case 1:
                        getYzmBtn.setText("获取验证码");
                        break;
                    case 2:
                        Toast toast = Toast.makeText(ChangePWDActivity.this, "密码修改成功", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        ChangePWDActivity.this.finish();
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.changepwdactivity_layout);
        unbinder = ButterKnife.bind(this);

        String userInfo = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
        try {
            USERINFO = new Gson().fromJson(userInfo, JsonObject.class);
        } catch (Exception e) {
            return;
        }
        // With no user cached the empty text parses to null.
        if (USERINFO == null) {
            return;
        }
        // get returns a JsonElement whose string form keeps the quotes, so a stored string "x"
        // prints as "\"x\"" and becomes x. An absent key gives the text null.
        mobile = String.valueOf(USERINFO.get("mobile")).replace("\"", "");

        // initView also creates the handler; after a parse failure or with no user above, neither
        // happens.
        initView();

    }

    /**
     * Created with the activity; getYzmBtn starts it and onDestroy stops it.
     */
    private CountDownTime countdowntime = new CountDownTime();

    /**
     * Bound to the userPhone view. initView disables it and fills it with mobile, so it only
     * displays the number.
     */
    @BindView(R.id.userPhone)
    public EditText userOldPhone;
    @BindView(R.id.userYZM)
    public EditText userYZM;
    @BindView(R.id.userNewPWD)
    public EditText userNewPWD;
    @BindView(R.id.getYzmBtn)
    public TextView getYzmBtn;

    @OnClick(R.id.getYzmBtn)
    public void getYzmBtn(View view) {
        // The timer is handed the handler that relabels getYzmBtn, and its execute callback asks
        // LoginService for a reset code for mobile.
        countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
            @Override
            public void execute() {
                LoginService.getInstance(ChangePWDActivity.this).getSmsCode(mobile, "reset");
            }
        });
    }


    @OnClick(R.id.submit)
    public void submit() {
        String oldPhone = userOldPhone.getText().toString();
        // The displayed text is validated here, but the request below sends mobile. The two match
        // because initView copies mobile into the field and disables editing.
        if (!PhoneUtil.isMobileNO(oldPhone)) {
            Toast toast = Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        // Length is measured after trimming: "  abc12 " trims to 5 characters and is rejected,
        // while 6 to 32 characters pass.
        String newPwd = userNewPWD.getText().toString().trim();
        if (TextUtils.isEmpty(newPwd)) {
            Toast toast = Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        if (newPwd.length() < 6) {
            Toast toast = Toast.makeText(this, "密码不能少于6位", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        if (newPwd.length() > 32) {
            Toast toast = Toast.makeText(this, "密码不能大于32位", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        String smsCode = userYZM.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            Toast toast = Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }


        // newPwd fills both password arguments. Success is routed through the handler, so the
        // toast and finish run on the main looper.
        LoginService.getInstance(this).reSetPWD(mobile, smsCode, newPwd, newPwd, new OnLoadLifefulListener(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {
                handler.sendEmptyMessage(2);
            }

            @Override
            public void fail(HashMap error) {

            }
        }, this));

    }

    private void initView() {


        setTitleName("修改密码");
        // Disabled and unfocusable so the number that submit validates cannot be edited.
        userOldPhone.setEnabled(false);
        userOldPhone.setFocusable(false);
        userOldPhone.setText(mobile);


        // initHandler is declared to throw, and any exception it raises is discarded here.
        try {
            initHandler();
        } catch (Exception e) {
        }

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Stops the countdown started by getYzmBtn so it does not continue after the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdowntime != null) {
            countdowntime.stop();
        }
    }

}

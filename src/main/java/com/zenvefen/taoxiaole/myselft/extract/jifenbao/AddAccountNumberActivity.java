/*
 * Lets the user add or replace an account by entering a name, a number and an SMS code. The screen
 * decides from the cached USERINFO JSON whether an account already exists, validates the three
 * inputs on submit and sends them to MySelfService.bind_info_zfb. A main-thread Handler sequences
 * the results: what 2 (bind succeeded) triggers a fresh user-info fetch, what 3 (info cached)
 * shows an added or changed toast and finishes, and what 0 and 1 set the verification-code
 * button's countdown label. isEdit is settled in initView before any submit, so the toast choice
 * in case 3 reads the value chosen at startup.
 */
package com.zenvefen.taoxiaole.myselft.extract.jifenbao;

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
import com.zenvefen.base.CountDownTime;
import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;
import com.zenvefen.taoxiaole.service.LoginService;
import com.zenvefen.taoxiaole.service.MySelfService;

import java.util.HashMap;

public class AddAccountNumberActivity extends BaseActivity {


    /**
     * True when the cached user data has a non-null, non-empty withdraw_to value. It selects both
     * the screen title and the success toast.
     */
    private boolean isEdit = false;
    @BindView(R.id.zfb_username)
    public EditText zfb_username;
    @BindView(R.id.zfb_number)
    public EditText zfb_number;
    @BindView(R.id.getYzmBtn)
    public TextView getYzmBtn;
    @BindView(R.id.userYZM)
    public EditText userYZM;

    /**
     * Created together with the activity, so onDestroy can stop it even if the code button was
     * never tapped.
     */
    private CountDownTime countdowntime = new CountDownTime();
    private Handler handler;

    private void initHandler() throws Exception {
        // Handler(Callback) binds to the looper of the calling thread, here the main thread inside
        // onCreate. Network callbacks that post to it therefore update views and finish the
        // activity on the UI thread. Returning false lets the Handler's own handleMessage run as
        // well.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case 0://倒计时中,显示剩余秒数
                        // For example, arg1 = 45 shows "45S".
                        getYzmBtn.setText(message.arg1 + "S");
                        break;
                    case 1://倒计时结束
                        getYzmBtn.setText("获取验证码");
                        break;
                    case 2://绑定支付宝在这儿回调
                        getUserInfo();
                        break;
                    case 3://获取用户信息保存成功成功在这回调
                        if (isEdit) {
                            Toast toast = Toast.makeText(AddAccountNumberActivity.this, "修改成功", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else {
                            Toast toast = Toast.makeText(AddAccountNumberActivity.this, "添加成功", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        finish();
                        break;
                }
                return false;
            }
        });
    }

    private void getUserInfo() {
        LoginService.getInstance(this).getUserInfo(new OnLoadLifefulListener<HashMap>(
                new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap hashMap) {
                        // Only the nested data map is cached, serialized back to JSON under
                        // USERINFO, so later reads in initView and getYzmClick see the same shape.
                        // A null data sends nothing, and the screen stays open.
                        HashMap data = (HashMap) hashMap.get("data");
                        if (data != null) {
                            SharedPreferencesUtils.put(AddAccountNumberActivity.this, "USERINFO", new Gson().toJson(data));
                            handler.sendEmptyMessage(3);
                        }
                    }

                    @Override
                    public void fail(HashMap hashMap) {

                    }
                }, this
        ));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addaccountnumberactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
        // The handler is set up here, before any click can fire, because every async callback on
        // this screen posts to it.
        try {
            initHandler();
        } catch (Exception e) {

        }
    }

    private void initView() {
        try {
            String userinfo = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
            HashMap userdata = null;
            try {
                userdata = new Gson().fromJson(userinfo, HashMap.class);
            } catch (Exception e) {
                return;
            }
            try {
                // Edit mode requires withdraw_to to be present and its text form to be non-empty.
                // Any exception while checking falls back to add mode.
                if (userdata.get("withdraw_to") == null || TextUtils.isEmpty(String.valueOf(userdata.get("withdraw_to")))) {
                    isEdit = false;
                } else {
                    isEdit = true;
                }
            } catch (Exception e) {
                isEdit = false;
            }
        } catch (Exception e2) {
            isEdit = false;
        }
        if (isEdit) {
            setTitleName("更换账号");
        } else {
            setTitleName("添加账号");
        }

    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.submit)
    public void onSubmitClick() {
        // The checks run in field order and stop at the first empty field, so each tap shows at
        // most one centred toast. Whitespace-only input counts as filled, because
        // TextUtils.isEmpty does not trim.
        String username = zfb_username.getText().toString();
        String number = zfb_number.getText().toString();
        String smsCode = userYZM.getText().toString();


        if (TextUtils.isEmpty(username)) {
            Toast toast = Toast.makeText(AddAccountNumberActivity.this, "真实姓名不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        if (TextUtils.isEmpty(number)) {
            Toast toast = Toast.makeText(AddAccountNumberActivity.this, "支付宝账号不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            Toast toast = Toast.makeText(AddAccountNumberActivity.this, "验证码不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        // A success with a non-null data field posts message 2, which moves the follow-up
        // user-info fetch onto the main thread.
        MySelfService.getInstance(this).bind_info_zfb(username, number, smsCode, new OnLoadLifefulListener<HashMap>(
                new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap hashMap) {
                        if (hashMap.get("data") != null) {
                            Message message = new Message();
                            message.obj = hashMap.get("data");
                            message.what = 2;
                            handler.sendMessage(message);
                        }
                    }

                    @Override
                    public void fail(HashMap hashMap) {

                    }
                }, this
        ));

    }

    @OnClick(R.id.getYzmBtn)
    public void getYzmClick() {
        // The code request is sent from the countdown's execute callback, using the mobile value
        // from the cached user info and the "update" type. The countdown is handed the handler,
        // whose cases 0 and 1 render the button label.
        countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
            @Override
            public void execute() {
                String userInfo = String.valueOf(SharedPreferencesUtils.get(AddAccountNumberActivity.this, "USERINFO", ""));
                HashMap map = null;
                try {
                    map = new Gson().fromJson(userInfo, HashMap.class);
                } catch (Exception e) {
                    return;
                }
                LoginService.getInstance(AddAccountNumberActivity.this).getSmsCode(String.valueOf(map.get("mobile")), "update");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdowntime != null) {
            countdowntime.stop();
        }

    }
}

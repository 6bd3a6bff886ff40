/*
 * Screen for changing the phone number. onCreate binds the layout, and initView sets the title and
 * builds a handler that switches the code button between a seconds label and its default text.
 * getYzmBtn starts the CountDownTime with that handler, and onDestroy stops the timer.
 */
package com.zenvefen.taoxiaole.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvefen.base.CountDownTime;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;

public class ChangePhoneActivity extends BaseActivity {

    /**
     * Created through initHandler when initView runs; the countdown label updates arrive through
     * it.
     */
    private Handler handler;

    private void initHandler() throws Exception {
        //初始化Handle
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // what 0 shows arg1 with an S suffix, so 30 gives 30S, and what 1 restores the
                // default label; other values are ignored.
                switch (msg.what) {
                    case 0:
                        getYzmBtn.setText(msg.arg1 + "S");
                        break;
                    case 1:
                        getYzmBtn.setText("获取验证码");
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

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.changephoneactivity_layout);
        // Binding must follow setContentView because the lookup searches the window's decor view.
        unbinder = ButterKnife.bind(this);
        initView();

    }

    /**
     * Initialised with the activity, so onDestroy can call stop without a null check.
     */
    private CountDownTime countdowntime = new CountDownTime();

    @BindView(R.id.userOldPhone)
    public EditText userOldPhone;
    @BindView(R.id.userYZM)
    public EditText userYZM;
    @BindView(R.id.userNewPhone)
    public EditText userNewPhone;
    @BindView(R.id.getYzmBtn)
    public TextView getYzmBtn;

    @OnClick(R.id.getYzmBtn)
    public void getYzmBtn(View view) {
        // Starts the countdown with the handler that relabels getYzmBtn.
        countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
            @Override
            public void execute() {
            }
        });
    }


    @OnClick(R.id.submit)
    public void submit() {

    }

    private void initView() {


        setTitleName("修改手机号");



        // Any exception thrown by initHandler is swallowed here.
        try {
            initHandler();
        } catch (Exception e) {
        }

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the countdown so it stops driving the button label once the screen is gone.
        countdowntime.stop();
    }
}

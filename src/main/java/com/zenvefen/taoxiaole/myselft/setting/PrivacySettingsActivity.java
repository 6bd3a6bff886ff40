/*
 * Shows two switches for privacy options and keeps them in step with the server through
 * MySelfService. On create it fetches the current settings and checks each switch when the
 * server's value is not "1". A tap reads the switch's new state into userIsTrue or orderIsTrue and
 * sends the opposite of it as isOpened. Results are posted through handler before they touch
 * views. When a reply's code is not "0", the flag is flipped back and the switch reset, so the UI
 * returns to its state before the tap.
 */
package com.zenvefen.taoxiaole.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;
import com.zenvefen.taoxiaole.base.utils.ToastUtils;
import com.zenvefen.taoxiaole.service.MySelfService;

import java.util.HashMap;

/**
 * 隐私设置
 */

public class PrivacySettingsActivity extends BaseActivity {

    @BindView(R.id.sb_ios_grxxyc)
    SwitchButton sbIosGrxxyc;
    @BindView(R.id.sb_ios_ddyc)
    SwitchButton sbIosDdyc;

    /**
     * Mirror each switch's checked state; flipping them on failure lets the switch be restored
     * without reading it again.
     */
    private boolean userIsTrue, orderIsTrue;
    /**
     * Created in initView before dealData starts the first request, so it exists whenever a result
     * is posted through it.
     */
    private Handler handler;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_settings);
        unbinder = ButterKnife.bind(this);
        initView();
        dealData();
    }

    private void initView() {
        setTitleName("隐私设置");
        handler = new Handler();
    }

    private void dealData() {
        requestResult();
    }

    private void requestResult() {
        MySelfService.getInstance(this).getPrivacySettings(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void fail(HashMap msg) {

            }

            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // If "data" is missing, data.get throws and the error is only printed,
                            // leaving both switches as they were; a missing key yields the text
                            // "null", which is not "1", so that switch ends up checked.
                            if (msg != null && msg.size() > 0) {
                                HashMap data = (HashMap) msg.get("data");
                                String userData = String.valueOf(data.get("if_show_user"));
                                String orderData = String.valueOf(data.get("if_show_order"));
                                // The mapping is inverted: a server value of "1" unchecks the
                                // switch, and any other value, e.g. "0", checks it.
                                userIsTrue = !userData.equals("1");
                                sbIosGrxxyc.setChecked(userIsTrue);
                                orderIsTrue = !orderData.equals("1");
                                sbIosDdyc.setChecked(orderIsTrue);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }, this));
    }

    /**
     * type selects which switch to roll back on failure: "user" for the first, any other value for
     * the second.
     */
    private void requestSetResult(final String type, boolean isOpened) {
        MySelfService.getInstance(this).setPrivacySettings(type, isOpened, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void fail(HashMap msg) {
                // A failure carries a code other than "0", so success() reverts the switch.
                success(msg);
            }

            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty reply is ignored, so the switch keeps the state the user
                        // gave it.
                        if (msg != null && msg.size() > 0) {
                            String code = String.valueOf(msg.get("code"));
                            if (!TextUtils.isEmpty(code) && "0".equals(code)) {
                                // 隐私设置成功,不做处理
                            } else {
                                // 隐私设置失败,提示失败,恢复页面状态
                                ToastUtils.showCenter(PrivacySettingsActivity.this, "设置失败,请重试");
                                if (type.equals("user")) {
                                    userIsTrue = !userIsTrue;
                                    sbIosGrxxyc.setChecked(userIsTrue);
                                } else {
                                    orderIsTrue = !orderIsTrue;
                                    sbIosDdyc.setChecked(orderIsTrue);
                                }
                            }
                        }
                    }
                });
            }
        }, this));

    }

    @Override
    public void onClick(View v) {
    }

    @OnClick({R.id.sb_ios_grxxyc, R.id.sb_ios_ddyc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sb_ios_grxxyc:
                // Example: the user turns the first switch on, so isChecked() is true, userIsTrue
                // becomes true and isOpened is sent as false; if the reply fails, userIsTrue flips
                // to false and the switch is unchecked again.
                userIsTrue = sbIosGrxxyc.isChecked();
                requestSetResult("user", !userIsTrue);
                break;
            case R.id.sb_ios_ddyc:
                orderIsTrue = sbIosDdyc.isChecked();
                requestSetResult("order", !orderIsTrue);
                break;
        }
    }
}

/*
 * Shows whether the app may post notifications, and sends the user to the system settings to
 * change that. The state is read again on each onResume, so when the user comes back from the
 * system screen the label and hint match the new setting.
 */
package com.zenvefen.taoxiaole.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;

/** Whether the app may post notifications; the row opens the system's notification settings. */
public class MyNoticeSettingActivity extends BaseActivity {
    @BindView(R.id.tv_is_accept)
    TextView tv_is_accept;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_notice_setting);
        unbinder = ButterKnife.bind(this);
        setTitleName("新消息通知");
        llLayout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is the app-wide switch as NotificationManagerCompat reports it. Settings for
        // individual channels are not checked.
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        tv_is_accept.setText(enabled ? "已开启" : "未开启");
        tv_des.setText(enabled ? "你将收到订单、收益等消息通知" : "开启后才能收到订单、收益等消息通知，请在系统设置中开启");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_layout) {
            // EXTRA_APP_PACKAGE names this package, so the system opens this app's notification
            // page rather than a general list.
            startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()));
        }
    }
}

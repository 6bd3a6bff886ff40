/*
 * Builds the settings screen from the user saved in preferences. It also holds static helpers that
 * SettingMainActivity and BindingZfbDialogActivity call: reading the saved user, null-safe text,
 * opening a configured H5 page, the version check and logout. Row taps go through one ButterKnife
 * handler. Three edit screens are started for a result, and the value each returns, chosen by the
 * result code, replaces the shown text. The other fields are filled once, in onCreate.
 */
package com.zenvefen.taoxiaole.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.zenvefen.base.AppUtils;
import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.taoxiaole.ActivityManager;
import com.zenvefen.taoxiaole.AppApplication;
import com.zenvefen.taoxiaole.MainTabAcitivity;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseActivity;
import com.zenvefen.taoxiaole.base.utils.CacheUtils;
import com.zenvefen.taoxiaole.base.utils.ToastUtils;
import com.zenvefen.taoxiaole.model.UserInfoUtils;

import java.util.HashMap;

/**
 * The settings screen of the Me page: the saved user, each row's screen, the cache and logging out.
 * The name, real name and WeChat id come back from their edit screens (result codes 1, 3, 2).
 */
public class MySettingMainActivity extends BaseActivity {
    @BindView(R.id.iv_user_logo)
    ImageView ivUserLogo;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_userid)
    TextView tvUserid;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.tv_weixin_number)
    TextView tvWeixinNumber;
    @BindView(R.id.tv_version_value)
    TextView tvVersionValue;
    @BindView(R.id.tv_cache_value)
    TextView tvCacheValue;
    @BindView(R.id.rl_setting_ip)
    RelativeLayout rlSettingIp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting_main);
        unbinder = ButterKnife.bind(this);
        setTitleName("设置");
        // The user is read only once here. Afterwards, only the three result-returning edits
        // change what this screen shows.
        HashMap user = savedUser(this);
        // A missing avatar becomes the string null. The placeholder shows while loading, and the
        // default avatar shows if the load fails.
        Glide.with(this).load(String.valueOf(user.get("avatar"))).placeholder(R.drawable.avatar_default)
                .error(R.drawable.avatar_default).into(ivUserLogo);
        tvNickname.setText(text(user.get("nickname")));
        // USERID is a separate preference, not a field of USERINFO.
        tvUserid.setText(String.valueOf(SharedPreferencesUtils.get(this, "USERID", "")));
        tvRealname.setText(text(user.get("realname")));
        tvWeixinNumber.setText(text(user.get("wx_number")));
        tvVersionValue.setText("V" + AppUtils.getVersionName(this));
        tvCacheValue.setText(CacheUtils.getCacheSize(this));
    }

    /** The saved user (USERINFO), empty when there is none. */
    static HashMap savedUser(android.content.Context context) {
        // This parses the USERINFO preference as JSON with Gson. A value that yields null or
        // throws ends as an empty map, so callers can call get without a null check. Gson reads
        // JSON numbers in an untyped map as Double, so a stored 5 comes back as 5.0 when shown
        // through text().
        HashMap user = null;
        try {
            user = new Gson().fromJson(String.valueOf(SharedPreferencesUtils.get(context, "USERINFO", "")), HashMap.class);
        } catch (Exception e) {
            // no saved user
        }
        return user == null ? new HashMap() : user;
    }

    static String text(Object value) {
        // A missing value shows as empty text rather than the word null that String.valueOf would
        // give.
        return value == null ? "" : String.valueOf(value);
    }

    /** Opens the H5 page of a settings route that the app config names (USER_CONFIG key). */
    static void openConfiguredPage(BaseActivity activity, String key, String label) {
        // USER_CONFIG is null until the app config is loaded. In that case, and when the key is
        // absent, the user only gets the not-open toast.
        Object url = AppApplication.USER_CONFIG == null ? null : AppApplication.USER_CONFIG.get(key);
        if (url == null) {
            ToastUtils.showCenter(activity, "暂未开放");
            return;
        }
        LinkedTreeMap link = new LinkedTreeMap();
        link.put("url", String.valueOf(url));
        link.put("type", "1");
        link.put("label", label);
        ActivityManager.getInstance().startActivity(activity, link);
    }

    /** Tells whether the server's app config names a newer version than this one. */
    static void checkVersion(BaseActivity activity) {
        Object latest = AppApplication.USER_CONFIG == null ? null : AppApplication.USER_CONFIG.get("APP_VERSION");
        String current = AppUtils.getVersionName(activity);
        // Versions are compared as text for equality only. Config 2.1 with installed 2.1 gives the
        // up-to-date toast; any other value, such as 2.2, gives the new-version toast naming that
        // value.
        if (latest == null || String.valueOf(latest).equals(current)) ToastUtils.showCenter(activity, "当前已是最新版本");
        else ToastUtils.showCenter(activity, "发现新版本 V" + latest + "，请前往应用市场更新");
    }

    /** Forgets the login and opens the main tabs. */
    static void exitLogin(BaseActivity activity) {
        // The login is cleared before navigating. CLEAR_TOP pops any activities above an existing
        // MainTabAcitivity, and finish also closes the calling screen.
        UserInfoUtils.getInstance(activity).logout();
        activity.startActivity(new Intent(activity, MainTabAcitivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
    }

    /** Shows the value that an edit screen gives back; an empty one (back without saving) is ignored. */
    static void showEdited(Intent data, String key, TextView view) {
        // A null intent and an empty or missing value both leave the text as it was.
        String value = data == null ? null : data.getStringExtra(key);
        if (!TextUtils.isEmpty(value)) view.setText(value);
    }

    @OnClick({R.id.rl_setting_ip, R.id.rl_nickname, R.id.rl_realname, R.id.rl_address, R.id.rl_accountnumber, R.id.rl_weixin,
            R.id.rl_notice, R.id.rl_privacy, R.id.rl_feedback, R.id.rl_version, R.id.tv_clear, R.id.exit_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_setting_ip:
                startActivity(new Intent(this, SettingIpActivity.class));
                break;
            case R.id.rl_nickname:
                // The request codes are 1, 3 and 2, but onActivityResult switches on the result
                // code. Each edit screen must therefore answer with its own number: 1 for
                // nickname, 2 for wx_number, 3 for realname.
                startActivityForResult(new Intent(this, ChangeNickNameActivity.class), 1);
                break;
            case R.id.rl_realname:
                startActivityForResult(new Intent(this, ChangeRealNameActivity.class), 3);
                break;
            case R.id.rl_weixin:
                startActivityForResult(new Intent(this, WeixNumberActivity.class), 2);
                break;
            case R.id.rl_address:
                // The address and feedback rows open H5 pages whose URLs come from the app config.
                // Without the key, the user gets a not-open toast instead.
                openConfiguredPage(this, "ADDRESS_URL", "收货地址");
                break;
            case R.id.rl_feedback:
                openConfiguredPage(this, "FEEDBACK_URL", "意见反馈");
                break;
            case R.id.rl_accountnumber:
                startActivity(new Intent(this, SettingMainActivity.class));
                break;
            case R.id.rl_notice:
                startActivity(new Intent(this, MyNoticeSettingActivity.class));
                break;
            case R.id.rl_privacy:
                startActivity(new Intent(this, PrivacySettingsActivity.class));
                break;
            case R.id.rl_version:
                checkVersion(this);
                break;
            case R.id.tv_clear:
                CacheUtils.clear(this);
                // The size is read again after clearing, so the row shows what remains.
                tvCacheValue.setText(CacheUtils.getCacheSize(this));
                ToastUtils.showCenter(this, "缓存已清除");
                break;
            case R.id.exit_login:
                exitLogin(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dispatch is on resultCode, not requestCode. Any other code, such as RESULT_OK (-1)
        // or RESULT_CANCELED (0), changes nothing.
        if (resultCode == 1) showEdited(data, "nickname", tvNickname);
        else if (resultCode == 2) showEdited(data, "wx_number", tvWeixinNumber);
        else if (resultCode == 3) showEdited(data, "realname", tvRealname);
    }
}

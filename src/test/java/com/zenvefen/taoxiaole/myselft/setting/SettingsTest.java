/*
 * Exercises the account and settings screens as user 10001, checking both what the screens show
 * and what the test backend stores. Helpers read a TextView on the top screen or on a given
 * screen, a field of the backend's copy of the user, and the last SMS code the backend recorded
 * for a number. The tests cover editing the nickname, real name and weixin id, and resetting the
 * password with an SMS code. They also cover the phone-change countdown, the privacy switches,
 * account deletion, cache clearing, logout and the screen each account row opens.
 */
package com.zenvefen.taoxiaole.myselft.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.taoxiaole.AppApplication;
import com.zenvefen.taoxiaole.AppTest;
import com.zenvefen.taoxiaole.MainTabAcitivity;
import com.zenvefen.taoxiaole.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

public class SettingsTest extends AppTest {
    @Before
    public void loggedIn() {
        // The app config is loaded and settled before login and before any screen starts.
        AppApplication.loadConfig(RuntimeEnvironment.getApplication(), null);
        phone.settle();
        loginAs(10001);
    }

    private String shown(int id) {
        return shown(phone.top(), id);
    }

    private static String shown(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private String stored(String key) {
        // Reads the backend's copy of the user, so a match proves the change reached the server
        // and not only the screen.
        return backend.userById(10001).get(key).getAsString();
    }

    private String smsSentTo(String mobile) {
        return backend.state.getAsJsonObject("sms").getAsJsonObject(mobile).get("code").getAsString();
    }

    @Test
    public void settingsShowTheSavedUser() {
        phone.start(MySettingMainActivity.class);
        assertEquals("乐乐", shown(R.id.tv_nickname));
        assertEquals("10001", shown(R.id.tv_userid));
        assertEquals("张乐", shown(R.id.tv_realname));
        assertEquals("lele_wx", shown(R.id.tv_weixin_number));
        assertEquals("V1.0", shown(R.id.tv_version_value));
    }

    @Test
    public void editedNameRealNameAndWeChatIdAreSavedAndShown() {
        MySettingMainActivity settings = phone.start(MySettingMainActivity.class);
        phone.tap("rl_nickname");
        phone.type("userNickName", "草稿");
        // The clear button empties the field. Saving the empty nickname keeps the editor open, as
        // the next assertion shows.
        phone.tap("清除");
        assertEquals("", shown(R.id.userNickName));
        phone.tap("保存");
        assertTrue(phone.top() instanceof ChangeNickNameActivity);
        phone.type("userNickName", "新昵称");
        phone.tap("保存");
        // A valid save closes the editor and returns to the same settings instance, whose row is
        // updated in place.
        assertEquals(settings, phone.top());
        assertEquals("新昵称", shown(R.id.tv_nickname));
        assertEquals("新昵称", stored("nickname"));

        phone.tap("rl_realname");
        phone.type("userRealName", "李乐");
        phone.tap("保存");
        assertEquals("李乐", shown(R.id.tv_realname));
        assertEquals("李乐", stored("realname"));

        phone.tap("rl_weixin");
        // An empty weixin id is refused with a toast before the valid value is tried.
        phone.type("weixNumber", "");
        phone.tap("保存");
        assertEquals("微信号不能为空", ShadowToast.getTextOfLatestToast());
        phone.type("weixNumber", "new_wx");
        phone.tap("保存");
        assertEquals("new_wx", shown(R.id.tv_weixin_number));
        assertEquals("new_wx", stored("wx_number"));

        // Back without saving leaves the row as it was.
        phone.tap("rl_nickname");
        phone.back();
        assertEquals("新昵称", shown(R.id.tv_nickname));
    }

    @Test
    public void passwordIsResetWithAnSmsCode() {
        phone.start(ChangePWDActivity.class);
        assertEquals("13800000001", shown(R.id.userPhone));
        phone.tap("获取验证码");
        // The countdown starts at 60 and may have run a few seconds by the time it is read.
        String countdown = shown(R.id.getYzmBtn);
        // Accepts "60S" or "50S" through "59S".
        assertTrue(countdown, countdown.matches("(60|5\\d)S"));
        // A 3-character password is refused on the device with the six-character minimum toast.
        phone.type("userNewPWD", "123");
        phone.tap("确认修改");
        assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
        phone.type("userNewPWD", "abcdef12");
        // Picks a code that cannot equal the one sent: 000000 if the sent code is 999999,
        // otherwise 999999.
        phone.type("userYZM", "999999".equals(smsSentTo("13800000001")) ? "000000" : "999999");
        phone.tap("确认修改");
        // With the wrong code the screen stays open and the stored password keeps its seeded
        // value.
        assertTrue(phone.top() instanceof ChangePWDActivity);
        assertEquals("123456", stored("password"));
        phone.type("userYZM", smsSentTo("13800000001"));
        phone.tap("确认修改");
        assertEquals("abcdef12", stored("password"));
        // Only the code the backend recorded saves the new password and closes the screen.
        assertFalse(phone.top() instanceof ChangePWDActivity);
    }

    @Test
    public void changePhoneOnlyCountsDownWhileItShows() {
        phone.start(ChangePhoneActivity.class);
        phone.tap("获取验证码");
        // Ten seconds of main-looper time: a countdown from 60 reads 50, or 49 if a tick lands on
        // the boundary.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        String countdown = shown(R.id.getYzmBtn);
        assertTrue(countdown, countdown.matches("(50|49)S"));
        // Sixty more seconds end the countdown, and the button shows its original label again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", shown(R.id.getYzmBtn));
        // The backend's sms record stays empty for this screen's code request.
        assertEquals(0, backend.state.getAsJsonObject("sms").size());
        // Left during a countdown, the screen's countdown stops with it.
        phone.tap("获取验证码");
        phone.back();
        // Idling 70 seconds after leaving runs the timer past its end with the screen gone. The
        // test passes as long as nothing throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
    }

    @Test
    public void privacySwitchesLoadAndSaveTheServerState() {
        // A checked switch stands for a stored "0". Seeding the order flag with "0" makes the
        // order switch start checked.
        backend.userById(10001).addProperty("if_show_order", "0");
        PrivacySettingsActivity privacy = phone.start(PrivacySettingsActivity.class);
        assertFalse(privacy.sbIosGrxxyc.isChecked());
        assertTrue(privacy.sbIosDdyc.isChecked());
        // Tapping the unchecked user switch checks it and stores "0". Tapping the checked order
        // switch unchecks it and stores "1".
        phone.tap("sb_ios_grxxyc");
        assertEquals("0", stored("if_show_user"));
        phone.tap("sb_ios_ddyc");
        assertEquals("1", stored("if_show_order"));

        // A setting that the server refuses is switched back.
        endSessions();
        phone.tap("sb_ios_ddyc");
        assertEquals("设置失败,请重试", ShadowToast.getTextOfLatestToast());
        assertEquals("1", stored("if_show_order"));
        assertFalse(privacy.sbIosDdyc.isChecked());
    }

    @Test
    public void nameAndPasswordScreensOpenWithNoUserSaved() {
        // Without the saved user, both screens still open, with empty name and phone fields.
        SharedPreferencesUtils.remove(RuntimeEnvironment.getApplication(), "USERINFO");
        assertEquals("", shown(phone.start(ChangeNickNameActivity.class), R.id.userNickName));
        assertEquals("", shown(phone.start(ChangePWDActivity.class), R.id.userPhone));
    }

    @Test
    public void deletingTheAccountChecksThePasswordAndLogsOut() {
        phone.start(MyAccountCancellationActivity.class);
        phone.tap("确认注销");
        phone.type("dialog_password", "wrong1");
        // A wrong password only shows a toast. The correct one removes the user on the backend,
        // clears the saved token and returns to the main tab.
        phone.tap("确定");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        phone.type("dialog_password", "123456");
        phone.tap("确定");
        assertNull(backend.userById(10001));
        assertEquals("", String.valueOf(SharedPreferencesUtils.get(RuntimeEnvironment.getApplication(), "TOKEN", "")));
        assertTrue(phone.top() instanceof MainTabAcitivity);
    }

    @Test
    public void messageReminderAndNoticeSettingsOpen() {
        phone.start(SettingMainActivity.class);
        // The account screen's message row opens a screen titled the same; the settings screen's
        // notice row shows its state as on.
        phone.tap("消息提醒");
        assertEquals("消息提醒", shown(R.id.title_name));
        phone.back();
        phone.start(MySettingMainActivity.class);
        phone.tap("新消息通知");
        assertEquals("新消息通知", shown(R.id.title_name));
        assertEquals("已开启", shown(R.id.tv_is_accept));
    }

    @Test
    public void eachAccountRowOpensItsScreen() {
        SettingMainActivity account = phone.start(SettingMainActivity.class);
        // Each pair is a tap target and the simple class name of the screen it must open. The
        // target doubles as the assertion message.
        String[][] rows = {{"注销账号", "MyAccountCancellationActivity"}, {"昵称", "ChangeNickNameActivity"},
                {"微信号", "WeixNumberActivity"}, {"changeRealname", "ChangeRealNameActivity"}, {"绑定手机", "ChangePhoneActivity"},
                {"修改手机号", "ChangePhoneActivity"}, {"修改密码", "ChangePWDActivity"}, {"交易密码", "AutoWebViewActivity1"},
                {"绑定支付宝", "AddAccountNumberActivity"}, {"淘宝授权", "TaobaoAuthActivity"}, {"我的标签", "AutoWebViewActivity1"},
                {"消息提醒", "MessageRemindActivity"}, {"隐私设置", "PrivacySettingsActivity"}, {"服务IP设置", "SettingIpActivity"}};
        for (String[] row : rows) {
            phone.tap(row[0]);
            assertEquals(row[0], row[1], phone.top().getClass().getSimpleName());
            // Finishing and settling returns to the same account screen before the next row is
            // tapped.
            phone.top().finish();
            phone.settle();
            assertEquals(account, phone.top());
        }
        // These rows answer with a toast instead of a screen, and logout ends on the main tab.
        phone.tap("绑定微信");
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        phone.tap("检查更新");
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        phone.tap("清除缓存");
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        phone.tap("退出登录");
        assertTrue(phone.top() instanceof MainTabAcitivity);
    }

    @Test
    public void clearsTheCacheAndLogsOut() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "img"))) {
            // A 3 MiB file in the cache directory makes the shown cache size something other than
            // 0.00M.
            out.write(new byte[3 * 1024 * 1024]);
        }
        phone.start(MySettingMainActivity.class);
        assertFalse("0.00M".equals(shown(R.id.tv_cache_value)));
        phone.tap("tv_clear");
        assertEquals("0.00M", shown(R.id.tv_cache_value));
        phone.tap("退出登录");
        assertTrue(phone.top() instanceof MainTabAcitivity);
        // Logout clears the saved USERINFO as well as returning to the main tab.
        assertEquals("", String.valueOf(SharedPreferencesUtils.get(RuntimeEnvironment.getApplication(), "USERINFO", "")));
    }
}

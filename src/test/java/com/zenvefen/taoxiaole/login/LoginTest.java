/*
 * Tests the login flows against the test backend. These are the agreement gate and its links on
 * LoginSelectActivity, phone login by SMS code, the fallback to phone login when WeChat is
 * missing, WeChat login through a started WXEntryActivity, and the region picker. The @Before step
 * loads the app config and clears WXEntryActivity's static resp and code, so one test's WeChat
 * answer cannot reach the next. Results are read from saved preferences through pref, from the
 * backend's state and from what Phone shows.
 */
package com.zenvefen.taoxiaole.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.base.Url;
import com.zenvefen.taoxiaole.AppApplication;
import com.zenvefen.taoxiaole.AppTest;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.share.sharewx.ShareUtils;
import com.zenvefen.taoxiaole.myselft.AboutAgreementActivity;
import com.zenvefen.taoxiaole.webview.WebPageFragment;
import com.zenvefen.taoxiaole.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {
    @Before
    public void loadConfig() {
        AppApplication.loadConfig(RuntimeEnvironment.getApplication(), null);
        phone.settle();
        // These fields are static and outlive each activity, so they must be reset by hand.
        WXEntryActivity.resp = null;
        WXEntryActivity.code = "";
    }

    /** The phone has WeChat's package, so the login screen stays. */
    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")};
        // Without this package LoginSelectActivity finishes at once and hands over to phone login,
        // as withoutWeChatTheLoginScreenSendsToPhoneLogin checks.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    private static String pref(String key) {
        // A key never saved reads as "", which lets tests assert "" for a missing value.
        return String.valueOf(SharedPreferencesUtils.get(RuntimeEnvironment.getApplication(), key, ""));
    }

    private String smsSentTo(String mobile) {
        // Fails with an exception if the backend recorded no code for that number.
        return backend.state.getAsJsonObject("sms").getAsJsonObject(mobile).get("code").getAsString();
    }

    private String agreementUrl() {
        // Reads the URL handed to the WebPageFragment in its arguments, not what the page loaded.
        return ((WebPageFragment) ((AboutAgreementActivity) phone.top()).getSupportFragmentManager()
                .findFragmentById(R.id.web_content)).getArguments().getString("url");
    }

    @Test
    public void agreementMustBeAcceptedAndItsLinksOpenTheirPages() throws InterruptedException {
        installWeChat();
        phone.start(LoginSelectActivity.class);
        phone.tap("微信登录");
        // Before the agreement is accepted, WeChat login only gives this toast.
        assertEquals("请先查看和同意《用户服务协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        phone.tap("其他登录方式");
        phone.tap("手机号登录");
        // Phone login is refused the same way and the login screen stays.
        assertEquals(LoginSelectActivity.class, phone.top().getClass());

        phone.tap("《用户服务协议》");
        assertEquals(Url.getInstance().USER_AGREEMENT, agreementUrl());
        assertEquals("用户服务协议", ((TextView) phone.find("title_name")).getText().toString());
        // Closes the agreement page so the next link is tapped on the login screen again.
        phone.back();
        phone.tap("《隐私政策》");
        assertEquals(Url.getInstance().PRIVACY_POLICY, agreementUrl());
        phone.back();

        phone.tap("我已阅读并同意");
        // The login buttons drop taps within a second (of the wall clock) of the last one.
        Thread.sleep(1100);
        phone.tap("手机号登录");
        assertEquals(MyLoginMobileActivity.class, phone.top().getClass());
    }

    @Test
    public void phoneLoginSavesTheSessionAndCloses() {
        MyLoginMobileActivity screen = phone.start(MyLoginMobileActivity.class);
        phone.tap("获取验证码");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        phone.type("et_mobile", "13800000002");
        phone.tap("登录");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // With no number typed, no code was sent: the backend holds no sms entry for 13800000002.
        assertFalse(backend.state.getAsJsonObject("sms").has("13800000002"));

        phone.tap("获取验证码");
        // The countdown reads 60S or 59S, depending on whether a second passed before this check.
        assertTrue(((TextView) screen.findViewById(R.id.tv_get_code)).getText().toString().matches("(60|59)S"));
        String code = smsSentTo("13800000002");
        // Picks 111111 if the sent code happens to be 000000, else 000000, so the typed code
        // always differs from the sent one.
        phone.type("et_code", code.equals("000000") ? "111111" : "000000");
        phone.tap("登录");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code saves no TOKEN.
        assertEquals("", pref("TOKEN"));

        phone.type("et_code", code);
        phone.tap("登录");
        // A correct code finishes the screen and saves USERID, MOBILE, a USERINFO holding the
        // nickname, and a TOKEN the backend maps to 10002.
        assertTrue(screen.isFinishing());
        assertEquals("10002", pref("USERID"));
        assertEquals("13800000002", pref("MOBILE"));
        assertTrue(pref("USERINFO").contains("小淘"));
        assertEquals(10002, backend.userOf(pref("TOKEN")).get("uid").getAsInt());
    }

    @Test
    public void withoutWeChatTheLoginScreenSendsToPhoneLogin() {
        LoginSelectActivity login = phone.start(LoginSelectActivity.class);
        // The screen finishes inside start, and settle follows it to MyLoginMobileActivity, whose
        // skip view must be hidden.
        assertTrue(login.isFinishing());
        assertEquals(MyLoginMobileActivity.class, phone.top().getClass());
        assertEquals(View.GONE, phone.top().findViewById(R.id.tv_skip).getVisibility());
    }

    /** WeChat answers an authorisation as it does: it starts WXEntryActivity with the answer. */
    private void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The app id sits in the content, which the checksum extra below is computed from as well.
        String content = "weixin://sendresp?appid=" + ShareUtils.WX_APP_ID;
        phone.start(WXEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 1));
    }

    @Test
    public void weChatLoginSavesTheSessionOrBindsAPhoneFirst() {
        installWeChat();
        // With this openid on 10001, the test expects the code wx-lele to log in that existing
        // user.
        backend.userById(10001).addProperty("wx_openid", "wx-lele");
        LoginSelectActivity login = phone.start(LoginSelectActivity.class);
        weChatAnswers("wx-lele");
        assertTrue(login.isFinishing());
        assertEquals("10001", pref("USERID"));
        assertEquals(pref("TOKEN"), pref("worldToken"));
        // The WeChat login also saves TOKEN as worldToken, and WXEntryActivity.code is "" again
        // afterwards.
        assertEquals("", WXEntryActivity.code);

        // A new WeChat account, whose answer has no mobile, must bind a phone before its login is saved.
        SharedPreferencesUtils.remove(RuntimeEnvironment.getApplication(), "USERID");
        phone.start(LoginSelectActivity.class);
        weChatAnswers("wx-new");
        MyLoginMobileActivity bind = (MyLoginMobileActivity) phone.top();
        assertEquals("绑定手机号", ((TextView) bind.findViewById(R.id.title_name)).getText().toString());
        assertEquals("", pref("USERID"));
        // The bind screen is reached with the skip view hidden, so the login cannot be saved
        // without a phone.
        assertEquals(View.GONE, bind.findViewById(R.id.tv_skip).getVisibility());
        phone.type("et_mobile", "13900000009");
        phone.tap("获取验证码");
        phone.type("et_code", smsSentTo("13900000009"));
        phone.tap("绑定");
        assertTrue(bind.isFinishing());
        assertEquals("13900000009", pref("MOBILE"));
        // Binding saves MOBILE and gives the new account that mobile on the backend, found through
        // the saved TOKEN.
        assertEquals("13900000009", backend.userOf(pref("TOKEN")).get("mobile").getAsString());
    }

    @Test
    public void switchesLoginKindAndCloses() {
        installWeChat();
        LoginSelectActivity login = phone.start(LoginSelectActivity.class);
        // find skips views that are not VISIBLE, so null means the phone login button is hidden,
        // not missing.
        assertNull(phone.find("手机号登录"));
        phone.tap("其他登录方式");
        assertNull(phone.find("微信登录"));
        // 返回 switches back to the WeChat buttons, and 关闭 finishes the screen.
        phone.tap("返回");
        assertNull(phone.find("手机号登录"));
        phone.tap("关闭");
        assertTrue(login.isFinishing());
    }

    @Test
    public void showsTheServerConfiguredLogo() {
        installWeChat();
        LoginSelectActivity login = phone.start(LoginSelectActivity.class);
        // The logo path comes from the loaded config; iv_logo is hidden, and iv_bg is expected to
        // be square.
        assertTrue(pref("DENGLU_LOGO").endsWith("/static/login_logo.png"));
        assertEquals(View.GONE, login.findViewById(R.id.iv_logo).getVisibility());
        View bg = login.findViewById(R.id.iv_bg);
        assertEquals(bg.getLayoutParams().width, bg.getLayoutParams().height);
    }

    @Test
    public void regionPickerReturnsTheChosenRegion() {
        phone.start(MyLoginMobileActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyLoginMobileActivity.class));
        // No text matches tv_region, so find falls back to resource entry names.
        phone.tap("tv_region");
        assertEquals(MySelectRegionActivity.class, phone.top().getClass());
        // The row has two spaces before +852 and the field shows one, so the region is reformatted
        // on the way back.
        phone.tap("中国香港  +852");
        // Phone.follow pops the picker and passes its result to MyLoginMobileActivity through
        // receiveResult.
        assertEquals(MyLoginMobileActivity.class, phone.top().getClass());
        assertEquals("中国香港 +852", ((TextView) phone.find("tv_region")).getText().toString());
    }
}

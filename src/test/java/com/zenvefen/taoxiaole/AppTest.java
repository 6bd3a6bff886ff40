package com.zenvefen.taoxiaole;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.zenvefen.base.ClickUtils;
import com.zenvefen.taoxiaole.backend.BackendServer;
import com.zenvefen.taoxiaole.model.UserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;

/** A screen test's frame: the backend stand-in started in the test, the app pointed at it, a phone. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer backend;
    protected Phone phone;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        Phone.useBackend(backend.getAddress());
        AppApplication.FOOTERDATA = null;
        phone = new Phone();
        // Each test's clock starts again, while the tap guard's last tap is static.
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        // ButterKnife's click guard is static too, and a test may end before it is lifted.
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.setBoolean(null, true);
    }

    /** The state that a login leaves: the user's session on the backend, its keys saved on the phone. */
    protected void loginAs(int uid) {
        String token = "token-" + uid;
        backend.state.getAsJsonObject("sessions").addProperty(token, uid);
        HashMap user = new Gson().fromJson(backend.userById(uid), HashMap.class);
        user.put("token", token);
        user.put("uid", String.valueOf(uid));
        user.put("worldToken", token);
        UserInfoUtils.getInstance(RuntimeEnvironment.getApplication()).saveLogin(user);
    }

    /** The backend forgets every session, so the phone's next request is refused as logged out. */
    protected void endSessions() {
        backend.state.getAsJsonObject("sessions").entrySet().clear();
    }

    /** Logs in on the showing phone-login screen, with the code that the backend sent. */
    protected void phoneLogin(String mobile) {
        phone.type("et_mobile", mobile);
        phone.tap("获取验证码");
        phone.type("et_code", backend.state.getAsJsonObject("sms").getAsJsonObject(mobile).get("code").getAsString());
        phone.tap("登录");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }
}

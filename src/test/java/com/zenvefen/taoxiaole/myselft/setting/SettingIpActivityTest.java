/*
 * Checks the server-address screen. It starts on the custom option showing the test backend's
 * address, and saving the production option switches Url's base and page addresses and stores
 * ip_state 1. Saving a custom address again points calls back at the test backend. Resetting
 * BASEURL and calling restore then brings back the saved choice, together with the page address
 * typed earlier.
 */
package com.zenvefen.taoxiaole.myselft.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.base.Url;
import com.zenvefen.taoxiaole.AppApplication;
import com.zenvefen.taoxiaole.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SettingIpActivityTest extends AppTest {
    @Test
    public void savesTheChosenServerAndTheNextCallGoesThere() {
        SettingIpActivity screen = phone.start(SettingIpActivity.class);
        assertTrue(screen.zidingyi.isChecked());
        assertEquals(backend.getAddress(), screen.serviceUrl.getText().toString());

        phone.tap("正式服务器");
        phone.type("h5Url", "http://prod.example/dist/#");
        phone.tap("submit");
        assertEquals(Url.PROD_URL, Url.getInstance().BASEURL);
        assertEquals("http://prod.example/dist/#/rightsCenter?bizid=1", Url.getInstance().NEW_RIGHTSCONTER);
        assertEquals(1, SharedPreferencesUtils.get(RuntimeEnvironment.getApplication(), "ip_state", 0));

        phone.tap("自定义服务器");
        phone.type("serviceUrl", backend.getAddress());
        phone.tap("submit");
        assertEquals(backend.getAddress(), Url.getInstance().BASEURL);

        // After a restart the saved choice is taken again, and the config comes from that server.
        Url.getInstance().BASEURL = Url.TEST_URL;
        Url.getInstance().restore(RuntimeEnvironment.getApplication());
        assertEquals(backend.getAddress(), Url.getInstance().BASEURL);
        assertEquals("http://prod.example/dist/#", Url.getInstance().BASE_HTML_URL);
        // phone.settle lets the config request to the restored server finish before FOOTERDATA is
        // checked.
        AppApplication.loadConfig(screen, null);
        phone.settle();
        assertTrue(AppApplication.FOOTERDATA != null);
    }
}

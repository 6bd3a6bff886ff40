package com.zenvefen.taoxiaole;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.base.Url;
import com.zenvefen.taoxiaole.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTabTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "ip_state", 3);
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "ip_zdy_url", backend.getAddress());
        Url.getInstance().restore(RuntimeEnvironment.getApplication());
        AppApplication.FOOTERDATA = null;
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void showsFooterTabs() throws Exception {
        MainTabAcitivity activity = Robolectric.buildActivity(MainTabAcitivity.class).setup().get();
        for (int i = 0; i < 50 && AppApplication.FOOTERDATA == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("首页", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_name)).getText().toString());
    }
}

package com.zenvefen.taoxiaole;

import com.zenvefen.taoxiaole.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
    }

    @After
    public void stopBackend() {
        backend.stop();
    }
}

/*
 * Checks two shared helpers under Robolectric. OnLoadLifefulListener should forward answers only
 * while its owning activity lives. Url.restore should choose its base addresses from the saved
 * "ip_state" setting. The second test first expects no saved setting and then changes shared
 * preferences step by step.
 */
package com.zenvefen.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiftfulAndUrlTest {
    @Test
    public void answersStopOnceTheOwnerIsGone() {
        final List<String> got = new ArrayList<>();
        OnLoadListener<String> record = new OnLoadListener<String>() {
            @Override
            public void success(String msg) {
                got.add(msg);
            }

            @Override
            public void fail(String msg) {
                got.add(msg);
            }
        };
        ActivityController<Activity> owner = Robolectric.buildActivity(Activity.class).setup();
        OnLoadLifefulListener<String> listener = new OnLoadLifefulListener<>(record, owner.get());
        listener.success("alive");
        // Driving the controller through to destroy ends the owner's life, after which both
        // success and fail are expected to be dropped.
        owner.pause().stop().destroy();
        listener.success("gone");
        listener.fail("gone");
        // With a null owner, answers are expected to pass through, so "no owner" is the second
        // entry recorded.
        new OnLoadLifefulListener<>(record, null).fail("no owner");
        assertEquals("[alive, no owner]", got.toString());
    }

    @Test
    public void urlIsRestoredFromTheSavedSetting() {
        Url url = Url.getInstance();
        // With no saved setting, the test addresses are expected.
        url.restore(RuntimeEnvironment.getApplication());
        assertEquals(Url.TEST_URL, url.BASEURL);
        assertEquals(Url.TEST_H5_URL, url.BASE_HTML_URL);

        // The saved value 1 is expected to select the production address.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "ip_state", 1);
        url.restore(RuntimeEnvironment.getApplication());
        assertEquals(Url.PROD_URL, url.BASEURL);

        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "ip_state", 3);
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "ip_zdy_url", "http://127.0.0.1:9");
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "ip_h5_url", "http://127.0.0.1:9/h5#");
        url.restore(RuntimeEnvironment.getApplication());
        assertEquals("http://127.0.0.1:9", url.BASEURL);
        assertEquals("http://127.0.0.1:9/goods/jd_detail?item_id=", url.JD_DETAIL);
        assertEquals("http://127.0.0.1:9/h5#/rightsCenter?bizid=1", url.NEW_RIGHTSCONTER);
    }
}

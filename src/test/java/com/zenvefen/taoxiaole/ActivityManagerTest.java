/*
 * Checks how ActivityManager.startActivity routes a link map parsed from JSON. A full web address
 * opens the in-app page with its url as an extra and its label as the title. A known path opens
 * its own screen. A path for a web page is prefixed with the H5 base address. A null link starts
 * nothing.
 */
package com.zenvefen.taoxiaole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.zenvefen.base.Url;
import com.zenvefen.taoxiaole.myselft.HelpActivity;
import com.zenvefen.taoxiaole.webview.AutoWebViewActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityManagerTest {
    /**
     * Gson's fromJson reads this relaxed JSON, with unquoted names and single quotes, into a
     * LinkedTreeMap, which is the shape the router receives.
     */
    private static LinkedTreeMap link(String json) {
        return new Gson().fromJson(json, LinkedTreeMap.class);
    }

    @Test
    public void webLinksOpenTheInAppPageAndRoutesTheirScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityManager router = ActivityManager.getInstance();

        router.startActivity(from, link("{url:'https://m.example/act', type:12, label:'活动'}"));
        Intent web = shadowOf(from).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.example/act", web.getStringExtra("url"));
        assertEquals("活动", web.getStringExtra("title"));

        // Here the type arrives as the string '1.0', and elsewhere as a number; both forms are
        // expected to route.
        router.startActivity(from, link("{url:'/help', type:'1.0', label:'帮助'}"));
        assertEquals(HelpActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());

        router.startActivity(from, link("{url:'/rightsCenter', type:1}"));
        assertEquals(Url.getInstance().BASE_HTML_URL + "/rightsCenter", shadowOf(from).getNextStartedActivity().getStringExtra("url"));

        router.startActivity(from, null);
        assertNull(shadowOf(from).getNextStartedActivity());
    }
}

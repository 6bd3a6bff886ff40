/*
 * Checks how ConfigService reports results through OnLoadListener. A reply with code 0 goes to
 * success with the parsed data, an unknown path goes to fail with code 404 and a msg, and an
 * unreachable server goes to fail with a msg but no code. The recorder asserts that each callback
 * runs on the main looper, appends its name to calls and keeps the last map in answer, so
 * callbacks are checked in order by index.
 */
package com.zenvefen.taoxiaole.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.zenvefen.base.Url;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseServiceTest extends AppTest {
    private final List<String> calls = new ArrayList<>();
    private HashMap answer;

    private OnLoadListener<HashMap> record() {
        return new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                calls.add("success");
                answer = msg;
            }

            @Override
            public void fail(HashMap msg) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                calls.add("fail");
                answer = msg;
            }
        };
    }

    @Test
    public void codeZeroSucceedsOtherCodesAndNoReplyFail() {
        ConfigService service = ConfigService.getInstance(RuntimeEnvironment.getApplication());
        service.getAppConfig(record());
        phone.settle();
        assertEquals("success", calls.get(0));
        assertEquals("0", String.valueOf(answer.get("code")));
        HashMap data = (HashMap) answer.get("data");
        // Nested JSON objects arrive as HashMaps keyed by string, so the first footer tab is key
        // "0". Its link type compares equal to the Integer 1.
        HashMap tab = (HashMap) ((HashMap) ((HashMap) data.get("footer")).get("items")).get("0");
        assertEquals(1, ((HashMap) tab.get("link")).get("type"));

        service.post("/no/such/path", null, record());
        phone.settle();
        assertEquals("fail", calls.get(1));
        assertEquals(404, answer.get("code"));
        assertNotNull(answer.get("msg"));

        // With the backend stopped there is no reply at all. fail still gets a msg, code is null,
        // and BASEURL keeps the local test address.
        backend.stop();
        service.getAppConfig(record());
        phone.settle();
        assertEquals("fail", calls.get(2));
        assertNotNull(answer.get("msg"));
        assertEquals(null, answer.get("code"));
        assertTrue(Url.getInstance().BASEURL.startsWith("http://127.0.0.1:"));
    }
}

/*
 * Stand-in for the DCloud (HTML5+) runtime, a host program that is not rebuilt here: hands a
 * feature's answer to the JS callback of the page. The stand-in's page runs no JS, so each answer
 * is kept in RECEIVED, as the callback would get it, for the example and the tests to see.
 */
package io.dcloud.common.util;

import io.dcloud.common.DHInterface.IWebview;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JSUtil {
    public static final int OK = 1;

    /** Each answer the page's JS received: "callbackId status message", oldest first. */
    public static final List<String> RECEIVED = Collections.synchronizedList(new ArrayList<>());

    public static void execCallback(IWebview pWebview, String pCallbackId, JSONObject pMessage, int pStatus, boolean pKeepCallback) {
        RECEIVED.add(pCallbackId + " " + pStatus + " " + pMessage);
    }

    public static void execCallback(IWebview pWebview, String pCallbackId, String pMessage, int pStatus, boolean pKeepCallback) {
        RECEIVED.add(pCallbackId + " " + pStatus + " " + pMessage);
    }
}

/*
 * Shared HTTP layer for the service singletons. Subclasses build their fields with fields() and
 * call post(), which reads the base URL and the saved TOKEN on the calling thread, runs request()
 * on a thread pool, and hands the parsed reply back on the main looper. request() sends a
 * form-encoded POST and reads the body even on error statuses, and toJava() turns the Gson tree
 * into plain maps, lists and boxed values. Any exception, from connecting through parsing, becomes
 * a reply that carries only msg, which goes to fail.
 */
package com.zenvefen.taoxiaole.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.base.Url;
import com.zenvefen.base.liftful.OnLoadListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts form fields (with the saved TOKEN) to Url.BASEURL + path off the main thread, and answers on
 * the main thread: code 0 to success, any other reply to fail with the server's code and msg, no
 * reply to fail with a msg. The map is the whole reply: objects as HashMap (a LinkedHashMap, in
 * the server's order), arrays as ArrayList, whole numbers as Integer (or Long).
 */
public class BaseService {
    /**
     * A cached pool starts a new thread whenever no idle one is free, so requests do not queue
     * behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected Context context;

    /** Each getInstance(Context) hands its context on, so the saved TOKEN is read from the live app. */
    protected void setContext(Context context) {
        // The application context is kept when there is one, so the singleton does not hold on to
        // an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Fields in pairs: name, value, name, value, ... */
    protected static Map<String, Object> fields(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        // The test i + 1 < length drops a trailing name that has no value. For example, ("a", 1,
        // "b") yields only a=1. A repeated name keeps its last value, and the map keeps insertion
        // order.
        for (int i = 0; i + 1 < pairs.length; i += 2) map.put(String.valueOf(pairs[i]), pairs[i + 1]);
        return map;
    }

    protected void post(final String path, final Map<String, Object> params, final OnLoadListener<HashMap> listener) {
        final String address = Url.getInstance().BASEURL + path;
        // The token is read before the task is queued, so a token saved later does not affect this
        // request.
        final String token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HashMap reply;
                try {
                    reply = request(address, token, params);
                } catch (Exception e) {
                    reply = new HashMap();
                    reply.put("msg", "网络异常，请稍后重试");
                }
                final HashMap answer = reply;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // With a null listener, the request is still sent and only the answer is
                        // dropped.
                        if (listener == null) return;
                        // Success needs code 0 as either a number or a string. Integer 0 from
                        // toJava has the text 0 and passes. A reply with no code gives the text
                        // null and goes to fail.
                        if ("0".equals(String.valueOf(answer.get("code")))) listener.success(answer);
                        else listener.fail(answer);
                    }
                });
            }
        });
    }

    private static HashMap request(String address, String token, Map<String, Object> params) throws Exception {
        // The token always comes first, even when empty. Every name and value is URL-encoded, and
        // a null value is sent as an empty field.
        StringBuilder body = new StringBuilder("token=").append(URLEncoder.encode(token, "UTF-8"));
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                body.append('&').append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : String.valueOf(e.getValue()), "UTF-8"));
            }
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            // Statuses of 400 and above are read from the error stream, so the server's JSON error
            // body still reaches the listener.
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            // The loop reads until read returns -1. A null stream leaves the buffer empty.
            for (int n; in != null && (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
            // A body that is not a JSON object makes getAsJsonObject throw, and post turns that
            // into the network-error reply.
            return (HashMap) toJava(new JsonParser().parse(buf.toString("UTF-8")).getAsJsonObject());
        } finally {
            conn.disconnect();
        }
    }

    static Object toJava(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonObject()) {
            // A LinkedHashMap keeps the server's key order while callers still see a HashMap.
            HashMap map = new LinkedHashMap();
            for (Map.Entry<String, JsonElement> e : ((JsonObject) element).entrySet()) {
                map.put(e.getKey(), toJava(e.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            ArrayList list = new ArrayList();
            for (JsonElement e : (JsonArray) element) list.add(toJava(e));
            return list;
        }
        JsonPrimitive p = element.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        // Numbers go through BigDecimal so whole values keep an exact integer type. 2.0 becomes
        // Integer 2, 3000000000 becomes Long, and 2.5 throws in longValueExact and so becomes
        // Double 2.5.
        BigDecimal number = p.getAsBigDecimal();
        try {
            long whole = number.longValueExact();
            // Casting to int and back tests the int range. For example, 2147483648 changes under
            // the cast, so it stays a Long.
            if (whole == (int) whole) return (int) whole;
            return whole;
        } catch (ArithmeticException notWhole) {
            return number.doubleValue();
        }
    }
}

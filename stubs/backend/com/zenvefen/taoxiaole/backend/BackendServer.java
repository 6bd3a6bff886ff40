/*
 * Stand-in for the app's backend server, which cannot be had here. One small HTTP server on
 * 127.0.0.1: one handler per path that the app's services call, working on in-memory state that
 * is seeded from backend-data.json. Every request is a form post; every answer is
 * {"code": 0 or an error code, "msg": ..., "data": ...}.
 * Run alone: it prints its address and serves until stopped.
 */
package com.zenvefen.taoxiaole.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class BackendServer {
    /** A request: the posted form fields. */
    public interface Handler {
        JsonObject handle(Map<String, String> form);
    }

    private final HttpServer server;
    private final Map<String, Handler> handlers = new HashMap<>();
    /** The state, seeded from backend-data.json; handlers read and change it. */
    public final JsonObject state;

    private BackendServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend-data.json")) {
            state = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.createContext("/static/", this::serveFile);
        handle("/config/app", form -> {
            JsonObject config = whole(state.getAsJsonObject("config")).getAsJsonObject();
            config.addProperty("oauth_url", getAddress() + "/oauth/taobao");
            return ok(config);
        });
        Accounts.register(this);
        Wallet.register(this);
        Earnings.register(this);
        Orders.register(this);
        Team.register(this);
        Goods.register(this);
    }

    /** A path answered by its own exchange handler (not JSON). */
    public void serve(String path, com.sun.net.httpserver.HttpHandler handler) {
        server.createContext(path, handler);
    }

    /** A copy of the value with the addresses of this server's images ("/static/...") made whole. */
    JsonElement whole(JsonElement value) {
        if (value.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) copy.add(e.getKey(), whole(e.getValue()));
            return copy;
        }
        if (value.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement e : value.getAsJsonArray()) copy.add(whole(e));
            return copy;
        }
        if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() && value.getAsString().startsWith("/static/")) {
            return new com.google.gson.JsonPrimitive(getAddress() + value.getAsString());
        }
        return value;
    }

    public void handle(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** The user that the form's token (or another token field) belongs to, or null. */
    public JsonObject userOf(String token) {
        JsonElement uid = state.getAsJsonObject("sessions").get(token == null ? "" : token);
        return uid == null ? null : userById(uid.getAsInt());
    }

    public JsonObject userById(int uid) {
        for (JsonElement user : state.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("uid").getAsInt() == uid) return user.getAsJsonObject();
        }
        return null;
    }

    /** Starts on the port (0: a free one). */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public String getAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The user's rows of a list in the state, newest first, as the page (from 1, 10 a page) of the form asks. */
    JsonArray page(String list, int uid, Map<String, String> form) {
        return page(list, uid, form, 10);
    }

    /** As page(list, uid, form), with size rows a page; a null form is the first page. */
    JsonArray page(String list, int uid, Map<String, String> form, int size) {
        JsonArray mine = new JsonArray();
        JsonArray all = state.getAsJsonArray(list);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).getAsJsonObject().get("uid").getAsInt() == uid) mine.add(all.get(i));
        }
        return slice(mine, form, size);
    }

    static JsonArray slice(JsonArray rows, Map<String, String> form, int size) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(form.get("page")));
        } catch (RuntimeException e) {
            page = 1;
        }
        JsonArray slice = new JsonArray();
        for (long i = (long) (page - 1) * size; i < Math.min(rows.size(), (long) page * size); i++) slice.add(rows.get((int) i));
        return slice;
    }

    static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        if (data != null) reply.add("data", data);
        return reply;
    }

    static JsonObject ok(JsonElement data) {
        return reply(0, "success", data);
    }

    static JsonObject fail(String msg) {
        return reply(1, msg, null);
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject answer;
        Handler handler = handlers.get(exchange.getRequestURI().getPath());
        if (handler == null) {
            answer = reply(404, "no such path: " + exchange.getRequestURI().getPath(), null);
        } else {
            Map<String, String> form = parseForm(exchange.getRequestBody());
            synchronized (state) {
                answer = handler.handle(form);
            }
        }
        // the seeded rows name this server's images by path ("/static/..."), as the config does
        byte[] body = new Gson().toJson(whole(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The pages that the app shows in its web view: the answer of a page handler, as HTML. */
    private final Map<String, Handler> pages = new HashMap<>();

    public void page(String path, Handler handler) {
        pages.put(path, handler);
        server.createContext(path, this::servePage);
    }

    private void servePage(HttpExchange exchange) throws IOException {
        Handler handler = pages.get(exchange.getRequestURI().getPath());
        String html;
        synchronized (state) {
            html = handler == null ? "<p>404</p>" : handler.handle(parseQuery(exchange.getRequestURI().getRawQuery())).get("html").getAsString();
        }
        byte[] body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(handler == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The images that the config names, from static/ beside this file. */
    private void serveFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/static/".length());
        try (InputStream in = name.contains("..") ? null : BackendServer.class.getResourceAsStream("/static/" + name)) {
            if (in == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
            exchange.sendResponseHeaders(200, buf.size());
            try (OutputStream out = exchange.getResponseBody()) {
                buf.writeTo(out);
            }
        }
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        return parseQuery(new String(buf.toByteArray(), StandardCharsets.UTF_8));
    }

    static Map<String, String> parseQuery(String query) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : (query == null ? "" : query).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    public static void main(String[] args) throws Exception {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + backend.getAddress());
        Thread.currentThread().join();
    }
}

/*
 * Part of the backend stand-in (see BackendServer): orders. The order-retrieval page, looking an
 * order up by its number and claiming it, the own and team order lists, and the Taobao channel
 * authorisation (its page in the app's web view, its state).
 */
package com.zenvefen.taoxiaole.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;

class Orders {
    private static final String[] STATUS = {"", "已付款", "已结算", "已失效"};

    static void register(BackendServer server) {
        Orders orders = new Orders(server);
        Accounts accounts = new Accounts(server);
        server.handle("/order/page_info", form -> {
            JsonObject page = server.state.getAsJsonObject("order_page").deepCopy();
            page.addProperty("img", server.getAddress() + page.get("img").getAsString());
            return BackendServer.ok(page);
        });
        server.handle("/order/see", form -> accounts.withUser(form, user -> {
            JsonObject order = orders.bySn(form.get("order_sn"));
            return order == null ? BackendServer.fail("未查询到该订单") : BackendServer.ok(orders.found(order));
        }));
        server.handle("/order/claim", form -> accounts.withUser(form, user -> orders.claim(user, form.get("order_sn"))));
        server.handle("/order/list", form -> accounts.withUser(form, user -> BackendServer.ok(orders.list(user, form))));
        server.handle("/user/tb_auth", form -> accounts.withUser(form, user -> {
            JsonObject data = new JsonObject();
            data.addProperty("tb_auth", user.has("tb_auth") ? user.get("tb_auth").getAsString() : "0");
            return BackendServer.ok(data);
        }));
        server.page("/oauth/taobao", query -> html(server.userOf(query.get("token")) == null ? "<p>请先登录</p>"
                : "<h3>淘宝渠道授权</h3><p>授权后即可找回和推广淘宝订单。</p><a href=\"/oauth/taobao/grant?token=" + query.get("token") + "\">同意授权</a>"));
        server.page("/oauth/taobao/grant", query -> {
            JsonObject user = server.userOf(query.get("token"));
            if (user == null) return html("<p>请先登录</p>");
            user.addProperty("tb_auth", "1");
            return html("<p>授权成功，请返回应用</p>");
        });
    }

    private final BackendServer server;

    private Orders(BackendServer server) {
        this.server = server;
    }

    private static JsonObject html(String body) {
        JsonObject page = new JsonObject();
        page.addProperty("html", body);
        return page;
    }

    private JsonObject bySn(String sn) {
        for (JsonElement o : server.state.getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("order_sn").getAsString().equals(sn == null ? "" : sn.trim())) return o.getAsJsonObject();
        }
        return null;
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** An order as the retrieval screen shows it. */
    private JsonObject found(JsonObject order) {
        JsonObject data = new JsonObject();
        data.addProperty("trade_id", order.get("order_sn").getAsString());
        data.addProperty("order_status", STATUS[order.get("status").getAsInt()]);
        data.addProperty("title", order.get("title").getAsString());
        data.addProperty("estimated_revenue", order.get("rebate").getAsString());
        data.addProperty("created_at", String.valueOf(millis(order.get("create_time").getAsString())));
        data.addProperty("product_price", order.get("price").getAsString());
        data.addProperty("picUrl", order.get("img").getAsString());
        return data;
    }

    private JsonObject claim(JsonObject user, String sn) {
        JsonObject order = bySn(sn);
        if (order == null) return BackendServer.fail("未查询到该订单");
        int owner = order.get("uid").getAsInt();
        if (owner == user.get("uid").getAsInt()) return BackendServer.fail("订单已绑定，无需重复操作");
        if (owner != 0) return BackendServer.fail("该订单已被其他用户绑定");
        order.addProperty("uid", user.get("uid").getAsInt());
        return BackendServer.ok(null);
    }

    /** Whether the order was earned by the user (type 1) or by one the user invited (type 2). */
    private boolean mine(JsonObject order, JsonObject user, boolean team) {
        int uid = order.get("uid").getAsInt();
        if (!team) return uid == user.get("uid").getAsInt();
        JsonObject earner = uid == 0 ? null : server.userById(uid);
        return earner != null && earner.get("referrer").getAsString().equals(user.get("invite_code").getAsString());
    }

    private JsonArray list(JsonObject user, Map<String, String> form) {
        boolean team = "2".equals(form.get("type"));
        String day = form.getOrDefault("date", "");
        String keyword = form.getOrDefault("keyword", "");
        JsonArray rows = new JsonArray();
        JsonArray all = server.state.getAsJsonArray("orders");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (!mine(o, user, team)) continue;
            if (!day.isEmpty() && !sameDay(o.get("create_time").getAsString(), day)) continue;
            if (!keyword.isEmpty() && !o.get("title").getAsString().contains(keyword) && !o.get("order_sn").getAsString().contains(keyword)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("title", o.get("title").getAsString());
            row.addProperty("money", "预估 ￥" + o.get("rebate").getAsString());
            row.addProperty("time", o.get("create_time").getAsString());
            row.addProperty("status", STATUS[o.get("status").getAsInt()] + " " + o.get("order_sn").getAsString());
            rows.add(row);
        }
        return BackendServer.slice(rows, form, 10);
    }

    /** Whether a time ("yyyy-MM-dd HH:mm:ss") falls on the day ("yyyy-M-d"). */
    private static boolean sameDay(String time, String day) {
        String[] parts = day.split("-");
        try {
            return parts.length == 3 && time.startsWith(String.format("%04d-%02d-%02d",
                    Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])));
        } catch (NumberFormatException e) {
            return false;
        }
    }
}

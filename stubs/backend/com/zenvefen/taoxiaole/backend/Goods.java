/*
 * Part of the backend stand-in (see BackendServer): goods. The catalogue of the three platforms,
 * the user's favourites (what the product pages add) and footprints (what they show), listed
 * newest first and deleted by id, and sharing: the share code, text and the poster, drawn from the
 * goods and the user.
 */
package com.zenvefen.taoxiaole.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import javax.imageio.ImageIO;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

class Goods {
    static void register(BackendServer server) {
        Goods goods = new Goods(server);
        Accounts accounts = new Accounts(server);
        for (String list : new String[]{"favourites", "footprints"}) {
            server.handle("/goods/" + list, form -> accounts.withUser(form, user -> BackendServer.ok(goods.rows(list, user))));
            server.handle("/goods/" + list + "_delete", form -> accounts.withUser(form, user -> goods.delete(list, user, form)));
        }
        server.handle("/goods/share_info", form -> accounts.withUser(form, user -> goods.shareInfo(user, form)));
        server.serve("/goods/share_image", goods::poster);
    }

    /** The goods of this id, or null. */
    JsonObject byId(String id) {
        for (JsonElement item : server.state.getAsJsonArray("goods")) {
            if (item.getAsJsonObject().get("goodid").getAsString().equals(id)) return item.getAsJsonObject();
        }
        return null;
    }

    private JsonObject shareInfo(JsonObject user, Map<String, String> form) {
        JsonObject item = byId(form.getOrDefault("goodid", ""));
        if (item == null) return BackendServer.fail("商品不存在");
        String code = Long.toString(Math.abs((item.get("goodid").getAsString() + "/" + user.get("uid").getAsString()).hashCode()), 36).toUpperCase();
        JsonObject data = new JsonObject();
        data.addProperty("tkl", "复制这段描述￥" + code + "￥后打开" + (item.get("type").getAsInt() == 1 ? "淘宝" : "APP") + "，领取优惠券");
        data.addProperty("earnings", item.get("commission").getAsString());
        data.addProperty("download_url", server.getAddress() + server.state.getAsJsonObject("invite").get("download_page").getAsString()
                + "?invite_code=" + user.get("invite_code").getAsString());
        data.addProperty("tuijian", "推荐理由：" + item.get("desc").getAsString());
        return BackendServer.ok(data);
    }

    /** The share poster: the goods' title, prices and coupon, and whose share it is, drawn as a PNG. */
    private void poster(HttpExchange exchange) throws IOException {
        Map<String, String> q = BackendServer.parseQuery(exchange.getRequestURI().getRawQuery());
        BufferedImage image = new BufferedImage(600, 900, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 600, 900);
        g.setColor(new Color(0xE8383D));
        g.fillRect(0, 0, 600, 120);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 40));
        g.drawString("¥" + q.getOrDefault("coupon_price", ""), 40, 700);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 28));
        g.drawString(q.getOrDefault("title", ""), 40, 620);
        g.drawString("¥" + q.getOrDefault("origin_price", "") + "  -" + q.getOrDefault("coupon_money", ""), 40, 760);
        g.drawString(q.getOrDefault("origin_id", "") + " / " + q.getOrDefault("uid", ""), 40, 860);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private final BackendServer server;

    private Goods(BackendServer server) {
        this.server = server;
    }

    private JsonArray rows(String list, JsonObject user) {
        return server.page(list, user.get("uid").getAsInt(), null, Integer.MAX_VALUE);
    }

    private JsonObject delete(String list, JsonObject user, Map<String, String> form) {
        List<String> ids = Arrays.asList(form.getOrDefault("ids", "").split(","));
        JsonArray rows = server.state.getAsJsonArray(list);
        int before = rows.size();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (row.get("uid").getAsInt() == user.get("uid").getAsInt() && ids.contains(row.get("id").getAsString())) rows.remove(i);
        }
        return rows.size() < before ? BackendServer.ok(null) : BackendServer.fail("未找到要删除的商品");
    }
}

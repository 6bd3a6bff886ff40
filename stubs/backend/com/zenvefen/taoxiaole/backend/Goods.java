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
import java.io.InputStream;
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
        server.handle("/goods/search", goods::search);
        server.handle("/goods/search_hot", form -> {
            JsonArray hot = new JsonArray();
            for (JsonElement keyword : server.state.getAsJsonArray("hot_keywords")) {
                JsonObject row = new JsonObject();
                row.add("keyword", keyword);
                hot.add(row);
            }
            return BackendServer.ok(hot);
        });
        server.handle("/config/search_guide", form -> {
            JsonObject guide = new JsonObject();
            guide.addProperty("content", server.state.getAsJsonObject("search_guide").get("content").getAsString()
                    .replace("src=\"/", "src=\"" + server.getAddress() + "/"));
            return BackendServer.ok(guide);
        });
        server.handle("/goods/bobao", form -> BackendServer.ok(goods.bobao(form.get("item_id"))));
        server.handle("/goods/guess_like", form -> {
            JsonObject item = goods.byId(form.getOrDefault("item_id", ""));
            return item == null ? BackendServer.fail("商品不存在") : BackendServer.ok(goods.similar(item.get("type").getAsInt(), item.get("title").getAsString(), item));
        });
        server.handle("/goods/recommend", form -> {
            int platform;
            try {
                platform = (int) Double.parseDouble(form.get("platform"));
            } catch (RuntimeException e) {
                return BackendServer.fail("平台不正确");
            }
            // the item being viewed, named by its title, is not recommended beside itself
            JsonObject viewed = null;
            for (JsonElement item : server.state.getAsJsonArray("goods")) {
                if (item.getAsJsonObject().get("title").getAsString().equals(form.get("title"))) viewed = item.getAsJsonObject();
            }
            return BackendServer.ok(goods.similar(platform, form.getOrDefault("title", ""), viewed));
        });
        server.handle("/goods/pdd_detail", form -> goods.detail(form, form.get("goods_id"), 31));
        server.handle("/goods/tb_detail", form -> {
            JsonObject answer = goods.detail(form, form.get("goods_id"), 11);
            if (answer.get("code").getAsInt() == 0) {
                JsonObject user = server.userOf(form.get("token"));
                answer.getAsJsonObject("data").addProperty("coupon_url", "https://uland.taobao.example/coupon?item=" + form.get("goods_id")
                        + "&pid=" + Long.toString(Math.abs((user == null ? "" : user.get("uid").getAsString()).hashCode()), 36));
            }
            return answer;
        });
        for (String page : new String[]{"/goods/jd_detail", "/goods/item_detail"}) {
            server.page(page, query -> {
                JsonObject item = goods.byId(query.getOrDefault("item_id", ""));
                JsonObject html = new JsonObject();
                StringBuilder body = new StringBuilder(item == null ? "<p>商品不存在</p>" : "<h3>" + item.get("title").getAsString() + "</h3><p>"
                        + item.get("description").getAsString() + "</p>");
                if (item != null) for (JsonElement image : item.getAsJsonArray("small_images")) body.append("<img src=\"").append(image.getAsString()).append("\" width=\"100%\"/>");
                html.addProperty("html", body.toString());
                return html;
            });
        }
        server.handle("/goods/jd_uri", form -> {
            JsonObject answer = goods.detail(form, form.get("item_id"), 21);
            if (answer.get("code").getAsInt() != 0) return answer;
            JsonObject user = server.userOf(form.get("token"));
            JsonObject data = new JsonObject();
            data.addProperty("shortURL", "https://u.jd.example/" + Long.toString(Math.abs((form.get("item_id") + "/"
                    + (user == null ? "" : user.get("uid").getAsString())).hashCode()), 36));
            return BackendServer.ok(data);
        });
        server.handle("/goods/jd_shop", form -> {
            JsonObject item = goods.byId(form.getOrDefault("item_id", ""));
            if (item == null) return BackendServer.fail("商品不存在");
            JsonObject data = new JsonObject();
            data.addProperty("shop", item.getAsJsonObject("shop").get("name").getAsString());
            data.addProperty("url", item.get("shop_url").getAsString());
            return BackendServer.ok(data);
        });
        server.handle("/goods/kami_check", form -> accounts.withUser(form, user -> {
            if (!server.state.get("kami_required").getAsBoolean()) return BackendServer.ok(null);
            int left = user.has("kami_balance") ? user.get("kami_balance").getAsInt() : 0;
            if (left <= 0) return BackendServer.reply(2, "请先兑换卡密", null);
            user.addProperty("kami_balance", left - 1);
            return BackendServer.ok(null);
        }));
        server.handle("/goods/collection", form -> accounts.withUser(form, user -> goods.collect(user, form)));
        server.serve("/goods/share_image", goods::poster);
    }

    /** The goods of this id, or null. */
    JsonObject byId(String id) {
        for (JsonElement item : server.state.getAsJsonArray("goods")) {
            if (item.getAsJsonObject().get("origin_id").getAsString().equals(id)) return item.getAsJsonObject();
        }
        return null;
    }

    /** The goods as the app gets them: its pictures and links on this server made whole. */
    private JsonObject view(JsonObject item) {
        JsonObject copy = item.deepCopy();
        copy.addProperty("thumb", server.getAddress() + item.get("thumb").getAsString());
        JsonArray images = new JsonArray();
        for (JsonElement image : item.getAsJsonArray("small_images")) images.add(server.getAddress() + image.getAsString());
        copy.add("small_images", images);
        return copy;
    }

    private static boolean onPlatform(JsonObject item, int platform) {
        int type = item.get("type").getAsInt();
        return platform == 11 || platform == 12 ? type == 11 || type == 12 : type == platform;
    }

    /** The goods of the platform (type 0 Taobao and Tmall, 1 JD, 2 Pinduoduo) whose title holds the keyword. */
    private JsonObject search(Map<String, String> form) {
        String keyword = form.getOrDefault("keyword", "").trim();
        if (keyword.isEmpty()) return BackendServer.fail("请输入搜索内容");
        int platform = "1".equals(form.get("type")) ? 21 : "2".equals(form.get("type")) ? 31 : 11;
        JsonArray found = new JsonArray();
        for (JsonElement item : server.state.getAsJsonArray("goods")) {
            JsonObject goods = item.getAsJsonObject();
            if (onPlatform(goods, platform) && goods.get("title").getAsString().contains(keyword)) found.add(view(goods));
        }
        return BackendServer.ok(BackendServer.slice(found, form, 20));
    }

    /** Other goods of the platform, those sharing more characters with the title first. */
    private JsonArray similar(int platform, String title, JsonObject except) {
        List<JsonObject> goods = new java.util.ArrayList<>();
        for (JsonElement item : server.state.getAsJsonArray("goods")) {
            if (onPlatform(item.getAsJsonObject(), platform) && item != except) goods.add(item.getAsJsonObject());
        }
        goods.sort(java.util.Comparator.comparingInt((JsonObject item) -> -shared(item.get("title").getAsString(), title)));
        JsonArray rows = new JsonArray();
        for (JsonObject item : goods) rows.add(view(item));
        return rows;
    }

    private static int shared(String a, String b) {
        int count = 0;
        for (char c : a.toCharArray()) if (b.indexOf(c) >= 0) count++;
        return count;
    }

    /** Who bought the goods lately: from the orders of the same goods. */
    private JsonArray bobao(String itemId) {
        JsonArray rows = new JsonArray();
        JsonObject item = byId(itemId == null ? "" : itemId);
        if (item == null) return rows;
        for (JsonElement o : server.state.getAsJsonArray("orders")) {
            JsonObject order = o.getAsJsonObject();
            if (!order.get("title").getAsString().equals(item.get("title").getAsString())) continue;
            JsonObject buyer = server.userById(order.get("uid").getAsInt());
            String name = buyer == null ? "" : buyer.get("nickname").getAsString();
            if (name.isEmpty() && buyer != null) name = buyer.get("mobile").getAsString().replaceAll("(\\d{3})\\d{4}(\\d*)", "$1****$2");
            JsonObject row = new JsonObject();
            row.addProperty("action", (name.isEmpty() ? "有人" : name) + " " + order.get("create_time").getAsString().substring(5, 10) + " 购买了此商品");
            row.addProperty("wx_avatar", buyer == null ? "" : buyer.get("avatar").getAsString());
            rows.add(row);
        }
        return rows;
    }

    /** A product page opens: the goods, noted among the user's footprints. */
    private JsonObject detail(Map<String, String> form, String id, int platform) {
        JsonObject item = byId(id == null ? "" : id);
        if (item == null || !onPlatform(item, platform)) return BackendServer.fail("商品不存在");
        JsonObject user = server.userOf(form.get("token"));
        if (user != null) {
            JsonArray steps = server.state.getAsJsonArray("footprints");
            for (int i = steps.size() - 1; i >= 0; i--) {
                JsonObject step = steps.get(i).getAsJsonObject();
                if (step.get("uid").getAsInt() == user.get("uid").getAsInt() && step.get("goods_id").getAsString().equals(id)) steps.remove(i);
            }
            steps.add(row(user, id, item.get("type").getAsString(), item.get("title").getAsString(), server.getAddress() + item.get("thumb").getAsString(),
                    item.get("coupon_price").getAsString()));
        }
        return BackendServer.ok(view(item));
    }

    /** A favourite or footprint row. */
    private JsonObject row(JsonObject user, String id, String platform, String title, String img, String price) {
        int next = server.state.get("next_goods_row").getAsInt();
        server.state.addProperty("next_goods_row", next + 1);
        JsonObject row = new JsonObject();
        row.addProperty("id", next);
        row.addProperty("uid", user.get("uid").getAsInt());
        row.addProperty("goods_id", id);
        row.addProperty("platform", platform);
        row.addProperty("title", title);
        row.addProperty("img", img);
        row.addProperty("price", price);
        row.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        return row;
    }

    /** Type "1" adds the goods to the favourites or takes it out; "2" only asks. data.collectStatus 1: a favourite. */
    private JsonObject collect(JsonObject user, Map<String, String> form) {
        String id = form.getOrDefault("origin_id", "");
        if (id.isEmpty() || "null".equals(id)) return BackendServer.fail("商品不存在");
        JsonArray favourites = server.state.getAsJsonArray("favourites");
        int found = -1;
        for (int i = 0; i < favourites.size(); i++) {
            JsonObject row = favourites.get(i).getAsJsonObject();
            if (row.get("uid").getAsInt() == user.get("uid").getAsInt() && row.get("goods_id").getAsString().equals(id)) found = i;
        }
        if ("1".equals(form.get("type"))) {
            if (found >= 0) {
                favourites.remove(found);
                found = -1;
            } else {
                favourites.add(row(user, id, form.getOrDefault("platform", ""), form.getOrDefault("title", ""), form.getOrDefault("thumb", ""),
                        form.getOrDefault("coupon_price", "")));
                found = favourites.size() - 1;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("collectStatus", found >= 0 ? 1 : 0);
        return BackendServer.ok(data);
    }

    private JsonObject shareInfo(JsonObject user, Map<String, String> form) {
        JsonObject item = byId(form.getOrDefault("goodid", ""));
        if (item == null) return BackendServer.fail("商品不存在");
        String code = Long.toString(Math.abs((item.get("origin_id").getAsString() + "/" + user.get("uid").getAsString()).hashCode()), 36).toUpperCase();
        JsonObject data = new JsonObject();
        data.addProperty("tkl", "复制这段描述￥" + code + "￥后打开" + (item.get("type").getAsInt() < 20 ? "淘宝" : "APP") + "，领取优惠券");
        data.addProperty("earnings", item.get("commission_money").getAsString());
        data.addProperty("download_url", server.getAddress() + server.state.getAsJsonObject("invite").get("download_page").getAsString()
                + "?invite_code=" + user.get("invite_code").getAsString());
        data.addProperty("tuijian", "推荐理由：" + item.get("description").getAsString());
        return BackendServer.ok(data);
    }

    /**
     * The share poster: the goods' picture, title, prices and coupon, and whose share it is, drawn
     * as a PNG.
     */
    private void poster(HttpExchange exchange) throws IOException {
        Map<String, String> q = BackendServer.parseQuery(exchange.getRequestURI().getRawQuery());
        BufferedImage image = new BufferedImage(600, 900, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 600, 900);
        g.setColor(new Color(0xE8383D));
        g.fillRect(0, 0, 600, 120);
        // the goods' picture, when it is one of this server's images
        String thumb = q.getOrDefault("thumb", "");
        int at = thumb.indexOf("/static/");
        try (InputStream in = at < 0 ? null : BackendServer.class.getResourceAsStream(thumb.substring(at).split("\\?")[0])) {
            if (in != null) g.drawImage(ImageIO.read(in), 80, 140, 440, 440, null);
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 40));
        draw(g, "¥" + q.getOrDefault("coupon_price", ""), 40, 700);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 28));
        draw(g, q.getOrDefault("title", ""), 40, 620);
        draw(g, "¥" + q.getOrDefault("origin_price", "") + "  -" + q.getOrDefault("coupon_money", ""), 40, 760);
        draw(g, q.getOrDefault("origin_id", "") + " / " + q.getOrDefault("uid", ""), 40, 860);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /** Draws the text only where the font has all its glyphs (this machine may have no Chinese font). */
    private static void draw(Graphics2D g, String text, int x, int y) {
        if (g.getFont().canDisplayUpTo(text) == -1) g.drawString(text, x, y);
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

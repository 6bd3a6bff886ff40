/*
 * Part of the backend stand-in (see BackendServer): goods. The user's favourites (what the product
 * pages add) and footprints (what they show), listed newest first and deleted by id.
 */
package com.zenvefen.taoxiaole.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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

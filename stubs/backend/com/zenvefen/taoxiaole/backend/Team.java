/*
 * Part of the backend stand-in (see BackendServer): the team and invitations. A user's team is
 * whoever registered with the user's invite code (level 1), whoever they invited (level 2), and so
 * on; the invitation page gives the posters, the download link with the user's code, and the rules.
 */
package com.zenvefen.taoxiaole.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Team {
    static void register(BackendServer server) {
        Team team = new Team(server);
        Accounts accounts = new Accounts(server);
        server.handle("/team/info", form -> accounts.withUser(form, user -> BackendServer.ok(team.info(user, form))));
        server.handle("/invite/info", form -> accounts.withUser(form, user -> BackendServer.ok(team.invitation(user))));
    }

    private final BackendServer server;

    private Team(BackendServer server) {
        this.server = server;
    }

    private static String text(JsonObject user, String key) {
        return user.has(key) ? user.get(key).getAsString() : "";
    }

    /** The user's team members with their level (1 invited by the user, 2 by those, ...). */
    private Map<JsonObject, Integer> members(JsonObject user) {
        Map<JsonObject, Integer> levels = new LinkedHashMap<>();
        List<String> codes = new ArrayList<>();
        codes.add(text(user, "invite_code"));
        for (int level = 1; !codes.isEmpty(); level++) {
            List<String> next = new ArrayList<>();
            for (JsonElement u : server.state.getAsJsonArray("users")) {
                JsonObject member = u.getAsJsonObject();
                if (codes.contains(text(member, "referrer")) && !levels.containsKey(member) && member != user) {
                    levels.put(member, level);
                    next.add(text(member, "invite_code"));
                }
            }
            codes = next;
        }
        return levels;
    }

    private JsonObject info(JsonObject user, Map<String, String> form) {
        String today = LocalDate.now().toString();
        String yesterday = LocalDate.now().minusDays(1).toString();
        String type = form.getOrDefault("type", "1");
        String keyword = form.getOrDefault("keyword", "");
        int[] counts = new int[7];
        JsonArray rows = new JsonArray();
        for (Map.Entry<JsonObject, Integer> entry : members(user).entrySet()) {
            JsonObject member = entry.getKey();
            int level = entry.getValue();
            String joined = text(member, "join_time");
            boolean joinedToday = joined.startsWith(today);
            boolean joinedYesterday = joined.startsWith(yesterday);
            counts[1]++;
            if (level == 1) counts[2]++;
            if (level == 2) counts[3]++;
            if (joinedYesterday) counts[4]++;
            if (joinedToday) counts[5]++;
            if (level >= 3) counts[6]++;
            boolean inType = "2".equals(type) ? level == 1 : "3".equals(type) ? level == 2 : "4".equals(type) ? joinedYesterday
                    : "5".equals(type) ? joinedToday : "6".equals(type) ? level >= 3 : true;
            if (!inType) continue;
            if (!keyword.isEmpty() && !text(member, "nickname").contains(keyword) && !text(member, "mobile").contains(keyword)) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"uid", "avatar", "nickname", "mobile", "lv", "join_time"}) row.addProperty(key, text(member, key));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        JsonObject referrer = null;
        for (JsonElement u : server.state.getAsJsonArray("users")) {
            if (!text(user, "referrer").isEmpty() && text(u.getAsJsonObject(), "invite_code").equals(text(user, "referrer"))) referrer = u.getAsJsonObject();
        }
        if (referrer == null) {
            data.addProperty("referrer", "");
        } else {
            JsonObject card = new JsonObject();
            for (String key : new String[]{"avatar", "nickname", "mobile", "lv", "wx_number"}) card.addProperty(key, text(referrer, key));
            data.add("referrer", card);
        }
        data.add("info", BackendServer.slice(rows, form, 10));
        data.addProperty("numToday", counts[5]);
        data.addProperty("numYesterday", counts[4]);
        data.addProperty("num1", counts[2]);
        data.addProperty("num2", counts[3]);
        data.addProperty("numAll", counts[1]);
        data.addProperty("num6", counts[6]);
        return data;
    }

    private JsonObject invitation(JsonObject user) {
        JsonObject invite = server.state.getAsJsonObject("invite");
        JsonObject data = new JsonObject();
        JsonArray posters = new JsonArray();
        for (JsonElement poster : invite.getAsJsonArray("posters")) posters.add(server.getAddress() + poster.getAsString());
        data.add("img", posters);
        data.addProperty("downloadUrl", server.getAddress() + invite.get("download_page").getAsString() + "?invite_code=" + text(user, "invite_code"));
        data.addProperty("appDownLogo", server.getAddress() + "/static/login_logo.png");
        data.addProperty("appDownTitle", invite.get("title").getAsString());
        data.addProperty("appDownDesc", invite.get("desc").getAsString());
        data.addProperty("appDownRules", invite.get("rules").getAsString());
        return data;
    }
}

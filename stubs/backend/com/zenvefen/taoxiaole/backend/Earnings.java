/*
 * Part of the backend stand-in (see BackendServer): earnings, computed from the stored orders
 * (estimated when paid, settled when settled, none when invalid) and withdrawals.
 */
package com.zenvefen.taoxiaole.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class Earnings {
    static final String[] PLATFORMS = {"", "淘宝", "京东", "拼多多"};

    static void register(BackendServer server) {
        Earnings earnings = new Earnings(server);
        Accounts accounts = new Accounts(server);
        server.handle("/earnings/info", form -> accounts.withUser(form, user -> BackendServer.ok(earnings.info(user, form.get("type")))));
        server.handle("/earnings/detail", form -> accounts.withUser(form, user -> earnings.detail(user, form)));
    }

    private final BackendServer server;

    private Earnings(BackendServer server) {
        this.server = server;
    }

    /** The user's orders that earn (not invalid). */
    private List<JsonObject> earning(JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement order : server.state.getAsJsonArray("orders")) {
            JsonObject o = order.getAsJsonObject();
            if (o.get("uid").getAsInt() == user.get("uid").getAsInt() && !"3".equals(o.get("status").getAsString())) mine.add(o);
        }
        return mine;
    }

    private static LocalDate day(JsonObject order, String key) {
        String time = order.get(key).getAsString();
        return time.isEmpty() ? null : LocalDate.parse(time.substring(0, 10));
    }

    private static boolean in(LocalDate day, YearMonth month) {
        return day != null && YearMonth.from(day).equals(month);
    }

    private static BigDecimal rebate(JsonObject order) {
        return new BigDecimal(order.get("rebate").getAsString());
    }

    private JsonObject info(JsonObject user, String type) {
        int platform = "2".equals(type) || "3".equals(type) ? Integer.parseInt(type) : 1;
        LocalDate today = LocalDate.now();
        YearMonth thisMonth = YearMonth.from(today);
        YearMonth lastMonth = thisMonth.minusMonths(1);
        BigDecimal[] settledBy = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        BigDecimal unsettled = BigDecimal.ZERO;
        Map<String, BigDecimal> sums = new TreeMap<>();
        int todayCount = 0;
        int yesterdayCount = 0;
        for (JsonObject o : earning(user)) {
            BigDecimal rebate = rebate(o);
            boolean settled = "2".equals(o.get("status").getAsString());
            LocalDate created = day(o, "create_time");
            int pf = o.get("platform").getAsInt();
            if (settled) settledBy[pf] = settledBy[pf].add(rebate);
            else unsettled = unsettled.add(rebate);
            String kind = o.get("kind").getAsString();
            for (String period : new String[]{"today", "thismonth", "lastmonth"}) {
                boolean hit = period.equals("today") ? today.equals(created)
                        : in(created, period.equals("thismonth") ? thisMonth : lastMonth);
                if (hit) {
                    sums.merge(period + "_all", rebate, BigDecimal::add);
                    sums.merge(period + "_" + kind, rebate, BigDecimal::add);
                }
            }
            if (pf != platform) continue;
            if (settled && in(day(o, "settle_time"), lastMonth)) sums.merge("last_month_Settlement", rebate, BigDecimal::add);
            if (settled && in(day(o, "settle_time"), thisMonth)) sums.merge("thismonth_Settlement", rebate, BigDecimal::add);
            if (in(created, lastMonth)) sums.merge("last_month_payment", rebate, BigDecimal::add);
            if (in(created, thisMonth)) sums.merge("thismonth_payment", rebate, BigDecimal::add);
            if (today.equals(created)) {
                todayCount++;
                sums.merge("today_payment_share", rebate, BigDecimal::add);
            }
            if (today.minusDays(1).equals(created)) {
                yesterdayCount++;
                sums.merge("yesterday_share", rebate, BigDecimal::add);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("credit3", Wallet.money(user.has("balance") ? user.get("balance").getAsBigDecimal() : BigDecimal.ZERO));
        data.addProperty("sum_price", Wallet.money(settledBy[1].add(settledBy[2]).add(settledBy[3])));
        data.addProperty("tb_sum_price", Wallet.money(settledBy[1]));
        data.addProperty("jd_sum_price", Wallet.money(settledBy[2]));
        data.addProperty("pdd_sum_price", Wallet.money(settledBy[3]));
        data.addProperty("unliquidated", Wallet.money(unsettled));
        BigDecimal withdrawn = BigDecimal.ZERO;
        for (JsonElement w : server.page("withdrawals", user.get("uid").getAsInt(), null, Integer.MAX_VALUE)) {
            if (w.getAsJsonObject().get("type").getAsInt() == 1) withdrawn = withdrawn.add(new BigDecimal(w.getAsJsonObject().get("money").getAsString()).abs());
        }
        data.addProperty("withdraw", Wallet.money(withdrawn));
        for (String key : new String[]{"last_month_Settlement", "thismonth_Settlement", "last_month_payment", "thismonth_payment",
                "today_payment_share", "yesterday_share", "today_all", "today_self", "today_sub", "thismonth_all", "thismonth_self",
                "thismonth_sub", "thismonth_team", "lastmonth_all", "lastmonth_self", "lastmonth_sub", "lastmonth_team", "lastmonth_subsidy"}) {
            data.addProperty(key, Wallet.money(sums.getOrDefault(key, BigDecimal.ZERO)));
        }
        data.addProperty("today_payment", todayCount);
        data.addProperty("yesterday_payment", yesterdayCount);
        for (Map.Entry<String, JsonElement> remind : server.state.getAsJsonObject("earnings_reminds").entrySet()) {
            data.add(remind.getKey(), remind.getValue());
        }
        return data;
    }

    /** The month's earning orders under their days, the latest day first. */
    private JsonObject detail(JsonObject user, Map<String, String> form) {
        YearMonth month;
        try {
            month = YearMonth.of(Integer.parseInt(form.get("year")), Integer.parseInt(form.get("month")));
        } catch (RuntimeException e) {
            return BackendServer.fail("日期不正确");
        }
        TreeMap<String, JsonArray> days = new TreeMap<>(java.util.Collections.reverseOrder());
        for (JsonObject o : earning(user)) {
            if (!in(day(o, "create_time"), month)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("title", o.get("title").getAsString());
            item.addProperty("rebate", o.get("rebate").getAsString());
            item.addProperty("order_sn", o.get("order_sn").getAsString());
            item.addProperty("platform", PLATFORMS[o.get("platform").getAsInt()]);
            item.addProperty("time", o.get("create_time").getAsString().substring(11));
            days.computeIfAbsent(o.get("create_time").getAsString().substring(0, 10), k -> new JsonArray()).add(item);
        }
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonArray> day : days.entrySet()) data.add(day.getKey(), day.getValue());
        return BackendServer.ok(data);
    }
}

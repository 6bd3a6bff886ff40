/*
 * Part of the backend stand-in (see BackendServer): the wallet. The cash balance and the points
 * (集分宝) of a user, withdrawing them to the bound Alipay or WeChat account, the withdrawal
 * records, the balance's changes and an operator's rebates.
 */
package com.zenvefen.taoxiaole.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

class Wallet {
    private static final BigDecimal MIN_CASH = new BigDecimal("1.00");

    static void register(BackendServer server) {
        Wallet wallet = new Wallet(server);
        server.handle("/wallet/info", form -> wallet.accounts.withUser(form, user -> BackendServer.ok(wallet.info(user, form.get("type")))));
        server.handle("/wallet/withdraw", form -> wallet.accounts.withUser(form, user -> wallet.withdraw(user, form)));
        server.handle("/wallet/withdraw_list", form -> wallet.accounts.withUser(form, user -> BackendServer.ok(server.page("withdrawals", uid(user), form))));
        server.handle("/wallet/balance_list", form -> wallet.accounts.withUser(form, user -> BackendServer.ok(server.page("balance_logs", uid(user), form))));
        server.handle("/wallet/rebates", form -> wallet.accounts.withUser(form, user -> BackendServer.ok(server.page("rebates", uid(user), form))));
    }

    private final BackendServer server;
    private final Accounts accounts;

    private Wallet(BackendServer server) {
        this.server = server;
        this.accounts = new Accounts(server);
    }

    private static int uid(JsonObject user) {
        return user.get("uid").getAsInt();
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal number(JsonObject user, String key) {
        return user.has(key) ? user.get(key).getAsBigDecimal() : BigDecimal.ZERO;
    }

    private static String text(JsonObject user, String key) {
        return user.has(key) ? user.get(key).getAsString() : "";
    }

    private JsonObject info(JsonObject user, String type) {
        JsonObject data = new JsonObject();
        if ("2".equals(type)) {
            data.addProperty("credit1", number(user, "points").intValue() + number(user, "points_withdrawing").intValue());
            data.addProperty("credit3", number(user, "points").intValue());
            data.addProperty("withdrawing", number(user, "points_withdrawing").intValue());
            data.addProperty("rule", "集分宝可提现到支付宝，100集分宝=1元，1-3个工作日到账");
            data.addProperty("tip", "请确认支付宝账号与实名信息一致");
        } else {
            data.addProperty("credit3", money(number(user, "balance")));
            data.addProperty("withdrawing", money(number(user, "withdrawing")));
            data.addProperty("rule", "单笔最低提现" + money(MIN_CASH) + "元，1-3个工作日到账");
        }
        data.addProperty("withdraw_to", text(user, "withdraw_to"));
        data.addProperty("withdraw_name", text(user, "withdraw_name"));
        data.addProperty("wx_bound", text(user, "wx_bound"));
        return data;
    }

    private JsonObject withdraw(JsonObject user, Map<String, String> form) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(form.get("amount").trim());
        } catch (RuntimeException e) {
            return BackendServer.fail("请输入正确的提现金额");
        }
        if (amount.signum() <= 0) return BackendServer.fail("请输入正确的提现金额");
        String way = form.get("way");
        if ("wx".equals(way)) {
            if (!"1".equals(text(user, "wx_bound"))) return BackendServer.fail("请先绑定微信");
        } else if (text(user, "withdraw_to").isEmpty()) {
            return BackendServer.fail("请先绑定支付宝账号");
        }
        boolean points = "2".equals(form.get("type"));
        String balanceKey = points ? "points" : "balance";
        String pendingKey = points ? "points_withdrawing" : "withdrawing";
        if (points && amount.stripTrailingZeros().scale() > 0) return BackendServer.fail("集分宝须为整数");
        if (!points && amount.compareTo(MIN_CASH) < 0) return BackendServer.fail("单笔最低提现" + money(MIN_CASH) + "元");
        if (amount.compareTo(number(user, balanceKey)) > 0) return BackendServer.fail(points ? "集分宝不足" : "可提现余额不足");
        user.addProperty(balanceKey, number(user, balanceKey).subtract(amount));
        user.addProperty(pendingKey, number(user, pendingKey).add(amount));
        // the withdrawal records list both kinds: points are marked as such, not read as yuan
        String shown = points ? "-" + amount.intValue() + "集分宝" : "-" + money(amount);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject record = new JsonObject();
        record.addProperty("uid", uid(user));
        record.addProperty("type", points ? 2 : 1);
        record.addProperty("title", (points ? "集分宝提现到" : "提现到") + ("wx".equals(way) ? "微信" : "支付宝"));
        record.addProperty("money", shown);
        record.addProperty("time", time);
        record.addProperty("status", "审核中");
        server.state.getAsJsonArray("withdrawals").add(record);
        if (!points) {
            JsonObject log = new JsonObject();
            log.addProperty("uid", uid(user));
            log.addProperty("title", "提现");
            log.addProperty("money", shown);
            log.addProperty("time", time);
            server.state.getAsJsonArray("balance_logs").add(log);
        }
        return BackendServer.ok(null);
    }
}

/*
 * Part of the backend stand-in (see BackendServer): accounts. SMS codes (printed on the console
 * instead of sent), SMS and WeChat login, binding a phone, the user's data and settings, the
 * password, the payout account, deleting the account.
 */
package com.zenvefen.taoxiaole.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

class Accounts {
    private static final long CODE_MILLIS = 5 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer server) {
        new Accounts(server).routes();
    }

    private final BackendServer server;
    private final JsonObject state;

    Accounts(BackendServer server) {
        this.server = server;
        this.state = server.state;
    }

    private void routes() {
        server.handle("/login/send_sms", this::sendSms);
        server.handle("/login/sms_login", this::smsLogin);
        server.handle("/login/wx_login", this::wxLogin);
        server.handle("/login/bind_mobile", this::bindMobile);
        server.handle("/user/info", form -> {
            JsonObject user = server.userOf(form.get("token"));
            return user == null ? notLoggedIn() : BackendServer.ok(view(user));
        });
        server.handle("/user/change_info", this::changeInfo);
        server.handle("/user/privacy", form -> withUser(form, user -> {
            JsonObject data = new JsonObject();
            data.addProperty("if_show_user", flag(user, "if_show_user"));
            data.addProperty("if_show_order", flag(user, "if_show_order"));
            return BackendServer.ok(data);
        }));
        server.handle("/user/set_privacy", form -> withUser(form, user -> {
            String type = form.get("type");
            if (!"user".equals(type) && !"order".equals(type)) return BackendServer.fail("设置项不存在");
            user.addProperty("if_show_" + type, "1".equals(form.get("value")) ? "1" : "0");
            return BackendServer.ok(null);
        }));
        server.handle("/user/cancel", form -> withUser(form, user -> {
            if (!user.get("mobile").getAsString().isEmpty()) {
                if (!user.has("password")) return BackendServer.fail("请先设置登录密码");
                if (!user.get("password").getAsString().equals(form.get("password"))) return BackendServer.fail("密码错误");
            }
            state.getAsJsonArray("users").remove(user);
            state.getAsJsonObject("sessions").entrySet().removeIf(e -> e.getValue().getAsInt() == user.get("uid").getAsInt());
            return BackendServer.reply(0, "注销成功", null);
        }));
        server.handle("/user/bind_zfb", form -> withUser(form, user -> {
            if (blank(form.get("name")) || blank(form.get("account"))) return BackendServer.fail("请填写姓名和支付宝账号");
            String wrong = checkSms(user.get("mobile").getAsString(), form.get("code"));
            if (wrong != null) return BackendServer.fail(wrong);
            user.addProperty("withdraw_name", form.get("name"));
            user.addProperty("withdraw_to", form.get("account"));
            return BackendServer.ok(view(user));
        }));
        server.handle("/user/bind_wx", form -> withUser(form, user -> {
            String openid = form.get("code");
            if (blank(openid)) return BackendServer.fail("微信授权失败");
            for (JsonElement other : state.getAsJsonArray("users")) {
                JsonElement id = other.getAsJsonObject().get("wx_openid");
                if (other != user && id != null && id.getAsString().equals(openid)) return BackendServer.fail("该微信已绑定其他账号");
            }
            user.addProperty("wx_openid", openid);
            user.addProperty("wx_bound", "1");
            return BackendServer.ok(view(user));
        }));
        server.handle("/login/reset_pwd", form -> {
            JsonObject user = userByMobile(form.get("mobile"));
            if (user == null) return BackendServer.fail("该手机号未注册");
            String password = form.get("password");
            if (password == null || password.length() < 6 || password.length() > 32) return BackendServer.fail("密码长度为6-32位");
            if (!password.equals(form.get("confirm_password"))) return BackendServer.fail("两次输入的密码不一致");
            String wrong = checkSms(form.get("mobile"), form.get("code"));
            if (wrong != null) return BackendServer.fail(wrong);
            user.addProperty("password", password);
            return BackendServer.ok(null);
        });
        server.handle("/user/post_invitation", form -> {
            JsonObject user = server.userOf(form.get("token"));
            if (user == null) return notLoggedIn();
            user.addProperty("invitation_posted", 1);
            return BackendServer.ok(null);
        });
    }

    /** Runs the handler for the form's logged-in user, or answers that nobody is. */
    JsonObject withUser(Map<String, String> form, java.util.function.Function<JsonObject, JsonObject> handler) {
        JsonObject user = server.userOf(form.get("token"));
        return user == null ? notLoggedIn() : handler.apply(user);
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** A privacy flag, "1" (shown) unless the user turned it off. */
    private static String flag(JsonObject user, String key) {
        return user.has(key) ? user.get(key).getAsString() : "1";
    }

    /** Changes the fields that the form fills; a form that fills none is refused. */
    private JsonObject changeInfo(Map<String, String> form) {
        return withUser(form, user -> {
            boolean changed = false;
            for (String key : new String[]{"avatar", "nickname", "realname", "sex", "birthday", "wx_number"}) {
                if (!blank(form.get(key))) {
                    user.addProperty(key, form.get(key).trim());
                    changed = true;
                }
            }
            return changed ? BackendServer.ok(view(user)) : BackendServer.fail("请填写要修改的内容");
        });
    }

    static JsonObject notLoggedIn() {
        return BackendServer.reply(401, "请先登录", null);
    }

    /** The user as the app sees it: no password or WeChat id. */
    static JsonObject view(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.remove("wx_openid");
        // the day of the month from which last month's settled earnings may be withdrawn
        copy.addProperty("withdraw_mode", "20");
        return copy;
    }

    private static boolean validMobile(String areaCode, String mobile) {
        if (mobile == null) return false;
        return "86".equals(areaCode == null || areaCode.isEmpty() ? "86" : areaCode)
                ? mobile.matches("1[3-9]\\d{9}") : mobile.matches("\\d{6,11}");
    }

    private JsonObject sendSms(Map<String, String> form) {
        String mobile = form.get("mobile");
        if (!validMobile(form.get("area_code"), mobile)) return BackendServer.fail("手机号格式不正确");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject sent = new JsonObject();
        sent.addProperty("code", code);
        sent.addProperty("expires", System.currentTimeMillis() + CODE_MILLIS);
        state.getAsJsonObject("sms").add(mobile, sent);
        System.out.println("[sms] " + form.get("type") + " code for " + mobile + ": " + code);
        return BackendServer.ok(null);
    }

    /** Null when the code is the one last sent to mobile and still valid (it is used up then), else why not. */
    String checkSms(String mobile, String code) {
        JsonObject sent = mobile == null ? null : state.getAsJsonObject("sms").getAsJsonObject(mobile);
        if (sent == null) return "请先获取验证码";
        if (sent.get("expires").getAsLong() < System.currentTimeMillis()) return "验证码已过期，请重新获取";
        if (!sent.get("code").getAsString().equals(code)) return "验证码错误";
        state.getAsJsonObject("sms").remove(mobile);
        return null;
    }

    private JsonObject userByMobile(String mobile) {
        for (JsonElement user : state.getAsJsonArray("users")) {
            JsonElement m = user.getAsJsonObject().get("mobile");
            if (m != null && m.getAsString().equals(mobile)) return user.getAsJsonObject();
        }
        return null;
    }

    private JsonObject newUser(String nickname) {
        JsonObject user = new JsonObject();
        int uid = state.get("next_uid").getAsInt();
        state.addProperty("next_uid", uid + 1);
        user.addProperty("uid", uid);
        user.addProperty("nickname", nickname);
        user.addProperty("mobile", "");
        user.addProperty("avatar", "");
        user.addProperty("invite_code", Integer.toString(uid, 36).toUpperCase());
        user.addProperty("lv", "1");
        user.addProperty("referrer", "");
        state.getAsJsonArray("users").add(user);
        return user;
    }

    /**
     * The answer of a login: the user, a new session token (also the token that the game pages
     * use, worldToken) and whether a phone must still be bound.
     */
    private JsonObject session(JsonObject user, String mustBindMobile) {
        String token = UUID.randomUUID().toString().replace("-", "");
        state.getAsJsonObject("sessions").addProperty(token, user.get("uid").getAsInt());
        JsonObject data = view(user);
        data.addProperty("token", token);
        data.addProperty("worldToken", token);
        data.addProperty("mustBindMobile", mustBindMobile);
        return BackendServer.ok(data);
    }

    private JsonObject smsLogin(Map<String, String> form) {
        String mobile = form.get("mobile");
        if (!validMobile(form.get("area_code"), mobile)) return BackendServer.fail("手机号格式不正确");
        String wrong = checkSms(mobile, form.get("code"));
        if (wrong != null) return BackendServer.fail(wrong);
        JsonObject user = userByMobile(mobile);
        if (user == null) {
            user = newUser("用户" + mobile.substring(mobile.length() - 4));
            user.addProperty("mobile", mobile);
        }
        return session(user, "0");
    }

    /** The stand-in plays WeChat's part too: the authorisation code names the WeChat account. */
    private JsonObject wxLogin(Map<String, String> form) {
        String openid = form.get("code");
        if (openid == null || openid.isEmpty()) return BackendServer.fail("微信授权失败");
        JsonObject user = null;
        for (JsonElement u : state.getAsJsonArray("users")) {
            JsonElement id = u.getAsJsonObject().get("wx_openid");
            if (id != null && id.getAsString().equals(openid)) user = u.getAsJsonObject();
        }
        if (user == null) {
            user = newUser("微信用户");
            user.addProperty("wx_openid", openid);
        }
        boolean noMobile = user.get("mobile").getAsString().isEmpty();
        JsonObject answer = session(user, noMobile ? state.get("wx_must_bind_mobile").getAsString() : "0");
        // An account without a phone has no mobile in the answer.
        if (noMobile) answer.getAsJsonObject("data").remove("mobile");
        return answer;
    }

    private JsonObject bindMobile(Map<String, String> form) {
        JsonObject user = server.userOf(form.get("bind_token"));
        if (user == null) return notLoggedIn();
        String mobile = form.get("mobile");
        if (!validMobile(form.get("area_code"), mobile)) return BackendServer.fail("手机号格式不正确");
        String wrong = checkSms(mobile, form.get("code"));
        if (wrong != null) return BackendServer.fail(wrong);
        JsonObject owner = userByMobile(mobile);
        if (owner != null && owner != user) return BackendServer.fail("该手机号已绑定其他账号");
        user.addProperty("mobile", mobile);
        JsonObject data = view(user);
        data.addProperty("token", form.get("bind_token"));
        data.addProperty("mustBindMobile", "0");
        return BackendServer.ok(data);
    }
}

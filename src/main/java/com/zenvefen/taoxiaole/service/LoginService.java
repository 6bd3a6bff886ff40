package com.zenvefen.taoxiaole.service;

import android.content.Context;

import com.zenvefen.base.liftful.OnLoadListener;

import java.util.HashMap;

/** Login, SMS codes and the user's own data. */
public class LoginService extends BaseService {
    private static LoginService instance;

    public static synchronized LoginService getInstance(Context context) {
        if (instance == null) instance = new LoginService();
        instance.setContext(context);
        return instance;
    }

    /** Asks the server to send an SMS code of this type (login, bind, reset, update) to mobile. */
    public void getSmsCode(String mobile, String type) {
        post("/login/send_sms", fields("mobile", mobile, "type", type), null);
    }

    /** Logs in (or signs up) by mobile and SMS code. */
    public void smsLogin(String areaCode, String mobile, String smsCode, OnLoadListener<HashMap> listener) {
        post("/login/sms_login", fields("area_code", areaCode, "mobile", mobile, "code", smsCode), listener);
    }

    /** Binds mobile to the account of token (the WeChat login's), with its SMS code. */
    public void bindMobile(String areaCode, String mobile, String smsCode, String token, OnLoadListener<HashMap> listener) {
        post("/login/bind_mobile", fields("area_code", areaCode, "mobile", mobile, "code", smsCode, "bind_token", token), listener);
    }

    /** Logs in with the code of a WeChat authorisation. */
    public void myWxLogin(String code, OnLoadListener<HashMap> listener) {
        post("/login/wx_login", fields("code", code), listener);
    }

    public void getUserInfo(OnLoadListener<HashMap> listener) {
        post("/user/info", null, listener);
    }

    /** Sets a new password, checked by the SMS code sent to mobile. */
    public void reSetPWD(String mobile, String smsCode, String password, String confirmPassword, OnLoadListener<HashMap> listener) {
        post("/login/reset_pwd", fields("mobile", mobile, "code", smsCode, "password", password, "confirm_password", confirmPassword), listener);
    }
}

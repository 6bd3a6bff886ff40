package com.zenvefen.taoxiaole.base.baichuan;

import android.content.Context;
import android.content.Intent;

import com.zenvefen.taoxiaole.model.UserInfoUtils;

/**
 * Taobao authorisation of the user's channel: the server's authorisation page in the app
 * (TaobaoAuthActivity), which records the outcome as TBAUTH when it closes.
 */
public class BaiChuanUtils {
    private static BaiChuanUtils instance;
    private Context context;

    public static synchronized BaiChuanUtils getInstance(Context context) {
        if (instance == null) instance = new BaiChuanUtils();
        instance.context = context;
        return instance;
    }

    public void auth(String oauthUrl) {
        Intent intent = new Intent(context, TaobaoAuthActivity.class);
        intent.putExtra("url", oauthUrl + (oauthUrl.contains("?") ? "&" : "?") + "token=" + UserInfoUtils.getInstance(context).getToken());
        intent.putExtra("title", "淘宝授权");
        context.startActivity(intent);
    }
}

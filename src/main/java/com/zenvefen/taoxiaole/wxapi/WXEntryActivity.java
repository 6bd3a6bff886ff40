/*
 * Handles each WeChat callback intent, whether the activity is new or reused through onNewIntent,
 * by passing it to the SDK handler with this class as the listener, and then closes at once.
 * onResp runs inside handleIntent, so the static fields are filled before finish. They outlive the
 * activity so that other screens can read them.
 */
package com.zenvefen.taoxiaole.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zenvefen.taoxiaole.base.share.sharewx.ShareUtils;

/**
 * WeChat's answer comes here. The last answer and an authorisation's code are kept for the login
 * screen, which reads them when it shows again.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static BaseResp resp;
    /**
     * Starts empty and keeps the last successful code; a failed answer or a non-auth answer leaves
     * the earlier code in place.
     */
    public static String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareUtils.getInstance(this).getWxapi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        ShareUtils.getInstance(this).getWxapi().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        resp = baseResp;
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            code = ((SendAuth.Resp) baseResp).code;
        }
    }
}

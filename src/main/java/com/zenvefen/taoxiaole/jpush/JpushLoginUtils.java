package com.zenvefen.taoxiaole.jpush;

import android.content.Context;
import android.content.Intent;

import com.zenvefen.taoxiaole.login.MyLoginMobileActivity;

/**
 * Carrier one-tap sign-in. The JVerification service is not available to this app (its stand-in
 * never allows it), so each flow goes on on the SMS screen that it falls back to.
 */
public class JpushLoginUtils {
    private static JpushLoginUtils instance;
    private Context context;

    public static synchronized JpushLoginUtils getInstance(Context context) {
        if (instance == null) instance = new JpushLoginUtils();
        instance.context = context;
        return instance;
    }

    /** The screen that starts the flows; each screen sets it again as it opens. */
    public void resetContext(Context context) {
        this.context = context;
    }

    /** Login by phone. */
    public void login_jpush() {
        context.startActivity(new Intent(context, MyLoginMobileActivity.class));
    }

    /** Binds a phone to the account of token; mustBindMobile "1" means the login waits for it. */
    public void bindPhone_jpush(String mustBindMobile, String token) {
        Intent intent = new Intent(context, MyLoginMobileActivity.class);
        intent.putExtra("isBind", true);
        intent.putExtra("isAllowJump", !"1".equals(mustBindMobile));
        intent.putExtra("WxIntoToken", token);
        context.startActivity(intent);
    }
}

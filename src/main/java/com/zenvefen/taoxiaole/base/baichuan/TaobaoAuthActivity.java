package com.zenvefen.taoxiaole.base.baichuan;

import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.service.MySelfService;
import com.zenvefen.taoxiaole.webview.AutoWebViewActivity1;

import java.util.HashMap;

/**
 * The Taobao authorisation page. When the user leaves it, the server tells whether the channel is
 * now authorised, and that is saved as TBAUTH (1 not authorised, 2 authorised).
 */
public class TaobaoAuthActivity extends AutoWebViewActivity1 {
    @Override
    protected void onDestroy() {
        super.onDestroy();
        final android.content.Context app = getApplicationContext();
        MySelfService.getInstance(app).getTbAuthState(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                boolean authorised = "1".equals(String.valueOf(((HashMap) msg.get("data")).get("tb_auth")));
                SharedPreferencesUtils.put(app, "TBAUTH", authorised ? 2 : 1);
            }

            @Override
            public void fail(HashMap msg) {
            }
        });
    }
}

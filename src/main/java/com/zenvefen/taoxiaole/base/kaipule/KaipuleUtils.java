/*
 * A lazily created singleton that opens a link in one of two ways. When PackageUtils reports the
 * app as installed, it sends a VIEW intent with the URL wrapped in a JSON parameter of an app
 * scheme. Otherwise it starts the in-app web activity with the URL as the "url" extra.
 */
package com.zenvefen.taoxiaole.base.kaipule;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenvefen.base.PackageUtils;
import com.zenvefen.taoxiaole.webview.google.AutoTitleWebViewActiuvity;

/** Opens a JD link: in the JD app when it is installed, else as a web page in the app. */
public class KaipuleUtils {
    private static KaipuleUtils instance;
    private Context context;

    public static synchronized KaipuleUtils getInstance(Context context) {
        if (instance == null) instance = new KaipuleUtils();
        // The context is replaced on every call, so the latest caller's context starts the
        // activity; it stays held until the next call.
        instance.context = context;
        return instance;
    }

    public void openUrlToApp(String url) {
        if (PackageUtils.checkHasApp(context, 2)) {
            // The URL is placed inside a JSON object, and the whole JSON is URI-encoded as the
            // value of the params query.
            String appLink = "openapp.jdmobile://virtual?params=" + Uri.encode("{\"category\":\"jump\",\"des\":\"m\",\"url\":\"" + url + "\"}");
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLink)));
        } else {
            context.startActivity(new Intent(context, AutoTitleWebViewActiuvity.class).putExtra("url", url));
        }
    }
}

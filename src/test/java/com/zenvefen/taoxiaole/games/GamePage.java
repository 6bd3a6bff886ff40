package com.zenvefen.taoxiaole.games;

import android.content.Intent;
import android.view.ViewGroup;

import com.zenvefen.taoxiaole.AppApplication;
import com.zenvefen.taoxiaole.MainTabAcitivity;
import com.zenvefen.taoxiaole.Phone;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.games.js_native.CsjNative;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.util.JSUtil;

import org.json.JSONArray;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The game page as a user opens it (the Me page's "开心小游戏"), and the part of its JS: the page's
 * CsjNative feature, which the runtime starts, called as the page calls it.
 */
class GamePage {
    final GameActivity game;
    final IWebview webview;
    private final CsjNative feature = new CsjNative();
    private final Phone phone;

    GamePage(Phone phone) {
        this.phone = phone;
        JSUtil.RECEIVED.clear();
        CsjNative.HAS_SHOW_BANNER = false;
        AppApplication.loadConfig(RuntimeEnvironment.getApplication(), null);
        phone.settle();
        phone.start(MainTabAcitivity.class, new Intent(RuntimeEnvironment.getApplication(), MainTabAcitivity.class).putExtra("gohome", "/myself"));
        phone.tap("开心小游戏");
        game = (GameActivity) phone.top();
        webview = (IWebview) ((ViewGroup) game.findViewById(R.id.game_view)).getChildAt(0);
        feature.init(null, "CsjNative");
    }

    /** plus.bridge.exec('CsjNative', action, args), then what the page then shows and receives. */
    void call(String action, Object... args) {
        feature.execute(webview, action, new JSONArray(Arrays.asList(args)));
        phone.settle();
    }

    /** Whether the page's JS received an answer that starts so. */
    boolean received(String start) {
        synchronized (JSUtil.RECEIVED) {
            return JSUtil.RECEIVED.stream().anyMatch(answer -> answer.startsWith(start));
        }
    }
}

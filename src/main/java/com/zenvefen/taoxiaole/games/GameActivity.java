package com.zenvefen.taoxiaole.games;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.youlianghui.CsjAdFactory;

import io.dcloud.feature.internal.sdk.SDK;

/**
 * The game page: the game's web page (the address in extra "url") in the DCloud runtime, and
 * above it app_rootView, the frame that the page's ads are put in. The results of screens that the
 * page opens go to its GameActivityLister.
 */
public class GameActivity extends Activity {
    public FrameLayout app_rootView;
    private GameActivityLister gameActivityLister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        app_rootView = findViewById(R.id.app_rootView);
        CsjAdFactory.getInstance().initTTSDKConfig(this);
        FrameLayout gameView = findViewById(R.id.game_view);
        gameView.addView(SDK.createWebview(this, getIntent().getStringExtra("url")).obtainWebview());
    }

    public void setGameActivityLister(GameActivityLister gameActivityLister) {
        this.gameActivityLister = gameActivityLister;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (gameActivityLister != null) gameActivityLister.onGameListerner(requestCode, resultCode, data);
    }

    public interface GameActivityLister {
        void onGameListerner(int requestCode, int resultCode, Intent data);
    }
}

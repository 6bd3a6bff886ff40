/*
 * Plays one scripted session on the game screen and asserts nothing. After each action it prints
 * the action, every JS answer not printed yet and the activity on top. play and printAnswers share
 * the printed index, so answers arriving later, such as after back(), still print exactly once.
 */
package com.zenvefen.taoxiaole.games;

import com.zenvefen.taoxiaole.AppTest;

import io.dcloud.common.util.JSUtil;

import org.junit.Test;

import java.util.Arrays;

/**
 * The example of the game page (README): a logged-in user opens the game, and the page's JS calls
 * each action of its CsjNative feature; what JS gets back is printed after each call.
 * Run: mvn -B test -Dtest=GamePageExample
 */
public class GamePageExample extends AppTest {
    @Test
    public void play() {
        loginAs(10001);
        GamePage page = new GamePage(phone);
        play(page, "loadAds", "banner", "{codeId:'945001', adsType:1, gravity:3, expressViewWidth:320, expressViewHeight:50, id:'banner'}");
        play(page, "loadAds", "ulhBanner", "{adsType:1, adsPlatformType:2, gravity:1}");
        play(page, "loadAds", "interstitial", "{codeId:'945002', adsType:2, gravity:2, expressViewWidth:300, expressViewHeight:300, id:'interstitial'}");
        play(page, "loadAds", "feed", "{codeId:'945005', adsType:5, expressViewWidth:300, expressViewHeight:200, id:'feed'}");
        play(page, "loadAds", "video", "{codeId:'945004', adsType:4, rewardname:'金币', rewardamount:10, id:'video'}");
        // The video load answers asynchronously; this waits for any answer starting with 'video'
        // before it is shown.
        phone.until(() -> page.received("video"));
        play(page, "showVideoAds", "video");
        play(page, "closeAds", "feed");
        play(page, "getJpushId", "pushId");
        play(page, "getToken", "token");
        play(page, "bindAliPay", "alipay");
        // back() closes the Alipay binding screen outside play, so printAnswers is called by hand
        // to show what closing sent.
        phone.back();
        System.out.println("> (the user closes the Alipay binding)");
        printAnswers();
        play(page, "goHome");
    }

    /**
     * Index of the next JSUtil.RECEIVED entry to print; it only grows.
     */
    private int printed;

    private void play(GamePage page, String action, Object... args) {
        page.call(action, args);
        System.out.println("> " + action + " " + Arrays.toString(args));
        printAnswers();
    }

    private void printAnswers() {
        for (; printed < JSUtil.RECEIVED.size(); printed++) System.out.println("  JS got: " + JSUtil.RECEIVED.get(printed));
        // isFinishing marks a screen that has finished but that Phone has not popped yet.
        System.out.println("  on top: " + phone.top().getClass().getSimpleName() + (phone.top().isFinishing() ? " (closing)" : ""));
    }
}

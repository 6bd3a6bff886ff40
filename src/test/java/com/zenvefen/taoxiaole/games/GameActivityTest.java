/*
 * Drives the game screen through GamePage as a logged-in user and checks each CsjNative action by
 * its effects. Those effects are the ad frames that land on the game activity's root frame or in a
 * dialog, the answers the page's JS receives, and the screen left on top. The @Before step resets
 * the ULH factory and logs in user 10001, and each test then calls open() to get a new page.
 * Answers are matched by prefix through page.received and are keyed by the callback id given as
 * each call's first argument. lastFrame and showsAd read the view tree that the calls leave
 * behind.
 */
package com.zenvefen.taoxiaole.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.zenvefen.base.ScreenTools;
import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.base.Url;
import com.zenvefen.taoxiaole.AppTest;
import com.zenvefen.taoxiaole.MainTabAcitivity;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.login.MyLoginMobileActivity;
import com.zenvefen.taoxiaole.myselft.setting.BindingZfbDialogActivity;
import com.zenvefen.taoxiaole.youlianghui.UlhAdFactory;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class GameActivityTest extends AppTest {
    /**
     * Set by open(); lastFrame and every check on page.game need open() to have run first in the
     * test.
     */
    private GamePage page;

    @Before
    public void openTheGame() throws Exception {
        // The ULH factory is one for the whole app and keeps its ads; each test starts with a new one.
        Field ulh = UlhAdFactory.class.getDeclaredField("ulhAdFactory");
        // setAccessible lets the write go through whatever access modifier the field has.
        ulh.setAccessible(true);
        // The first null is the receiver, as the field is static; the second is the value written.
        ulh.set(null, null);
        // Every test starts logged in as 10001; withoutAPhoneAlipayIsNotBound logs in again as
        // 10004 on top of this.
        loginAs(10001);
    }

    /**
     * GamePage clears the recorded JS answers, opens MainTabAcitivity on the Me page and taps
     * through to GameActivity, so each open() starts a fresh session.
     */
    private GamePage open() {
        return page = new GamePage(phone);
    }

    /** The ad frame that the page's last loadAds put on the game. */
    private FrameLayout lastFrame() {
        FrameLayout root = page.game.app_rootView;
        // Relies on loadAds appending its frame as the last child; on an empty root,
        // getChildAt(-1) gives null and so does the cast.
        return (FrameLayout) root.getChildAt(root.getChildCount() - 1);
    }

    /**
     * Depth-first search for a TextView whose text is exactly 广告; unlike Phone.collect it does not
     * skip hidden views.
     */
    private static boolean showsAd(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString().equals("广告");
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (showsAd(((ViewGroup) view).getChildAt(i))) return true;
        return false;
    }

    @Test
    public void showsTheGamePageAndBannersOfBothPlatformsWhereAsked() {
        open();
        // The IWebview wraps a real WebView, so Robolectric's shadow reports the URL it last
        // loaded, which must be BASE_HTML_URL plus /game.
        assertEquals(Url.getInstance().BASE_HTML_URL + "/game", shadowOf((WebView) page.webview.obtainWebview()).getLastLoadedUrl());
        // gravity:3 must end as Gravity.BOTTOM on the frame's layout params, and gravity:1 further
        // down as Gravity.TOP.
        page.call("loadAds", "b1", "{codeId:'945001', adsType:1, gravity:3, expressViewWidth:320, expressViewHeight:50, id:'banner'}");
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) lastFrame().getLayoutParams()).gravity);
        assertTrue(showsAd(lastFrame()));
        // Two answers must reach b1, one starting with code 4 and one with code 2; only the
        // prefixes are checked, not the rest of the JSON.
        assertTrue(page.received("b1 1 {\"code\":4") && page.received("b1 1 {\"code\":2"));

        // One CSJ banner at a time.
        page.call("loadAds", "b2", "{codeId:'945001', adsType:1, id:'banner2'}");
        // The root still holds only b1's frame, and received("b2") matches any answer for that id,
        // so b2 got no answer at all.
        assertEquals(1, page.game.app_rootView.getChildCount());
        assertFalse(page.received("b2"));

        // No codeId; adsPlatformType:2 routes the request to the other platform, whose banner must
        // be a UnifiedBannerView inside a new frame.
        page.call("loadAds", "u1", "{adsType:1, adsPlatformType:2, gravity:1}");
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) lastFrame().getLayoutParams()).gravity);
        assertTrue(lastFrame().getChildAt(0) instanceof UnifiedBannerView && showsAd(lastFrame()));
        assertTrue(page.received("u1 1 {\"code\":4") && page.received("u1 1 {\"code\":2"));
    }

    @Test
    public void interstitialsCoverTheGameAndFeedAdsTakeTheirSize() {
        open();
        page.call("loadAds", "b1", "{codeId:'945001', adsType:1, id:'banner'}");
        page.call("loadAds", "i1", "{codeId:'945002', adsType:2, gravity:2, expressViewWidth:300, expressViewHeight:300, id:'interstitial'}");
        // After the banner and the interstitial, the root still has one child, and lastFrame, now
        // that child, must show an ad.
        assertEquals(1, page.game.app_rootView.getChildCount());
        assertTrue(showsAd(lastFrame()) && page.received("i1 1 {\"code\":4"));

        page.call("loadAds", "i2", "{adsType:2, adsPlatformType:2}");
        // The interstitial with adsPlatformType:2 is looked for in the latest dialog rather than
        // in app_rootView.
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && showsAd(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertTrue(page.received("i2 1 {\"code\":4") && page.received("i2 1 {\"code\":2"));
        // Dismissed so that Phone.root, which prefers a showing dialog, reads the game screen
        // again for the calls below.
        ShadowDialog.getLatestDialog().dismiss();

        page.call("loadAds", "f1", "{codeId:'945005', adsType:5, expressViewWidth:300, expressViewHeight:200, id:'feed'}");
        // Compared with dip2px of the same dp values, so the check holds whatever density
        // Robolectric reports.
        assertEquals(ScreenTools.instance(page.game).dip2px(300), lastFrame().getLayoutParams().width);
        assertEquals(ScreenTools.instance(page.game).dip2px(200), lastFrame().getLayoutParams().height);
        assertTrue(showsAd(lastFrame()) && page.received("f1 1 {\"code\":4"));

        page.call("loadAds", "f2", "{adsType:5, adsPlatformType:2, expressViewWidth:300, expressViewHeight:100}");
        // The ULH feed ad is expected as a ViewGroup inside the frame whose first child is an
        // ImageView.
        assertTrue(((ViewGroup) lastFrame().getChildAt(0)).getChildAt(0) instanceof ImageView);
        assertTrue(page.received("f2 1 {\"code\":4"));
        // A second feed ad goes into its own frame.
        page.call("loadAds", "f3", "{adsType:5, adsPlatformType:2}");
        // lastFrame is now f3's frame, so this checks the new frame and not f2's again.
        assertTrue(((ViewGroup) lastFrame().getChildAt(0)).getChildAt(0) instanceof ImageView);
        assertTrue(page.received("f3 1 {\"code\":4"));
    }

    @Test
    public void videosPreloadThenPlayWithTheirEvents() {
        open();
        page.call("loadAds", "r1", "{codeId:'945004', adsType:4, rewardname:'金币', rewardamount:10, id:'reward'}");
        // The video load answers asynchronously, so until keeps settling the phone until the
        // code-4 answer for r1 arrives, before showing.
        phone.until(() -> page.received("r1 1 {\"code\":4"));
        // showVideoAds takes the id given in loadAds ('reward'), not the callback id, yet the
        // answers come back under r1.
        page.call("showVideoAds", "reward");
        // The reward message is built from rewardname and rewardamount of the load: '金币' and 10
        // give 获得奖励：金币×10.
        assertTrue(page.received("r1 1 {\"code\":2") && page.received("r1 1 {\"code\":12,\"msg\":\"获得奖励：金币×10\"") && page.received("r1 1 {\"code\":11"));

        page.call("loadAds", "s1", "{codeId:'945003', adsType:3, id:'full'}");
        phone.until(() -> page.received("s1 1 {\"code\":4"));
        page.call("showVideoAds", "full");
        assertTrue(page.received("s1 1 {\"code\":2") && page.received("s1 1 {\"code\":12") && page.received("s1 1 {\"code\":11"));

        page.call("loadAds", "g1", "{adsType:4, adsPlatformType:2}");
        // No until here: the ULH video's code-4 answer is already there after call's settle.
        assertTrue(page.received("g1 1 {\"code\":4"));
        // A feed ad loaded after it leaves the ULH video to play.
        page.call("loadAds", "f1", "{codeId:'945005', adsType:5, id:'feed'}");
        // The test expects 'any' to still play the ULH video, with its answers under g1, even
        // after the feed ad was loaded.
        page.call("showVideoAds", "any");
        assertTrue(page.received("g1 1 {\"code\":2") && page.received("g1 1 {\"code\":12") && page.received("g1 1 {\"code\":11"));
    }

    @Test
    public void aVideoPlaysOnceAndOnlyWhenLoaded() {
        open();
        // A video request without codeId must end with a code-15 answer for n1, which may arrive
        // late, hence until.
        page.call("loadAds", "n1", "{adsType:4, id:'nocode'}");
        phone.until(() -> page.received("n1 1 {\"code\":15"));

        page.call("loadAds", "r1", "{codeId:'945004', adsType:4, id:'reward'}");
        phone.until(() -> page.received("r1 1 {\"code\":4"));
        page.call("showVideoAds", "reward");
        // The first show plays the loaded video; the second must give r1 the code-15 answer with
        // the not-loaded message.
        page.call("showVideoAds", "reward");
        assertTrue(page.received("r1 1 {\"code\":15,\"msg\":\"激励视频未加载\""));

        // A played ULH video is not played again.
        page.call("loadAds", "g1", "{adsType:4, adsPlatformType:2}");
        page.call("showVideoAds", "any");
        // A second show of the same ULH video is checked through the latest toast rather than
        // through a JS answer.
        page.call("showVideoAds", "any");
        assertEquals("此条广告已经展示过，请再次请求广告后进行广告展示！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closeAdsTakesThemAwayAndLetsABannerShowAgain() {
        open();
        page.call("loadAds", "b1", "{codeId:'945001', adsType:1, id:'banner'}");
        // Held before closing so the check reads this frame even if closeAds takes it off the
        // root.
        FrameLayout banner = lastFrame();
        page.call("closeAds", "banner");
        assertEquals(0, banner.getChildCount());
        // The same 'banner' id must show again after closeAds, unlike b2 in the first test, which
        // got no answer while a banner showed.
        page.call("loadAds", "b2", "{codeId:'945001', adsType:1, id:'banner'}");
        assertTrue(showsAd(lastFrame()) && page.received("b2 1 {\"code\":4"));

        page.call("loadAds", "f1", "{codeId:'945005', adsType:5, expressViewWidth:300, expressViewHeight:200, id:'feed'}");
        page.call("closeAds", "feed");
        assertFalse(showsAd(lastFrame()));
        // Closing the feed ad also sends f1 a code-11 answer.
        assertTrue(page.received("f1 1 {\"code\":11"));
    }

    @Test
    public void givesThePushIdAndTheTokenOfAPhoneLogin() {
        phone.start(MyLoginMobileActivity.class);
        // Logs in by phone as 13800000002 on top of the @Before login; the backend must map the
        // saved TOKEN to uid 10002.
        phoneLogin("13800000002");
        String token = String.valueOf(SharedPreferencesUtils.get(RuntimeEnvironment.getApplication(), "TOKEN", ""));
        assertEquals(10002, backend.userOf(token).get("uid").getAsInt());
        String pushId = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        // Must not be empty, else the prefix "p1 1 " below would match any p1 answer.
        assertFalse(pushId.isEmpty());
        open();
        page.call("getJpushId", "p1");
        page.call("getToken", "t1");
        assertTrue(page.received("p1 1 " + pushId) && page.received("t1 1 " + token));
    }

    @Test
    public void bindsAlipayFromTheGame() {
        open();
        page.call("bindAliPay", "z1");
        // call's settle follows the started intent, so top() is already the binding screen.
        assertTrue(phone.top() instanceof BindingZfbDialogActivity);
        // The binding screen shows the logged-in user's mobile, 13800000001 for user 10001.
        assertEquals("13800000001", ((TextView) phone.top().findViewById(R.id.userPhone)).getText().toString());
        phone.type("zfb_username", "张乐");
        phone.type("zfb_number", "lele@alipay.example");
        phone.tap("获取验证码");
        // Types whatever code the backend recorded as sent to 13800000001, so the test does not
        // depend on how codes are made.
        phone.type("userYZM", backend.state.getAsJsonObject("sms").getAsJsonObject("13800000001").get("code").getAsString());
        phone.tap("提交");
        // After 提交 the binding screen finishes and Phone.follow pops it, leaving the game on top.
        assertEquals(page.game, phone.top());
        assertEquals("lele@alipay.example", backend.userById(10001).get("withdraw_to").getAsString());
        assertTrue(page.received("z1 1 1"));

        page.call("bindAliPay", "z2");
        phone.back();
        // Backing out of the binding screen answers z2 with 0, where a completed bind answered z1
        // with 1.
        assertTrue(page.received("z2 1 0"));
    }

    @Test
    public void withoutAPhoneAlipayIsNotBound() {
        // Done before loginAs so that user 10004 logs in without a mobile; the binding screen must
        // then not open and a toast is shown instead.
        backend.userById(10004).remove("mobile");
        loginAs(10004);
        open();
        page.call("bindAliPay", "z1");
        assertEquals(page.game, phone.top());
        assertEquals("您还未绑定手机号，设置后才可以完成操作，赶快去设置吧~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavesTheGame() {
        open();
        page.call("goHome");
        // Phone.startFromIntent reuses the MainTabAcitivity controller already in the stack from
        // GamePage and destroys the game screen above it.
        assertTrue(phone.top() instanceof MainTabAcitivity);
    }
}

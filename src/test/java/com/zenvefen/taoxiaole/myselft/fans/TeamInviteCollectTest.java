/*
 * Tests the team tab, the invitation posters, the favourites and footprints tab, and the exchange
 * screens, each against the fixture data in `backend.state`. `openTab` starts the main tabs on a
 * route passed in the "gohome" extra, while the standalone screens are started directly. Several
 * tests edit backend data and then make the screen load it again through a retry, a refresh or a
 * new login, then check the result both on screen and in the backend. Some checks step the main
 * looper's clock by hand so that taps fall inside or outside the window in which repeated taps are
 * dropped.
 */
package com.zenvefen.taoxiaole.myselft.fans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.taoxiaole.AppApplication;
import com.zenvefen.taoxiaole.AppTest;
import com.zenvefen.taoxiaole.MainTabAcitivity;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.ShareActivityOfInvitation;
import com.zenvefen.taoxiaole.base.ShareMessage;
import com.zenvefen.taoxiaole.myselft.exchange.ExchangeMainActivity;
import com.zenvefen.taoxiaole.myselft.exchange.ExchangeRecordActivity;
import com.zenvefen.taoxiaole.myselft.invitation.InvitationActivity;
import com.zenvefen.taoxiaole.myselft.mycollection.MyFootprintActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class TeamInviteCollectTest extends AppTest {
    @Before
    public void config() {
        // Runs before each test of this class; `settle` lets queued work finish before any screen
        // starts.
        AppApplication.loadConfig(RuntimeEnvironment.getApplication(), null);
        phone.settle();
    }

    private MainTabAcitivity openTab(String route) {
        return phone.start(MainTabAcitivity.class, new Intent(RuntimeEnvironment.getApplication(), MainTabAcitivity.class).putExtra("gohome", route));
    }

    /**
     * Reads from the activity on top, which for the tabs is the main screen itself.
     */
    private String shown(int id) {
        return ((TextView) phone.top().findViewById(id)).getText().toString();
    }

    /**
     * Throws if the clipboard holds no clip, so it must only be called after a copy.
     */
    private String clipboard() {
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void teamCountsCategoriesSearchAndReferrer() {
        // User 10001 has no referrer, so the referrer row is hidden. The team total and the direct
        // member count are expected to end in 3 and 2.
        loginAs(10001);
        MainTabAcitivity main = openTab("/team");
        assertEquals(View.GONE, main.findViewById(R.id.rl_tjr).getVisibility());
        assertTrue(shown(R.id.zongrenshu).endsWith("3"));
        assertTrue(shown(R.id.fans_zhidai).endsWith("2"));
        assertNotNull(phone.find("阿星"));
        // A failed page is asked for again from its footer.
        endSessions();
        phone.tap("fans_zhidai_xiaji");
        loginAs(10001);
        RecyclerView list = main.findViewById(R.id.fans_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        phone.settle();
        phone.tap("加载失败，点击重试");
        assertNull(phone.find("阿星"));
        assertNotNull(phone.find("13800000004"));
        // The "today" category is expected to be empty and show the no-data view.
        phone.tap("fans_jinri");
        assertEquals(View.VISIBLE, main.findViewById(R.id.nomessage_layout).getVisibility());
        phone.tap("zongrenshu");
        phone.type("search_edit", "阿星");
        // A search by name keeps only matching members, and cancel must clear the search field.
        phone.tap("搜索");
        assertNotNull(phone.find("阿星"));
        assertNull(phone.find("小淘"));
        phone.tap("取消");
        assertEquals("", shown(R.id.search_edit));
        phone.top().finish();
        phone.settle();

        // User 10002 has 10001 as referrer, so the referrer row shows 10001's nickname and its
        // copy rows put 10001's mobile and account name on the clipboard.
        loginAs(10002);
        main = openTab("/team");
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_tjr).getVisibility());
        assertEquals("乐乐", shown(R.id.user_yqm));
        phone.tap("phoneNum_layout");
        assertEquals("13800000001", clipboard());
        phone.tap("weixin_layout");
        assertEquals("lele_wx", clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teamTypesLoadMoreAfterAnEndAndADroppedTapKeepsTheType() {
        // Adds 11 members whose referrer is 10001's code, which brings the direct count from 2 to
        // 13.
        for (int i = 0; i < 11; i++) {
            com.google.gson.JsonObject member = new com.google.gson.JsonObject();
            member.addProperty("uid", 20000 + i);
            member.addProperty("nickname", "成员" + i);
            member.addProperty("mobile", "1390000" + (1000 + i));
            member.addProperty("invite_code", "M" + i);
            member.addProperty("referrer", "TXL001");
            member.addProperty("join_time", "2026-01-01 10:00:00");
            backend.state.getAsJsonArray("users").add(member);
        }
        loginAs(10001);
        MainTabAcitivity main = openTab("/team");
        RecyclerView list = main.findViewById(R.id.fans_list);
        phone.tap("fans_zhidai_xiaji");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        phone.settle();
        // A second tap within half a second of the first is dropped and changes nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        phone.find("fans_zhidai").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        phone.find("fans_zhidai_xiaji").performClick();
        phone.settle();
        // The first page holds 10 of the 13 direct members plus one extra item, and scrolling to
        // the end loads the remaining 3, giving 13 + 1.
        assertEquals(10 + 1, list.getAdapter().getItemCount());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        phone.settle();
        assertEquals(13 + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void invitationShowsItsPostersWithNoUserSaved() {
        loginAs(10001);
        // Removes the saved user after login to check that the posters still load when "USERINFO"
        // is missing.
        SharedPreferencesUtils.remove(RuntimeEnvironment.getApplication(), "USERINFO");
        InvitationActivity invite = phone.start(InvitationActivity.class);
        assertTrue(shown(R.id.tishi_content).contains("成为你的团队成员"));
        ViewPager pages = (ViewPager) ((android.view.ViewGroup) invite.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
    }

    @Test
    public void invitationPostersShareAndSave() {
        loginAs(10001);
        InvitationActivity invite = phone.start(InvitationActivity.class);
        assertTrue(shown(R.id.tishi_content).contains("成为你的团队成员"));
        ViewPager pages = (ViewPager) ((android.view.ViewGroup) invite.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        // The poster that peeks at the side is the one that a tap shows full screen.
        phone.click(pages.getChildAt(1));
        assertEquals(1, pages.getCurrentItem());
        phone.click(pages.getChildAt(1));
        // Removes the second poster on the backend, and the title bar's right control reloads the
        // list down to 1.
        backend.state.getAsJsonObject("invite").getAsJsonArray("posters").remove(1);
        phone.tap("right_text_layout");
        assertEquals(1, pages.getAdapter().getCount());

        // Clicking the poster shows it with a visible download control. `until` waits for the
        // success toast, because the download finishes asynchronously, and the next click closes
        // the poster again.
        pages.getChildAt(0).performClick();
        phone.settle();
        assertEquals(View.VISIBLE, invite.findViewById(R.id.down_img).getVisibility());
        phone.tap("down_img");
        phone.until(() -> "图片下载成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("图片下载成功", ShadowToast.getTextOfLatestToast());
        pages.getChildAt(0).performClick();
        phone.settle();

        phone.tap("分享海报");
        // The share screen receives a `ShareMessage` of type 1 whose first image is the remaining
        // poster.
        ShareMessage poster = (ShareMessage) phone.top().getIntent().getSerializableExtra("obj");
        assertEquals(1, poster.getType());
        assertTrue(poster.getImages().get(0).endsWith("/static/poster1.png"));
        phone.tap("微信好友");
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        phone.back();
        phone.tap("分享链接");
        assertTrue(phone.top() instanceof ShareActivityOfInvitation);
        phone.tap("复制链接");
        // The copied link is expected to end with the user's invite code as a query parameter.
        assertTrue(clipboard().endsWith("/download?invite_code=TXL001"));
    }

    @Test
    public void favouritesAndFootprintsAreEditedAndDeleted() {
        loginAs(10001);
        MainTabAcitivity main = openTab("/collection");
        assertNotNull(phone.find("无线蓝牙耳机"));
        // Edit mode shows the bottom bar, and tapping an item selects it, so the counter reads
        // "1件".
        phone.tap("编辑");
        assertEquals(View.VISIBLE, main.findViewById(R.id.collection_bottom_layout).getVisibility());
        phone.tap("无线蓝牙耳机");
        assertEquals("1件", shown(R.id.selectedNum));
        phone.tap("删除");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting is checked on the backend, where one favourite is left. Select-all then toggles
        // the count between 1 and 0.
        assertEquals(1, backend.state.getAsJsonArray("favourites").size());
        phone.tap("全选");
        assertEquals("1件", shown(R.id.selectedNum));
        phone.tap("全选");
        assertEquals("0件", shown(R.id.selectedNum));

        phone.tap("我的足迹");
        // Switching to footprints resets the edit state: the right label is back to its initial
        // text and the bottom bar is hidden.
        assertEquals("编辑", shown(R.id.right_text));
        assertEquals(View.GONE, main.findViewById(R.id.collection_bottom_layout).getVisibility());
        phone.tap("编辑");
        phone.tap("全选");
        phone.tap("删除");
        // Select-all followed by delete must empty the backend footprint list.
        assertEquals(0, backend.state.getAsJsonArray("footprints").size());
    }

    @Test
    public void footprintScreenAndExchangeRecords() {
        loginAs(10001);
        // The footprint screen is expected to list the toothbrush item from the fixtures.
        phone.start(MyFootprintActivity.class);
        assertEquals("我的足迹", shown(R.id.title_name));
        assertNotNull(phone.find("电动牙刷"));
        phone.top().finish();
        phone.settle();

        phone.start(ExchangeMainActivity.class);
        assertEquals("卡密兑换", shown(R.id.title_name));
        // The title bar's right control on the exchange screen opens the exchange records.
        phone.tap("right_text_layout");
        assertTrue(phone.top() instanceof ExchangeRecordActivity);
        assertEquals("兑换记录", shown(R.id.title_name));
    }
}

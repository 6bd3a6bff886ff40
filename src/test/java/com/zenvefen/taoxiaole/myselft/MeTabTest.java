/*
 * Exercises the "me" tab of the main tab screen and the screens it links to, driving a simulated
 * device through `phone` against the fixture data in `backend.state`. Most tests open the main
 * tabs on the "/myself" route and read the tab's views through `page`, which looks up the fragment
 * tagged "tab4". `tapAndSee` taps a view and returns the screen it opened after closing that
 * screen again, so one test can check many links in a row from the same page. The helpers `find`,
 * `firstTile` and `collectLinks` walk view trees and the loaded configuration tree to reach
 * components that have no fixed id.
 */
package com.zenvefen.taoxiaole.myselft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.zenvefen.base.ScreenTools;
import com.zenvefen.base.Url;
import com.zenvefen.taoxiaole.ActivityManager;
import com.zenvefen.taoxiaole.AppApplication;
import com.zenvefen.taoxiaole.AppTest;
import com.zenvefen.taoxiaole.MainTabAcitivity;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.component.ActivityBoxView;
import com.zenvefen.taoxiaole.component.BannerView;
import com.zenvefen.taoxiaole.component.GridView;
import com.zenvefen.taoxiaole.component.ListNavGroup;
import com.zenvefen.taoxiaole.component.model.GridViewModel;
import com.zenvefen.taoxiaole.component.HorizontalNavSlideView;
import com.zenvefen.taoxiaole.component.MyselfTitleBar1;
import com.zenvefen.taoxiaole.component.MyselfTitleBarV3;
import com.zenvefen.taoxiaole.login.LoginSelectActivity;
import com.zenvefen.taoxiaole.login.MyLoginMobileActivity;
import com.zenvefen.taoxiaole.myselft.exchange.ExchangeMainActivity;
import com.zenvefen.taoxiaole.myselft.extract.jifenbao.tixian.ExtractCash_tx_Activity;
import com.zenvefen.taoxiaole.myselft.invitation.InvitationActivity;
import com.zenvefen.taoxiaole.myselft.myorder.FindOrderActivity;
import com.zenvefen.taoxiaole.myselft.myorder.MyOrderMainActivity;
import com.zenvefen.taoxiaole.myselft.profit.ProfitMainActivity;
import com.zenvefen.taoxiaole.myselft.setting.MySettingMainActivity;
import com.zenvefen.taoxiaole.webview.AutoWebViewActivity1;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class MeTabTest extends AppTest {
    @Before
    public void config() {
        // Runs before each test of this class, and `settle` lets queued work finish before any
        // screen is started.
        AppApplication.loadConfig(RuntimeEnvironment.getApplication(), null);
        phone.settle();
    }

    /**
     * The "gohome" extra carries the route "/myself", which selects the me tab when the main
     * screen starts.
     */
    private MainTabAcitivity openMe() {
        return phone.start(MainTabAcitivity.class, new Intent(RuntimeEnvironment.getApplication(), MainTabAcitivity.class).putExtra("gohome", "/myself"));
    }

    /**
     * Assumes the id resolves to a `TextView` under `root`; a missing id fails with a null pointer
     * exception rather than an assertion message.
     */
    private String shown(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The me tab's content lives in the fragment tagged "tab4", so its view is looked up again on
     * each call and reflects any later refresh.
     */
    private View page(MainTabAcitivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("tab4").getView();
    }

    /** Taps a view, then comes back to the main tabs. */
    private Activity tapAndSee(View view) {
        phone.click(view);
        Activity opened = phone.top();
        // Only a newly opened screen is finished, so a tap that stays on the main tabs leaves them
        // running and the next tap still lands on the me page. The finished activity is still
        // returned, so callers can read the intent it was started with.
        if (!(opened instanceof MainTabAcitivity)) {
            opened.finish();
            phone.settle();
        }
        return opened;
    }

    @Test
    public void loggedOutShowsPlaceholdersAndTheHeaderOpensLogin() {
        MainTabAcitivity main = openMe();
        assertEquals("点击登录", shown(page(main), R.id.userName));
        assertEquals("￥0.00", shown(page(main), R.id.benyuyugu));
        // With no user logged in, the header is expected to lead to one of the two login screens;
        // either one is accepted.
        Activity login = tapAndSee(page(main).findViewById(R.id.login_layout));
        assertTrue(login instanceof LoginSelectActivity || login instanceof MyLoginMobileActivity);
    }

    @Test
    public void aLoginFromTheMePageShowsTheUserInAllItsHeaders() {
        // Sets the first order's creation time to the current day at 08:00, so it counts toward
        // today's estimate that is asserted as ￥3.20 below.
        backend.state.getAsJsonArray("orders").get(0).getAsJsonObject().addProperty("create_time", LocalDate.now() + " 08:00:00");
        MainTabAcitivity main = openMe();
        phone.click(page(main).findViewById(R.id.login_layout));
        phoneLogin("13800000001");
        // After logging in from the me page, the main tabs must be on top again, and the same
        // activity instance must be updated in place.
        assertEquals(main, phone.top());
        assertEquals("乐乐", shown(page(main), R.id.userName));
        assertEquals("TXL001", shown(page(main), R.id.user_yqm));
        assertEquals("￥3.20", shown(page(main), R.id.jinriyugu));
        // The user's name appears in three separate headers on the page, and `find` picks the
        // first view of each title bar class.
        assertEquals("乐乐", shown(find(page(main), MyselfTitleBar1.class), R.id.userName));
        assertEquals("乐乐", shown(find(page(main), MyselfTitleBarV3.class), R.id.tv_name));
        assertEquals("每月20号可提现上月结算收益 >", shown(page(main), R.id.tv_balance_tips));
    }

    @Test
    public void loggedInShowsTheRefreshedProfileEarningsAndCopiesTheCode() {
        loginAs(10001);
        // The nickname is changed on the backend after login, so the asserted name proves the page
        // fetches the profile again rather than reusing the one saved at login. Today's estimate
        // is ￥0.00 here because no order's time was moved to the current day.
        backend.userById(10001).addProperty("nickname", "乐乐新");
        MainTabAcitivity main = openMe();
        assertEquals("乐乐新", shown(page(main), R.id.userName));
        assertEquals("TXL001", shown(page(main), R.id.user_yqm));
        assertEquals("￥0.00", shown(page(main), R.id.jinriyugu));
        // The copy button is expected to put the invite code on the system clipboard, read back
        // through the platform `ClipboardManager`.
        phone.tap("复制邀请码");
        assertEquals("TXL001", ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());

        assertTrue(tapAndSee(page(main).findViewById(R.id.shezhi)) instanceof MySettingMainActivity);
        Activity earnings = tapAndSee(page(main).findViewById(R.id.lv_layout));
        assertTrue(earnings instanceof ProfitMainActivity);
        // The earnings screen must receive a serializable "data" extra; only its presence is
        // checked.
        assertNotNull(earnings.getIntent().getSerializableExtra("data"));
        assertTrue(tapAndSee(page(main).findViewById(R.id.tixianBtn)) instanceof ExtractCash_tx_Activity);
        Activity rights = tapAndSee(page(main).findViewById(R.id.btn_join));
        assertTrue(rights instanceof AutoWebViewActivity1);
        assertEquals(Url.getInstance().NEW_RIGHTSCONTER, rights.getIntent().getStringExtra("url"));
    }

    @Test
    public void componentsShowTheirContentAndOpenTheirLinks() {
        loginAs(10001);
        MainTabAcitivity main = openMe();
        View me = page(main);
        // These tests locate entries by their visible text, so the entries must come from the
        // loaded configuration and the logged-in profile.
        assertTrue(tapAndSee(phone.find("订单找回")) instanceof FindOrderActivity);
        assertTrue(tapAndSee(phone.find("卡密兑换")) instanceof ExchangeMainActivity);
        assertEquals("新手教程", tapAndSee(phone.find("新手教程")).getIntent().getStringExtra("title"));
        assertTrue(tapAndSee(firstTile(me)) instanceof InvitationActivity);
        // The banner's pager is the first child inside the view with id `banner`, and the fixture
        // provides two banner pages.
        ViewPager banner = (ViewPager) ((ViewGroup) find(me, BannerView.class).findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        assertTrue(tapAndSee(banner.getChildAt(0)) instanceof InvitationActivity);
        RecyclerView nav = find(me, HorizontalNavSlideView.class).findViewById(R.id.recyclerview);
        assertEquals(6, nav.getAdapter().getItemCount());
        // The indicator shows where the row is, whichever way it was scrolled there.
        android.widget.SeekBar indicator = find(me, HorizontalNavSlideView.class).findViewById(R.id.slide_indicator_point);
        // The row is scrolled 40 px, then moved 20 px forward and 20 px back to the same offset.
        // The indicator must show the same progress after both paths, so its value has to depend
        // on the position reached, not on the sequence of scroll steps.
        nav.scrollBy(40, 0);
        int there = indicator.getProgress();
        nav.scrollBy(20, 0);
        nav.scrollBy(-20, 0);
        assertEquals(there, indicator.getProgress());
        assertTrue(tapAndSee(nav.getChildAt(0)) instanceof FindOrderActivity);
        assertTrue(tapAndSee(phone.find("订单类型")) instanceof MyOrderMainActivity);
    }

    @Test
    public void aProfileWithoutNameOrCodeShowsTheMobileAndNoNull() {
        // Removes the nickname and invite code before login, so the saved user lacks both fields.
        backend.userById(10001).remove("nickname");
        backend.userById(10001).remove("invite_code");
        loginAs(10001);
        MainTabAcitivity main = openMe();
        // With no nickname, every header falls back to the mobile number.
        assertEquals("13800000001", shown(page(main), R.id.userName));
        assertEquals("13800000001", shown(find(page(main), MyselfTitleBar1.class), R.id.userName));
        View header = find(page(main), MyselfTitleBarV3.class);
        assertEquals("13800000001", shown(header, R.id.tv_name));
        // A missing invite code must show an empty string, not the text "null".
        assertEquals("", shown(header, R.id.tv_user_yqm));
    }

    @Test
    public void gridAndListComponentsTakeChangedData() throws Exception {
        MainTabAcitivity main = openMe();
        GridView grid = new GridView(main);
        // The first update has 3 tiles and the second has 8, which checks that a later update
        // replaces the earlier data. With 8 tiles the pager expects 2 pages.
        grid.updateView(new GridViewModel(1, 0, tiles(3)));
        grid.updateView(new GridViewModel(1, 0, tiles(8)));
        assertEquals(2, ((ViewPager) grid.findViewById(R.id.viewPager)).getAdapter().getCount());

        ListNavGroup group = new ListNavGroup(main);
        LinkedTreeMap data = new LinkedTreeMap();
        // The `bgColor` string is expected to become the group's background colour, so "#FF112233"
        // gives the ARGB int 0xFF112233.
        data.put("bgColor", "#FF112233");
        group.updateView(data);
        assertEquals(0xFF112233, ((ColorDrawable) group.findViewById(R.id.group).getBackground()).getColor());
    }

    /**
     * Builds `count` tiles whose only data is a name made from the prefix and the index, for
     * example the names 0 to 2 when `count` is 3.
     */
    private static List<GridViewModel.GridMode> tiles(int count) {
        List<GridViewModel.GridMode> tiles = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            GridViewModel.GridMode tile = new GridViewModel.GridMode();
            tile.setName("格" + i);
            tiles.add(tile);
        }
        return tiles;
    }

    /**
     * Returns the first child of the first child of the activity box's `group` view. It throws if
     * that view is not a `ViewGroup` or has no children.
     */
    private static View firstTile(View me) {
        return ((ViewGroup) ((ViewGroup) find(me, ActivityBoxView.class).findViewById(R.id.group)).getChildAt(0)).getChildAt(0);
    }

    /**
     * Searches depth first in pre-order, so `root` itself is checked before its children, and the
     * first match in child order wins. It returns null when nothing in the tree matches.
     */
    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void everyLinkOfTheMePageOpensAScreenOfTheApp() {
        // Starts the main tabs with no route, because only the started activity is needed as the
        // origin for each link.
        Activity from = phone.start(MainTabAcitivity.class);
        List<LinkedTreeMap> links = new ArrayList<>();
        collectLinks(AppApplication.MYSELFTCONFIG, links);
        // Requires more than 20 links, so an empty or partly loaded configuration fails here
        // instead of passing with no iterations.
        assertTrue(links.size() > 20);
        for (LinkedTreeMap link : links) {
            // The customer service link is skipped because it opens a popup fragment instead of
            // starting an activity, as the last test shows, so `getNextStartedActivity` would
            // return nothing for it.
            if ("/customer_service".equals(link.get("url"))) continue;
            ActivityManager.getInstance().startActivity(from, link);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            boolean web = started.getComponent().getClassName().equals(AutoWebViewActivity1.class.getName());
            // A link may open the web view only when its type is 12. `type` is parsed through
            // `String.valueOf`, so both the Double that Gson produces for JSON numbers and a
            // numeric string compare correctly, for example 12.0 equals 12.
            assertTrue(link.get("url") + " opens " + started, !web || Double.parseDouble(String.valueOf(link.get("type"))) == 12);
        }
    }

    /**
     * Walks any mix of Gson maps and lists; other values are ignored. A map that has both "url"
     * and "type" is added and still searched, so links nested inside a link are collected too.
     */
    private static void collectLinks(Object config, List<LinkedTreeMap> into) {
        if (config instanceof LinkedTreeMap) {
            LinkedTreeMap map = (LinkedTreeMap) config;
            if (map.containsKey("url") && map.containsKey("type")) into.add(map);
            for (Object value : map.values()) collectLinks(value, into);
        } else if (config instanceof List) {
            for (Object value : (List<?>) config) collectLinks(value, into);
        }
    }

    @Test
    public void customerServicePopupShowsCopiesAndCloses() {
        MainTabAcitivity main = openMe();
        phone.tap("联系客服");
        // The popup is a dialog fragment tagged with its route, "/customer_service", which is how
        // the test finds it and later checks that it is gone.
        CustomerServiceFragment popup = (CustomerServiceFragment) main.getSupportFragmentManager().findFragmentByTag("/customer_service");
        assertEquals("服务时间：9:00-21:00", shown(popup.getView(), R.id.service_time));
        // The dialog window is expected to be 300 dp wide, converted to pixels with the app's own
        // `dip2px`.
        assertEquals(ScreenTools.instance(main).dip2px(300), popup.getDialog().getWindow().getAttributes().width);
        phone.click(popup.getView().findViewById(R.id.fuzhi));
        assertEquals("txl_kefu", ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        // The add button falls back to a toast, which the test expects to mention that the account
        // name was already copied, because the test device has no matching app installed.
        phone.click(popup.getView().findViewById(R.id.btn_goAdd));
        assertEquals("未安装微信，微信号已复制", ShadowToast.getTextOfLatestToast());
        phone.click(popup.getView().findViewById(R.id.iv_closeWin));
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("/customer_service"));
        phone.tap("联系客服");
        // The popup is opened again and closed with back this time. Back must remove only the
        // popup and leave the main screen running.
        phone.back();
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("/customer_service"));
        assertFalse(main.isFinishing());
    }
}

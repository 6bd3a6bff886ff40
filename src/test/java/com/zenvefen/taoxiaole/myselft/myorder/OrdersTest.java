/*
 * Tests the order screens: order retrieval with its checks in sequence, the retrieval result and
 * claiming an order, the own and team order tabs with date filters and search, and the order type
 * menu. Retrieval is tried repeatedly while the backend user and the login state are changed
 * between attempts, so each check can be seen to stop it in turn. `webUrl` reads the address given
 * to the web page fragment inside `AutoWebViewActivity1`, which is how the web links are checked
 * without loading the pages.
 */
package com.zenvefen.taoxiaole.myselft.myorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.taoxiaole.AppApplication;
import com.zenvefen.taoxiaole.AppTest;
import com.zenvefen.taoxiaole.MainTabAcitivity;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.baichuan.TaobaoAuthActivity;
import com.zenvefen.taoxiaole.login.LoginSelectActivity;
import com.zenvefen.taoxiaole.login.MyLoginMobileActivity;
import com.zenvefen.taoxiaole.webview.AutoWebViewActivity1;
import com.zenvefen.taoxiaole.webview.WebPageFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

public class OrdersTest extends AppTest {
    @Before
    public void config() {
        // Runs before each test; `settle` lets queued work finish before any screen starts.
        AppApplication.loadConfig(RuntimeEnvironment.getApplication(), null);
        phone.settle();
    }

    private String shown(int id) {
        return ((TextView) phone.top().findViewById(id)).getText().toString();
    }

    /**
     * Only works while an `AutoWebViewActivity1` is on top; any other activity makes the cast
     * fail.
     */
    private String webUrl() {
        return ((WebPageFragment) ((AutoWebViewActivity1) phone.top()).getSupportFragmentManager()
                .findFragmentById(R.id.web_content)).getArguments().getString("url");
    }

    @Test
    public void orderRetrievalPassesItsGates() throws Exception {
        phone.start(FindOrderActivity.class);
        assertEquals("如何找回订单", shown(R.id.title));
        assertTrue(shown(R.id.content).contains("粘贴到上方输入框"));
        // The first attempt has no order number, and the second has one but no login, which is
        // expected to open a login screen.
        phone.tap("找回");
        assertEquals("请输入订单号", ShadowToast.getTextOfLatestToast());
        phone.type("search_eit", "TB20261210999");
        phone.tap("找回");
        assertTrue(phone.top() instanceof LoginSelectActivity || phone.top() instanceof MyLoginMobileActivity);
        phone.top().finish();
        phone.settle();

        loginAs(10001);
        backend.userById(10001).addProperty("mobile", "");
        // Logs in a second time, so the saved user picks up the emptied mobile number. The next
        // attempt is expected to ask for a mobile number and open the mobile login screen.
        loginAs(10001);
        phone.tap("找回");
        assertEquals("您还未绑定手机号，赶快去设置吧~", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof MyLoginMobileActivity);
        phone.top().finish();
        phone.settle();

        backend.userById(10001).addProperty("mobile", "13800000001");
        loginAs(10001);
        // With the mobile restored, the attempt shows an authorisation dialog, and confirming it
        // opens `TaobaoAuthActivity`.
        phone.tap("找回");
        assertEquals("淘宝渠道认证", ((TextView) phone.find("dialog_title")).getText().toString());
        phone.tap("确定");
        assertTrue(phone.top() instanceof TaobaoAuthActivity);
        // The user agrees on the authorisation page, as its link does.
        try (InputStream page = new URL(webUrl().replace("/oauth/taobao?", "/oauth/taobao/grant?")).openStream()) {
            page.read();
        }
        phone.back();
        // After returning, the "TBAUTH" preference is expected to be 2. The default of 1 is
        // returned when the preference is missing.
        assertEquals(2, SharedPreferencesUtils.get(RuntimeEnvironment.getApplication(), "TBAUTH", 1));
        phone.tap("找回");
        assertTrue(phone.top() instanceof FindOrderResultActivity);
        // With all checks passed, retrieval opens the result screen and passes the typed number as
        // "orderid".
        assertEquals("TB20261210999", phone.top().getIntent().getStringExtra("orderid"));
    }

    @Test
    public void orderResultIsShownAndClaimed() {
        loginAs(10001);
        FindOrderResultActivity result = phone.start(FindOrderResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FindOrderResultActivity.class).putExtra("orderid", "TB20261210999"));
        assertEquals(View.VISIBLE, result.findViewById(R.id.order_info_layout).getVisibility());
        assertEquals("加厚羽绒服", shown(R.id.goodName));
        assertEquals("预估收益：18.60", shown(R.id.yujishouyi));
        assertEquals("创建时间：2026-12-10 19:30:00", shown(R.id.create_time));
        phone.tap("绑定订单");
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Claiming is checked on the backend: the order at index 8 must now belong to user 10001.
        assertEquals(10001, backend.state.getAsJsonArray("orders").get(8).getAsJsonObject().get("uid").getAsInt());

        FindOrderResultActivity none = phone.start(FindOrderResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FindOrderResultActivity.class).putExtra("orderid", "NOPE"));
        assertEquals(View.VISIBLE, none.findViewById(R.id.nomessage_layout_result).getVisibility());
        // Gives the first order the number that had no match, so the retry must now find an order
        // and show its details.
        backend.state.getAsJsonArray("orders").get(0).getAsJsonObject().addProperty("order_sn", "NOPE");
        phone.tap("重新查询");
        assertEquals(View.VISIBLE, none.findViewById(R.id.order_info_layout).getVisibility());
    }

    /** The order titles that the page of that class shows. */
    private static String titles(MainTabAcitivity main, Class<?> page) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getClass() != page) continue;
            android.support.v7.widget.RecyclerView list = f.getView().findViewById(R.id.listView);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.item_title);
                if (title != null) titles.add(title.getText().toString());
            }
        }
        return titles.toString();
    }

    @Test
    public void ordersTabsFilterByDayAndSearch() {
        loginAs(10001);
        MainTabAcitivity main = phone.start(MainTabAcitivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainTabAcitivity.class).putExtra("gohome", "/orders"));
        // The "/orders" route selects tab 1, and the title bar's back control is hidden there.
        assertEquals(1, ((TabLayout) main.findViewById(R.id.main_tabs)).getSelectedTabPosition());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.titleBar_back).getVisibility());
        assertTrue(titles(main, MyOrderFragment.class).contains("电动牙刷"));
        assertEquals("[运动跑步鞋]", titles(main, MyTeamOrderFragment.class));

        phone.tap("日期");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // `DatePickerDialog` months count from zero, so 11 is the twelfth month. Confirming the
        // date filters the own orders down to one title.
        picker.updateDate(2026, 11, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        phone.settle();
        assertEquals("[电动牙刷]", titles(main, MyOrderFragment.class));

        phone.tap("团队订单");
        phone.tap("日期");
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2026, 10, 20);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        phone.settle();
        assertEquals("[运动跑步鞋]", titles(main, MyTeamOrderFragment.class));
        phone.tap("搜索");
        assertTrue(phone.top() instanceof SeachOrderActivity);
        // Search from the team tab opens the search screen with type 2. The later direct start
        // passes type 1 and checks the keyword filter.
        assertEquals(2, phone.top().getIntent().getIntExtra("type", 0));
        phone.top().finish();
        phone.settle();

        phone.start(SeachOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), SeachOrderActivity.class).putExtra("type", 1));
        phone.type("search_edit", "耳机");
        phone.tap("search_btn");
        assertNotNull(phone.find("无线蓝牙耳机"));
        assertNull(phone.find("电动牙刷"));
    }

    @Test
    public void orderTypeMenuOpensItsRows() {
        loginAs(10001);
        phone.start(MyOrderMainActivity.class);
        assertEquals("订单类型", shown(R.id.title_name));
        phone.tap("淘宝订单");
        assertTrue(phone.top() instanceof MyOrderMainActivity);
        // The first menu row opens the order screen again with "notmenu" set. Each remaining row
        // is expected to open the web view with its own address.
        assertTrue(phone.top().getIntent().getBooleanExtra("notmenu", false));
        phone.back();
        String[][] rows = {{"商城订单", "https://m.example.com/mall/orders"}, {"本地生活订单", "https://m.example.com/local/orders"},
                {"信用卡", "https://m.example.com/creditcard"}};
        for (String[] row : rows) {
            phone.tap(row[0]);
            assertEquals(row[1], webUrl());
            phone.back();
        }
    }
}

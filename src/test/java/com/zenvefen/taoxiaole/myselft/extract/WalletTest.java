/*
 * Covers the withdrawal screens for user 10001, who is logged in before every test. It covers the
 * cash balance, points withdrawal, adding a withdrawal account, and the paged detail and rebate
 * lists. Assertions compare on-screen text with fields stored on the backend user through
 * `stored`, so each operation is checked on both sides. `bindAlipay` writes the account fields
 * straight into the backend user, so a screen only sees the account once it loads the user again.
 */
package com.zenvefen.taoxiaole.myselft.extract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.taoxiaole.AppTest;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.myselft.extract.jifenbao.AddAccountNumberActivity;
import com.zenvefen.taoxiaole.myselft.extract.jifenbao.ExtractCashActivity;
import com.zenvefen.taoxiaole.myselft.extract.jifenbao.ExtractcashDetailedActivity;
import com.zenvefen.taoxiaole.myselft.extract.jifenbao.MyIntegralActivity;
import com.zenvefen.taoxiaole.myselft.extract.jifenbao.tixian.ExtractCash_tx_Activity;
import com.zenvefen.taoxiaole.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;
import com.zenvefen.taoxiaole.myselft.extract.jifenbao.tixian.FanyongActivity;
import com.zenvefen.taoxiaole.myselft.setting.SettingMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WalletTest extends AppTest {
    @Before
    public void loggedIn() {
        loginAs(10001);
    }

    /**
     * Reads from whichever activity is on top, so it must be called after the screen that owns the
     * id is in front.
     */
    private String shown(int id) {
        return ((TextView) phone.top().findViewById(id)).getText().toString();
    }

    /**
     * Reads the raw backend value, which is not formatted like the screen: a balance shown as
     * "128.50" is stored as "128.5".
     */
    private String stored(String key) {
        return backend.userById(10001).get(key).getAsString();
    }

    /**
     * Counts adapter items, not visible rows, so a trailing footer row is counted too.
     */
    private int rows(int listId) {
        RecyclerView list = phone.top().findViewById(listId);
        return list.getAdapter().getItemCount();
    }

    private void bindAlipay() {
        backend.userById(10001).addProperty("withdraw_to", "lele@alipay.example");
        backend.userById(10001).addProperty("withdraw_name", "张乐");
    }

    @Test
    public void cashWithdrawal() {
        ExtractCash_tx_Activity screen = phone.start(ExtractCash_tx_Activity.class);
        assertEquals("128.50", shown(R.id.ketixian));
        // Without a bound account, submitting is expected to show a prompt and open the add
        // account screen.
        phone.type("cash_number", "50");
        phone.tap("submit");
        assertEquals("请先绑定支付宝账号", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof AddAccountNumberActivity);
        phone.back();
        // With the other payment option checked, submitting is expected to open the settings
        // screen instead.
        phone.tap("check_wx");
        phone.tap("submit");
        assertTrue(phone.top() instanceof SettingMainActivity);
        phone.back();

        bindAlipay();
        // The screen is finished and started again after binding, so it loads the updated user and
        // shows the account.
        phone.top().finish();
        phone.settle();
        phone.start(ExtractCash_tx_Activity.class);
        assertEquals("lele@alipay.example", shown(R.id.zhifubao_num_txt));
        // Submits an empty amount, then zero, then 500, which is above the 128.50 balance. Only
        // the last toast is checked, and the stored balance must still be 128.5 after all three,
        // so none of them withdrew anything.
        for (String wrong : new String[]{"", "0", "500"}) {
            phone.type("cash_number", wrong);
            phone.tap("submit");
        }
        assertEquals("提现金额不能大于可提现金额", ShadowToast.getTextOfLatestToast());
        assertEquals("128.5", stored("balance"));
        // Withdraw-all fills in the whole balance with two decimals.
        phone.tap("全部提现");
        assertEquals("128.50", shown(R.id.cash_number));
        phone.type("cash_number", "28.5");
        // 128.50 − 28.5 leaves 100, shown as "100.00" and stored as "100.0".
        phone.tap("submit");
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("100.00", shown(R.id.ketixian));
        assertEquals("100.0", stored("balance"));

        phone.tap("提现记录");
        assertTrue(phone.top() instanceof ExtractcashDetailed_tx_Activity);
        // The record list is expected to show the new withdrawal as a negative amount with two
        // decimals.
        assertEquals("-28.50", ((TextView) phone.find("item_money")).getText().toString());
    }

    @Test
    public void pointsWithdrawal() {
        // Binds the account first, so the points screen shows it and submitting is not redirected
        // to the add account screen.
        bindAlipay();
        phone.start(ExtractCashActivity.class);
        assertEquals("3000", shown(R.id.jifenbaoNum));
        assertEquals("lele@alipay.example", shown(R.id.zhanghao));
        phone.type("tixian_edt", "0");
        phone.tap("submit");
        assertEquals("提现金额必须大于0", ShadowToast.getTextOfLatestToast());
        phone.tap("全部提现");
        phone.type("tixian_edt", "1000");
        phone.tap("submit");
        // Withdrawing 1000 of the 3000 points leaves 2000 available and 1000 shown as pending.
        assertEquals("2000", shown(R.id.ketixian));
        assertEquals("1000", shown(R.id.tixianzhong));
        phone.tap("更换");
        assertTrue(phone.top() instanceof AddAccountNumberActivity);
    }

    @Test
    public void addingTheAlipayAccountRefreshesTheSavedUser() {
        // A saved user without any withdraw_to has no account to change.
        backend.userById(10001).remove("withdraw_to");
        // Logs in again after the backend edit, so the locally saved user also lacks the account.
        loginAs(10001);
        AddAccountNumberActivity screen = phone.start(AddAccountNumberActivity.class);
        assertEquals("添加账号", shown(R.id.title_name));
        // Checks the form in order: the real name first, then the verification code.
        phone.tap("提交");
        assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());
        phone.type("zfb_username", "张乐");
        phone.type("zfb_number", "lele@alipay.example");
        phone.tap("提交");
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        phone.tap("获取验证码");
        // The code is read from the backend's "sms" state for the user's mobile number, so it must
        // be requested before it is read.
        phone.type("userYZM", backend.state.getAsJsonObject("sms").getAsJsonObject("13800000001").get("code").getAsString());
        phone.tap("提交");
        assertTrue(screen.isFinishing());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("lele@alipay.example", stored("withdraw_to"));
        // Success must also update the user saved under "USERINFO" in shared preferences, not only
        // the backend.
        assertTrue(String.valueOf(SharedPreferencesUtils.get(RuntimeEnvironment.getApplication(), "USERINFO", "")).contains("lele@alipay.example"));
    }

    @Test
    public void accountDetailsShowBothTabs() {
        ExtractcashDetailedActivity details = phone.start(ExtractcashDetailedActivity.class);
        assertEquals("淘宝订单结算", ((TextView) phone.find("item_title")).getText().toString());
        // Tapping the records tab moves the pager to page 1.
        phone.tap("提现记录");
        ViewPager pager = details.findViewById(R.id.extract_detailed_viewpager);
        assertEquals(1, pager.getCurrentItem());
        phone.settle();
        assertTrue(phone.find("审核中") != null);
    }

    @Test
    public void withdrawalRecordsArePagedWithANoDataView() {
        // A failed page shows the failed footer, whose tap asks for the same page again.
        endSessions();
        phone.start(ExtractcashDetailed_tx_Activity.class);
        loginAs(10001);
        phone.tap("加载失败，点击重试");
        assertEquals(View.VISIBLE, phone.find("运营商返佣").getVisibility());
        // Expects two records plus one extra adapter item.
        assertEquals(2 + 1, rows(R.id.listView));
        phone.top().finish();
        phone.settle();

        // User 10002 has no withdrawal records, so the screen shows the no-data view and its text.
        loginAs(10002);
        phone.start(ExtractcashDetailed_tx_Activity.class);
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.nomessage_layout).getVisibility());
        assertEquals("暂无数据", shown(R.id.nomessage_txt));
    }

    @Test
    public void operatorRebatesArePaged() {
        phone.start(ExtractcashDetailed_tx_Activity.class);
        // Sessions are ended after the records screen is open but before the rebate screen starts,
        // so the rebate list's own first load fails.
        endSessions();
        phone.tap("运营商返佣");
        assertTrue(phone.top() instanceof FanyongActivity);
        loginAs(10001);
        phone.tap("加载失败，点击重试");
        assertEquals(View.GONE, phone.top().findViewById(R.id.nomessage_layout).getVisibility());
        RecyclerView list = phone.top().findViewById(R.id.listview);
        // Scrolling to the last item asks for the next page, and after settling the list holds 12
        // rebates plus one extra item.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        phone.settle();
        assertEquals(12 + 1, rows(R.id.listview));
    }

    @Test
    public void myPoints() {
        phone.start(MyIntegralActivity.class);
        assertEquals("3000", shown(R.id.integral_total));
        phone.tap("提现到支付宝");
        assertTrue(phone.top() instanceof ExtractCashActivity);
    }
}

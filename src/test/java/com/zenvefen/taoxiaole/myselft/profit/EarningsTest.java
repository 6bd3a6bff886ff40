/*
 * Drives the earnings screens as user 10001 against the test backend after adding two orders paid
 * today, one on platform 1 with rebate 2.50 (kind self) and one on platform 2 with rebate 4.00
 * (kind sub). Each test reads the figures a screen shows and switches its platform tab. It also
 * opens the explanation dialog and follows the links to the record and cash-out screens. The
 * detail test uses a reflection helper that calls the calendar's own date listener, the way a
 * user's pick would, so the screen reacts to the chosen month.
 */
package com.zenvefen.taoxiaole.myselft.profit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenvefen.taoxiaole.AppTest;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.dialog.DialogActivity_1;
import com.zenvefen.taoxiaole.myselft.extract.jifenbao.tixian.ExtractCash_tx_Activity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class EarningsTest extends AppTest {
    /**
     * Same yyyy-MM-dd form that the detail screen's first day heading is compared against, so the
     * seeded orders and the expected heading name the same day.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /** An order paid today by user 10001. */
    private void paidToday(String sn, int platform, String rebate, String kind) {
        JsonObject order = new JsonObject();
        order.addProperty("order_sn", sn);
        order.addProperty("uid", 10001);
        order.addProperty("platform", platform);
        order.addProperty("title", "今日订单" + sn);
        order.addProperty("price", "100.00");
        order.addProperty("rebate", rebate);
        order.addProperty("status", "1");
        // Created today, so the "today" figures and the first day group of the detail screen
        // include this order.
        order.addProperty("create_time", today + " 09:00:00");
        order.addProperty("settle_time", "");
        order.addProperty("kind", kind);
        // Appended to the backend's shared orders array before any screen starts, so each screen's
        // first load already sees it.
        backend.state.getAsJsonArray("orders").add(order);
    }

    @Before
    public void loggedIn() {
        // The orders below carry uid 10001, so the session user must be that same user for them to
        // count.
        loginAs(10001);
        // Kind self and kind sub are split by the V3 screen into 2.50 and 4.00, and platforms 1
        // and 2 are split by the platform tabs.
        paidToday("T1", 1, "2.50", "self");
        paidToday("J1", 2, "4.00", "sub");
    }

    private String shown(int id) {
        // Reads from whatever activity is on top, so the same helper works after a dialog or a new
        // screen opens.
        return ((TextView) phone.top().findViewById(id)).getText().toString();
    }

    @Test
    public void myEarningsShowTheChosenPlatform() {
        ProfitMainActivity earnings = phone.start(ProfitMainActivity.class);
        assertEquals("128.50", shown(R.id.credit3));
        assertEquals("￥17.50", shown(R.id.sum_price));
        assertEquals("(￥3.20)", shown(R.id.tb_sum_price));
        // Platform 1 is selected first, so only its single order counts: one payment, share 2.50.
        assertEquals("1", shown(R.id.today_payment));
        assertEquals("￥2.50", shown(R.id.today_payment_share));
        // Choosing the second platform replaces the share with the platform-2 order's 4.00 and
        // moves the check mark from one tab to the other.
        phone.tap("jd_layout");
        assertEquals("￥4.00", shown(R.id.today_payment_share));
        assertEquals(View.VISIBLE, earnings.findViewById(R.id.jd_checked).getVisibility());
        assertEquals(View.GONE, earnings.findViewById(R.id.tb_checked).getVisibility());

        // The info icon opens a dialog activity whose text explains the today-payment count.
        phone.tap("remind4");
        assertTrue(phone.top() instanceof DialogActivity_1);
        assertEquals("今日付款笔数：今天付款的推广订单数。", shown(R.id.dialog_content));
        phone.tap("知道了");
        phone.tap("明细");
        assertTrue(phone.top() instanceof ProfitRecordActivity);
        // Back returns to the earnings screen, where the cash-out button is then tapped.
        phone.back();
        phone.tap("tixianBtn");
        assertTrue(phone.top() instanceof ExtractCash_tx_Activity);
    }

    @Test
    public void earningsPassedInAreShownWithoutLoading() {
        // A raw map passed as the "data" extra is shown as given, without a request.
        HashMap data = new HashMap();
        data.put("credit3", "9.99");
        // An empty monthly settlement string is expected to render as "￥0", not as the bare
        // currency sign.
        data.put("thismonth_Settlement", "");
        phone.start(ProfitMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProfitMainActivity.class).putExtra("data", data));
        assertEquals("9.99", shown(R.id.credit3));
        assertEquals("￥0", shown(R.id.thismonth_settlement));
    }

    /** A person picks a day: the calendar tells its listener. */
    private static void pick(CalendarView calendar, Calendar day) {
        // Moves the calendar to the day; the listener is then fired by hand below.
        calendar.setDate(day.getTimeInMillis());
        try {
            Field delegate = CalendarView.class.getDeclaredField("mDelegate");
            delegate.setAccessible(true);
            Object impl = delegate.get(calendar);
            // Walks up the delegate's class chain, because the listener field may be declared in a
            // base class rather than the runtime class.
            for (Class<?> c = impl.getClass(); c != null; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.getType() == CalendarView.OnDateChangeListener.class) {
                        // The first field typed as OnDateChangeListener is taken. Calendar.MONTH
                        // is zero-based, matching the month argument the listener expects.
                        f.setAccessible(true);
                        ((CalendarView.OnDateChangeListener) f.get(impl)).onSelectedDayChange(calendar,
                                day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
                        return;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures become assertion errors so the test fails instead of throwing a
            // checked exception.
            throw new AssertionError(e);
        }
        // Reached only when no class in the chain holds such a field.
        throw new AssertionError("no date listener");
    }

    @Test
    public void monthlyDetailGroupsByDayAndPicksAMonth() {
        ProfitRecordActivity detail = phone.start(ProfitRecordActivity.class);
        // The first day group is today, and its total is 2.50 + 4.00 = 6.50: both platforms'
        // orders of the day are summed together.
        assertEquals(today, ((TextView) phone.find("item_title")).getText().toString());
        assertEquals("合计 ￥6.50", ((TextView) phone.find("item_money")).getText().toString());

        phone.tap("日期刷选");
        CalendarView calendar = detail.findViewById(R.id.selectDate);
        Calendar november = Calendar.getInstance();
        // Any day of the month will do. The check is that day groups from the chosen month appear
        // after confirming.
        november.set(2026, Calendar.NOVEMBER, 15);
        pick(calendar, november);
        phone.tap("确定");
        assertTrue(phone.find("2026-11-20") != null);
        assertTrue(phone.find("2026-11-08") != null);

        // The same Calendar is reused for a month with no orders, and confirming shows the
        // empty-state layout.
        november.set(2020, Calendar.JANUARY, 15);
        phone.tap("日期刷选");
        pick(calendar, november);
        phone.tap("确定");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.nomessage_layout).getVisibility());
    }

    @Test
    public void theOtherEarningsScreensHandlersWork() {
        // The alternate earnings screen has the same platform-tab behaviour and a dialog behind
        // its first info icon.
        phone.start(ProfitMainActivity1.class);
        phone.tap("jd_layout");
        assertEquals("￥4.00", shown(R.id.today_payment_share));
        phone.tap("remind1");
        assertTrue(phone.top() instanceof DialogActivity_1);
        phone.back();

        phone.start(MyProfitV3Activity.class);
        assertEquals("128.50", shown(R.id.tv_top_price));
        // Expected income 6.50 = 2.50 + 4.00, split by kind into the self figure 2.50 and the sub
        // figure 4.00.
        assertEquals("￥6.50", shown(R.id.tv_ygsy_value_01));
        assertEquals("￥2.50", shown(R.id.tv_zcygyj_value_01));
        assertEquals("￥4.00", shown(R.id.tv_xjygyj_value_01));
        phone.tap("tv_ckxq_02");
        assertTrue(phone.top() instanceof ProfitRecordActivity);
        phone.back();
        phone.tap("tv_mx");
        assertTrue(phone.top() instanceof ProfitRecordActivity);
        phone.back();
        phone.tap("tv_cash");
        assertTrue(phone.top() instanceof ExtractCash_tx_Activity);
    }
}

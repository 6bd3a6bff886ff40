/*
 * Robolectric tests of ShopTaobaoInfoactivity, reached by tapping a result of the super search.
 * One test checks the prices, coupon, earnings and reason shown, the purchase ticker and the other
 * items listed. The other test walks the page's buttons in one session, so each step depends on
 * the state left by the one before it. The coupon button goes to login when logged out, then to
 * the Taobao authorisation dialog, then to the coupon web page once the backend user is
 * authorised.
 */
package com.zenvefen.taoxiaole.shopinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.taoxiaole.AppApplication;
import com.zenvefen.taoxiaole.AppTest;
import com.zenvefen.taoxiaole.MainTabAcitivity;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.baichuan.TaobaoAuthActivity;
import com.zenvefen.taoxiaole.home.search.HomeMainSearchActivity;
import com.zenvefen.taoxiaole.login.LoginSelectActivity;
import com.zenvefen.taoxiaole.login.MyLoginMobileActivity;
import com.zenvefen.taoxiaole.webview.AutoWebViewActivity1;
import com.zenvefen.taoxiaole.webview.google.AutoTitleWebViewActiuvity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

public class TaobaoPageTest extends AppTest {
    @Before
    public void config() {
        // The app config is loaded before each test and settled, so the search and product pages
        // see it.
        AppApplication.loadConfig(RuntimeEnvironment.getApplication(), null);
        phone.settle();
    }

    private String shown(int id) {
        return ((TextView) phone.top().findViewById(id)).getText().toString();
    }

    /** From the super search's results, as a person reaches it. */
    private void openFromSearch() {
        // "keywork" is the extra key as the search screen reads it.
        phone.start(HomeMainSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeMainSearchActivity.class)
                .putExtra("keywork", "T恤").putExtra("type", 0));
        // The result row is tapped by its item title.
        phone.tap("纯棉短袖T恤男夏季");
    }

    @Test
    public void aTaobaoItemFromTheResultsOpensItsPage() {
        openFromSearch();
        assertTrue(phone.top() instanceof ShopTaobaoInfoactivity);
        assertEquals("59.00", shown(R.id.shopinfo_jiage_x));
        assertEquals("领券￥10", shown(R.id.shopinfo_yhq_num));
        assertEquals("预估收益￥3.20", shown(R.id.yujishouyi));
        assertEquals("推荐理由：100%纯棉，透气不闷汗", shown(R.id.description));
        assertEquals("淘宝", shown(R.id.titleBar_title));
        // The purchase ticker fills in after the page opens, so the test polls it.
        phone.until(() -> shown(R.id.show_content).contains("购买了此商品"));
        assertNotNull(phone.find("保温杯大容量"));
    }

    @Test
    public void buyFavouriteShareRightsHomeAndBack() throws Exception {
        openFromSearch();
        // Logged out, the coupon button opens one of two login screens. Finishing that screen
        // returns to the product page.
        phone.tap("onGetYhqLayout");
        assertTrue(phone.top() instanceof LoginSelectActivity || phone.top() instanceof MyLoginMobileActivity);
        phone.top().finish();
        phone.settle();

        loginAs(10001);
        phone.tap("onGetYhqLayout");
        // Logged in but without Taobao authorisation, the same button asks for authorisation
        // first.
        assertEquals("淘宝渠道认证", ((TextView) phone.find("dialog_title")).getText().toString());
        phone.tap("确定");
        assertTrue(phone.top() instanceof TaobaoAuthActivity);
        // The backend user is authorised before going back, so the page's check on return finds
        // tb_auth set and stores TBAUTH as 2. The get call defaults to 1.
        backend.userById(10001).addProperty("tb_auth", "1");
        phone.back();
        assertEquals(2, SharedPreferencesUtils.get(RuntimeEnvironment.getApplication(), "TBAUTH", 1));
        phone.tap("onGetYhqLayout");
        // With authorisation, the third tap opens the coupon page for item TB300001.
        assertTrue(phone.top() instanceof AutoTitleWebViewActiuvity);
        assertTrue(phone.top().getIntent().getStringExtra("url").startsWith("https://uland.taobao.example/coupon?item=TB300001"));
        phone.back();

        // Each tap toggles the favourite, 收藏 ↔ 已收藏.
        phone.tap("_colletion_layout");
        assertEquals("已收藏", shown(R.id._colletion_txt));
        phone.tap("_colletion_layout");
        assertEquals("收藏", shown(R.id._colletion_txt));
        phone.tap("share_layout");
        assertTrue(phone.top() instanceof ShareActivityV3_2);
        assertEquals("TB300001", String.valueOf(((HashMap) phone.top().getIntent().getSerializableExtra("obj")).get("goodid")));
        phone.back();
        phone.tap("立即升级");
        assertEquals("权益中心", phone.top().getIntent().getStringExtra("title"));
        assertTrue(phone.top() instanceof AutoWebViewActivity1);
        phone.back();
        // The page is kept before titleBar_back so the test can check afterwards that it is
        // finishing.
        ShopTaobaoInfoactivity page = (ShopTaobaoInfoactivity) phone.top();
        phone.tap("titleBar_back");
        assertTrue(page.isFinishing());
        // The page finished above, so it is opened again to test home_layout.
        openFromSearch();
        phone.tap("home_layout");
        assertTrue(phone.top() instanceof MainTabAcitivity);
    }
}

/*
 * Covers the home tab's search entry, the search result list, and the ShopJingDongInfoactivity and
 * ShopPddInfoactivity product pages against the test backend, after loading the app config.
 * Product pages get a "good" extra built the way the app receives one: goods() finds the backend
 * item by origin_id, runs GoodService.searchGoods on its title and keeps the first result. The
 * tests check prices, page parts and clipboard copy. They also check the buy gates (login, bound
 * phone, card code), favourites kept on the server, and the share, shop, rights, home and back
 * links.
 */
package com.zenvefen.taoxiaole.shopinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.AppApplication;
import com.zenvefen.taoxiaole.AppTest;
import com.zenvefen.taoxiaole.MainTabAcitivity;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.home.search.HomeMainSearchActivity;
import com.zenvefen.taoxiaole.login.LoginSelectActivity;
import com.zenvefen.taoxiaole.login.MyLoginMobileActivity;
import com.zenvefen.taoxiaole.myselft.exchange.ExchangeMainActivity;
import com.zenvefen.taoxiaole.service.GoodService;
import com.zenvefen.taoxiaole.shopinfo.img.CustomImageActivity;
import com.zenvefen.taoxiaole.webview.AutoWebViewActivity1;
import com.zenvefen.taoxiaole.webview.google.AutoTitleWebViewActiuvity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

public class SearchAndProductTest extends AppTest {
    @Before
    public void config() {
        AppApplication.loadConfig(RuntimeEnvironment.getApplication(), null);
        phone.settle();
    }

    private String shown(int id) {
        return ((TextView) phone.top().findViewById(id)).getText().toString();
    }

    /** The goods as the search answers them: the product page's "good" extra. */
    private HashMap goods(String id) {
        // A one-element array lets the anonymous listener hand its result back out of the
        // callback.
        final HashMap[] found = new HashMap[1];
        for (com.google.gson.JsonElement item : backend.state.getAsJsonArray("goods")) {
            if (!item.getAsJsonObject().get("origin_id").getAsString().equals(id)) continue;
            // The stored type is mapped to the search's platform argument: 21 to 1, 31 to 2, and
            // any other value to 0.
            int type = item.getAsJsonObject().get("type").getAsInt();
            GoodService.getInstance(RuntimeEnvironment.getApplication()).searchGoods(item.getAsJsonObject().get("title").getAsString(),
                    type == 21 ? 1 : type == 31 ? 2 : 0, 1, new OnLoadListener<HashMap>() {
                        @Override
                        public void success(HashMap msg) {
                            // Keeps the first row of the result list, which is assumed to be the
                            // item searched for by its own title.
                            found[0] = (HashMap) ((java.util.ArrayList) msg.get("data")).get(0);
                        }

                        @Override
                        public void fail(HashMap msg) {
                        }
                    });
            // Settled inside the loop, so each search's listener has run before the next item is
            // checked.
            phone.settle();
        }
        // Stays null when no item has that origin_id or when the search failed. If several items
        // match, the last search's result is kept.
        return found[0];
    }

    private <T extends android.app.Activity> T openProduct(Class<T> page, String id) {
        return phone.start(page, new Intent(RuntimeEnvironment.getApplication(), page).putExtra("good", goods(id)));
    }

    @Test
    public void superSearchTabSearchesTheChosenPlatform() throws InterruptedException {
        // The "/home" extra opens the main tab on the home page, where the search tutorial text is
        // shown.
        phone.start(MainTabAcitivity.class, new Intent(RuntimeEnvironment.getApplication(), MainTabAcitivity.class).putExtra("gohome", "/home"));
        assertTrue(shown(R.id.jiaocheng).contains("选择淘宝、京东或拼多多"));
        phone.tap("搜索");
        // An empty keyword is refused with a toast before any platform is chosen.
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        phone.tap("京东");
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.jingdong_select).getVisibility());
        phone.type("search_edit", "耳机");
        phone.tap("搜索");
        assertTrue(phone.top() instanceof HomeMainSearchActivity);
        assertEquals("耳机", phone.top().getIntent().getStringExtra("keywork"));
        // The second platform choice reaches the result screen as type 1, together with the typed
        // keyword.
        assertEquals(1, phone.top().getIntent().getIntExtra("type", 0));
        phone.back();
        // Back at the front, the tab's page is made anew, with its first platform chosen.
        assertNotEquals(View.VISIBLE, phone.top().findViewById(R.id.jingdong_select).getVisibility());
        phone.tap("京东");
        Thread.sleep(1100);
        phone.tap("牙刷");
        // Tapping a listed keyword opens a search for that word, and its results include the
        // matching product.
        assertEquals("牙刷", phone.top().getIntent().getStringExtra("keywork"));
        assertNotNull(phone.find("电动牙刷"));
    }

    @Test
    public void searchResultsOpenTheirProductPages() {
        phone.start(HomeMainSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeMainSearchActivity.class)
                .putExtra("keywork", "蓝牙").putExtra("type", 1));
        // The type-1 search for this keyword yields exactly two rows.
        assertEquals(2, ((ListView) phone.top().findViewById(R.id.search_result_list)).getAdapter().getCount());
        phone.tap("无线蓝牙耳机");
        assertTrue(phone.top() instanceof ShopJingDongInfoactivity);
        phone.back();
        phone.start(HomeMainSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeMainSearchActivity.class)
                .putExtra("keywork", "抽纸").putExtra("type", 2));
        phone.tap("家用抽纸24包");
        assertTrue(phone.top() instanceof ShopPddInfoactivity);
        // The result row passes its whole map, origin_id included, as the product page's "good"
        // extra.
        assertEquals("PDD200002", String.valueOf(((HashMap) phone.top().getIntent().getSerializableExtra("good")).get("origin_id")));
    }

    @Test
    public void jdPageShowsTheGoodsAndItsParts() {
        loginAs(10001);
        ShopJingDongInfoactivity page = openProduct(ShopJingDongInfoactivity.class, "JD100001");
        assertEquals("199.00", shown(R.id.shopinfo_jiage_x));
        assertEquals("预估收益￥12.80", shown(R.id.yujishouyi));
        // Only the digits are kept, so the coupon amount compares whatever text surrounds it.
        assertEquals("20", shown(R.id.shopinfo_yhq_num).replaceAll("[^0-9]", ""));
        assertTrue(shown(R.id.description).contains("降噪长续航"));
        assertEquals("京东自营数码", shown(R.id.shopName));
        // Waits until the purchase notice has loaded. It then starts with the logged-in user's
        // nickname.
        phone.until(() -> shown(R.id.show_content).contains("购买了此商品"));
        assertTrue(shown(R.id.show_content).startsWith("乐乐"));
        assertNotNull(phone.find("电动牙刷"));
        phone.tap("copy_bu");
        // The copy button puts text containing the description on the system clipboard.
        assertTrue(((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString().contains("降噪长续航"));
        phone.tap("查看更多");
        assertEquals(View.VISIBLE, page.findViewById(R.id.shopdetailsfragment_layout).getVisibility());
        // The banner's first child is a ViewPager, and clicking its first page opens the image
        // viewer.
        ViewPager banner = (ViewPager) ((ViewGroup) page.findViewById(R.id.shopinfo_banner)).getChildAt(0);
        banner.getChildAt(0).performClick();
        phone.settle();
        assertTrue(phone.top() instanceof CustomImageActivity);
        phone.back();

        // Calls the scroll callback directly with scrollY 1200, which reveals the go-to-top button
        // and the tab layout.
        page.onScrollChange(page.findViewById(R.id.shopinfo_scrollView), 0, 1200, 0, 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.gotoTop_btn).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.shopinfo_tablayout).getVisibility());
    }

    @Test
    public void jdPageTakesTheOtherNamesOfItsPartsAndWebImagesInItsText() throws Exception {
        HashMap good = goods("JD100001");
        // Replaces volume with sales_num and thumb with good_image, and puts an img tag into the
        // description, to check that the page reads these other keys.
        good.put("sales_num", "77");
        good.remove("volume");
        good.put("good_image", "https://img.example/jd.png");
        good.remove("thumb");
        good.put("description", "降噪<img src='https://img.example/tag.png'>长续航");
        ShopJingDongInfoactivity page = phone.start(ShopJingDongInfoactivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopJingDongInfoactivity.class).putExtra("good", good));
        assertEquals("77人已购买", shown(R.id.volume));
        // The banner image list is private, so it is read by reflection. Its toString shows only
        // the good_image URL.
        java.lang.reflect.Field images = ShopJingDongInfoactivity.class.getDeclaredField("banner_top_images");
        images.setAccessible(true);
        assertEquals("[https://img.example/jd.png]", String.valueOf(images.get(page)));
        // The text after the img tag still shows once the tag is handled.
        assertTrue(shown(R.id.description).contains("长续航"));
    }

    @Test
    public void pddPageShowsTheShopScores() {
        openProduct(ShopPddInfoactivity.class, "PDD200002");
        assertEquals("29.90", shown(R.id.shopinfo_jiage_x));
        assertEquals("百货优选", shown(R.id.shopName));
        // The shop score comes from the search result's data.
        assertEquals("4.7", shown(R.id.score_1));
        phone.tap("查看更多");
        assertTrue(((ViewGroup) phone.top().findViewById(R.id.detail_images)).getChildCount() > 0);
    }

    @Test
    public void buyingPassesTheGatesThenOpensTheLink() throws InterruptedException {
        openProduct(ShopJingDongInfoactivity.class, "JD100001");
        phone.tap("onGetYhqLayout");
        // The first gate: with no one logged in, the tap opens a login screen.
        assertTrue(phone.top() instanceof LoginSelectActivity || phone.top() instanceof MyLoginMobileActivity);
        phone.top().finish();
        phone.settle();

        // The second gate: a user without a mobile number gets a toast and the mobile login
        // screen.
        backend.userById(10002).addProperty("mobile", "");
        loginAs(10002);
        phone.tap("onGetYhqLayout");
        assertEquals("您还未绑定手机号，赶快去设置吧~", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof MyLoginMobileActivity);
        phone.top().finish();
        phone.settle();

        loginAs(10001);
        // The third gate: when the backend requires a card code and the balance has none, the
        // exchange screen opens.
        backend.state.addProperty("kami_required", true);
        phone.tap("onGetYhqLayout");
        assertEquals("请先兑换卡密", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof ExchangeMainActivity);
        phone.top().finish();
        phone.settle();

        // With a balance of 1, the tap opens the JD link in the titled web view and uses up the
        // balance, leaving 0.
        backend.userById(10001).addProperty("kami_balance", 1);
        phone.tap("onGetYhqLayout");
        assertTrue(phone.top() instanceof AutoTitleWebViewActiuvity);
        assertTrue(phone.top().getIntent().getStringExtra("url").startsWith("https://u.jd.example/"));
        assertEquals(0, backend.userById(10001).get("kami_balance").getAsInt());
        phone.back();

        // The second product page hits the same card-code gate while the balance is 0.
        openProduct(ShopPddInfoactivity.class, "PDD200002");
        phone.tap("onGetYhqLayout");
        assertTrue(phone.top() instanceof ExchangeMainActivity);
        phone.top().finish();
        phone.settle();
        backend.state.addProperty("kami_required", false);
        // The Pinduoduo page drops taps within a second (of the wall clock) of the last one.
        Thread.sleep(1100);
        phone.tap("onGetYhqLayout");
        // With the requirement off, this page hands its coupon link, which ends in the good's
        // origin_id, to an outside app with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, phone.lastOutside.getAction());
        assertEquals("https://coupon.example.com/PDD200002", phone.lastOutside.getDataString());
    }

    @Test
    public void pddGoodsWithoutACouponLinkAreFetchedAgainThenOfferARetry() throws InterruptedException {
        loginAs(10001);
        // Every good loses coupon_url before the page opens, so the page has no link to hand out.
        for (com.google.gson.JsonElement item : backend.state.getAsJsonArray("goods")) item.getAsJsonObject().remove("coupon_url");
        openProduct(ShopPddInfoactivity.class, "PDD200002");
        phone.tap("onGetYhqLayout");
        Thread.sleep(1100);
        // After the fetch, the second tap past the one-second gate shows a retry dialog and opens
        // nothing outside.
        phone.tap("onGetYhqLayout");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, phone.lastOutside);
    }

    @Test
    public void favouriteStateIsKeptOnTheServer() {
        loginAs(10001);
        openProduct(ShopJingDongInfoactivity.class, "JD100003");
        assertEquals("收藏", shown(R.id._colletion_txt));
        phone.tap("_colletion_layout");
        assertEquals("已收藏", shown(R.id._colletion_txt));
        // Favouriting adds to the backend's list, which grows from 2 to 3 entries here; reopening
        // the page reads that state back.
        assertEquals(3, backend.state.getAsJsonArray("favourites").size());
        phone.back();
        openProduct(ShopJingDongInfoactivity.class, "JD100003");
        assertEquals("已收藏", shown(R.id._colletion_txt));
        phone.tap("_colletion_layout");
        assertEquals("收藏", shown(R.id._colletion_txt));
        // Unfavouriting removes the entry again, leaving 2.
        assertEquals(2, backend.state.getAsJsonArray("favourites").size());
    }

    @Test
    public void aFavouriteAndAFootprintShowInTheCollectionTabOnReturn() {
        loginAs(10001);
        MainTabAcitivity main = phone.start(MainTabAcitivity.class, new Intent(RuntimeEnvironment.getApplication(), MainTabAcitivity.class).putExtra("gohome", "/collection"));
        // Page 0 of the collection tab lists the user's 2 favourites.
        assertEquals(2, listed(main, 0));
        openProduct(ShopJingDongInfoactivity.class, "JD100005");
        phone.tap("_colletion_layout");
        phone.back();
        assertEquals(main, phone.top());
        // On return the tab refreshes: 3 favourites, and 2 rows on the footprint page.
        assertEquals(3, listed(main, 0));
        assertEquals(2, listed(main, 1));
    }

    /** The rows of the collection tab's page (0 favourites, 1 footprints). */
    private static int listed(MainTabAcitivity main, int page) {
        // Child pages are looked up by the "android:switcher:<pager id>:<position>" tag that
        // FragmentPagerAdapter gives its fragments.
        View shown = main.getSupportFragmentManager().findFragmentByTag("tab3").getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.mycollection_viewpager + ":" + page).getView();
        return ((RecyclerView) shown.findViewById(R.id.listView)).getAdapter().getItemCount();
    }

    @Test
    public void shareShopRightsHomeAndBack() {
        loginAs(10001);
        openProduct(ShopJingDongInfoactivity.class, "JD100001");
        phone.tap("share_layout");
        assertTrue(phone.top() instanceof ShareActivityV3_2);
        // The share screen receives an "obj" map whose goodid is the product's origin_id.
        assertEquals("JD100001", String.valueOf(((HashMap) phone.top().getIntent().getSerializableExtra("obj")).get("goodid")));
        phone.back();
        phone.tap("进店逛逛");
        // The shop link opens a page whose url ends in the product's origin_id.
        assertEquals("https://shop.example.com/JD100001", phone.top().getIntent().getStringExtra("url"));
        phone.back();
        phone.tap("立即升级");
        assertTrue(phone.top() instanceof AutoWebViewActivity1);
        // The upgrade button opens the rights centre page in the web view under its title.
        assertEquals("权益中心", phone.top().getIntent().getStringExtra("title"));
        phone.back();
        phone.tap("home_layout");
        assertTrue(phone.top() instanceof MainTabAcitivity);
        // The home button starts the main tab with the "/home" extra.
        assertEquals("/home", phone.top().getIntent().getStringExtra("gohome"));

        ShopPddInfoactivity pdd = openProduct(ShopPddInfoactivity.class, "PDD200004");
        phone.tap("back_layout");
        // The back button finishes the product page.
        assertTrue(pdd.isFinishing());
    }
}

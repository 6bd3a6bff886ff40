/*
 * A singleton table maps route paths to screen classes. The class that a link's url finds decides
 * how the link opens. Both createPage and startActivity skip the table for type-12 links. webUrl
 * gives the address that either one falls back to.
 */
package com.zenvefen.taoxiaole;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.google.gson.internal.LinkedTreeMap;
import com.zenvefen.base.Url;
import com.zenvefen.taoxiaole.games.GameActivity;
import com.zenvefen.taoxiaole.myselft.CustomerServiceFragment;
import com.zenvefen.taoxiaole.myselft.HelpActivity;
import com.zenvefen.taoxiaole.myselft.MyselftFragment;
import com.zenvefen.taoxiaole.myselft.exchange.ExchangeMainActivity;
import com.zenvefen.taoxiaole.myselft.extract.jifenbao.MyIntegralActivity;
import com.zenvefen.taoxiaole.myselft.fans.FansListFragment;
import com.zenvefen.taoxiaole.myselft.invitation.InvitationActivity;
import com.zenvefen.taoxiaole.myselft.mycollection.MyCollectionMainFragment;
import com.zenvefen.taoxiaole.myselft.mycollection.MyFootprintActivity;
import com.zenvefen.taoxiaole.myselft.myorder.FindOrderActivity;
import com.zenvefen.taoxiaole.myselft.myorder.MyOrderMainActivity;
import com.zenvefen.taoxiaole.myselft.myorder.MyOrderMainFragment;
import com.zenvefen.taoxiaole.myselft.setting.MessageRemindActivity;
import com.zenvefen.taoxiaole.myselft.setting.SettingIpActivity;
import com.zenvefen.taoxiaole.superSearch.SuperSearchFragment;
import com.zenvefen.taoxiaole.webview.AutoWebViewActivity1;
import com.zenvefen.taoxiaole.webview.WebPageFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The router for server links {url, type, label}. Type 12 is a web page at url. Any other link is a
 * native route: an Activity route opens that screen (with the route's H5 address as extra "url"), a popup (DialogFragment) route shows over the
 * current one, a Fragment route is a page of the main tabs, and a route with no native page is the
 * H5 page of that route.
 */
public class ActivityManager {
    /**
     * Created lazily by the synchronized getInstance, so concurrent first calls share one table.
     */
    private static ActivityManager instance;
    /**
     * Keys are matched exactly against the link's url as text. A path that is not a key opens as
     * an H5 page.
     */
    private final Map<String, Class<?>> routes = new HashMap<>();

    /**
     * At open time the table only holds classes. What each class extends (Activity, DialogFragment
     * or Fragment) decides whether it opens as a screen, a popup or a tab page.
     */
    private ActivityManager() {
        routes.put("/home", SuperSearchFragment.class);
        routes.put("/help", HelpActivity.class);
        routes.put("/message_remind", MessageRemindActivity.class);
        routes.put("/setting_ip", SettingIpActivity.class);
        routes.put("/integral", MyIntegralActivity.class);
        routes.put("/orders", MyOrderMainFragment.class);
        routes.put("/myorder", MyOrderMainActivity.class);
        routes.put("/find_order", FindOrderActivity.class);
        routes.put("/team", FansListFragment.class);
        routes.put("/collection", MyCollectionMainFragment.class);
        routes.put("/footprint", MyFootprintActivity.class);
        routes.put("/invite", InvitationActivity.class);
        routes.put("/exchange", ExchangeMainActivity.class);
        routes.put("/myself", MyselftFragment.class);
        routes.put("/customer_service", CustomerServiceFragment.class);
        routes.put("/game", GameActivity.class);
    }

    public static synchronized ActivityManager getInstance() {
        if (instance == null) instance = new ActivityManager();
        return instance;
    }

    /**
     * The type is parsed as a double because Gson reads untyped JSON numbers as Double, so 12
     * arrives as 12.0. The text "12" matches too. A missing type becomes "null", which throws
     * NumberFormatException and counts as no web link.
     */
    private static boolean isWebLink(LinkedTreeMap link) {
        try {
            return Double.parseDouble(String.valueOf(link.get("type"))) == 12;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The address of a link that shows as a web page. */
    public static String webUrl(LinkedTreeMap link) {
        // A link without url yields the text "null".
        String url = String.valueOf(link.get("url"));
        return isWebLink(link) ? url : Url.getInstance().BASE_HTML_URL + url;
    }

    /** The page of a main tab: its route's fragment, or its web page. */
    public Fragment createPage(LinkedTreeMap link) {
        // Any Fragment subclass in the table, a popup class included, is built through its
        // no-argument constructor. Activity routes, unknown paths and web links all become a
        // WebPageFragment.
        Class<?> page = isWebLink(link) ? null : routes.get(String.valueOf(link.get("url")));
        if (page != null && Fragment.class.isAssignableFrom(page)) {
            try {
                return (Fragment) page.newInstance();
            } catch (Exception e) {
                // Rethrown unchecked, so a route class that cannot be built through reflection
                // fails on its first open.
                throw new IllegalStateException("cannot create " + page, e);
            }
        }
        return WebPageFragment.newInstance(webUrl(link));
    }

    public void startActivity(Context context, LinkedTreeMap link) {
        // A null link is ignored.
        if (link == null) return;
        Class<?> page = isWebLink(link) ? null : routes.get(String.valueOf(link.get("url")));
        Intent intent;
        // A popup shows only from a FragmentActivity, with its route path as fragment tag. From
        // any other context a DialogFragment route falls through to the Fragment branch and opens
        // the main tabs.
        if (page != null && DialogFragment.class.isAssignableFrom(page) && context instanceof FragmentActivity) {
            try {
                ((DialogFragment) page.newInstance()).show(((FragmentActivity) context).getSupportFragmentManager(), String.valueOf(link.get("url")));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + page, e);
            }
            return;
        }
        if (page != null && Activity.class.isAssignableFrom(page)) {
            // An Activity route still gets its H5 address as extra "url", built by webUrl from the
            // base and the path.
            intent = new Intent(context, page).putExtra("url", webUrl(link));
        } else if (page != null) {
            // The main screen reads "gohome" to select the tab whose link url equals this path.
            // When no tab matches, it selects the first tab.
            intent = new Intent(context, MainTabAcitivity.class);
            intent.putExtra("gohome", String.valueOf(link.get("url")));
        } else {
            // Web links and unknown paths open in the web view. The link's label, when present,
            // becomes the title.
            intent = new Intent(context, AutoWebViewActivity1.class);
            intent.putExtra("url", webUrl(link));
            if (link.get("label") != null) intent.putExtra("title", String.valueOf(link.get("label")));
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an Activity from a context that is not
        // an Activity, such as the application context.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

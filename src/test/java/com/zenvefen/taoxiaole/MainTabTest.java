/*
 * Starts the main tabs screen with a gohome extra and checks the five footer tabs, their names and
 * the tab that the gohome path selects. It checks this both on the first start and when the
 * running screen receives a new start. Each tab's content is a fragment tagged "tab" plus its
 * position, shown or hidden as the selection changes.
 */
package com.zenvefen.taoxiaole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.zenvefen.taoxiaole.myselft.MyselftFragment;
import com.zenvefen.taoxiaole.superSearch.SuperSearchFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainTabTest extends AppTest {
    private static String tabName(TabLayout tabs, int i) {
        // Names are read from each tab's custom view, so a tab built without one makes this throw.
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_name)).getText().toString();
    }

    @Test
    public void showsTheFooterTabsAndGoHomeSelectsItsTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabAcitivity.class).putExtra("gohome", "/myself");
        MainTabAcitivity main = phone.start(MainTabAcitivity.class, intent);
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        assertEquals(5, tabs.getTabCount());
        assertEquals("首页", tabName(tabs, 0));
        assertEquals("团队", tabName(tabs, 2));
        assertEquals("我的", tabName(tabs, 4));
        assertEquals(4, tabs.getSelectedTabPosition());

        // A product page's home button starts the main tabs again with gohome "/home".
        main.startActivity(new Intent(main, MainTabAcitivity.class).putExtra("gohome", "/home"));
        // The same instance is expected on top afterwards, so the new start reaches the running
        // screen instead of stacking a second one.
        phone.settle();
        assertEquals(main, phone.top());
        assertEquals(0, tabs.getSelectedTabPosition());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("tab0").isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab4").isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab0") instanceof SuperSearchFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab4") instanceof MyselftFragment);
    }
}

package com.zenvefen.taoxiaole;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.internal.LinkedTreeMap;
import com.zenvefen.taoxiaole.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: one bottom tab per entry of the footer config (name, icon, link), each showing
 * its link's page. The extra "gohome" selects the tab whose link url equals it, else the first.
 */
public class MainTabAcitivity extends BaseActivity {
    private TabLayout tabs;
    private final List<LinkedTreeMap> links = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        tabs = findViewById(R.id.main_tabs);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        if (AppApplication.FOOTERDATA != null) {
            initTabs();
        } else {
            AppApplication.loadConfig(this, new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing() && !isDestroyed()) initTabs();
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectGoHome();
    }

    /** Back at the front (from the login or a product page): the shown page is made anew. */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (tabs.getSelectedTabPosition() >= 0) showPage(tabs.getSelectedTabPosition());
    }

    private void initTabs() {
        if (AppApplication.FOOTERDATA == null || !links.isEmpty()) return;
        LinkedTreeMap items = (LinkedTreeMap) AppApplication.FOOTERDATA.get("items");
        if (items == null) return;
        for (Object key : items.keySet()) {
            LinkedTreeMap item = (LinkedTreeMap) items.get(key);
            links.add((LinkedTreeMap) item.get("link"));
            View view = LayoutInflater.from(this).inflate(R.layout.main_tab_item, tabs, false);
            ((TextView) view.findViewById(R.id.tab_name)).setText(String.valueOf(item.get("name")));
            Glide.with(this).load(item.get("icon")).placeholder(R.drawable.tab_icon).error(R.drawable.tab_icon)
                    .into((ImageView) view.findViewById(R.id.tab_icon));
            tabs.addTab(tabs.newTab().setCustomView(view), false);
        }
        selectGoHome();
    }

    private void selectGoHome() {
        if (links.isEmpty()) return;
        String goHome = getIntent().getStringExtra("gohome");
        int index = 0;
        for (int i = 0; i < links.size(); i++) {
            if (links.get(i) != null && String.valueOf(links.get(i).get("url")).equals(goHome)) index = i;
        }
        TabLayout.Tab tab = tabs.getTabAt(index);
        if (tab.isSelected()) showPage(index);
        else tab.select();
    }

    /**
     * Shows the tab's page, made anew (as a tab host makes its view anew), so that it shows current
     * data; the fragments that its pagers keep in this screen's manager go with the old one.
     */
    private void showPage(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment old = manager.findFragmentByTag("tab" + index);
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.getId() == R.id.main_content) transaction.hide(fragment);
            else if (old != null && old.getView() != null && fragment.getId() != 0
                    && old.getView().findViewById(fragment.getId()) != null) transaction.remove(fragment);
        }
        if (old != null) transaction.remove(old);
        transaction.add(R.id.main_content, ActivityManager.getInstance().createPage(links.get(index)), "tab" + index);
        transaction.commitAllowingStateLoss();
    }
}

/*
 * Turns a parsed page config into views: createView collects the entries of "items", and create
 * appends one component per entry to the parent, in entry order, then fills it from the entry.
 * Most components take the raw map, but BannerView and HorizontalNavSlideView get typed models
 * built here, with bannerModel and number converting text and JSON numbers. An entry that fails at
 * any step is skipped, so the page still shows the rest.
 */
package com.zenvefen.taoxiaole.component.util;

import android.content.Context;
import android.view.ViewGroup;

import com.google.gson.internal.LinkedTreeMap;
import com.zenvefen.base.ColorUtil;
import com.zenvefen.taoxiaole.component.ActivityBoxView;
import com.zenvefen.taoxiaole.component.BannerView;
import com.zenvefen.taoxiaole.component.GridView;
import com.zenvefen.taoxiaole.component.GridViewGroup;
import com.zenvefen.taoxiaole.component.HorizontalNavSlideView;
import com.zenvefen.taoxiaole.component.ListNavGroup;
import com.zenvefen.taoxiaole.component.MyselfTitleBar1;
import com.zenvefen.taoxiaole.component.MyselfTitleBarV3;
import com.zenvefen.taoxiaole.component.model.BannerModel;
import com.zenvefen.taoxiaole.component.model.GridViewNavModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a page into a ViewGroup from a server page config: its "items", one component each, by
 * the item's "type" (the component's class name, or "image" for a row of images).
 */
public class AutoCreateView extends BaseCreateViewImp {
    /**
     * Context for the new views and the container they are appended to; each createView call adds
     * to whatever the parent already holds.
     */
    private final Context context;
    private final ViewGroup parent;

    public AutoCreateView(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
    }

    @Override
    public void createView(LinkedTreeMap config) {
        Object items = config.get("items");
        // Gson may give the items as a JSON array (a List) or as a JSON object (a LinkedTreeMap),
        // whose values are then taken in insertion order. Anything else, a missing key included,
        // yields no entries.
        List<Object> entries = items instanceof List ? new ArrayList<Object>((List<?>) items)
                : items instanceof LinkedTreeMap ? new ArrayList<Object>(((LinkedTreeMap) items).values()) : new ArrayList<Object>();
        for (Object entry : entries) {
            // Catching per entry means a bad one, for example an entry that is not a map and fails
            // the cast, is dropped while later entries still run; a view added before its
            // updateView throws stays in the parent.
            try {
                create((LinkedTreeMap) entry);
            } catch (Exception e) {
                // a component whose config does not fit is left out of the page
            }
        }
    }

    private void create(LinkedTreeMap item) throws Exception {
        // String.valueOf turns a missing type into "null", which matches no case, so that entry
        // adds nothing.
        String type = String.valueOf(item.get("type"));
        switch (type) {
            case "MyselfTitleBar1": {
                MyselfTitleBar1 bar = new MyselfTitleBar1(context);
                parent.addView(bar);
                bar.updateView(item);
                break;
            }
            case "MyselfTitleBarV3":
                // This title bar reads nothing from the config; it is only added.
                parent.addView(new MyselfTitleBarV3(context));
                break;
            case "BannerView": {
                BannerView banner = new BannerView(context);
                parent.addView(banner);
                banner.updateView(bannerModel(item));
                break;
            }
            case "GridView": {
                GridView grid = new GridView(context);
                parent.addView(grid);
                grid.updateView(item);
                break;
            }
            case "GridViewGroup": {
                GridViewGroup group = new GridViewGroup(context);
                parent.addView(group);
                group.updateView(item);
                break;
            }
            case "ListNavGroup": {
                ListNavGroup list = new ListNavGroup(context);
                parent.addView(list);
                list.updateView(item);
                break;
            }
            case "ActivityBoxView": {
                ActivityBoxView box = new ActivityBoxView(context);
                parent.addView(box);
                box.updateView(item);
                break;
            }
            case "HorizontalNavSlideView": {
                HorizontalNavSlideView nav = new HorizontalNavSlideView(context);
                parent.addView(nav);
                // The nav takes its own nested "items" list and its colour from "bgColor", in
                // camel case, unlike the banner's "bgcolor".
                nav.updateView(new GridViewNavModel(ColorUtil.formtColor(String.valueOf(item.get("bgColor"))), (List<?>) item.get("items")));
                break;
            }
            case "image":
                createImageView(context, parent, item);
                break;
        }
    }

    private static BannerModel bannerModel(LinkedTreeMap item) {
        List<String> imgs = new ArrayList<>();
        // imgs is required: when it is missing the loop runs over null and throws, so the banner
        // is skipped. Each entry is stored as text.
        for (Object img : (List<?>) item.get("imgs")) imgs.add(String.valueOf(img));
        List<Integer> colors = new ArrayList<>();
        // bgcolor is optional: any value that is not a list leaves the colour list empty.
        if (item.get("bgcolor") instanceof List) for (Object color : (List<?>) item.get("bgcolor")) colors.add(ColorUtil.formtColor(String.valueOf(color)));
        // link falls back to an empty list, so a model built here never holds a null link.
        return new BannerModel(String.valueOf(item.get("style")), imgs, colors, number(item.get("autoTimes")), number(item.get("roundcorners")),
                item.get("link") instanceof List ? (List<?>) item.get("link") : new ArrayList<>());
    }

    /**
     * Config numbers arrive as Gson doubles such as 3.0 or as text; parsing the text form handles
     * both, so 3.0 and "3" give 3 and "2.7" gives 2, since the cast truncates. A missing or
     * non-numeric value, like the text "null", gives 0.
     */
    private static int number(Object value) {
        try {
            return (int) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

/*
 * Carries a paged grid's layout and items: rows, colour and the item list are fixed at
 * construction, while each GridMode item is a bean filled through its setters. An item keeps its
 * link as Gson's LinkedTreeMap, the map Gson builds for JSON objects parsed into untyped fields,
 * so the link can be handed on without a typed model.
 */
package com.zenvefen.taoxiaole.component.model;

import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

/** A paged grid: its rows a page, background colour and items (GridMode). */
public class GridViewModel {
    private final int rows;
    private final int bgColor;
    private final List<GridMode> imgs;

    public GridViewModel(int rows, int bgColor, List<GridMode> imgs) {
        this.rows = rows;
        this.bgColor = bgColor;
        this.imgs = imgs;
    }

    public int getRows() {
        return rows;
    }

    public int getBgColor() {
        return bgColor;
    }

    public List<GridMode> getImgs() {
        return imgs;
    }

    /** A grid item: its text, icon, text colour and link. */
    public static class GridMode {
        /**
         * Raw map type: its keys and values are whatever the JSON object held.
         */
        private LinkedTreeMap link;
        private String name;
        private String image;
        /**
         * The colour is kept as the config's text; turning it into a colour value is left to the
         * code that draws the item.
         */
        private String color;

        public LinkedTreeMap getLink() {
            return link;
        }

        public void setLink(LinkedTreeMap link) {
            this.link = link;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}

package com.zenvefen.taoxiaole.component.model;

import java.util.List;

/** A horizontal nav: its background colour and items (maps of text, img, color and link). */
public class GridViewNavModel {
    private final int bgColor;
    private final List<?> imgs;

    public GridViewNavModel(int bgColor, List<?> imgs) {
        this.bgColor = bgColor;
        this.imgs = imgs;
    }

    public int getBgColor() {
        return bgColor;
    }

    public List<?> getImgs() {
        return imgs;
    }
}

/*
 * Holds one banner's settings as AutoCreateView reads them from the page config. Every field but
 * the turn time is fixed at construction, and the lists are stored as passed, not copied, so later
 * changes to them by the caller show through.
 */
package com.zenvefen.taoxiaole.component.model;

import java.util.List;

/** A banner component: its style, images, background colours, turn time (seconds), corner radius and links. */
public class BannerModel {
    private final String style;
    private final List<String> imgs;
    private final List<Integer> bgcolor;
    /**
     * The only mutable field; setAutoTimes lets a caller change the turn time after the model is
     * built.
     */
    private int autoTimes;
    private final int roundcorners;
    /**
     * Wildcard list: its entries are kept as the parsed config gave them.
     */
    private final List<?> link;

    public BannerModel(String style, List<String> imgs, List<Integer> bgcolor, int autoTimes, int roundcorners, List<?> link) {
        this.style = style;
        this.imgs = imgs;
        this.bgcolor = bgcolor;
        this.autoTimes = autoTimes;
        this.roundcorners = roundcorners;
        this.link = link;
    }

    public String getStyle() {
        return style;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public List<Integer> getBgcolor() {
        return bgcolor;
    }

    public int getAutoTimes() {
        return autoTimes;
    }

    public void setAutoTimes(int autoTimes) {
        this.autoTimes = autoTimes;
    }

    public int getRoundcorners() {
        return roundcorners;
    }

    public List<?> getLink() {
        return link;
    }
}

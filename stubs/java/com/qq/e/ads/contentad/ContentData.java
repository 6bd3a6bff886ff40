/*
 * Stand-in for the Tencent GDT (优量汇) ad SDK, an ad service that is not rebuilt here: plain
 * placeholder ads, with no network. An article of a content feed: its title and pictures.
 */
package com.qq.e.ads.contentad;

import com.qq.e.ads.ContentAdType;

import java.util.List;

public class ContentData implements ContentAdData {
    private final String title;
    private final List<String> images;

    ContentData(String title, List<String> images) {
        this.title = title;
        this.images = images;
    }

    @Override
    public ContentAdType getType() {
        return ContentAdType.INFORMATION;
    }

    public String getTitle() {
        return title;
    }

    /** The pictures' addresses. */
    public List getImages() {
        return images;
    }
}

/*
 * Stand-in for the Tencent GDT (优量汇) ad SDK, an ad service that is not rebuilt here: plain
 * placeholder ads, with no network. An item of a content feed.
 */
package com.qq.e.ads.contentad;

import com.qq.e.ads.ContentAdType;

public interface ContentAdData {
    ContentAdType getType();
}

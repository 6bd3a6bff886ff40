/*
 * Stand-in for the Tencent GDT (优量汇) ad SDK, an ad service that is not rebuilt here: plain
 * placeholder ads, with no network. The kinds of item in a content feed.
 */
package com.qq.e.ads;

public enum ContentAdType {
    AD, INFORMATION
}

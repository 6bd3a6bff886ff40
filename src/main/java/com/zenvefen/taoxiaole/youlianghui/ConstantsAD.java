package com.zenvefen.taoxiaole.youlianghui;

/**
 * Ad identifiers for the loaders. As static final Strings, these values are compiled into every
 * class that reads them.
 */
public class ConstantsAD {

    // App ID
    public static final String APPID = "YOUR_APP_ID";

    // SDK Banner 广告位ID
    public static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";

    // SDK 原生广告广告位ID
    public static final String NATIVE_POS_ID = "YOUR_NATIVE_POS_ID";

    // SDK 激励视频 广告位ID
    public static final String VIDEO_POS_ID = "YOUR_VIDEO_POS_ID";

    // SDK 统一的图片视频广告位A 广告位ID
    public static final String UNIFIED_VIDEO_PICTURE_ID_LARGE = "YOUR_UNIFIED_VIDEO_PICTURE_ID_LARGE";

}

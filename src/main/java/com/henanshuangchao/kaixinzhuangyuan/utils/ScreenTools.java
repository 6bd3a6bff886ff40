package com.henanshuangchao.kaixinzhuangyuan.utils;

import android.content.Context;

/** The ad library's screen helper: dp to pixels, as com.zenvefen.base.ScreenTools. */
public class ScreenTools {
    private final com.zenvefen.base.ScreenTools tools;

    private ScreenTools(Context context) {
        tools = com.zenvefen.base.ScreenTools.instance(context);
    }

    public static ScreenTools instance(Context context) {
        return new ScreenTools(context);
    }

    public int dip2px(float dp) {
        return tools.dip2px(dp);
    }
}

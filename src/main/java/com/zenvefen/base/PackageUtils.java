package com.zenvefen.base;

import android.content.Context;

import com.xu.my_library.Tools;

public class PackageUtils {
    /** The shopping apps by code: 1 Taobao, 2 JD, 3 Pinduoduo. */
    private static final String[] PACKAGES = {"", "com.taobao.taobao", "com.jingdong.app.mall", "com.xunmeng.pinduoduo"};

    /** Whether the shopping app of the code is installed. */
    public static boolean checkHasApp(Context context, int app) {
        return app > 0 && app < PACKAGES.length && Tools.isAppAvilible(context, PACKAGES[app]);
    }
}

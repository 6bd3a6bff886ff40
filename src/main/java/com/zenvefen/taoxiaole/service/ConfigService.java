package com.zenvefen.taoxiaole.service;

import android.content.Context;

import com.zenvefen.base.liftful.OnLoadListener;

import java.util.HashMap;

/** The app's configuration from the server. */
public class ConfigService extends BaseService {
    private static ConfigService instance;

    public static synchronized ConfigService getInstance(Context context) {
        if (instance == null) instance = new ConfigService();
        instance.setContext(context);
        return instance;
    }

    /** The app config: footer tabs, the Me page, user and search settings. */
    public void getAppConfig(OnLoadListener<HashMap> listener) {
        post("/config/app", null, listener);
    }

    /** The super search's guide: data.content (HTML with images). */
    public void get_search_guide_info(OnLoadListener<HashMap> listener) {
        post("/config/search_guide", null, listener);
    }
}

package com.zenvefen.base;

import android.content.Context;

/**
 * The server addresses. BASEURL is the API, BASE_HTML_URL the H5 pages; the H5 and detail addresses
 * are derived from them (and BIZID) in setAttributeValue(). restore() takes the server setting that
 * SettingIpActivity saves, with the same defaults that screen shows.
 */
public class Url {
    public static final String PROD_URL = "http://prod.example";
    public static final String TEST_URL = "http://test.example";
    public static final String TEST_H5_URL = "http://test.example/dist/#";

    private static Url instance;

    public String BASEURL = TEST_URL;
    public String BASE_HTML_URL = TEST_H5_URL;
    public int BIZID = 1;

    /** The rights centre (membership upgrade) H5 page. */
    public String NEW_RIGHTSCONTER;
    /** A JD item's detail page; the item id is appended. */
    public String JD_DETAIL;
    /** The H5 privacy policy and user agreement. */
    public String PRIVACY_POLICY;
    public String USER_AGREEMENT;

    private Url() {
        setAttributeValue();
    }

    public static synchronized Url getInstance() {
        if (instance == null) instance = new Url();
        return instance;
    }

    public void restore(Context context) {
        int state = (int) SharedPreferencesUtils.get(context, "ip_state", 2);
        if (state == 1) {
            BASEURL = PROD_URL;
        } else if (state == 3) {
            BASEURL = String.valueOf(SharedPreferencesUtils.get(context, "ip_zdy_url", TEST_URL));
        } else {
            BASEURL = TEST_URL;
        }
        BASE_HTML_URL = String.valueOf(SharedPreferencesUtils.get(context, "ip_h5_url", TEST_H5_URL));
        setAttributeValue();
    }

    public void setAttributeValue() {
        NEW_RIGHTSCONTER = BASE_HTML_URL + "/rightsCenter?bizid=" + BIZID;
        JD_DETAIL = BASEURL + "/goods/jd_detail?item_id=";
        PRIVACY_POLICY = BASE_HTML_URL + "/agreement?type=1&bizid=" + BIZID;
        USER_AGREEMENT = BASE_HTML_URL + "/agreement?type=2&bizid=" + BIZID;
    }
}

/*
 * Stand-in for the DCloud (HTML5+) runtime, a host program that is not rebuilt here: the base of a
 * JS feature. The runtime calls init once, execute for each call from the page's JS, onResume when
 * its activity resumes and dispose when the page goes.
 */
package io.dcloud.common.DHInterface;

import org.json.JSONArray;

public class BaseFeature {
    public void init(AbsMgr pFeatureMgr, String pFeatureName) {
    }

    /** What a synchronous JS call returns: nothing, unless a feature answers itself. */
    public String execute(IWebview pWebview, String pAction, JSONArray pArgs) {
        return null;
    }

    public void onResume() {
    }

    public void dispose(String pAppid) {
    }
}

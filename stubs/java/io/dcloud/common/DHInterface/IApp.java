/*
 * Stand-in for the DCloud (HTML5+) runtime, a host program that is not rebuilt here: the web app
 * that runs in an activity.
 */
package io.dcloud.common.DHInterface;

import android.app.Activity;

public interface IApp {
    Activity getActivity();
}

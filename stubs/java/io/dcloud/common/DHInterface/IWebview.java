/*
 * Stand-in for the DCloud (HTML5+) runtime, a host program that is not rebuilt here: the web view
 * that shows a page and whose JS calls the features.
 */
package io.dcloud.common.DHInterface;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public interface IWebview {
    Activity getActivity();

    Context getContext();

    IFrameView obtainFrameView();

    /** The Android view that shows the page. */
    View obtainWebview();
}

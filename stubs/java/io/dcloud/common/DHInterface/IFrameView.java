/*
 * Stand-in for the DCloud (HTML5+) runtime, a host program that is not rebuilt here: the frame that
 * holds a web view, and the web app it belongs to.
 */
package io.dcloud.common.DHInterface;

public interface IFrameView {
    IApp obtainApp();
}

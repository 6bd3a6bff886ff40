/*
 * Stand-in for the CSJ (Pangle) ad SDK, an ad service that is not rebuilt here: plain placeholder
 * ads, with no network. The SDK's constants.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    /** An ad that opens a web page when tapped. */
    public static final int INTERACTION_TYPE_BROWSER = 2;
    /** An ad that downloads an app when tapped. */
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}

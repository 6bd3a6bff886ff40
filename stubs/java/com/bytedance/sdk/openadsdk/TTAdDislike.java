/*
 * Stand-in for the CSJ (Pangle) ad SDK, an ad service that is not rebuilt here: plain placeholder
 * ads, with no network. The "not interested" answer on an ad.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}

/*
 * A callback that receives the 0-based index of a tapped banner page.
 */
package com.zenvefen.taoxiaole.base.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

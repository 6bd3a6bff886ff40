/*
 * Stand-in for the CSJ (Pangle) ad SDK, an ad service that is not rebuilt here: plain placeholder
 * ads, with no network. A reason a user may give for not wanting an ad.
 */
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    private final String name;

    FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

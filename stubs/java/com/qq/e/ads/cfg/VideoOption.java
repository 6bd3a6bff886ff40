/*
 * Stand-in for the Tencent GDT (优量汇) ad SDK, an ad service that is not rebuilt here: plain
 * placeholder ads, with no network. How a video in an ad plays.
 */
package com.qq.e.ads.cfg;

public class VideoOption {
    private int autoPlayPolicy = AutoPlayPolicy.WIFI;

    public static class AutoPlayPolicy {
        public static final int WIFI = 0;
        public static final int ALWAYS = 1;
        public static final int NEVER = 2;
    }

    public static class VideoPlayPolicy {
        public static final int AUTO = 1;
        public static final int MANUAL = 2;
    }

    public int getAutoPlayPolicy() {
        return autoPlayPolicy;
    }

    public static class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            option.autoPlayPolicy = policy;
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}

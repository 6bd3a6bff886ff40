package com.bycc.kaixinzhuangyuan;

import android.widget.FrameLayout;

/** What an ad is asked for with: its place's code id, count, size in dp, frame, id and reward. */
public class AdsParam {
    private final String codeId;
    private int count = 1;
    private int width;
    private int height;
    private FrameLayout frameLayout;
    private String id;
    private String rewardName;
    private int rewardAmount;

    public AdsParam(String codeId) {
        this.codeId = codeId;
    }

    public AdsParam setCount(int count) {
        this.count = count;
        return this;
    }

    public AdsParam setExpressViewWidthHeight(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** The frame that the ad's view is put in. */
    public AdsParam setFrameLayout(FrameLayout frameLayout) {
        this.frameLayout = frameLayout;
        return this;
    }

    /** The id that JS shows and closes the ad by. */
    public AdsParam setId(String id) {
        this.id = id;
        return this;
    }

    public AdsParam setRewardParam(String rewardName, int rewardAmount, String userId, String mediaExtra) {
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
        return this;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getCount() {
        return count;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public FrameLayout getFrameLayout() {
        return frameLayout;
    }

    public String getId() {
        return id;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }
}

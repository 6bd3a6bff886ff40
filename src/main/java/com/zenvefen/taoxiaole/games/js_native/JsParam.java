/*
 * Ad request settings that CsjNative fills with Gson from the JSON in arg 1. Because a no-argument
 * constructor exists, Gson starts from these field initializers, so any key left out of the JSON
 * keeps its default. For example, {"adsType":1} yields gravity 1, count 3 and a 600 by 600 express
 * size, and JSON keys must match the field names exactly as written.
 */
package com.zenvefen.taoxiaole.games.js_native;

import java.io.Serializable;

public class JsParam implements Serializable {
    /**
     * No initializer, so it is null when absent; it becomes the AdsParam constructor argument and
     * the Csj banner code.
     */
    private String codeId;//广告码
    private int gravity = 1;//位置 0、1为顶部，2为居中，3为底部
    /**
     * Passed to AdsParam.setCount for the non-Ulh ad classes only.
     */
    private int count = 3;
    /**
     * The four margins are dp values that CsjNative converts to px before setting them on the
     * frame.
     */
    private int margin_top = 0;//top
    private int margin_left = 0;//left
    private int margin_right = 0;//right
    private int margin_botton = 0;//bottom
    /**
     * Width and height are in dp; adsType 5 uses them for its frame size after dip2px, and both
     * also go into AdsParam and the Csj banner.
     */
    private int expressViewWidth = 600;//宽
    private int expressViewHeight = 600;//高
    /**
     * CsjNative handles 1 banner, 2 interstitial, 3 FullScreenVideoAds, 4 RewardVideoAds and 5
     * express feed; 0 and any other value load nothing.
     */
    private int adsType = 0;//广告类型
    /**
     * 2 routes to UlhAdFactory, and any other value takes the Csj or AdsFactory path.
     */
    private int adsPlatformType = 0;//广告平台类型
    private String mediaId = "";
    /**
     * The reward name, amount, user id and media extra are copied into AdsParam only for adsType
     * 4.
     */
    private String rewardname = "";//游戏奖励名称
    private int rewardamount = 0;//游戏奖励数量
    private String userid = ""; //游戏用户id
    private String mediaextra = "media_extra";
    /**
     * Null unless sent; handed to AdsParam.setId.
     */
    private String id;
    public JsParam() {
    }
    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMargin_top() {
        return margin_top;
    }

    public void setMargin_top(int margin_top) {
        this.margin_top = margin_top;
    }

    public int getMargin_left() {
        return margin_left;
    }

    public void setMargin_left(int margin_left) {
        this.margin_left = margin_left;
    }

    public int getMargin_right() {
        return margin_right;
    }

    public void setMargin_right(int margin_right) {
        this.margin_right = margin_right;
    }

    public int getMargin_botton() {
        return margin_botton;
    }

    public void setMargin_botton(int margin_botton) {
        this.margin_botton = margin_botton;
    }

    public int getExpressViewWidth() {
        return expressViewWidth;
    }

    public void setExpressViewWidth(int expressViewWidth) {
        this.expressViewWidth = expressViewWidth;
    }

    public int getExpressViewHeight() {
        return expressViewHeight;
    }

    public void setExpressViewHeight(int expressViewHeight) {
        this.expressViewHeight = expressViewHeight;
    }

    public int getAdsPlatformType() {
        return adsPlatformType;
    }

    public void setAdsPlatformType(int adsPlatformType) {
        this.adsPlatformType = adsPlatformType;
    }

    public int getAdsType() {
        return adsType;
    }

    public void setAdsType(int adsType) {
        this.adsType = adsType;
    }

    public String getRewardname() {
        return rewardname;
    }

    public void setRewardname(String rewardname) {
        this.rewardname = rewardname;
    }

    public int getRewardamount() {
        return rewardamount;
    }

    public void setRewardamount(int rewardamount) {
        this.rewardamount = rewardamount;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getMediaextra() {
        return mediaextra;
    }

    public void setMediaextra(String mediaextra) {
        this.mediaextra = mediaextra;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

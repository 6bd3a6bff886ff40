package com.zenvefen.taoxiaole.service;

import android.content.Context;
import android.net.Uri;

import com.zenvefen.base.Url;
import com.zenvefen.base.liftful.OnLoadListener;

import java.util.HashMap;

/** Goods: search, details, links, favourites, sharing. */
public class GoodService extends BaseService {
    private static GoodService instance;

    public static synchronized GoodService getInstance(Context context) {
        if (instance == null) instance = new GoodService();
        instance.setContext(context);
        return instance;
    }

    /** The address of the goods' share poster, which the server draws from these values. */
    public String getShareImage(String originId, String couponUrl, String type, String title, String thumb, String couponMoney,
                                String couponPrice, String originPrice, String userId) {
        return Uri.parse(Url.getInstance().BASEURL + "/goods/share_image").buildUpon()
                .appendQueryParameter("origin_id", originId)
                .appendQueryParameter("coupon_url", couponUrl)
                .appendQueryParameter("type", type)
                .appendQueryParameter("title", title)
                .appendQueryParameter("thumb", thumb)
                .appendQueryParameter("coupon_money", couponMoney)
                .appendQueryParameter("coupon_price", couponPrice)
                .appendQueryParameter("origin_price", originPrice)
                .appendQueryParameter("uid", userId)
                .build().toString();
    }

    /** What a share of the goods says: data.tkl (the share code), download_url, tuijian (the recommendation), earnings. */
    public void getShareInfo(String goodId, String type, String couponUrl, OnLoadListener<HashMap> listener) {
        post("/goods/share_info", fields("goodid", goodId, "type", type, "coupon_url", couponUrl), listener);
    }

    /** Goods of the platform (type 0 Taobao, 1 JD, 2 Pinduoduo) for the keyword, a page from 1. */
    public void searchGoods(String keyword, int type, int page, OnLoadListener<HashMap> listener) {
        post("/goods/search", fields("keyword", keyword, "type", type, "page", page), listener);
    }

    /** The hot search keywords: data [{keyword}]. */
    public void getSearchHot(OnLoadListener<HashMap> listener) {
        post("/goods/search_hot", null, listener);
    }

    /** Recent purchases of the item: data [{action, wx_avatar}]. */
    public void getShopbobao(String itemId, OnLoadListener<HashMap> listener) {
        post("/goods/bobao", fields("item_id", itemId), listener);
    }

    /** Goods like the item. */
    public void getGuessLikeFromId(String itemId, OnLoadListener<HashMap> listener) {
        post("/goods/guess_like", fields("item_id", itemId), listener);
    }

    /** Goods of the platform ("11"/"12" Taobao/Tmall, "21" JD, "31" Pinduoduo) recommended beside the title. */
    public void getRecommendGoods(String platform, String title, OnLoadListener<HashMap> listener) {
        post("/goods/recommend", fields("platform", platform, "title", title), listener);
    }

    /** A Pinduoduo item's details. */
    public void getGoods_pdd_DetailFromId(String goodsId, OnLoadListener<HashMap> listener) {
        post("/goods/pdd_detail", fields("goods_id", goodsId), listener);
    }

    /** A Taobao or Tmall item's details, with the user's coupon link (data.coupon_url). */
    public void getGoods_tb_DetailFromId(String goodsId, OnLoadListener<HashMap> listener) {
        post("/goods/tb_detail", fields("goods_id", goodsId), listener);
    }

    /** A JD item's promotion link: data.shortURL. */
    public void getJdUri(String itemId, String couponUrl, OnLoadListener<HashMap> listener) {
        post("/goods/jd_uri", fields("item_id", itemId, "coupon_url", couponUrl), listener);
    }

    /** A JD item's shop: data.shop (its name) and data.url (its page). */
    public void get_jd_ShopNameFromId(String itemId, OnLoadListener<HashMap> listener) {
        post("/goods/jd_shop", fields("item_id", itemId), listener);
    }

    /** Whether the user may buy the item of the platform now (the card-code check). */
    public void checkKami(String itemId, String platform, OnLoadListener<HashMap> listener) {
        post("/goods/kami_check", fields("item_id", itemId, "platform", platform), listener);
    }

    /**
     * Type "1" favourites the goods, or takes it out of the favourites when it is in; "2" only asks.
     * Answers data.collectStatus: 1 when it is a favourite.
     */
    public void collection(String originId, String commissionRate, String type, String couponMoney, String thumb, String volume,
                           String couponUrl, String couponPrice, String originPrice, String levelCommissionMoney,
                           String commissionMoney, String title, String platform, OnLoadListener<HashMap> listener) {
        post("/goods/collection", fields("origin_id", originId, "commission_rate", commissionRate, "type", type, "coupon_money", couponMoney,
                "thumb", thumb, "volume", volume, "coupon_url", couponUrl, "coupon_price", couponPrice, "origin_price", originPrice,
                "level_commission_money", levelCommissionMoney, "commission_money", commissionMoney, "title", title, "platform", platform), listener);
    }
}

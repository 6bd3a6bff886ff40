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
    public String getShareIamge(String originId, String couponUrl, String type, String title, String thumb, String couponMoney,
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
}

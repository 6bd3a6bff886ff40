/*
 * Stand-in for the Tencent GDT (优量汇) ad SDK, an ad service that is not rebuilt here: plain
 * placeholder ads, with no network. A content feed: each load answers with one article
 * whose picture is a plain panel, as a data: address.
 */
package com.qq.e.ads.contentad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;

public class ContentAD {
    private final ContentADListener listener;

    public interface ContentADListener {
        void onContentADLoaded(List<ContentAdData> list);

        void onNoContentAD(int errorCode);

        void onContentADStatusChanged(ContentAdData data);

        void onContentADError(ContentAdData data, int errorCode);

        void onADVideoLoaded(ContentAdData data);
    }

    public ContentAD(Context context, String appId, String posId, ContentADListener listener) {
        this.listener = listener;
    }

    public void loadAD(int page, int channel, boolean manual) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Bitmap picture = Bitmap.createBitmap(64, 10, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.rgb(0xCE, 0x93, 0xD8));
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
            String address = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
            listener.onContentADLoaded(Collections.singletonList(new ContentData("资讯 " + page, Collections.singletonList(address))));
        });
    }
}

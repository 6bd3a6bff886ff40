/*
 * Stand-in for the CSJ (Pangle) ad SDK, an ad service that is not rebuilt here: plain placeholder
 * ads, with no network. A template ad: render() makes its view, a plain panel marked
 * "广告" of the accepted size, and reports it rendered and then shown. Tapping the panel is a click;
 * tapping its "✕" asks why the user does not want it.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private Dialog dislikeDialog;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private boolean destroyed;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    /** Only download ads report downloads; the stand-in's ads open pages. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public List<FilterWord> getFilterWords() {
        return Collections.singletonList(new FilterWord("不感兴趣"));
    }

    public void setDislikeDialog(Dialog dialog) {
        dislikeDialog = dialog;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void render() {
        TTAdNative.MAIN.post(() -> {
            if (destroyed || listener == null) return;
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout view = new LinearLayout(context);
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.rgb(0xFF, 0xE0, 0x82));
            view.setLayoutParams(new LinearLayout.LayoutParams(Math.round(slot.width * density), Math.round(slot.height * density)));
            TextView mark = new TextView(context);
            mark.setText("广告");
            mark.setTextColor(Color.BLACK);
            TextView close = new TextView(context);
            close.setText("  ✕");
            close.setTextColor(Color.BLACK);
            view.addView(mark);
            view.addView(close);
            view.setOnClickListener(v -> listener.onAdClicked(v, getInteractionType()));
            close.setOnClickListener(v -> {
                if (dislikeDialog != null) dislikeDialog.show();
                else if (dislikeCallback != null) dislikeCallback.onSelected(0, getFilterWords().get(0).getName());
            });
            listener.onRenderSuccess(view, slot.width, slot.height);
            TTAdNative.MAIN.post(() -> {
                if (!destroyed) listener.onAdShow(view, getInteractionType());
            });
        });
    }

    public void destroy() {
        destroyed = true;
    }
}

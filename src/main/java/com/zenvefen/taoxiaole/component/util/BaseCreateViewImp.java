/*
 * Builds a horizontal row of tappable image views from a parsed JSON-style map and appends it to a
 * parent layout, plus a helper for left-to-right gradient backgrounds. createImageView reads the
 * row's background color and an "items" collection, which may be a list or a keyed map. Each
 * entry's "img" URL becomes a GifImageView sized to an equal share of the screen width, and its
 * "link" map is opened through ActivityManager on tap. When the image size can be read from the
 * URL, the view is sized before loading; otherwise Glide loads the image once to learn its size
 * and then loads it again into the view.
 */
package com.zenvefen.taoxiaole.component.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.gson.internal.LinkedTreeMap;
import com.zenvefen.base.ColorUtil;
import com.zenvefen.base.ImageUtils;
import com.zenvefen.base.ScreenTools;
import com.zenvefen.taoxiaole.ActivityManager;
import com.zenvefen.taoxiaole.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.UUID;

public abstract class BaseCreateViewImp implements BaseCrateVeiw {

    /**
     * Disk cache strategy shared by every call; the map branch of createImageView overwrites it
     * per item, choosing ALL for URLs ending in gif and RESOURCE otherwise.
     */
    public static DiskCacheStrategy cacheStyle = DiskCacheStrategy.RESOURCE;

    /**
     * Returns a linear gradient running left to right through the given colors in array order, for
     * use as a view background.
     */
    public static GradientDrawable CreateGradientDrawable(int[] intcolor) {
// new一个渐变渐变图
        GradientDrawable drawable = new GradientDrawable();
//渐变方向：从左到右
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
//定义渐变的的颜色
        drawable.setColors(intcolor);
//定义GradientDrawable类型
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        return drawable;
    }

    public static void createImageView(final Context context, ViewGroup parent, LinkedTreeMap vm) {


        // Row container; LinearLayout defaults to horizontal, so the equally weighted children
        // below split the row's width.
        LinearLayout itemRow = new LinearLayout(context);
        // Shared layout params with weight 1 and centered gravity, used for the row itself and as
        // the fallback for any image whose size the URL does not give.
        final LinearLayout.LayoutParams li = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        li.weight = 1;
        li.gravity = Gravity.CENTER;
        itemRow.setLayoutParams(li);
        itemRow.setGravity(Gravity.CENTER);
        // A missing bgColor key reaches formtColor as the text "null", because String.valueOf
        // turns a null object into that string.
        itemRow.setBackgroundColor(ColorUtil.formtColor(String.valueOf(vm.get("bgColor"))));
        itemRow.setTag(UUID.randomUUID());

        // Items come either as a JSON array (ArrayList) or as a JSON object (LinkedTreeMap); both
        // branches build views the same way, and any other type leaves the row empty.
        if (vm.get("items") instanceof ArrayList) {
            ArrayList itemList = (ArrayList) vm.get("items");
            for (int m = 0; m < itemList.size(); m++) {
                final LinkedTreeMap tm = (LinkedTreeMap) itemList.get(m);
                final String url = String.valueOf(tm.get("img"));
                // wh holds the width at index 0 and the height at index 1 when the URL carries the
                // image size, or null otherwise; it decides between sizing the view now and sizing
                // it after a first load.
                final int[] wh = ImageUtils.getImageWhFromUrl(url);

                final GifImageView imageView = new GifImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                int width = 0;
                if (wh != null) {

                    if (itemList.size() != 0) {
                        width = ScreenTools.instance(context).getScreenWidth() / itemList.size();
                        // Height keeps the image's aspect ratio at an equal share of the screen
                        // width, using integer math left to right: screen 1080, 3 items, image
                        // 600x400 gives width 360 and height 360*400/600 = 240.
                        int height = ScreenTools.instance(context).getScreenWidth() / itemList.size() * wh[1] / wh[0];
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                        lp.weight = 1.0f;
                        lp.gravity = Gravity.CENTER;
                        imageView.setLayoutParams(lp);
                    } else {
                        imageView.setLayoutParams(li);
                    }
                } else {
                    imageView.setLayoutParams(li);
                }
                imageView.startAnimation();
                imageView.setTag(UUID.randomUUID());
                // The id is the current time in milliseconds cast to int, plus a random value from
                // 0 to 999.
                imageView.setId((int) new Date().getTime() + new Random().nextInt(1000));
                if (wh != null) {

                    final int w = width;
                    // Known size: load straight into the view, decoded at the width and
                    // ratio-based height computed above, with the default image as placeholder and
                    // fallback and the failure image on error.
                    Glide.with(context).load(url)
                            .placeholder(ImageUtils.getDefault_img(context, R.mipmap.default_img))
                            .fallback(ImageUtils.getDefault_img(context, R.mipmap.default_img))
                            .error(ImageUtils.getFailure_img(context, R.mipmap.default_img))
                            .override(w, w * wh[1] / wh[0])
                            .into(imageView);
                } else {

                    // Unknown size: show the default image, load once into a SimpleTarget only to
                    // read the drawable's intrinsic size, then resize the view and load the same
                    // URL again into it at that size.
                    imageView.setImageDrawable(ImageUtils.getDefault_img(context, R.mipmap.default_img));
                    Glide.with(context).load(url).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            int fw = resource.getIntrinsicWidth();
                            int fh = resource.getIntrinsicHeight();
                            // Same equal-share sizing as the known-size path, but taken from the
                            // loaded drawable's width and height.
                            int w = ScreenTools.instance(context).getScreenWidth() / itemList.size();
                            int h = ScreenTools.instance(context).getScreenWidth() / itemList.size() * fh / fw;
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h);
                            lp.weight = 1.0f;
                            lp.gravity = Gravity.CENTER;
                            imageView.setLayoutParams(lp);
                            Glide.with(context).load(url)
                                    .placeholder(ImageUtils.getDefault_img(context, R.mipmap.default_img))
                                    .fallback(ImageUtils.getDefault_img(context, R.mipmap.default_img))
                                    .error(ImageUtils.getFailure_img(context, R.mipmap.default_img))
                                    .override(w, h)
                                    .into(imageView);
                        }
                    });
                }
                itemRow.addView(imageView);

                // The link map is read at tap time; an item without "link" makes the tap do
                // nothing.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LinkedTreeMap linkTm = (LinkedTreeMap) tm.get("link");
                        if (linkTm != null) {
                            ActivityManager.getInstance().startActivity(context, linkTm);
                        }
                    }
                });
            }
        } else if (vm.get("items") instanceof LinkedTreeMap) {
            LinkedTreeMap itemTM = (LinkedTreeMap) vm.get("items");
            // Entries are visited in the map's key order, which for LinkedTreeMap is insertion
            // order.
            for (Object k : itemTM.keySet()) {
                final LinkedTreeMap tm = (LinkedTreeMap) itemTM.get(k);

                final GifImageView imageView = new GifImageView(context);
                imageView.setTag(UUID.randomUUID());
                imageView.setId((int) new Date().getTime() + new Random().nextInt(1000));
                final String url = String.valueOf(tm.get("img"));

                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                //获取网络图片的宽高
                final int[] wh = ImageUtils.getImageWhFromUrl(url);
                int width = 0;
                if (wh != null) {
                    if (itemTM.size() != 0) {
                        width = ScreenTools.instance(context).getScreenWidth() / itemTM.size();
                        int height = ScreenTools.instance(context).getScreenWidth() / itemTM.size() * wh[1] / wh[0];
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                        lp.weight = 1.0f;
                        lp.gravity = Gravity.CENTER;
                        imageView.setLayoutParams(lp);
                    } else {
                        imageView.setLayoutParams(li);
                    }
                } else {
                    imageView.setLayoutParams(li);
                }
                imageView.startAnimation();
                // Request options with a 10000 ms timeout, applied as the request manager's
                // defaults before the known-size load.
                final RequestOptions options = new RequestOptions();
                options.timeout(10000);
                if (wh != null) {
                    Glide.with(context).applyDefaultRequestOptions(options)
                            .load(String.valueOf(tm.get("img")))
                            .override(width, width * wh[1] / wh[0])
                            .placeholder(ImageUtils.getDefault_img(context, R.mipmap.default_img))
                            .fallback(ImageUtils.getDefault_img(context, R.mipmap.default_img))
                            .error(ImageUtils.getFailure_img(context, R.mipmap.default_img))
                            .override(width, width * wh[1] / wh[0])
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(imageView);
                } else {
                    imageView.setImageDrawable(ImageUtils.getDefault_img(context, R.mipmap.default_img));

                    // GIF URLs cache the source data as well as the decoded resource (ALL); other
                    // URLs cache only the decoded resource.
                    if (url.endsWith("gif")) {
                        cacheStyle = DiskCacheStrategy.ALL;
                    } else {
                        cacheStyle = DiskCacheStrategy.RESOURCE;
                    }
                    // cacheStyle is static, so the second load keeps this item's own strategy.
                    final DiskCacheStrategy itemCacheStyle = cacheStyle;

                    Glide.with(context).load(url)
                            .diskCacheStrategy(cacheStyle)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    int fw = resource.getIntrinsicWidth();
                                    int fh = resource.getIntrinsicHeight();
                                    // Width divides by the number of map entries, so each image
                                    // takes an equal share of the screen width.
                                    int w = ScreenTools.instance(context).getScreenWidth() / itemTM.size();
                                    int h = ScreenTools.instance(context).getScreenWidth() / itemTM.size() * fh / fw;
                                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h);
                                    lp.weight = 1.0f;
                                    lp.gravity = Gravity.CENTER;
                                    imageView.setLayoutParams(lp);
                                    Glide.with(context).load(url)
                                            .placeholder(ImageUtils.getDefault_img(context, R.mipmap.default_img))
                                            .fallback(ImageUtils.getDefault_img(context, R.mipmap.default_img))
                                            .error(ImageUtils.getFailure_img(context, R.mipmap.default_img))
                                            .diskCacheStrategy(itemCacheStyle)
                                            .override(w, h)
                                            .into(imageView);
                                }
                            });
                }

                itemRow.addView(imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LinkedTreeMap linkTm = (LinkedTreeMap) tm.get("link");
                        if (linkTm != null) {
                            ActivityManager.getInstance().startActivity(context, linkTm);
                        }
                    }
                });

            }
        }
        // The row is added even when items was missing or of another type, giving an empty row
        // showing only its background color.
        parent.addView(itemRow);
    }
}

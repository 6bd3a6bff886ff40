/*
 * Builds rows of tappable, possibly animated image tiles from a Gson-parsed map and stacks them in
 * a container from the inflated layout. Each updateView call makes one new horizontal row with the
 * map's background colour and appends it, so earlier rows remain. Each tile gets an equal share of
 * the screen width, and its height follows the image's aspect ratio. That ratio comes from the URL
 * when ImageUtils can read it; otherwise it is measured from a first Glide download, and the image
 * is then loaded a second time at the computed size. Tapping a tile passes its "link" map to
 * ActivityManager.
 */
package com.zenvefen.taoxiaole.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import java.util.Iterator;
import java.util.Random;
import java.util.UUID;

public class ActivityBoxView extends LinearLayout {

    /**
     * Kept so that updateView can create child views and start Glide requests after construction.
     */
    private Context context;
    /**
     * Receives one row per updateView call; it is only valid after the inflate in the constructor.
     */
    private LinearLayout group;
    public ActivityBoxView(Context context) {
        super(context);
        this.context = context;

        // The layout is inflated with this view as root, so the findViewById on the next line can
        // find the group inside it.
        LayoutInflater.from(context).inflate(R.layout.listnavgroup_layout, this);
        group = findViewById(R.id.group);
    }

    /**
     * Reads "bgColor" and "items" from itemData. If "items" is neither an ArrayList nor a
     * LinkedTreeMap, an empty row that has only the background colour is still appended.
     */
    public void updateView(LinkedTreeMap itemData) {

        LinearLayout linearLayout = new LinearLayout(context);
        // Full width, content height and weight 1. This object is also handed to every tile whose
        // size cannot be read from its URL.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.weight = 1;
        layoutParams1.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(layoutParams1);
        linearLayout.setGravity(Gravity.CENTER);
        // String.valueOf turns a missing "bgColor" into the text "null" before it reaches
        // ColorUtil.
        linearLayout.setBackgroundColor(ColorUtil.formtColor(String.valueOf(itemData.get("bgColor"))));
        linearLayout.setTag(UUID.randomUUID());

        // Gson parses a JSON array into an ArrayList and an object into a LinkedTreeMap, so the
        // two branches handle a list of tiles and a keyed object of tiles.
        if (itemData.get("items") instanceof ArrayList) {
            ArrayList<LinkedTreeMap> list = (ArrayList<LinkedTreeMap>) itemData.get("items");

            for (int i = 0; i < list.size(); i++) {

                final LinkedTreeMap itemData_ = list.get(i);


                // A missing "img" key becomes the string "null" here, not a null reference.
                String img_url = String.valueOf(itemData_.get("img"));
                // 宽 高
                int[] wha = ImageUtils.getImageWhFromUrl(img_url);

                // w and h stay 0 unless the URL yields a size.
                int w=0, h=0;
                GifImageView image = new GifImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_XY);



                // Worked example: screen 1080, three items, URL size 750x300: w = 1080/3 = 360,
                // and h = 360*300/750 = 144, computed left to right in integer arithmetic.
                if (wha != null) {
                    if (list.size() != 0) {
                        w = ScreenTools.instance(context).getScreenWidth() / list.size() ;
                        h = ScreenTools.instance(context).getScreenWidth() / list.size() * wha[1] / wha[0];
                        // The height is fixed at h. The width is match_parent with weight 1, so
                        // the tiles split the row equally.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h);
                        layoutParams.weight = 1;
                        layoutParams.gravity = Gravity.CENTER;
                        image.setLayoutParams(layoutParams);
                    }else {
                        image.setLayoutParams(layoutParams1);
                    }
                }else {
                    image.setLayoutParams(layoutParams1);
                }
                image.startAnimation();
                image.setTag(UUID.randomUUID());
                // The id is the millisecond clock, narrowed to int, plus a random offset from 0 to
                // 999.
                image.setId((int) new Date().getTime() + new Random().nextInt(1000));
                // 宽 高
                if (wha != null) {
                    // The size is known, so a single request loads the image scaled to w x h. The
                    // default image shows while loading or for a null model, and the failure image
                    // shows on error.
                    Glide.with(context)
                            .load(img_url)
                            .placeholder(ImageUtils.getDefault_img(context, R.mipmap.default_img))
                            .fallback(ImageUtils.getDefault_img(context, R.mipmap.default_img))
                            .error(ImageUtils.getFailure_img(context, R.mipmap.default_img))
                            .override(w,h)
                            .into(image);
                }else {
                    // The size is unknown, so the tile shows the default image first. A first
                    // request only measures the image; its callback sizes the tile and issues the
                    // real load.
                    image.setImageDrawable(ImageUtils.getDefault_img(context, R.mipmap.default_img));

                    Glide.with(context)
                            .load(img_url)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                                    // These are the intrinsic pixel size of the decoded drawable,
                                    // used in place of the URL-derived size.
                                    int imageWidth = resource.getIntrinsicWidth();
                                    int imageHeight = resource.getIntrinsicHeight();
                                    // 根据屏幕大小，计算相应缩放比

                                    int w1=0, h1=0;

                                    // Worked example: screen 1080, two items, image 600x400: w1 =
                                    // 540, and h1 = 540*400/600 = 360.
                                    w1 = ScreenTools.instance(context).getScreenWidth() / list.size() ;
                                    h1 = ScreenTools.instance(context).getScreenWidth() / list.size() * imageHeight / imageWidth;

                                    LinearLayout.LayoutParams layoutParams;
                                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h1);
                                    layoutParams.weight = 1;
                                    layoutParams.gravity = Gravity.CENTER;
                                    image.setLayoutParams(layoutParams);
                                    // The second load targets the view itself, now scaled to the
                                    // measured w1 x h1.
                                    Glide.with(context)
                                            .load(img_url)
                                            .placeholder(ImageUtils.getDefault_img(context, R.mipmap.default_img))
                                            .fallback(ImageUtils.getDefault_img(context, R.mipmap.default_img))
                                            .error(ImageUtils.getFailure_img(context, R.mipmap.default_img))
                                            .override(w1,h1)
                                            .into(image);


                                }
                            });
                }


                // Tiles are added left to right in list order.
                linearLayout.addView(image);


                // The "link" entry is read when the tile is tapped, not when the row is built. A
                // null link makes the tap do nothing.
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        LinkedTreeMap linkedTreeMap = (LinkedTreeMap) itemData_.get("link");
                        if(linkedTreeMap != null){
                            ActivityManager.getInstance().startActivity(context, linkedTreeMap);
                        }

                    }
                });

            }

        } else if (itemData.get("items") instanceof LinkedTreeMap) {
            // The map's values are the tile maps and its keys are ignored. Gson's LinkedTreeMap
            // keeps insertion order, so tiles follow their JSON order.
            LinkedTreeMap<String, Object> list = (LinkedTreeMap<String, Object>) itemData.get("items");
            Iterator iterator = list.keySet().iterator();
            while (iterator.hasNext()) {
                Object key = iterator.next();

                final   LinkedTreeMap   itemData_ = (LinkedTreeMap) list.get(key);

                GifImageView image = new GifImageView(context);
                image.setTag(UUID.randomUUID());
                // The id uses the same clock-plus-random scheme as in the list branch.
                image.setId((int) new Date().getTime() + new Random().nextInt(1000));
                String img_url = String.valueOf(itemData_.get("img"));
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                int[] wha = ImageUtils.getImageWhFromUrl(img_url);

                int w=0, h=0;
                if (wha != null) {
                    if (list.size() != 0) {
                        w = ScreenTools.instance(context).getScreenWidth() / list.size() ;
                        h = ScreenTools.instance(context).getScreenWidth() / list.size() * wha[1] / wha[0];
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h);
                        layoutParams.weight = 1;
                        layoutParams.gravity = Gravity.CENTER;
                        image.setLayoutParams(layoutParams);
                    }else {
                        image.setLayoutParams(layoutParams1);
                    }
                }else {
                    image.setLayoutParams(layoutParams1);
                }
                image.startAnimation();
                // The 10,000 ms timeout is installed as the request manager's default options, and
                // only on the path where the URL gives the size.
                RequestOptions requestOptions = new RequestOptions().timeout(10 * 1000);
                // 宽 高
                if (wha != null) {
                    // DiskCacheStrategy.RESOURCE caches only the decoded, resized result on disk,
                    // not the original download.
                    Glide.with(context)
                            .applyDefaultRequestOptions(requestOptions)
                            .load(String.valueOf(itemData_.get("img")))
                            .override(w,h)
                            .placeholder(ImageUtils.getDefault_img(context, R.mipmap.default_img))
                            .fallback(ImageUtils.getDefault_img(context, R.mipmap.default_img))
                            .error(ImageUtils.getFailure_img(context, R.mipmap.default_img))
                            .override(w,h)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(image);
                }else {
                    image.setImageDrawable(ImageUtils.getDefault_img(context, R.mipmap.default_img));

                    Glide.with(context)
                            .load(img_url)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                                    int imageWidth = resource.getIntrinsicWidth();
                                    int imageHeight = resource.getIntrinsicHeight();
                                    // 根据屏幕大小，计算相应缩放比

                                    int w1=0, h1=0;

                                    w1 = ScreenTools.instance(context).getScreenWidth() / list.size() ;
                                    // The multiplication comes before the division here. Example:
                                    // w1 = 540 and image 600x400 give 400*540/600 = 360.
                                    h1 = imageHeight * w1 / imageWidth;
                                    LinearLayout.LayoutParams layoutParams;
                                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h1);
                                    layoutParams.weight = 1;
                                    layoutParams.gravity = Gravity.CENTER;
                                    image.setLayoutParams(layoutParams);
                                    Glide.with(context)
                                            .load(img_url)
                                            .placeholder(ImageUtils.getDefault_img(context, R.mipmap.default_img))
                                            .fallback(ImageUtils.getDefault_img(context, R.mipmap.default_img))
                                            .error(ImageUtils.getFailure_img(context, R.mipmap.default_img))
                                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                            .override(w1,h1)
                                            .into(image);


                                }
                            });
                }

                linearLayout.addView(image);



                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        LinkedTreeMap linkedTreeMap = (LinkedTreeMap) itemData_.get("link");
                        if(linkedTreeMap != null){


                            // Each field is stringified and stripped of double quotes, so a
                            // missing key becomes "null". Only url, type and label are copied into
                            // the new map; any other keys in the link are dropped.
                            String url = String.valueOf(linkedTreeMap.get("url")).replace("\"", "");
                            String type = String.valueOf(linkedTreeMap.get("type")).replace("\"", "");
                            String label = String.valueOf(linkedTreeMap.get("label")).replace("\"", "");

                            LinkedTreeMap linkedTreeMap_ = new LinkedTreeMap();
                            linkedTreeMap_.put("url", url);
                            linkedTreeMap_.put("type", type);
                            linkedTreeMap_.put("label", label);

                            ActivityManager.getInstance().startActivity(context, linkedTreeMap_);
                        }

                    }
                });


            }


        }





        // The finished row is appended below any rows added by earlier calls.
        group.addView(linearLayout);
    }
}

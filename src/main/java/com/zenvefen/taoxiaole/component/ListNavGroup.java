/*
 * Builds a vertical menu from a JSON-style map. Each entry of "items" becomes a 44 dp row with an
 * icon, a coloured label and a right arrow, and tapping a row opens its link through
 * ActivityManager. Rows are appended to the group container, with a thin divider between
 * consecutive rows but none after the last. The parent background comes from "bgColor" when it is
 * present.
 */
package com.zenvefen.taoxiaole.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.internal.LinkedTreeMap;
import com.zenvefen.base.ColorUtil;
import com.zenvefen.base.ImageUtils;
import com.zenvefen.base.ScreenTools;
import com.zenvefen.taoxiaole.ActivityManager;
import com.zenvefen.taoxiaole.R;

import java.util.Iterator;
import java.util.Set;

public class ListNavGroup extends LinearLayout{

    /**
     * Container that rows and dividers are appended to; updateView adds to it without removing
     * earlier rows.
     */
    private LinearLayout group;
    private Context mContext;

    public ListNavGroup(Context context) {
        super(context);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.listnavgroup_layout, this);
        group = this.findViewById(R.id.group);
    }

    /**
     * Entries are cast to LinkedTreeMap, so an item that is not a map throws ClassCastException to
     * the caller.
     */
    public void updateView(LinkedTreeMap items) throws Exception {
        /*父布局背景*/
        String bgColor = String.valueOf(items.get("bgColor")).replaceAll("\"", "");
        // Without a colour the layout's white stays.
        if (!TextUtils.isEmpty(bgColor) && !"null".equals(bgColor)) {
            group.setBackgroundColor(ColorUtil.formtColor(bgColor));
        }

        LinkedTreeMap listDatas = (LinkedTreeMap) items.get("items");
        // A missing items map leaves only the background set.
        if(listDatas != null){
            Set<Object> keys = listDatas.keySet();
            // A second iterator over the same keys, advanced once per row, tells whether the
            // current row is the last.
            Iterator iterator = keys.iterator();

            for(Object o : listDatas.keySet()){

                LinkedTreeMap value = (LinkedTreeMap) listDatas.get(o);
                /*图标url*/
                final String img = String.valueOf(value.get("img")).replaceAll("\"", "");
                /*文本*/
                final String text = String.valueOf(value.get("text")).replaceAll("\"", "");
                /*文本颜色*/
                final String color = String.valueOf(value.get("color")).replaceAll("\"", "");
                /*跳转参数*/
                final LinkedTreeMap link = (LinkedTreeMap) value.get("link");

                // Each row is full width and 44 dp tall.
                RelativeLayout relativeLayout = new RelativeLayout(mContext);
                LayoutParams rr_params = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenTools.instance(mContext).dip2px(44));
                relativeLayout.setLayoutParams(rr_params);

                ImageView leftImageView = new ImageView(mContext);
                /*设置图片左边距*/
                RelativeLayout.LayoutParams rl_l_params = new RelativeLayout.LayoutParams(ScreenTools.instance(mContext).dip2px(20), ScreenTools.instance(mContext).dip2px(20));
                // The icon is 20 dp square and sits 14 dp from the left, so it ends at 34 dp; the
                // label starts at 42 dp, leaving an 8 dp gap.
                rl_l_params.setMargins(ScreenTools.instance(mContext).dip2px(14), 0, 0, 0);
                rl_l_params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                leftImageView.setLayoutParams(rl_l_params);
                // Glide shows the default image while loading, when the model is null, and on
                // failure.
                Glide.with(mContext).load(img)
                        .placeholder(ImageUtils.getDefault_img(getContext(), R.mipmap.default_img))
                        .fallback(ImageUtils.getDefault_img(getContext(), R.mipmap.default_img))
                        .error(ImageUtils.getFailure_img(getContext(), R.mipmap.default_img))
                        .into(leftImageView);
                relativeLayout.addView(leftImageView);
                TextView textView = new TextView(mContext);
                // The colour string is passed on after quote stripping; an absent color arrives as
                // "null".
                textView.setTextColor(ColorUtil.formtColor(color));
                textView.setText(text);
                textView.setTextSize(14f);
                RelativeLayout.LayoutParams rl_l_text_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rl_l_text_params.setMargins(ScreenTools.instance(mContext).dip2px(42), 0, 0, 0);
                rl_l_text_params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                textView.setLayoutParams(rl_l_text_params);
                relativeLayout.addView(textView);

                ImageView rightImageView = new ImageView(mContext);
                /*设置图片右边距*/
                RelativeLayout.LayoutParams rl_r_params = new RelativeLayout.LayoutParams(ScreenTools.instance(mContext).dip2px(6), ScreenTools.instance(mContext).dip2px(9));
                // The arrow is 6 by 9 dp, right-aligned 13 dp in from the edge and vertically
                // centred.
                rl_r_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
                rl_r_params.setMargins(0, 0, ScreenTools.instance(mContext).dip2px(13), 0);
                rl_r_params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                rightImageView.setLayoutParams(rl_r_params);
                rightImageView.setBackgroundResource(R.mipmap.next_icon);

                relativeLayout.addView(rightImageView);

                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // link is null when the entry has none, and it is passed on unchanged.
                        ActivityManager.getInstance().startActivity(mContext, link);
                    }
                });

                group.addView(relativeLayout);

                /*添加中间分割线*/
                iterator.next();
                // next() keeps this iterator in step with the for loop, so hasNext is false only
                // on the last entry; 3 items give 2 dividers.
                if(iterator.hasNext()){
                    LinearLayout vLine = new LinearLayout(mContext);
                    // The divider is 1 dp high, inset 14 dp on each side, in #EEEEEE.
                    LayoutParams ll_viewLine_params = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenTools.instance(mContext).dip2px(1));
                    ll_viewLine_params.setMargins(ScreenTools.instance(mContext).dip2px(14), 0, ScreenTools.instance(mContext).dip2px(14), 0);
                    vLine.setLayoutParams(ll_viewLine_params);
                    vLine.setBackgroundColor(ColorUtil.formtColor("#EEEEEE"));

                    group.addView(vLine);
                }

            }

        }

    }
}

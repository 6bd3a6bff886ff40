package com.zenvefen.taoxiaole.shopinfo;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The product pages' share screen: ShareActivity_2 with its share row and QQ Zone entry bound as well. */
public class ShareActivityV3_2 extends ShareActivity_2 {
    public LinearLayout share_layout;
    public ImageView qq_kongjian_img;
    public TextView qq_kongjian_txt;
}

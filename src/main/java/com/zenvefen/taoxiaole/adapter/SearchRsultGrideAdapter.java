/*
 * Backs a list of search results held as raw maps. getView fills a new or recycled row from the
 * map's thumb, title, coupon_price, coupon_money and commission_money entries, and a tap calls
 * open. open is public and static, so it can reach a product page from the same kind of map
 * without an adapter. It picks the detail activity by the numeric type and passes the whole map as
 * the "good" extra.
 */
package com.zenvefen.taoxiaole.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.shopinfo.ShopJingDongInfoactivity;
import com.zenvefen.taoxiaole.shopinfo.ShopPddInfoactivity;
import com.zenvefen.taoxiaole.shopinfo.ShopTaobaoInfoactivity;

import java.util.ArrayList;
import java.util.HashMap;

/** Goods rows: image, title, price after coupon, coupon and earnings; a tap opens the goods' product page. */
public class SearchRsultGrideAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList data;

    public SearchRsultGrideAdapter(Context context, ArrayList data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused when convertView is given. Every field and the click listener are set
        // again on each call, so a reused row shows only the current goods.
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_search_result, parent, false);
        final HashMap goods = (HashMap) data.get(position);
        // Glide shows default_img while the image loads and again if loading fails.
        Glide.with(context).load(String.valueOf(goods.get("thumb"))).placeholder(R.mipmap.default_img).error(R.mipmap.default_img)
                .into((ImageView) row.findViewById(R.id.item_img));
        ((TextView) row.findViewById(R.id.item_title)).setText(String.valueOf(goods.get("title")));
        ((TextView) row.findViewById(R.id.item_money)).setText("券后￥" + goods.get("coupon_price"));
        ((TextView) row.findViewById(R.id.item_time)).setText(goods.get("coupon_money") + "元券  预估收益￥" + goods.get("commission_money"));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(context, goods);
            }
        });
        return row;
    }

    /** Opens the goods' product page by its platform (type 11 Taobao, 12 Tmall, 21 JD, 31 Pinduoduo). */
    public static void open(Context context, HashMap goods) {
        // type is parsed through its string form, so both a Double 21.0 and the string "21" work.
        // A missing or non-numeric type throws.
        double type = Double.parseDouble(String.valueOf(goods.get("type")));
        // 21 opens the JD page and 31 the Pinduoduo page. Every other value, including 11 and 12,
        // opens the Taobao page.
        Class<?> page = type == 21 ? ShopJingDongInfoactivity.class : type == 31 ? ShopPddInfoactivity.class : ShopTaobaoInfoactivity.class;
        // A HashMap goes through the Serializable overload of putExtra, so the map and all its
        // values must be serializable.
        context.startActivity(new Intent(context, page).putExtra("good", goods));
    }
}

/*
 * Reuses TiXianDetaileAdapter's holder and the item_money_record layout for rebate rows. Only the
 * status slot is refilled with the order number before the holder shows the row.
 */
package com.zenvefen.taoxiaole.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenvefen.taoxiaole.R;

import java.util.ArrayList;
import java.util.HashMap;

/** Rows of operator rebates: the order's title, the rebate, its time and the order number. */
public class FanyongAdtapter extends RecyclerView.Adapter<TiXianDetaileAdapter.Holder> {
    private final ArrayList<HashMap<String, String>> list;
    private final Context context;

    public FanyongAdtapter(ArrayList<HashMap<String, String>> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public TiXianDetaileAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TiXianDetaileAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_money_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TiXianDetaileAdapter.Holder holder, int position) {
        // The row is copied so that writing "status" leaves the list's own map unchanged on every
        // bind.
        HashMap<String, String> row = new HashMap<>(list.get(position));
        // The status slot gets "订单 " followed by order_sn. A missing order_sn shows as "null".
        row.put("status", "订单 " + row.get("order_sn"));
        holder.show(row);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

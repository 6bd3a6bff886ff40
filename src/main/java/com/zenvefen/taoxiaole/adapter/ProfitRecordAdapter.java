/*
 * Turns a flat list of string maps into a RecyclerView list with two row types. Each map's type
 * field chooses between a day-header layout and an order-row layout, and binding fills the
 * holder's text views to match that type. Both layouts share Holder, which looks up the same three
 * ids; a header only uses title and rebate, so its info view may be absent.
 */
package com.zenvefen.taoxiaole.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvefen.taoxiaole.R;

import java.util.ArrayList;
import java.util.HashMap;

/** Earnings rows: a day's header (type "0": value, rebate the day's sum) and its orders (type "1"). */
public class ProfitRecordAdapter extends RecyclerView.Adapter<ProfitRecordAdapter.Holder> {
    private final Context context;
    private final ArrayList<HashMap<String, String>> list;

    public ProfitRecordAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView rebate;
        final TextView info;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.item_title);
            rebate = view.findViewById(R.id.item_money);
            info = view.findViewById(R.id.item_time);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than "0", including a missing one, is treated as an order row.
        return "0".equals(list.get(position).get("type")) ? 0 : 1;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This view type is the only link between a row and its layout: 0 picks the header layout.
        int layout = viewType == 0 ? R.layout.item_profit_header : R.layout.item_money_record;
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HashMap<String, String> row = list.get(position);
        if (holder.getItemViewType() == 0) {
            holder.title.setText(row.get("value"));
            // The day's sum is parsed as a double and shown with two decimals, so "12.5" becomes
            // "合计 ￥12.50". A missing or non-numeric rebate throws at this point.
            holder.rebate.setText(String.format("合计 ￥%.2f", Double.parseDouble(row.get("rebate"))));
        } else {
            holder.title.setText(row.get("title"));
            // Order rows show rebate unformatted, exactly as it is stored in the map.
            holder.rebate.setText("+￥" + row.get("rebate"));
            // Missing fields appear as the text null, because string concatenation turns null into
            // "null".
            holder.info.setText(row.get("platform") + "  " + row.get("order_sn") + "  " + row.get("time"));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

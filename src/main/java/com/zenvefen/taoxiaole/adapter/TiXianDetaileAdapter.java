/*
 * Shows each string map of a money-record list in a single row layout. The adapter inflates
 * item_money_record for every row and hands the map to Holder.show, which copies four fields into
 * the cached text views.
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

/** Rows of money records: title, amount, time and status (withdrawals and balance changes). */
public class TiXianDetaileAdapter extends RecyclerView.Adapter<TiXianDetaileAdapter.Holder> {
    private final Context context;
    private final ArrayList<HashMap<String, String>> list;

    public TiXianDetaileAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView money;
        final TextView time;
        final TextView status;

        /**
         * The views are looked up once per holder and reused on every bind.
         */
        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.item_title);
            money = view.findViewById(R.id.item_money);
            time = view.findViewById(R.id.item_time);
            status = view.findViewById(R.id.item_status);
        }

        void show(HashMap<String, String> row) {
            title.setText(row.get("title"));
            money.setText(row.get("money"));
            time.setText(row.get("time"));
            // A missing status is shown as an empty string, so a reused row never keeps an earlier
            // row's status.
            status.setText(row.get("status") == null ? "" : row.get("status"));
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is one view type, so every row uses this layout, the same one that
        // ProfitRecordAdapter uses for its order rows.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_money_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.show(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

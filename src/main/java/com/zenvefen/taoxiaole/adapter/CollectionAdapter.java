/*
 * Shows goods rows and keeps the selection as a set of row ids rather than positions, so it
 * survives rebinding and recycling. Edit mode, select-all and taps on rows each change the set.
 * After each change the listener gets the new count. getSelectedIds joins the ids in the order
 * they were selected.
 */
package com.zenvefen.taoxiaole.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvefen.taoxiaole.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Goods (favourites or footprints) with an edit mode: each row gets a check box, and every change
 * of the selection tells the listener how many are selected.
 */
public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.Holder> {
    /**
     * position is the adapter position of the tapped row, or -1 when a change affects all rows.
     * The second argument receives the number of selected ids.
     */
    public interface OnSelectedLister {
        void onselected(int position, int selectAll);
    }

    private final Context context;
    private final ArrayList<HashMap<String, String>> list;
    private final OnSelectedLister lister;
    /**
     * Rows that share an id count once and check together.
     */
    private final Set<String> selected = new LinkedHashSet<>();
    private boolean edit;

    public CollectionAdapter(Context context, ArrayList<HashMap<String, String>> list, OnSelectedLister lister) {
        this.context = context;
        this.list = list;
        this.lister = lister;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final ImageView img;
        final TextView title;
        final TextView price;

        Holder(View view) {
            super(view);
            check = view.findViewById(R.id.item_check);
            img = view.findViewById(R.id.item_img);
            title = view.findViewById(R.id.item_title);
            price = view.findViewById(R.id.item_money);
        }
    }

    public boolean isEdit() {
        return edit;
    }

    /** Edit mode on or off; leaving it clears the selection. */
    public void setIsEdit(boolean edit) {
        this.edit = edit;
        // Turning edit mode on keeps any earlier selection. Only leaving it clears the set.
        if (!edit) selected.clear();
        notifyDataSetChanged();
        tell(-1);
    }

    /**
     * Clears first, so passing false leaves nothing selected. With rows of ids 4, 7 and 9 and
     * true, the count becomes 3 and getSelectedIds gives "4,7,9".
     */
    public void isSelectAll(boolean all) {
        selected.clear();
        if (all) for (HashMap<String, String> row : list) selected.add(row.get("id"));
        notifyDataSetChanged();
        tell(-1);
    }

    /** The ids of the selected goods, joined by commas. */
    public String getSelectedIds() {
        StringBuilder ids = new StringBuilder();
        // A comma goes before every id except the first. An empty selection gives "".
        for (String id : selected) ids.append(ids.length() == 0 ? "" : ",").append(id);
        return ids.toString();
    }

    private void tell(int position) {
        if (lister != null) lister.onselected(position, selected.size());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_collection, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        final HashMap<String, String> row = list.get(position);
        holder.title.setText(row.get("title"));
        holder.price.setText("￥" + row.get("price"));
        Glide.with(context).load(row.get("img")).placeholder(R.mipmap.default_img).error(R.mipmap.default_img).into(holder.img);
        // The setters call notifyDataSetChanged, so every row is bound again and its check box
        // follows the current mode.
        holder.check.setVisibility(edit ? View.VISIBLE : View.GONE);
        // Checked state comes from the set, so a recycled holder shows its current row, not the
        // previous one.
        holder.check.setChecked(selected.contains(row.get("id")));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside edit mode a tap changes nothing.
                if (!edit) return;
                // remove returns false when the id was absent, and then it is added. So each tap
                // toggles the id.
                if (!selected.remove(row.get("id"))) selected.add(row.get("id"));
                holder.check.setChecked(selected.contains(row.get("id")));
                // getAdapterPosition gives -1 while a row is being removed, so the listener may
                // then see -1 here too.
                tell(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

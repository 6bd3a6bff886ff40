/*
 * Shows a list of Gson-parsed maps as fixed-width cells in a RecyclerView. Each map is copied into
 * a GridViewModel.GridMode and drawn by the shared GridViewGroupAdapter.itemView helper, which
 * MyGridViewAdapter also uses. A tap hands the map's nested link map to ActivityManager. Every
 * element of the list must be a LinkedTreeMap, or the cast fails when the row is bound.
 */
package com.zenvefen.taoxiaole.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.internal.LinkedTreeMap;
import com.zenvefen.base.ScreenTools;
import com.zenvefen.taoxiaole.ActivityManager;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.component.model.GridViewModel;

import java.util.List;

/** A horizontal row of nav items (maps of text, img, color, link), five to a screen; a tap opens the link. */
public class HorizontalNavAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<?> items;

    public HorizontalNavAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid, parent, false);
        // Each cell gets one fifth of the screen width, whatever the parent's width, so five cells
        // fill a screen; a 1080-pixel-wide screen gives 216-pixel cells. The height follows the
        // content.
        view.setLayoutParams(new RecyclerView.LayoutParams(ScreenTools.instance(context).getScreenWidth() / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An anonymous holder is enough here because binding reaches the views through the shared
        // helper rather than caching them in the holder.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final LinkedTreeMap map = (LinkedTreeMap) items.get(position);
        GridViewModel.GridMode item = new GridViewModel.GridMode();
        // String.valueOf turns a missing key into the text "null" rather than a null reference, so
        // the model's fields are never null.
        item.setName(String.valueOf(map.get("text")));
        item.setImage(String.valueOf(map.get("img")));
        item.setColor(String.valueOf(map.get("color")));
        // The holder's own view is handed over for reuse, with a null parent. 40 is the icon size,
        // the same default that MyGridViewAdapter starts with.
        GridViewGroupAdapter.itemView(context, holder.itemView, null, item, 40);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read from the captured map when the tap happens, and it must itself
                // be a LinkedTreeMap.
                ActivityManager.getInstance().startActivity(context, (LinkedTreeMap) map.get("link"));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

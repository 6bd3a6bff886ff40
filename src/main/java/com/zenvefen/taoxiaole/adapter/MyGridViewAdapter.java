/*
 * Shows one page of a shared item list in a grid by offsetting every position by first, so one
 * list can back several pages. Cells are drawn by GridViewGroupAdapter.itemView with an icon size
 * that can be set.
 */
package com.zenvefen.taoxiaole.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.zenvefen.taoxiaole.ActivityManager;
import com.zenvefen.taoxiaole.component.model.GridViewModel;

import java.util.List;

/** One page of a paged grid: items pageIndex*pageSize on; a tap opens the item's link and tells the listener. */
public class MyGridViewAdapter extends BaseAdapter {
    private final Context context;
    private final List<GridViewModel.GridMode> items;
    /**
     * The index of this page's first item in the whole list; every position on this page is added
     * to it.
     */
    private final int first;
    private final int pageSize;
    private AdapterView.OnItemClickListener listener;
    /**
     * Read on each getView call, so cells drawn before setItemIamgeWH keep the old size until they
     * are drawn again.
     */
    private int imageWH = 40;

    public MyGridViewAdapter(Context context, List<GridViewModel.GridMode> items, int pageIndex, int pageSize) {
        this.context = context;
        this.items = items;
        this.first = pageIndex * pageSize;
        this.pageSize = pageSize;
    }

    public void setOnClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    /** The icons' size in dp. */
    public void setItemIamgeWH(int wh) {
        imageWH = wh;
    }

    @Override
    public int getCount() {
        // Clamps to the items left after first. With 10 items and pageSize 8, page 0 shows 8 and
        // page 1 shows min(8, 2) = 2. Page 2 gives max(0, -6) = 0.
        return Math.max(0, Math.min(pageSize, items.size() - first));
    }

    @Override
    public Object getItem(int position) {
        return items.get(first + position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are absolute list indices, so they stay distinct across pages.
        return first + position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final GridViewModel.GridMode item = items.get(first + position);
        // convertView is handed to the helper for reuse. The click listener is set again on each
        // call, so a recycled cell opens its current item.
        final View view = GridViewGroupAdapter.itemView(context, convertView, parent, item, imageWH);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().startActivity(context, item.getLink());
                // The listener gets the absolute index as both the position and the id. The cast
                // holds when the adapter is attached to an AdapterView such as a GridView.
                if (listener != null) listener.onItemClick((AdapterView<?>) parent, view, first + position, first + position);
            }
        });
        return view;
    }
}

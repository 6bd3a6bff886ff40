/*
 * A GridView adapter whose getView hands each item to the static itemView. Other classes in this
 * package can build the same item view with their own icon size. The icon size set through setW_h
 * applies to views built after the call.
 */
package com.zenvefen.taoxiaole.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvefen.base.ColorUtil;
import com.zenvefen.base.ScreenTools;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.component.model.GridViewModel;

import java.util.List;

/** Grid items: an icon (w_h dp square) over its text. */
public class GridViewGroupAdapter extends BaseAdapter {
    private final Context context;
    private final List<GridViewModel.GridMode> items;
    /**
     * Icon size in dp, 40 unless setW_h changes it.
     */
    private int wh = 40;

    public GridViewGroupAdapter(Context context, List<GridViewModel.GridMode> items) {
        this.context = context;
        this.items = items;
    }

    /** The icons' size in dp. */
    public void setW_h(int wh) {
        this.wh = wh;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return itemView(context, convertView, parent, items.get(position), wh);
    }

    /** An item's view: icon and text in the item's colour. */
    static View itemView(Context context, View convertView, ViewGroup parent, GridViewModel.GridMode item, int iconDp) {
        // A recycled convertView is reused and only inflated when there is none.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_grid, parent, false);
        ImageView icon = view.findViewById(R.id.item_img);
        // The size is converted from dp to pixels. For example, 40 dp at density 3 gives 120 +
        // 0.5, truncated to 120 px.
        int size = ScreenTools.instance(context).dip2px(iconDp);
        // Width and height are set on every bind, because a recycled view may carry an earlier
        // size. They are changed directly on the existing layout params before the view is laid
        // out.
        icon.getLayoutParams().width = size;
        icon.getLayoutParams().height = size;
        Glide.with(context).load(item.getImage()).placeholder(R.mipmap.default_img).error(R.mipmap.default_img).into(icon);
        TextView text = view.findViewById(R.id.item_title);
        text.setText(item.getName());
        int color = ColorUtil.formtColor(item.getColor());
        // A result of 0 leaves the text colour as it already is.
        if (color != 0) text.setTextColor(color);
        return view;
    }
}

/*
 * Titled, non-scrolling icon grid built from a JSON-style map. updateView sets the title, turns
 * each entry of "items" into a GridMode, and binds the list to a GridViewGroupAdapter on the
 * NoSrollGridView. Tapping a cell looks up the item at that position in listDatas and opens its
 * link through ActivityManager.
 */
package com.zenvefen.taoxiaole.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.zenvefen.taoxiaole.ActivityManager;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.adapter.GridViewGroupAdapter;
import com.zenvefen.taoxiaole.base.NoSrollGridView;
import com.zenvefen.taoxiaole.component.model.GridViewModel;

import java.util.ArrayList;

@SuppressLint("AppCompatCustomView")
public class GridViewGroup extends LinearLayout implements View.OnClickListener {
    /**
     * Read by the item click listener, so it must match the adapter's data; updateView replaces
     * both together.
     */
    private ArrayList<GridViewModel.GridMode> listDatas;

    public GridViewGroup(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.gridviewgroup_layout, this);
    }

    public GridViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.gridviewgroup_layout, this);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GridViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.gridviewgroup_layout, this);

    }

    public GridViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.gridviewgroup_layout, this);
    }

    @Override
    public void onClick(View view) {

    }

    public void updateView(LinkedTreeMap treeMap) {
        LinearLayout gridViewgroup_layout = findViewById(R.id.gridViewgroup_layout);
        TextView title = findViewById(R.id.title);
        NoSrollGridView gridview = findViewById(R.id.myselft_tools_gridview);
        // Quote characters are stripped from the title; a missing title shows as the text "null".
        title.setText(String.valueOf(treeMap.get("title")).replace("\"", ""));
        LinkedTreeMap items = (LinkedTreeMap) treeMap.get("items");

        listDatas = new ArrayList<>();
        for(Object o : items.keySet()){
            LinkedTreeMap itemMap = (LinkedTreeMap) items.get(o);
            GridViewModel.GridMode gridMode = new GridViewModel.GridMode();
            // Unlike GridView, the link is set even when absent, so a cell may carry a null link
            // to ActivityManager.
            gridMode.setLink((LinkedTreeMap) itemMap.get("link"));
            gridMode.setName(String.valueOf(itemMap.get("text")));
            gridMode.setImage(String.valueOf(itemMap.get("img")));
            gridMode.setColor(String.valueOf(itemMap.get("color")));
            listDatas.add(gridMode);
        }

        GridViewGroupAdapter gridViewAdapter = new GridViewGroupAdapter(getContext(), listDatas);
        // Passes a fixed item size of 30 to the adapter.
        gridViewAdapter.setW_h(30);
        gridview.setAdapter(gridViewAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 按点击的position跳转对应链接
                GridViewModel.GridMode gridMode = listDatas.get(position);
                // Positions match listDatas because the adapter was built from the same list.
                ActivityManager.getInstance().startActivity(getContext(), gridMode.getLink());
            }
        });

    }
}

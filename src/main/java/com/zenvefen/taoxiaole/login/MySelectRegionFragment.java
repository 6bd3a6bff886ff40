/*
 * Lists regions from two parallel string arrays and hands the tapped one back to the calling
 * activity as its result, then finishes that activity. Row i pairs names[i] with codes[i], so both
 * arrays must have the same order.
 */
package com.zenvefen.taoxiaole.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.base.BaseFragment;

/** The region list; a tap answers the region's name ("name") and area code ("code") and closes. */
public class MySelectRegionFragment extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_my_select_region, container, false);
        final String[] names = getResources().getStringArray(R.array.region_names);
        final String[] codes = getResources().getStringArray(R.array.region_codes);
        // Rows follow the names array: a codes array shorter than names throws while the rows are
        // built, and a longer one has its extra codes ignored.
        String[] rows = new String[names.length];
        for (int i = 0; i < names.length; i++) rows[i] = names[i] + "  +" + codes[i];
        ListView list = mView.findViewById(R.id.region_list);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same arrays the rows came from, so the name and code
                // returned match the tapped row; the caller reads them in onActivityResult.
                getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("name", names[position]).putExtra("code", codes[position]));
                getActivity().finish();
            }
        });
        return mView;
    }
}

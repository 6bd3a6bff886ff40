/*
 * Lists goods from list() in a RecyclerView and deletes the selected ones through delete(); both
 * are protected so MyFootprintFragment can reuse the screen for another list. load() runs once
 * from onCreateView and again after each successful delete, replacing the whole list. Rows are
 * turned into string maps for CollectionAdapter, and select-all is turned off after each load. The
 * listener given to the constructor is handed to the adapter.
 */
package com.zenvefen.taoxiaole.myselft.mycollection;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.adapter.CollectionAdapter;
import com.zenvefen.taoxiaole.base.BaseFragment;
import com.zenvefen.taoxiaole.base.utils.ToastUtils;
import com.zenvefen.taoxiaole.service.MySelfService;

import java.util.ArrayList;
import java.util.HashMap;

/** The user's favourite goods; delItems() deletes the selected ones on the server. */
public class MyCollectionFragment extends BaseFragment {
    public CollectionAdapter adapter;
    /**
     * One list object shared with the adapter; each load clears and refills it in place.
     */
    private final ArrayList<HashMap<String, String>> list = new ArrayList<>();
    private CollectionAdapter.OnSelectedLister lister;

    public MyCollectionFragment() {
    }

    @SuppressLint("ValidFragment")
    public MyCollectionFragment(CollectionAdapter.OnSelectedLister lister) {
        // Used only when onCreateView builds the adapter; the no-argument constructor leaves it
        // null.
        this.lister = lister;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the money records layout for its list and its empty view.
        mView = inflater.inflate(R.layout.yuedetailedfragment_layout, container, false);
        RecyclerView listView = mView.findViewById(R.id.listView);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CollectionAdapter(getContext(), list, lister);
        listView.setAdapter(adapter);
        // Loads once per view creation.
        load();
        return mView;
    }

    /** Asks for the goods. */
    protected void list(OnLoadListener<HashMap> answer) {
        MySelfService.getInstance(getContext()).collectionList(answer);
    }

    /** Deletes the goods of these ids (joined by commas). */
    protected void delete(String ids, OnLoadListener<HashMap> answer) {
        MySelfService.getInstance(getContext()).delCollection(ids, answer);
    }

    private void load() {
        list(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                // Clearing first makes the list show only what the server returns now, for
                // instance after a delete.
                list.clear();
                for (Object row : (ArrayList) msg.get("data")) {
                    HashMap<String, String> goods = new HashMap<>();
                    // Each key and value goes through String.valueOf, so the adapter reads only
                    // strings.
                    for (Object key : ((HashMap) row).keySet()) goods.put(String.valueOf(key), String.valueOf(((HashMap) row).get(key)));
                    list.add(goods);
                }
                mView.findViewById(R.id.nomessage_layout).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                // The only adapter call after the list is refilled, with select-all off.
                adapter.isSelectAll(false);
            }

            @Override
            public void fail(HashMap msg) {
                ToastUtils.showCenter(getContext(), String.valueOf(msg.get("msg")));
            }
        }, this));
    }

    public void delItems() {
        String ids = adapter.getSelectedIds();
        // An empty id string means nothing is selected, so no request is made.
        if (ids.isEmpty()) {
            ToastUtils.showCenter(getContext(), "请选择要删除的商品");
            return;
        }
        delete(ids, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                ToastUtils.showCenter(getContext(), "删除成功");
                // A successful delete loads the whole list again instead of removing rows locally.
                load();
            }

            @Override
            public void fail(HashMap msg) {
                ToastUtils.showCenter(getContext(), String.valueOf(msg.get("msg")));
            }
        }, this));
    }
}

/*
 * Reuses MyCollectionFragment's screen, loading, selection and delete flow for viewed goods; it
 * swaps only the two server calls, list() and delete(), for the footprint ones.
 */
package com.zenvefen.taoxiaole.myselft.mycollection;

import android.annotation.SuppressLint;

import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.adapter.CollectionAdapter;
import com.zenvefen.taoxiaole.service.MySelfService;

import java.util.HashMap;

/** The goods the user looked at; delItems() deletes the selected ones on the server. */
public class MyFootprintFragment extends MyCollectionFragment {
    public MyFootprintFragment() {
    }

    @SuppressLint("ValidFragment")
    public MyFootprintFragment(CollectionAdapter.OnSelectedLister lister) {
        // The listener is passed up so the shared onCreateView hands it to the adapter.
        super(lister);
    }

    @Override
    protected void list(OnLoadListener<HashMap> answer) {
        MySelfService.getInstance(getContext()).footprintList(answer);
    }

    @Override
    protected void delete(String ids, OnLoadListener<HashMap> answer) {
        MySelfService.getInstance(getContext()).delFootprint(ids, answer);
    }
}

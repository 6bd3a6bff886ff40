/*
 * Lists money records one page at a time in a RecyclerView wrapped by LoadMoreWrapper, which calls
 * onLoadMore when more rows are wanted. Each call raises page and asks load() for it; a reply is
 * dropped if page has moved on since, an empty page turns further loading off, and rows are copied
 * into string maps the adapter reads. A failed page steps page back so the same page is asked
 * again. Subclasses override load() to fetch other records and call reload() to start over from
 * the first page.
 */
package com.zenvefen.taoxiaole.myselft.extract.jifenbao;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;
import com.zenvefen.base.liftful.OnLoadLifefulListener;
import com.zenvefen.base.liftful.OnLoadListener;
import com.zenvefen.taoxiaole.R;
import com.zenvefen.taoxiaole.adapter.TiXianDetaileAdapter;
import com.zenvefen.taoxiaole.base.BaseFragment;
import com.zenvefen.taoxiaole.base.RecyclerViewNoBugLinearLayoutManager;
import com.zenvefen.taoxiaole.service.MySelfService;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A paged list of money records: type 1 the balance's changes, 2 the withdrawals. Pages come from
 * load(); subclasses list other records the same way.
 */
public class YueDetailedFragment extends BaseFragment {
    /**
     * One list object for the fragment's whole life: it is the one handed to the adapter, so it is
     * only cleared or appended.
     */
    private final ArrayList<HashMap<String, String>> list = new ArrayList<>();
    private TiXianDetaileAdapter adapter;
    /**
     * The handle from the last onLoadMore call, kept so reload() can turn loading back on; null
     * until the first call.
     */
    private LoadMoreAdapter.Enabled loadMore;
    /**
     * The last page asked for; 0 means none yet, so the first request is page 1.
     */
    private int page;

    public YueDetailedFragment() {
    }

    /**
     * The type goes into the arguments, which Android restores when it rebuilds the fragment
     * through the no-argument constructor.
     */
    public YueDetailedFragment(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.yuedetailedfragment_layout, container, false);
        final View empty = mView.findViewById(R.id.nomessage_layout);
        final RecyclerView listView = mView.findViewById(R.id.listView);
        adapter = new TiXianDetaileAdapter(getContext(), list);
        listView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        // The wrapper adds the footer, no-more and failed rows around the adapter and is set on
        // the list by into().
        LoadMoreWrapper.with(adapter)
                .setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(true)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(final LoadMoreAdapter.Enabled enabled) {
                        loadMore = enabled;
                        // asked remembers this request's page. If page 2 is asked and reload()
                        // then sets page to 0 and the next call to 1, the late reply for 2 sees 2
                        // != 1 and is dropped.
                        final int asked = ++page;
                        load(asked, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                            @Override
                            public void success(HashMap msg) {
                                if (asked != page) return;
                                ArrayList rows = (ArrayList) msg.get("data");
                                // An empty page ends paging; the empty view below depends on the
                                // whole list, not just this page.
                                if (rows.isEmpty()) enabled.setLoadMoreEnabled(false);
                                for (Object row : rows) list.add(strings((HashMap) row));
                                empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void fail(HashMap msg) {
                                if (asked != page) return;
                                // Stepping back makes the retry ask the same page: page 3 fails,
                                // page becomes 2, and the next onLoadMore asks 3 again.
                                page--;
                                enabled.setLoadFailed(true);
                            }
                        }, YueDetailedFragment.this));
                    }
                })
                .into(listView);
        return mView;
    }

    /** Asks for a page (from 1) of the records. */
    protected void load(int page, OnLoadListener<HashMap> answer) {
        // Type 1 lists balance changes; any other type lists the withdrawals.
        if (getArguments().getInt("type") == 1) MySelfService.getInstance(getContext()).balanceList(page, answer);
        else MySelfService.getInstance(getContext()).withdrawList_userMoney(page, answer);
    }

    /** Lists the records again from the first page. */
    protected void reload() {
        // Resetting to 0 makes the next request page 1 and makes any reply still on its way fail
        // the asked != page check.
        page = 0;
        list.clear();
        // Turns loading back on in case an empty page had turned it off.
        if (loadMore != null) loadMore.setLoadMoreEnabled(true);
        // Both checks are needed because reload() may run before onCreateView has made the adapter
        // or any page was asked.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Every key and value goes through String.valueOf, so an Integer 3 becomes "3" in the map the
     * adapter reads.
     */
    private static HashMap<String, String> strings(HashMap row) {
        HashMap<String, String> text = new HashMap<>();
        for (Object key : row.keySet()) text.put(String.valueOf(key), String.valueOf(row.get(key)));
        return text;
    }
}

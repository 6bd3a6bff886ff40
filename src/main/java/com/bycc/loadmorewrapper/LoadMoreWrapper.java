package com.bycc.loadmorewrapper;

import android.support.v7.widget.RecyclerView;

/** Builds a LoadMoreAdapter around a list's adapter: its footer views and its listener. */
public class LoadMoreWrapper {
    private final RecyclerView.Adapter inner;
    private int footerRes;
    private int noMoreRes;
    private int failedRes;
    private boolean showNoMore;
    private LoadMoreAdapter.OnLoadMoreListener listener;

    private LoadMoreWrapper(RecyclerView.Adapter inner) {
        this.inner = inner;
    }

    public static LoadMoreWrapper with(RecyclerView.Adapter adapter) {
        return new LoadMoreWrapper(adapter);
    }

    /** The footer shown while the next page loads. */
    public LoadMoreWrapper setFooterView(int layoutRes) {
        footerRes = layoutRes;
        return this;
    }

    /** The footer shown when there are no more pages. */
    public LoadMoreWrapper setNoMoreView(int layoutRes) {
        noMoreRes = layoutRes;
        return this;
    }

    /** The footer shown when a page failed; a tap on it loads again. */
    public LoadMoreWrapper setLoadFailedView(int layoutRes) {
        failedRes = layoutRes;
        return this;
    }

    public LoadMoreWrapper setShowNoMoreEnabled(boolean enabled) {
        showNoMore = enabled;
        return this;
    }

    public LoadMoreWrapper setListener(LoadMoreAdapter.OnLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    /** Puts the wrapped adapter on the list. */
    public LoadMoreAdapter into(RecyclerView recyclerView) {
        LoadMoreAdapter adapter = new LoadMoreAdapter(inner, recyclerView, footerRes, noMoreRes, failedRes, listener);
        adapter.setShowNoMoreEnabled(showNoMore);
        recyclerView.setAdapter(adapter);
        return adapter;
    }
}

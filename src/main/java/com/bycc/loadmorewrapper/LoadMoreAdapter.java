/*
 * Wraps an inner adapter and adds at most one footer row after its items; footerType chooses which
 * one from the failed, enabled and no-more flags. The next page is requested when the loading
 * footer is bound, and again after each inner data change if that footer is still in the list,
 * which keeps a short page from stopping the loading. The loading flag allows one request until
 * the inner data changes or setLoadFailed runs. The listener receives Enabled so it can switch
 * loading off or mark a failure.
 */
package com.bycc.loadmorewrapper;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list's adapter with a footer: while more may load, the loading footer; when it shows, the
 * listener is asked for the next page, once until the list's data changes. Then the no-more or
 * the load-failed footer.
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * An inner view type equal to one of these values would be treated as a footer by
     * onCreateViewHolder.
     */
    private static final int TYPE_FOOTER = -2001;
    private static final int TYPE_NO_MORE = -2002;
    private static final int TYPE_FAILED = -2003;

    public interface OnLoadMoreListener {
        void onLoadMore(Enabled enabled);
    }

    /** Handed to the listener: switches loading more on or off. */
    public class Enabled {
        public void setLoadMoreEnabled(boolean enabled) {
            // Once this is off, footerType falls through to the no-more footer or to no footer, so
            // the loading footer is never bound again.
            loadMoreEnabled = enabled;
            notifyDataSetChanged();
        }

        public void setLoadFailed(boolean failed) {
            LoadMoreAdapter.this.setLoadFailed(failed);
        }
    }

    private final RecyclerView.Adapter inner;
    private final RecyclerView recyclerView;
    private final OnLoadMoreListener listener;
    private final Enabled enabled = new Enabled();
    /**
     * A single view is reused for every loading-footer holder; onCreateViewHolder detaches it from
     * any earlier parent first.
     */
    public View mFooterView;
    private final View noMoreView;
    private final View failedView;
    private boolean loadMoreEnabled = true;
    private boolean showNoMore;
    private boolean loadFailed;
    private boolean loading;

    LoadMoreAdapter(RecyclerView.Adapter inner, RecyclerView recyclerView, int footerRes, int noMoreRes, int failedRes, OnLoadMoreListener listener) {
        this.inner = inner;
        this.recyclerView = recyclerView;
        this.listener = listener;
        LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
        mFooterView = inflater.inflate(footerRes, recyclerView, false);
        // A resource id of 0 means no such footer; footerType then never returns its type.
        noMoreView = noMoreRes == 0 ? null : inflater.inflate(noMoreRes, recyclerView, false);
        failedView = failedRes == 0 ? null : inflater.inflate(failedRes, recyclerView, false);
        if (failedView != null) {
            failedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the failed footer clears the failure; if loading is still enabled
                    // the loading footer returns, and binding it asks for the page again.
                    setLoadFailed(false);
                }
            });
        }
        // Every insert, remove or change in the inner data counts as the requested page arriving
        // and clears the loading flag.
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                pageArrived();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                pageArrived();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                pageArrived();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                pageArrived();
            }
        });
    }

    private void pageArrived() {
        loading = false;
        notifyDataSetChanged();
        // Posted so the check happens after the list has laid out the new data: if the loading
        // footer is still attached, for example because the page did not fill the screen, the next
        // page is requested at once.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (mFooterView.getParent() != null) loadMore();
            }
        });
    }

    private void loadMore() {
        // Once a request is sent, loading blocks further ones until pageArrived or setLoadFailed
        // resets it, so repeated binds of the footer ask only once.
        if (loadMoreEnabled && !loadFailed && !loading && listener != null) {
            loading = true;
            listener.onLoadMore(enabled);
        }
    }

    public void setShowNoMoreEnabled(boolean enabled) {
        showNoMore = enabled;
        notifyDataSetChanged();
    }

    public void setLoadFailed(boolean failed) {
        loadFailed = failed;
        // Clearing loading here lets the loading footer ask again after a retry.
        loading = false;
        notifyDataSetChanged();
    }

    /**
     * Failed takes priority over loading, and loading over no-more; 0 means no footer. For
     * example, with loadFailed set but no failed view and loading still enabled, the loading
     * footer shows but loadMore asks for nothing while loadFailed stays set.
     */
    private int footerType() {
        if (loadFailed && failedView != null) return TYPE_FAILED;
        if (loadMoreEnabled) return TYPE_FOOTER;
        return showNoMore && noMoreView != null ? TYPE_NO_MORE : 0;
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + (footerType() == 0 ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the single position after the inner items gets the footer type.
        return position < inner.getItemCount() ? inner.getItemViewType(position) : footerType();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type that is not a footer's goes to the inner adapter.
        View footer = viewType == TYPE_FOOTER ? mFooterView : viewType == TYPE_NO_MORE ? noMoreView : viewType == TYPE_FAILED ? failedView : null;
        if (footer == null) return inner.onCreateViewHolder(parent, viewType);
        // A view can have only one parent, and a recycled footer holder may still hold this shared
        // view.
        if (footer.getParent() != null) ((ViewGroup) footer.getParent()).removeView(footer);
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < inner.getItemCount()) {
            inner.onBindViewHolder(holder, position);
        } else if (holder.getItemViewType() == TYPE_FOOTER) {
            loadMore();
        }
    }
}

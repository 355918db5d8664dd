package com.lantalio.connectedcar.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks its handler for the next page when the list is scrolled down to within a few rows of its
 * end. One page is asked for at a time: the next is asked for once the handler reports the page
 * loaded, or once the list has changed length (for example after a refresh).
 */
public class InfiniteScrollRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    private InfiniteScrollHandler handler;
    private boolean loading;
    private int requestedItemCount;

    public InfiniteScrollRecyclerOnScrollListener() {
        // Default c'tor
    }

    public void setInfiniteScrollHandler(InfiniteScrollHandler handler) {
        this.handler = handler;
        this.loading = false;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (handler == null || dy <= 0) return;

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int itemCount = layoutManager.getItemCount();
        if (loading && itemCount == requestedItemCount) return;

        if (layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= itemCount) {
            loading = true;
            requestedItemCount = itemCount;
            handler.loadNextPage(new InfiniteScrollPageLoadHandler());
        }
    }

    /**
     * Loads pages for the listener, and turns infinite scrolling on and off.
     */
    public interface InfiniteScrollHandler {

        void loadNextPage(InfiniteScrollPageLoadHandler handler);

        void setInfiniteScrollingEnabled(boolean enabled);
    }

    /**
     * Handed to {@link InfiniteScrollHandler#loadNextPage}; told when the page has loaded.
     */
    public class InfiniteScrollPageLoadHandler {

        /**
         * A page with fewer items than the page size is the last one, so scrolling stops loading.
         */
        public void loadFinished(int itemsLoaded, int pageSize) {
            loading = false;
            if (itemsLoaded < pageSize && handler != null) {
                handler.setInfiniteScrollingEnabled(false);
            }
        }
    }
}

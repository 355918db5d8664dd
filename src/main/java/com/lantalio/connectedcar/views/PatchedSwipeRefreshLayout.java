package com.lantalio.connectedcar.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Defers {@link #setRefreshing(boolean)} calls made before the first measure pass
 * and applies the last requested state once the layout has been measured.
 */
public class PatchedSwipeRefreshLayout extends SwipeRefreshLayout {

    private boolean measured;
    private boolean pendingRefreshing;

    public PatchedSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public PatchedSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!measured) {
            measured = true;
            setRefreshing(pendingRefreshing);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (!measured) {
            pendingRefreshing = refreshing;
            return;
        }
        super.setRefreshing(refreshing);
    }
}

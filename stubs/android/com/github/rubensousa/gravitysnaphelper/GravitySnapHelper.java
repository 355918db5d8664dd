// Stand-in for GravitySnapHelper (com.github.rubensousa:gravitysnaphelper), written from the app's callers: a snap helper
// for LinearLayoutManager lists that snaps the item nearest the start edge (Gravity.START / TOP) or the end edge
// (Gravity.END / BOTTOM) to that edge, and tells the SnapListener the position it snapped to once the list rests.
// When the list is scrolled to its far end, enableSnapLastItem says whether the last item is still snapped to.
package com.github.rubensousa.gravitysnaphelper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

public class GravitySnapHelper extends LinearSnapHelper {

    private final boolean snapToStart;
    private final boolean snapLastItem;
    private final SnapListener listener;
    private boolean isRtl;
    private boolean scrolled;

    public GravitySnapHelper(int gravity, boolean enableSnapLastItem, SnapListener snapListener) {
        this.snapToStart = gravity == Gravity.START || gravity == Gravity.TOP;
        this.snapLastItem = enableSnapLastItem;
        this.listener = snapListener;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        if (recyclerView != null) {
            isRtl = recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    scrolled |= dx != 0 || dy != 0;
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolled) {
                        scrolled = false;
                        View snapView = findSnapView(recyclerView.getLayoutManager());
                        if (snapView != null) {
                            listener.onSnap(recyclerView.getLayoutManager().getPosition(snapView));
                        }
                    }
                }
            });
        }
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToEdge(targetView, OrientationHelper.createHorizontalHelper(layoutManager), isRtl);
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToEdge(targetView, OrientationHelper.createVerticalHelper(layoutManager), false);
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
        boolean rtl = isRtl && lm.canScrollHorizontally();
        OrientationHelper helper = lm.canScrollHorizontally()
                ? OrientationHelper.createHorizontalHelper(lm) : OrientationHelper.createVerticalHelper(lm);
        int edgeChild = snapToStart ? lm.findFirstVisibleItemPosition() : lm.findLastVisibleItemPosition();
        if (edgeChild == RecyclerView.NO_POSITION) {
            return null;
        }
        boolean atFarEnd = snapToStart
                ? lm.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1
                : lm.findFirstCompletelyVisibleItemPosition() == 0;
        if (atFarEnd) {
            return snapLastItem ? lm.findViewByPosition(snapToStart ? lm.getItemCount() - 1 : 0) : null;
        }
        View child = lm.findViewByPosition(edgeChild);
        // The part of the edge child still inside the list; past half of it, the list snaps to it, else to its neighbour.
        boolean leftOrTop = snapToStart != rtl;
        int visible = leftOrTop
                ? helper.getDecoratedEnd(child) - helper.getStartAfterPadding()
                : helper.getEndAfterPadding() - helper.getDecoratedStart(child);
        if (visible * 2 >= helper.getDecoratedMeasurement(child)) {
            return child;
        }
        return lm.findViewByPosition(snapToStart ? edgeChild + 1 : edgeChild - 1);
    }

    // How far the list must scroll for the view to sit on the snapping edge (left/top or right/bottom on screen).
    private int distanceToEdge(View targetView, OrientationHelper helper, boolean rtl) {
        if (snapToStart != rtl) {
            return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
    }

    public interface SnapListener {
        void onSnap(int position);
    }
}

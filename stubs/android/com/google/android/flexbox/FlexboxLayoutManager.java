// Stand-in for Flexbox (com.google.android:flexbox), written from the app's callers: a RecyclerView layout manager
// laying its (equally wide) items out in rows (FlexDirection.ROW) that wrap onto the next row when the width is used up,
// each row justified as justifyContent says and its items aligned in the row as alignItems says. Built on the
// support library's GridLayoutManager: the span count is the number of items that fit in a row.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FlexboxLayoutManager extends GridLayoutManager {

    private int mJustifyContent = 0;
    private int mFlexWrap = 1;
    private int mAlignItems = 4;

    public FlexboxLayoutManager(Context context, int flexDirection) {
        super(context, 1);
    }

    // FLEX_START 0, FLEX_END 1, CENTER 2, SPACE_BETWEEN 3, SPACE_AROUND 4, SPACE_EVENLY 5
    public void setJustifyContent(int justifyContent) {
        mJustifyContent = justifyContent;
        requestLayout();
    }

    // NOWRAP 0, WRAP 1
    public void setFlexWrap(int flexWrap) {
        mFlexWrap = flexWrap;
        requestLayout();
    }

    // FLEX_START 0, FLEX_END 1, CENTER 2, BASELINE 3, STRETCH 4
    public void setAlignItems(int alignItems) {
        mAlignItems = alignItems;
        requestLayout();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (!state.isPreLayout() && state.getItemCount() > 0 && getWidth() > 0) {
            int spanCount = state.getItemCount();
            if (mFlexWrap != 0) {
                View first = recycler.getViewForPosition(0);
                measureChildWithMargins(first, 0, 0);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) first.getLayoutParams();
                int itemWidth = getDecoratedMeasuredWidth(first) + lp.leftMargin + lp.rightMargin;
                recycler.recycleView(first);
                spanCount = Math.max(1, Math.min(spanCount, (getWidth() - getPaddingLeft() - getPaddingRight()) / Math.max(1, itemWidth)));
            }
            setSpanCount(spanCount);
        }
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void layoutDecoratedWithMargins(View child, int left, int top, int right, int bottom) {
        int width = right - left;
        int column = getPosition(child) % getSpanCount();
        int inRow = Math.min(getSpanCount(), getItemCount() - (getPosition(child) - column));
        int free = getWidth() - getPaddingLeft() - getPaddingRight() - inRow * width;
        int x;
        switch (mJustifyContent) {
            case 1:
                x = free + column * width;
                break;
            case 2:
                x = free / 2 + column * width;
                break;
            case 3:
                x = inRow > 1 ? column * (width + free / (inRow - 1)) : 0;
                break;
            case 4:
                x = free / inRow / 2 + column * (width + free / inRow);
                break;
            case 5:
                x = free / (inRow + 1) + column * (width + free / (inRow + 1));
                break;
            default:
                x = column * width;
        }
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
        switch (mAlignItems) {
            case 1:
                top = bottom - height;
                break;
            case 2:
                top += (bottom - top - height) / 2;
                bottom = top + height;
                break;
            case 4:
                break;
            default:
                bottom = top + height;
        }
        super.layoutDecoratedWithMargins(child, getPaddingLeft() + x, top, getPaddingLeft() + x + width, bottom);
    }
}

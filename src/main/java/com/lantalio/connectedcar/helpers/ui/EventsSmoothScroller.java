package com.lantalio.connectedcar.helpers.ui;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

/**
 * Smooth scroller that brings the target event to the top of the list.
 */
public class EventsSmoothScroller extends LinearSmoothScroller {

    public EventsSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}

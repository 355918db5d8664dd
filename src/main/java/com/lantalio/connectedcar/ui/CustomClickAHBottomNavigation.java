package com.lantalio.connectedcar.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

/**
 * Bottom navigation whose tab selection is locked while the view is not clickable: taps on the
 * tabs are then swallowed, and {@link #isSelectionLocked()} tells code that selects tabs itself.
 */
public class CustomClickAHBottomNavigation extends AHBottomNavigation {

    public CustomClickAHBottomNavigation(Context context) {
        this(context, null);
    }

    public CustomClickAHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSelectionLocked() {
        return !isClickable();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isSelectionLocked() || super.onInterceptTouchEvent(ev);
    }
}

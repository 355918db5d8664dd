/*
 * A toolbar whose own touch handler reports every touch as unhandled, so the event is not consumed
 * by the toolbar itself and goes back to its parent.
 */
package com.lantalio.connectedcar.views;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NonClickableToolbar extends Toolbar {

    public NonClickableToolbar(Context context) {
        this(context, null);
    }

    public NonClickableToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}

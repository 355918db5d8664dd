/*
 * A parallax scroll view that never intercepts touches starting over one chosen child, so that
 * child keeps its gestures while touches below it can still start a scroll. The child is given by
 * id and resolved at each layout. Its measured height is the boundary.
 */
package com.lantalio.connectedcar.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PartialParallaxScrollView extends com.nirhart.parallaxscroll.views.ParallaxScrollView {

    View viewToAvoid;
    int viewToAvoidId;
    float avoidViewBottom;

    public PartialParallaxScrollView(Context context) {
        this(context, null);
    }

    public PartialParallaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        resolveViewToAvoid();
    }

    public void setViewToAvoidForScrollingStartGesture(int viewId) {
        viewToAvoidId = viewId;
    }

    /**
     * The view is looked up once and cached, so changing the id after it is found has no effect.
     * Its height is read again on every layout.
     */
    private void resolveViewToAvoid() {
        if (viewToAvoid == null) {
            if (viewToAvoidId != 0) {
                viewToAvoid = findViewById(viewToAvoidId);
            }
        }

        if (viewToAvoid != null) {
            avoidViewBottom = viewToAvoid.getMeasuredHeight();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Example: a boundary of 200 and scrollY of 50 give 150. A touch at y 100 is left to the
        // children, and one at y 180 goes to the parent class.
        float avoidViewPageLocation = avoidViewBottom - getScrollY();

        if (ev.getY() > avoidViewPageLocation) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }
}

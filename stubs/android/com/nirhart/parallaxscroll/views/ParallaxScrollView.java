// Stand-in for ParallaxScroll (com.nirhart.parallaxscroll), written from the app's callers: a ScrollView whose content's
// first child (the parallaxed view) scrolls slower than the rest, moved down by scrollY / 1.9 (the library's default factor).
package com.nirhart.parallaxscroll.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class ParallaxScrollView extends ScrollView {

    private static final float DEFAULT_PARALLAX_FACTOR = 1.9f;

    private View parallaxedView;

    public ParallaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            parallaxedView = ((ViewGroup) getChildAt(0)).getChildAt(0);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (parallaxedView != null) {
            parallaxedView.setTranslationY(t / DEFAULT_PARALLAX_FACTOR);
        }
    }
}

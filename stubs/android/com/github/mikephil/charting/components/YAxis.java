// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written from the app's callers: a vertical (value) axis of a chart.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class YAxis extends AxisBase {

    protected boolean mDrawZeroLine = false;
    protected int mZeroLineColor = Color.GRAY;

    public void setDrawZeroLine(boolean mDrawZeroLine) {
        this.mDrawZeroLine = mDrawZeroLine;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    public int getZeroLineColor() {
        return mZeroLineColor;
    }
}

// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written from the app's callers: a set of bars as the chart reads it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;

public interface IBarDataSet {

    String getLabel();

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    int getColor();

    void setValueTextColor(int color);

    int getValueTextColor();

    void setValueFormatter(IValueFormatter f);

    IValueFormatter getValueFormatter();
}

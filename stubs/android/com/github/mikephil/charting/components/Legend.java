// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written from the app's callers: the legend under a chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}

// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written from the app's callers: the description of a
// chart (the app only removes it, with setDescription(null); this stand-in draws none).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}

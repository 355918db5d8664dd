// Stand-in for Flexbox (com.google.android:flexbox), written from the app's callers: the main axis of a flex layout.
package com.google.android.flexbox;

public @interface FlexDirection {

    int ROW = 0;
}

/*
 * Receives tab selection callbacks and sets the navigation bar's title and subtitle.
 */
package com.lantalio.connectedcar.fragments.tripdetail;

import android.support.design.widget.TabLayout;

public interface TripDetailTabListener extends TabLayout.OnTabSelectedListener {
  void updateNavigationBar(String title, String subtitle);
}

/*
 * Host-side actions the fault list triggers: updating the title and refresh indicator, requesting
 * data, toggling the toolbar border.
 */
package com.lantalio.connectedcar.fragments.dashboard;

import java.util.Date;

public interface NavigationHost {
	void updateNavigation(String title, boolean refreshing, Date lastUpdated);

	void updateNavigation(String title, boolean refreshing, Date lastUpdated, boolean includeTimestamp);

	void requestDataRefresh();

	void setToolbarBorderVisible(boolean visible);
}

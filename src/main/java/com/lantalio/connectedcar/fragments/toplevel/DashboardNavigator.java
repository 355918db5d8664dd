/*
 * Contract for setting dashboard toolbar and eco-score badge data and for navigating to the
 * eco-score overview.
 */
package com.lantalio.connectedcar.fragments.toplevel;

public interface DashboardNavigator {
    void setDashboardToolbarData(String toolbarContent, String currencySymbol, String ecoScore, boolean ecoScoreBadgeVisible, Boolean ecoScoreBadgeOffset, Boolean trendDownVisible);

    void navigateToEcoScoreOverview();
}

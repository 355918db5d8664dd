/*
 * Callbacks a host implements to set navigation title, subtitle and visibility.
 */
package com.lantalio.connectedcar.fragments.heretothere;

public interface NavigationHost {
    void setNavigationTitle(String title);
    void setNavigationSubtitle(String subtitle);
    void updateNavigation(boolean hide, boolean isChildFragment);
}

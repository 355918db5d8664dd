/*
 * Common contract for top-level screens: an identifier, scroll-to-top, a selection hook and
 * whether refresh is supported.
 */
package com.lantalio.connectedcar.fragments.toplevel;

public interface TopLevelFragment {
    FragmentId getFragmentId();
    void scrollToTop();
    void onSelected();
    boolean supportsRefresh();

    enum FragmentId {
        DASHBOARD,
        TRIPS_LIST,
        ECO_SCORE,
        DRIVER_STATS,
        ACHIEVE,
        MORE, BADGES_LIST, LEADERBOARD,

    }
}

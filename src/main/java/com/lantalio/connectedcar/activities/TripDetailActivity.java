/*
 * Shows one trip in two tabs, overview (0) and events (1), swapping the matching fragment into a
 * single container. The trip id from the "selectedTrip" extra goes to both fragments when they are
 * created. On recreation, fragments found by tag are reused and reattached to this activity, and
 * the saved tab index decides which one appears. Switching to events copies the trip and its
 * events from the overview fragment and restores the map zoom saved when the events tab was last
 * left. A menu item opens the trip label dialog on the current tab.
 */
package com.lantalio.connectedcar.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.tripdetail.TripDetailEventsFragment;
import com.lantalio.connectedcar.fragments.tripdetail.TripDetailOverviewFragment;
import com.lantalio.connectedcar.fragments.tripdetail.TripDetailTabListener;

import com.lantalio.connectedcar.helpers.AppLogger;

public class TripDetailActivity
        extends AbstractRootAppCompatActivity
        implements TabLayout.OnTabSelectedListener, TripDetailTabListener {

    /**
     * Item id given to menu.add and matched in onOptionsItemSelected; it only has to differ from
     * the other ids handled there, such as android.R.id.home.
     */
    public static final int TAG_TRIP_MENU_ID = 234;

    public static final String CURRENTLY_SELECTED_TAB = "selected-tab-index";
    public static final String OVERVIEW_FRAGMENT_TAG = "overview-fragment";
    public static final String EVENTS_FRAGMENT_TAG = "events-fragment";

    TripDetailOverviewFragment overviewFragment;
    TripDetailEventsFragment eventsFragment;


    /**
     * 0 for overview, 1 for events; saved in onSaveInstanceState and read back in onCreate.
     */
    private int currentTab;
    /**
     * Null until the events tab has been left at least once.
     */
    private Double currentZoomLevel;
    /**
     * Set only inside onTabSelected, so a tab selection triggered while one is being handled
     * returns at once.
     */
    boolean tabChangingInProgress;

    private void configureActionBar(ActionBar ab) {
        if (ab == null) {
            return;
        }

        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void inject(ConnectedCarInjector component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trip_detail);
        setSupportActionBar(toolbar);
        configureActionBar(getSupportActionBar());

        // Passed as is to both fragments, even when the extra is missing.
        String tripID = getIntent().getStringExtra("selectedTrip");

        // Handle re-entrancy.
        if (savedInstanceState != null) {
            // Only after recreation can the fragment manager still hold the earlier fragments; on
            // a first launch both are created new.
            overviewFragment = (TripDetailOverviewFragment) getFragmentManager().findFragmentByTag(OVERVIEW_FRAGMENT_TAG);
        }
        if (overviewFragment == null) {
            overviewFragment = TripDetailOverviewFragment.newInstance(tripID, this);
        } else {
            // A reused fragment is pointed back at this activity instance as its listener.
            overviewFragment.setLabelListener(this);
        }

        // Handle re-entry.
        if (savedInstanceState != null) {
            eventsFragment = (TripDetailEventsFragment) getFragmentManager().findFragmentByTag(EVENTS_FRAGMENT_TAG);
        }

        if (eventsFragment == null) {
            eventsFragment = TripDetailEventsFragment.newInstance(tripID, this);
        } else {
            eventsFragment.setHost(this);
        }

        // Depending on the selected tab index we need to present a different fragment.
        AbstractRootFragment fragment = overviewFragment;
        String tabFragmentTag = OVERVIEW_FRAGMENT_TAG;
        if (savedInstanceState != null) {
            // Defaults to 0 when the key is absent, and any value other than 1 shows the overview.
            currentTab = savedInstanceState.getInt(CURRENTLY_SELECTED_TAB, 0);
            if (currentTab == 1) {
                fragment = eventsFragment;
                tabFragmentTag = EVENTS_FRAGMENT_TAG;
            }
        }
        // Not added to the back stack, so back and Up leave the activity.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment, tabFragmentTag).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Add the tag trip item and always show it in the action bar.
        menu.add(0, TAG_TRIP_MENU_ID, 0, R.string.tag_trips_settings_item_title)
                .setIcon(R.drawable.ic_actionbar_tag).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case TAG_TRIP_MENU_ID:
                // The dialog opens on the fragment that is on screen, chosen by currentTab.
                if (currentTab == 0) {
                    overviewFragment.showTripLabelDialog();
                } else if (currentTab == 1) {
                    eventsFragment.showTripLabelDialog();
                } else {
                    // We shouldn't get here.
                    AppLogger.warn("Couldn't find any fragment ot handle Trip label change request!");
                }
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURRENTLY_SELECTED_TAB, currentTab);
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Selecting the tab that is already current does nothing.
        if (this.tabChangingInProgress) {
            return;
        }
        if (currentTab == tab.getPosition()) {
            return;
        }

        tabChangingInProgress = true;

        // Handle transition between tabs .
        if (currentTab == 1 && eventsFragment != null) {
            currentZoomLevel = eventsFragment.getMapZoom();
        }

        int position = tab.getPosition();
        AppLogger.debug("Selecting tab number %d", position);
        switch (position) {
            case 0:
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, overviewFragment, OVERVIEW_FRAGMENT_TAG)
                        .commit();
                break;
            case 1:
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, eventsFragment, EVENTS_FRAGMENT_TAG)
                        .commit();

                // After commit the events fragment gets the trip and events already held by the
                // overview fragment, plus the saved zoom.
                eventsFragment.trip = overviewFragment.currentTrip;
                eventsFragment.setMapZoom(currentZoomLevel);
                eventsFragment.tripEvents = overviewFragment.tripEvents;
                break;
        }
        // Updated only after the swap, so the zoom check above still saw the tab being left.
        currentTab = position;
        tabChangingInProgress = false;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Start time becomes the bar's title and end time its detail line.
     */
    @Override
    public void updateNavigationBar(String startTime, String endTime) {

        setNavTitleText(startTime);
        setNavDetailText(endTime);

    }
}

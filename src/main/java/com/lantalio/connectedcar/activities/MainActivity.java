/*
 * Hosts the app's main screen: a bottom navigation bar whose tabs switch among top-level fragments
 * kept in one container, plus a custom dashboard toolbar used only on the first tab. onCreate
 * builds the fragments, reusing any that the FragmentManager restored by tag. It adds bar items in
 * the same order, so a tab position indexes the fragments list, and then wires the click handlers.
 * selectTab shows one fragment, hides the rest, logs analytics and swaps toolbars. The selected
 * tab survives recreation through the saved-instance bundle, and the dashboard pushes its header
 * data back through setDashboardToolbarData.
 */
package com.lantalio.connectedcar.activities;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.core.helpers.pushes.NotificationsHelper;
import com.lantalio.connectedcar.data.queries.DriverIdQuery;
import com.lantalio.connectedcar.data.validators.PhoneNumberValidator;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.badges.AchieveFragment;
import com.lantalio.connectedcar.fragments.connectedstatus.CarStatusDialogFragment;
import com.lantalio.connectedcar.fragments.driverstats.DriverStatsFragment;
import com.lantalio.connectedcar.fragments.meta.CallDialogFragment;
import com.lantalio.connectedcar.fragments.toplevel.DashboardFragment;
import com.lantalio.connectedcar.fragments.toplevel.DashboardNavigator;
import com.lantalio.connectedcar.fragments.toplevel.MoreFragment;
import com.lantalio.connectedcar.fragments.toplevel.TopLevelFragment;
import com.lantalio.connectedcar.fragments.toplevel.TripsFragment;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.NavigationHandler;
import com.lantalio.connectedcar.ui.CustomClickAHBottomNavigation;
import com.lantalio.connectedcar.ui.SnackbarOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.lantalio.connectedcar.helpers.AppLogger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AbstractRootAppCompatActivity implements DashboardNavigator {

    /**
     * Request code passed with the Play services error dialog, so a resolution result can be told
     * apart from other activity results.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Tabs in this bar must stay in the same order as fragments, because the tab listener indexes
     * fragments with the position it receives.
     */
    @BindView(R.id.bottom_navigation) public CustomClickAHBottomNavigation bottomNavigation;

    @BindView(R.id.dashboard_toolbar) public ViewGroup dashboardToolbar;
    @BindView(R.id.dashboard_toolbar_loading_layout) public ViewGroup dashboardToolbarLoadingLayout;
    @BindView(R.id.dashboard_toolbar_loaded_layout) public ViewGroup dashboardToolbarLoadedLayout;
    @BindView(R.id.dashboard_toolbar_title) public TextView dashboardTitleTextView;
    @BindView(R.id.dashboard_toolbar_subtitle) public TextView dashboardSubtitleTextView;
    @BindView(R.id.dashboard_toolbar_name_car_layout) public ViewGroup dashboardNameCarTapArea;
    @BindView(R.id.dashboard_toolbar_name_car_text) public TextView dashboardNameCarTextView;
    @BindView(R.id.dashboard_toolbar_call) public Button dashboardToolbarCallButton;
    /**
     * These two are not bound by annotation; onCreate assigns them with findViewById, so they are
     * null before then.
     */
    public View dashboardCarStatusButton;
    public ImageView dashboardCarStatusImage;

    @BindColor(R.color.colorNavigationBackground) public int bottomBarColor;
    @BindColor(R.color.colorBottomBarActiveItem) public int bottomBarActiveColor;
    @BindColor(R.color.colorBottomBarInactiveItem) public int bottomBarInactiveColor;

    private DashboardFragment dashboardFragment;
    private TripsFragment tripsFragment;
    private DriverStatsFragment driverScoreFragment;
    private AchieveFragment achieveFragment;
    private MoreFragment moreFragment;
    /**
     * Top-level fragments in tab order; filled by buildNavigationFragments and read by every
     * selection and navigation method.
     */
    private List<TopLevelFragment> fragments;
    /**
     * Fixed positions used to build fragment tags and to pick the dashboard toolbar; with all five
     * fragments present, position 2 gives the driver stats fragment the tag
     * main-activity-fragment-at-position-2.
     */
    private static final int FRAGMENT_DASHBOARD_POSITION = 0;
    private static final int FRAGMENT_TRIPS_POSITION = 1;
    private static final int FRAGMENT_ECO_SCORE_POSITION = 2;
    private static final int FRAGMENT_BADGES_POSITION = 3;
    private static final int FRAGMENT_MORE_POSITION = 4;
    private static final String FRAGMENTS_TEMPLATE = "main-activity-fragment-at-position-%d";
    /**
     * Index into fragments of the tab being shown; written by selectAndShowFragmentAtIndex and
     * saved in onSaveInstanceState.
     */
    private int selectedTab;
    /**
     * Not kept in the bundle, so it starts false in every new activity instance and onCreate
     * selects the first tab each time.
     */
    private boolean hasSetupView;
    public Tracker analyticsHelper;
    public NotificationsHelper notificationsHelper;

    /**
     * Snackbars are anchored to the same container the tab fragments are placed in.
     */
    @Override protected int getIdentifierOfContainerForSnackbar(){
        return R.id.main_container;
    }

    /**
     * Runs on the main thread because it moves the bottom bar; only the MAIN_TRIPS target is acted
     * on, and any other target is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleNavigationEvents(NavigationHandler.NavigationRequestedEvent event) {
        if (event.getNavigationTarget() == NavigationHandler.NavigationRequestedEvent.NavigationTarget.MAIN_TRIPS) {
            navigateToTripList();
        }
    }

    /**
     * This class assigns none of these fields, nor analyticsHelper or notificationsHelper; inject
     * is where the activity is handed to the injector.
     */
    protected DriverIdQuery userQuery;
    protected Settings settings;
    protected SnackbarOwner snackbarOwner;

    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    private void buildNavigationFragments() {
        FragmentManager fragmentManager = getFragmentManager();
        // After recreation the FragmentManager brings back fragments it had added, under the tags
        // given in selectAndShowFragmentAtIndex; reusing them here stops a second copy from
        // stacking in the container. A tag that is missing, or that holds another type, gets a
        // fresh instance.
        Fragment fragment = fragmentManager.findFragmentByTag(tagForFragmentAtPosition(FRAGMENT_ECO_SCORE_POSITION));
        if (fragment instanceof DriverStatsFragment) {
            driverScoreFragment = (DriverStatsFragment) fragment;
        } else {
            driverScoreFragment = DriverStatsFragment.newInstance();
        }

        fragment = fragmentManager.findFragmentByTag(tagForFragmentAtPosition(FRAGMENT_TRIPS_POSITION));
        if (fragment instanceof TripsFragment) {
            tripsFragment = (TripsFragment)fragment;
        } else {
            tripsFragment = TripsFragment.newInstance();
        }

        fragment = fragmentManager.findFragmentByTag(tagForFragmentAtPosition(FRAGMENT_BADGES_POSITION));
        if (fragment instanceof AchieveFragment) {
            achieveFragment = (AchieveFragment) fragment;
        } else {
            achieveFragment = AchieveFragment.newInstance();
        }

        fragment = fragmentManager.findFragmentByTag(tagForFragmentAtPosition(FRAGMENT_DASHBOARD_POSITION));
        if (fragment instanceof DashboardFragment) {
            dashboardFragment = (DashboardFragment) fragment;
            // A restored dashboard is given this activity as its navigator, the same one a new
            // instance receives through newInstance.
            dashboardFragment.setNavigator(this);
        } else {
            dashboardFragment = DashboardFragment.newInstance(this);
        }

        fragment = fragmentManager.findFragmentByTag(tagForFragmentAtPosition(FRAGMENT_MORE_POSITION));
        if (fragment instanceof MoreFragment) {
            moreFragment = (MoreFragment) fragment;
        } else {
            moreFragment = MoreFragment.newInstance();
        }

        // List order is tab order and must match configureBottomNavigationItems: dashboard, trips,
        // driver stats, badges when present, then more.
        fragments = new ArrayList<>();
        fragments.add(dashboardFragment);
        fragments.add(tripsFragment);
        fragments.add(driverScoreFragment);
        if (achieveFragment != null) {
            fragments.add(achieveFragment);
        }
        fragments.add(moreFragment);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        setSupportActionBar(toolbar);

        buildNavigationFragments();
        configureBottomNavigationStyles();
        configureBottomNavigationItems();

        dashboardCarStatusButton = findViewById(R.id.dashboard_toolbar_car_status);
        dashboardCarStatusImage = findViewById(R.id.dashboard_toolbar_car_status_image);
        // Logs the tap, then opens the car status dialog.
        dashboardCarStatusButton.setOnClickListener((View button) -> {
            analyticsHelper.trackButtonAction(Category.OVERVIEW, Screen.OVERVIEW, Button2.CARSTATUS_BUTTON, Action.CLICKED);
            CarStatusDialogFragment dialogFragment = CarStatusDialogFragment.newInstance();
            dialogFragment.show(getFragmentManager(), "");
        });

        // Reselecting the tab already shown only scrolls it to the top. A new tab is shown through
        // selectTab, the options menu is rebuilt for it, and only then is the fragment told it was
        // selected. Returning true accepts the selection.
        bottomNavigation.setOnTabSelectedListener((int position, boolean wasItemReselected) -> {
            TopLevelFragment currentFragment = fragments.get(position);
            if (wasItemReselected) {
                currentFragment.scrollToTop();
            } else {
                selectTab(position);
                supportInvalidateOptionsMenu();
                currentFragment.onSelected();
            }
            return true;
        });
        dashboardToolbarCallButton.setOnClickListener((View button) -> {
            analyticsHelper.trackButtonAction(Category.OVERVIEW, Screen.OVERVIEW, Button2.BCALL_BUTTON, Action.CLICKED);
            CallDialogFragment bcallDialogFragment = new CallDialogFragment();
            // With no frame and the full-screen dialog theme, the call dialog covers the whole
            // screen.
            bcallDialogFragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_FullScreenDialog);
            bcallDialogFragment.show(getFragmentManager(), "");
        });

        dashboardNameCarTapArea.setOnClickListener(view -> PersonalizeMyCarActivity.startActivity(this));

        // On a restore, onRestoreInstanceState runs after onCreate and reselects the saved tab,
        // replacing this first-tab choice.
        if (!hasSetupView) {
            selectTab(0);
            hasSetupView = true;
        }

        // Push registration runs on a thread set to background priority, keeping it off the main
        // thread; it is skipped whenever Play services are not ready.
        if (checkPlayServices()) {
            new Thread(() -> {
                AppLogger.info("Sending Push notification message to server");
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                notificationsHelper.register();
            }).start();
        }
    }

    /**
     * Returns true only when Play services report SUCCESS. A user-fixable error shows the
     * platform's error dialog and leaves the activity open; any other error is logged and the
     * activity is finished. Both failure paths return false.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                AppLogger.error("Can't get Google Play services - device not supported.");
                finish();
            }
            return false;
        } else {
            return true;
        }
    }

    private static final String MAIN_ACTIVITY_CURRENTITEM = "main-activity-currentitem";
    @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to the dashboard when the key is missing. The bar is moved only if it
        // differs, then selectTab shows that fragment; a saved 1, for example, brings the trips
        // tab back after rotation.
        selectedTab = savedInstanceState.containsKey(MAIN_ACTIVITY_CURRENTITEM) ? savedInstanceState.getInt(MAIN_ACTIVITY_CURRENTITEM): FRAGMENT_DASHBOARD_POSITION;
        if (bottomNavigation.getCurrentItem() != selectedTab) {
            bottomNavigation.setCurrentItem(selectedTab);
        }
        selectTab(selectedTab);
    }

    @Override protected void onResume() {
        super.onResume();
        // Re-attached on every resume, with the main container as the snackbar anchor.
        snackbarOwner.attach(this, null, findViewById(R.id.main_container));
    }

    @Override protected void onSaveInstanceState(Bundle savedInstanceState) {
        // Written before super, so it is stored together with the rest of the saved state.
        savedInstanceState.putInt(MAIN_ACTIVITY_CURRENTITEM, selectedTab);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override protected void onStart() {
        super.onStart();

       // Checked on every start, including a return from another screen; an invalid stored phone
       // number opens UpgradingUserActivity, and this activity is not finished.
       PhoneNumberValidator validator = new PhoneNumberValidator();
       String phoneNumber = this.settings.getPhoneNumber();
       if (!validator.isValid(phoneNumber)) {
           UpgradingUserActivity.startActivity(this);
       }
    }

    /**
     * Colors come from the bound color fields, so this must run after view binding has filled
     * them.
     */
    private void configureBottomNavigationStyles() {
        bottomNavigation.setClickable(true);
        bottomNavigation.setDefaultBackgroundColor(bottomBarColor);
        bottomNavigation.setAccentColor(bottomBarActiveColor);
        bottomNavigation.setInactiveColor(bottomBarInactiveColor);
        bottomNavigation.setBehaviorTranslationEnabled(true);
    }

    /**
     * Items go in the same order as fragments, and the badges item is added under the same
     * condition as the badges fragment, so the item count equals the list size: four or five.
     */
    private void configureBottomNavigationItems() {
        List<AHBottomNavigationItem> items = new ArrayList<>();
        items.add(new AHBottomNavigationItem(R.string.bottom_bar_dashboard_menu_item_title, R.drawable.bottombar_overview_selected, R.color.colorBottomBarActiveItem));
        items.add(new AHBottomNavigationItem(R.string.bottom_bar_trips_menu_item_title, R.drawable.bottombar_trips_selected, R.color.colorBottomBarActiveItem));
        items.add(new AHBottomNavigationItem(R.string.bottom_bar_driver_score_menu_item_title, R.drawable.bottombar_driverscore_selected, R.color.colorBottomBarActiveItem));
        if (achieveFragment != null) {
            items.add(new AHBottomNavigationItem(R.string.achieve_navigation_title, R.drawable.bottombar_badges_selected, R.color.colorBottomBarActiveItem));
        }
        items.add(new AHBottomNavigationItem(R.string.bottom_bar_more_menu_item_title, R.drawable.bottombar_more_selected, R.color.colorBottomBarActiveItem));
        bottomNavigation.addItems(items);
    }

    private void startNamingMyCar(View view) {
        NamingMyCarActivity.startActivity(this);
    }

    /**
     * The index is looked up by identity in fragments rather than taken from a constant, so it
     * follows the actual list order.
     */
    private void navigateToTripList() {
        int tripListPosition = fragments.indexOf(tripsFragment);
        bottomNavigation.setCurrentItem(tripListPosition);
    };

    @Override
    public void navigateToEcoScoreOverview() {
        int tripListPosition = fragments.indexOf(driverScoreFragment);
        bottomNavigation.setCurrentItem(tripListPosition);
    }

    /**
     * Records the position, then uses one transaction to make the target the only visible
     * fragment. On its first showing it is added under its position tag, and after that it is
     * shown. Every other fragment already added is hidden, and ones never added are left alone.
     * Fragments are hidden and never removed, so each keeps its state across tab switches.
     */
    private TopLevelFragment selectAndShowFragmentAtIndex(int position) {
        selectedTab = position;
        Fragment fragmentToSelect = (Fragment) fragments.get(selectedTab);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (fragmentToSelect.isAdded()) {
            fragmentTransaction.show(fragmentToSelect);
        } else {
            fragmentTransaction.add(R.id.main_container, fragmentToSelect, tagForFragmentAtPosition(selectedTab));
        }

        for (TopLevelFragment fragment : fragments) {
            Fragment candidateToHide = (Fragment) fragment;
            if (!candidateToHide.equals(fragmentToSelect) && candidateToHide.isAdded()) {
                fragmentTransaction.hide(candidateToHide);
            }
        }
        // The transaction is applied asynchronously after commit, not at once.
        fragmentTransaction.commit();
        return (TopLevelFragment)fragmentToSelect;
    }

    private void selectTab(int position) {
        // While the bar's selection is locked, nothing changes: no fragment switch, no analytics
        // and no toolbar update.
        if (bottomNavigation.isSelectionLocked()) {
            return;
        }
        TopLevelFragment fragmentToSelect = selectAndShowFragmentAtIndex(position);
        // One analytics action per fragment id; an id not listed here logs nothing.
        switch (fragmentToSelect.getFragmentId()){
            case DASHBOARD:
                analyticsHelper.trackAction(Action.OVERVIEW_TAB_TAPPED);
                break;
            case TRIPS_LIST:
                analyticsHelper.trackAction(Action.TRIP_TAB_TAPPED);
                break;
            case ECO_SCORE:
                analyticsHelper.trackAction(Action.ECO_SCORE_TAB_TAPPED);
                break;
            case BADGES_LIST:
                analyticsHelper.trackAction(Action.BADGES_LIST_TAB_TAPPED);
                break;
            case MORE:
                analyticsHelper.trackAction(Action.MORE_TAB_TAPPED);
                break;
        }
        ActionBar compatActionBar = getSupportActionBar();
        // Without a support action bar, the toolbar swap and title are skipped, although the
        // fragment has already been shown and logged.
        if (compatActionBar == null) {
            return;
        }
        // The dashboard tab hides the normal toolbar in favor of the custom one and goes full
        // screen; every other tab reverses both.
        if (position == FRAGMENT_DASHBOARD_POSITION) {
            toolbar.setVisibility(View.GONE);
            dashboardToolbar.setVisibility(View.VISIBLE);
            this.setFullscreen(true);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            dashboardToolbar.setVisibility(View.GONE);
            this.setFullscreen(false);
        }
        // The title is the text of the bottom bar item at the same position.
        setNavTitleText(bottomNavigation.getItem(position).getTitle(this));
        // The action bar stays visible only for fragments that support refresh.
        if (fragmentToSelect.supportsRefresh()) {
            compatActionBar.show();
        } else {
            compatActionBar.hide();
        }
    }

    /**
     * Sets or clears only the FLAG_FULLSCREEN bit and leaves the other flags as they are; the
     * attributes must be set back on the window for the change to apply.
     */
    private void setFullscreen(boolean fullScreen){
        // This ensures current content extends behind the status bar
        WindowManager.LayoutParams attrs = this.getWindow().getAttributes();
        if (fullScreen) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        this.getWindow().setAttributes(attrs);
    }

    private String tagForFragmentAtPosition(int position){
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale, so tags stay stable
        // across locale changes; position 3 gives main-activity-fragment-at-position-3.
        return String.format(Locale.ENGLISH, FRAGMENTS_TEMPLATE, position);
    }

    /**
     * Called by the dashboard to fill the custom toolbar; it relies on the car status views that
     * onCreate looks up.
     */
    @Override public void setDashboardToolbarData(String dashboardTitle, String dashboardSubtitle, String carName, boolean loading, Boolean isMoving, Boolean isConnected) {
        dashboardTitleTextView.setText(dashboardTitle);
        dashboardSubtitleTextView.setText(dashboardSubtitle);
        dashboardNameCarTextView.setText(carName);

        // A null car name hides the name text entirely.
        if (carName != null) {
            this.dashboardNameCarTextView.setVisibility(View.VISIBLE);
            this.dashboardNameCarTextView.setText(carName);
        } else {
            this.dashboardNameCarTextView.setVisibility(View.GONE);
        }

        // The loading flag toggles between the two layouts, so exactly one of them is visible.
        if (loading) {
            dashboardToolbarLoadingLayout.setVisibility(View.VISIBLE);
            dashboardToolbarLoadedLayout.setVisibility(View.GONE);
        } else {
            dashboardToolbarLoadingLayout.setVisibility(View.GONE);
            dashboardToolbarLoadedLayout.setVisibility(View.VISIBLE);
        }

        // The status button and image show only when both states are known. If either one is null,
        // they become INVISIBLE while loading, keeping their space, and GONE once loaded.
        int visibility = View.VISIBLE;
        if (isMoving == null || isConnected == null) {
            visibility = (loading ? View.INVISIBLE : View.GONE);
        } else {
            dashboardCarStatusButton.setVisibility(View.VISIBLE);
            dashboardCarStatusImage.setVisibility(View.VISIBLE);
        }

        dashboardCarStatusButton.setVisibility(visibility);
        dashboardCarStatusImage.setVisibility(visibility);

        // Unboxing happens only after the null check. Connected and not moving gives
        // car_connected; not connected gives car_not_connected whatever the moving value.
        if( isConnected != null && isMoving != null){
            dashboardCarStatusImage.setImageDrawable(ContextCompat.getDrawable( this.getApplicationContext(),
                    isConnected ? ( isMoving ? R.drawable.car_connected_and_moving : R.drawable.car_connected )
                            : R.drawable.car_not_connected ));
        }
    }

}

/*
 * Hosts the car-finding screen. onCreate reads the device-id and launch-ht2 intent extras and then
 * does one of three things: shows the empty fragment at once, fetches the current device through
 * the injected DeviceQuery, or does neither. A fetch result goes to showHtFragment, which adds
 * either FindMyCarFragment or the empty fragment into R.id.container. The pending fetch is kept in
 * deviceQuery so the lifecycle methods can suppress it in onPause, deliver it in onResume and
 * cancel it in onDestroy. As NavigationHost, hosted fragments call updateNavigation and the title
 * setters to switch between the base toolbar and the second toolbar bound here.
 */
package com.lantalio.connectedcar.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindString;
import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.data.queries.DeviceQuery;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.findmycar.FindMyCarFragment;
import com.lantalio.connectedcar.fragments.heretothere.HereToThereEmptyFragment;
import com.lantalio.connectedcar.fragments.heretothere.NavigationHost;

public class MyCarActivity
        extends AbstractRootAppCompatActivity
        implements NavigationHost {

    // Injections
    @BindString(R.string.ht_nav_title)
    protected String navTitle;
    @BindView(R.id.toolbar_normal_subtitle)
    protected TextView normalSubtitleText;
    @BindView(R.id.toolbar_normal_title)
    protected TextView normalTitleText;
    @BindView(R.id.toolbar2)
    protected Toolbar  normalToolbar;
    @Inject
    protected DeviceQuery query;

    // Data
    private TypedResultPromise deviceQuery;

    // Public methods
    @Override
    public void setNavigationSubtitle(String text) {
        // Only the second toolbar's subtitle view changes; the base toolbar is not touched.
        this.normalSubtitleText.setText(text);
    }

    /**
     * The text argument goes only to the second toolbar's title view. The nav title set through
     * setNavTitleText is always the bound ht_nav_title string, whatever text is passed, null
     * included.
     */
    @Override
    public void setNavigationTitle(String text) {
        this.setNavTitleText(this.navTitle);
        this.normalTitleText.setText(text);
    }

    /**
     * The chosen toolbar becomes the support action bar first, so getSupportActionBar below
     * returns the bar for that toolbar. If no bar is available, the method returns before any
     * visibility change.
     */
    @Override
    public void updateNavigation(boolean fullscreen, boolean useNormalToolbar) {
        this.setSupportActionBar((useNormalToolbar? this.normalToolbar: super.toolbar));
        ActionBar actionBar = this.getSupportActionBar();

        if (actionBar == null) {
            return;
        }

        actionBar.setDisplayHomeAsUpEnabled( true );
        actionBar.setDisplayShowHomeEnabled( true );

        // This branch ignores fullscreen and always restores the ht_nav_title title. Hiding uses
        // INVISIBLE rather than GONE, so the hidden toolbar keeps its layout space.
        if (useNormalToolbar) {
            this.setNavigationTitle(this.navTitle);

            this.normalToolbar.setVisibility(View.VISIBLE);
            super.toolbar.setVisibility(View.INVISIBLE);
        }
        else {
            // Hide or show the toolbar elements.
            if (fullscreen) {
                // Example: updateNavigation(true, false) reaches here. It empties the second
                // toolbar's title view and turns off the action bar title, leaving the base
                // toolbar shown without a title.
                this.setNavigationTitle(null);
                actionBar.setDisplayShowTitleEnabled(false);
            } else {
                this.setNavigationTitle(this.navTitle);
                actionBar.setDisplayShowTitleEnabled(true);
            }

            this.normalToolbar.setVisibility(View.INVISIBLE);
            super.toolbar.setVisibility(View.VISIBLE);
        }

        // Rebuilds the options menu so it is created against the action bar that was just
        // installed.
        this.supportInvalidateOptionsMenu();
    }

    // AbstractRootAppCompatActivity - Protected methods
    @Override
    protected int getIdentifierOfContainerForSnackbar() {
        // The same container receives the fragments added in onCreate and showHtFragment.
        return R.id.container;
    }

    @Override
    protected void inject(ConnectedCarInjector connectedCarInjector) {
        connectedCarInjector.inject(this);
    }

    @Override
    protected boolean shouldHandleInternetConnectionState() {
        // Returning true opts this screen into the base class's connectivity handling.
        return true;
    }

    // Activity - Protected methods
    @Override
    protected void onCreate (Bundle leBundle) {
        super.onCreate(leBundle);
        this.setContentView(R.layout.activity_my_car);

        // Get the intent.
        Intent leIntent = this.getIntent();

        // Show the fragment. Depends on whether the "device-id" is specified.
        if (TextUtils.isEmpty( leIntent.getStringExtra("device-id") )) {
            // TextUtils.isEmpty is true for both a missing extra (null) and an empty string. In
            // either case the empty fragment is shown and no query is started.
            HereToThereEmptyFragment emptyFragment = HereToThereEmptyFragment.newInstance( this );

            this.getFragmentManager()
                .beginTransaction()
                .add(R.id.container, emptyFragment, "FRAGMENT_TAG_HT_EMPTY")
                .commit();
            return;
        }

        // Query the current device only when "launch-ht2" is not specified. On none found - activate empty fragment in handlers.
        if (TextUtils.isEmpty( leIntent.getStringExtra("launch-ht2") )){
            // Both outcomes end in showHtFragment; a failure passes null, which takes the
            // empty-fragment path. When launch-ht2 is non-empty, no query runs and this method
            // adds no fragment.
            this.deviceQuery = this.query.fetchCurrentDevice(new TypedResultCallback<Device, ApiErrorType>() {
                @Override
                public void handleSuccess(Device device, TypedResultPromise promise) {
                    MyCarActivity.this.showHtFragment(device);
                }

                @Override
                public void handleFailure(ApiErrorType error, TypedResultPromise promise) {
                    MyCarActivity.this.showHtFragment(null);
                }
            });
        }
    }

    /**
     * Cancels the pending fetch and drops the reference, so the null checks in onPause and
     * onResume skip it afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancel the query.
        if (this.deviceQuery != null) {
            this.deviceQuery.cancel();
            this.deviceQuery = null;
        }
    }

    /**
     * suppress here is paired with deliver in onResume; both act only on a fetch that is still
     * held.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // Pause the query.
        if (this.deviceQuery != null) {
            this.deviceQuery.suppress();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resume the query.
        if (this.deviceQuery != null) {
            this.deviceQuery.deliver();
        }
    }

    // Helper methods
    void showHtFragment(Device currentDevice) {
        // Check if "currentDevice" has been specified and it has "last known location".
        if (currentDevice != null && currentDevice.lastKnownLocation != null) {
            // Both the device and its lastKnownLocation must be non-null. vehicle-id and
            // vehicle-name come straight from the launching intent's extras and may be null.
            FindMyCarFragment fragment = FindMyCarFragment.newInstance(currentDevice,
                                           this.getIntent().getStringExtra("vehicle-id"),
                                           this.getIntent().getStringExtra("vehicle-name"),
                                           this);

            this.getFragmentManager().beginTransaction()
                                     .add(R.id.container, fragment, "FRAGMENT_TAG_FIND_MY_CAR")
                                     .commit();
            return;
        }

        // If "last known location" is missing, show the "empty" fragment.
        HereToThereEmptyFragment hereToThereEmptyFragment = HereToThereEmptyFragment.newInstance( this );

        // Fallback for a null device, a failed fetch, or a device without a location.
        this.getFragmentManager().beginTransaction()
                                 .add(R.id.container, hereToThereEmptyFragment, "FRAGMENT_TAG_HT_EMPTY")
                                 .commit();

        // Unlike the find-my-car path, this path also resets the second toolbar. It sets
        // fmc_navigation_title as the title, clears the subtitle and sets it GONE so it takes no
        // space.
        this.normalTitleText.setText(R.string.fmc_navigation_title);
        this.normalSubtitleText.setText(null);
        this.normalSubtitleText.setVisibility(View.GONE);
    }
}

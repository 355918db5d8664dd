/*
 * Screen for renaming the car; onCreate installs the base toolbar and puts NameMyCarFragment into
 * R.id.container. VehicleNameChangedEvent drives progress. Before the request is sent, the
 * progress overlay is shown and the keyboard hidden. Once it is sent, the overlay is hidden and
 * the activity either finishes or shows an error dialog. Each resume logs the NAME_MY_CAR screen
 * under SETTINGS.
 */
package com.lantalio.connectedcar.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import javax.inject.Inject;

import butterknife.BindString;
import butterknife.BindView;

import org.greenrobot.eventbus.Subscribe;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.settings.NameMyCarFragment;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleNameChangedEvent;

public class NamingMyCarActivity
        extends AbstractRootAppCompatActivity {
    // Dependencies
    @Inject
    protected Tracker analyticsHelper;

    // Injections
    @BindString(R.string.name_my_car_screen_title)
    protected String activityTitle;
    @BindView(R.id.container)
    public View mainContainer;
    @BindView(R.id.progress_layout)
    public View progressLayout;
    @Inject
    protected ToplevelCoordinator stateCoordinator;

    // UI helper methods
    private void configureActionBar(ActionBar actionBar) {
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayHomeAsUpEnabled( true );
        actionBar.setDisplayShowHomeEnabled( true );
        actionBar.setDisplayShowTitleEnabled( true );

        this.setNavTitleText(this.activityTitle);
    }

    private void hideKeyboard() {
        // Uses the container's window token, so it works only once the layout is inflated and
        // bound.
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService( Context.INPUT_METHOD_SERVICE );
        inputMethodManager.hideSoftInputFromWindow(this.mainContainer.getWindowToken(), 0);
    }

    private void hideProgress() {
        this.progressLayout.setVisibility( View.GONE );
    }

    /**
     * Hides the keyboard first so it does not sit over the overlay while the request runs.
     */
    private void showProgress() {
        this.hideKeyboard();
        this.progressLayout.setVisibility( View.VISIBLE );
    }

    // Public methods
    public static Intent getStartingIntent(Context context) {
        return new Intent(context, NamingMyCarActivity.class);
    }

    public static void startActivity(Context context) {
        context.startActivity(NamingMyCarActivity.getStartingIntent(context));
    }

    /**
     * The event has two phases: wasSendToServer false means the request is about to go, true means
     * it finished. Example: if the request was sent but not updated and the network is available,
     * the generic server error shows; without network, the no-connectivity dialog shows. In both
     * cases the activity stays open.
     */
    @Subscribe
    public void handleVehicleNameChangeEvent(VehicleNameChangedEvent evt) {
        if ( evt.wasSendToServer() ) {
            this.hideProgress();

            if ( evt.wasUpdatedOnServer() ) {
                this.finish();
            }
            else {
                if ( this.isNetworkAvailable() ) {
                    this.showGenericServerErrorDialog();
                } else {
                    this.showNoConnectivityDialog();
                }
            }
        }
        else {
            this.showProgress();
        }
    }

    // AbstractRootAppCompatActivity - Protected methods
    @Override
    protected void inject(ConnectedCarInjector connectedCarInjector) {
        connectedCarInjector.inject(this);
    }

    // Activity - Public methods
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button finishes this screen. The item is still passed to super, and its
        // return value is used.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    // Activity - Protected methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_name_my_car);

        // Configure the action bar.
        this.setSupportActionBar(super.toolbar);
        this.configureActionBar(this.getSupportActionBar());

        NameMyCarFragment fragment = NameMyCarFragment.newInstance();

        // replace rather than add, so whatever was in the container is removed first.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from other screens, so the screen is logged each
        // time.
        this.analyticsHelper.trackScreenEvent(Category.SETTINGS, Screen.NAME_MY_CAR);
    }
}

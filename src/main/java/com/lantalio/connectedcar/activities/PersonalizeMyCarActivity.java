/*
 * Hosts the vehicle personalization screen. onCreate inflates the layout, sets the toolbar as the
 * action bar, and places a PersonalizeMyCarFragment in the container. VehicleNameChangedEvent
 * posts then drive a progress overlay. An event not yet sent to the server shows the overlay. A
 * sent event hides it, then either closes the screen when the server applied the change or shows
 * an error dialog chosen by network availability. Results with request code 100 are passed back to
 * the fragment, and every resume records a settings screen view through the tracker.
 */
package com.lantalio.connectedcar.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindString;
import butterknife.BindView;

import org.greenrobot.eventbus.Subscribe;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.settings.PersonalizeMyCarFragment;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleNameChangedEvent;

public class PersonalizeMyCarActivity extends AbstractRootAppCompatActivity {

    /**
     * Not assigned anywhere in this class, yet onResume calls it, so it must be set before the
     * first resume.
     */
    protected Tracker analyticsHelper;
    protected ToplevelCoordinator stateCoordinator;

    @BindString(R.string.personalize_screen_title)
    protected String activityTitle;

    @BindView(R.id.container)
    public View mainContainer;

    @BindView(R.id.progress_layout)
    public View progressLayout;

    private PersonalizeMyCarFragment fragment;

    /**
     * Does nothing when there is no support action bar. Otherwise it enables the up arrow, the
     * home icon and the title, then shows the bound screen title.
     */
    private void configureActionBar(ActionBar actionBar) {
        if(actionBar == null ) {
            return;
        }

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        setNavTitleText(activityTitle);
    }

    public static Intent getStartingIntent(Context context) {
        return new Intent(context, PersonalizeMyCarActivity.class);
    }

    /**
     * Uses the main container's window token, so mainContainer must already be bound when the
     * progress overlay is first shown.
     */
    private void hideKeyboard() {
        InputMethodManager inputManager =
            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        inputManager.hideSoftInputFromWindow(this.mainContainer.getWindowToken(), 0);
    }

    /**
     * Sets GONE, so the overlay also stops taking part in layout.
     */
    private void hideProgress() {
        progressLayout.setVisibility(View.GONE);
    }

    private void showProgress() {
        hideKeyboard();
        progressLayout.setVisibility(View.VISIBLE);
    }

    public static void startActivity(Context context) {
        Intent launchIntent = PersonalizeMyCarActivity.getStartingIntent(context);
        context.startActivity(launchIntent);
    }

    /**
     * There are three outcomes. An event not yet sent shows the overlay. A sent and updated event
     * hides the overlay and finishes the activity. A sent but not updated event hides the overlay
     * and shows the server error dialog if the network is available, or the no-connectivity dialog
     * if not.
     */
    @Subscribe
    public void handleVehicleNameChangeEvent(VehicleNameChangedEvent event) {
        if(event.wasSendToServer()) {
            hideProgress();
            if(event.wasUpdatedOnServer()) {
                finish();
            } else {
                if (isNetworkAvailable()) {
                    showGenericServerErrorDialog();
                } else {
                    showNoConnectivityDialog();
                }
            }

        } else {
            showProgress();
        }
    }

    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    /**
     * Only request code 100 with RESULT_OK reaches the fragment. Cancelled results and any other
     * request code are dropped here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 100 && resultCode == Activity.RESULT_OK) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The fragment asks for the storage permission through this activity, so the answer arrives
     * here and is passed on to the fragment, which opens the picker when it is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalize_my_car);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        configureActionBar(actionBar);
        // The reference is kept so onActivityResult can forward to it. Each onCreate builds a new
        // instance and replaces whatever the container held.
        fragment = PersonalizeMyCarFragment.newInstance();
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Finishing does not stop the method: it still falls through and returns the superclass
        // result.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen records another view.
        analyticsHelper.trackScreenEvent(Category.SETTINGS,
                Screen.PERSONALIZE_MY_CAR);
    }
}

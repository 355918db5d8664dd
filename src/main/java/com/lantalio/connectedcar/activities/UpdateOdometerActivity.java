/*
 * Hosts UpdateOdometerFragment for editing the odometer, seeding it with an int passed in the
 * starting intent, and reacts to OdometerChangedEvent. Before the value is sent it shows a
 * progress overlay and hides the keyboard; after a successful server update it closes; after a
 * failed one it hides the overlay and shows a server-error or no-connectivity dialog depending on
 * network state. The toolbar up arrow also closes the screen, and each resume records an analytics
 * screen event.
 */
package com.lantalio.connectedcar.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindString;
import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.odometer.UpdateOdometerFragment;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.OdometerChangedEvent;

import org.greenrobot.eventbus.Subscribe;

public class UpdateOdometerActivity extends AbstractRootAppCompatActivity {

    protected ToplevelCoordinator stateCoordinator;

    protected Tracker analyticsHelper;

    @BindView(R.id.container)
    public View mainContainer;

    @BindView(R.id.progress_layout)
    public View progressLayout;

    @BindString(R.string.update_odometer_screen_title)
    protected String activityTitle;

    public static void startActivity(Context context) {
        Intent intent = UpdateOdometerActivity.getStartingIntent(context);
        context.startActivity(intent);
    }

    /**
     * Returns early when there is no support action bar, so onCreate can pass
     * getSupportActionBar() as is.
     */
    private void configureActionBar(ActionBar actionBar) {
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        setNavTitleText(activityTitle);
    }

    public static Intent getStartingIntent(Context context) {
        return new Intent(context, UpdateOdometerActivity.class);
    }

    /**
     * Uses the main container's window token, so it acts on the window that holds the form.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mainContainer.getWindowToken(), 0);
    }

    private void hideProgress() {
        progressLayout.setVisibility(View.GONE);
    }

    private void showProgress() {
        hideKeyboard();
        progressLayout.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void handleOdometerChangeEvent(OdometerChangedEvent event) {

        // wasSendToServer false means the change has not been sent yet, so only the overlay is
        // shown; once sent, the overlay is hidden and wasUpdatedOnServer decides between closing
        // and an error dialog.
        if (event.wasSendToServer()) {

            hideProgress();

            if (event.wasUpdatedOnServer()) {
                finish();
            } else {
                // Show failure message
                if (isNetworkAvailable()) {
                    // isNetworkAvailable picks the dialog: a generic server error when online, a
                    // connectivity message when offline.
                    showGenericServerErrorDialog();
                } else {
                    showNoConnectivityDialog();
                }
            }
        } else {
            // Show progressbar
            showProgress();
        }
    }

    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_odometer);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        configureActionBar(actionBar);
        // A missing extra gives 0, so the fragment opens on zero when the caller passes no value
        // under ARGUMENT_EDIT_ODOMETER_VALUE.
        Integer initialOdometerValue = getIntent().getIntExtra("ARGUMENT_EDIT_ODOMETER_VALUE", 0);
        // Uses the framework fragment manager, not the support one, to place the fragment in the
        // container.
        getFragmentManager().beginTransaction()
                .replace(R.id.container, UpdateOdometerFragment.newInstance(initialOdometerValue))
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish runs for the up arrow, but the superclass is still called and its result
            // returned for every item.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        analyticsHelper.trackScreenEvent(Category.SETTINGS, Screen.UPDATE_ODOMETER);
    }
}

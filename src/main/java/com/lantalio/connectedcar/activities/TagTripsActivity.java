/*
 * Lets the user pick whether trips are labelled business or leisure by default, storing the choice
 * in Settings. onCreate shows the stored label in the two radio buttons. A click on either button
 * or its surrounding container writes the new label straight to Settings and checks the matching
 * button while unchecking the other. settings and analyticsHelper are not assigned here; setupForm
 * and onResume need them set by the injector first.
 */
package com.lantalio.connectedcar.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.types.TripLabel;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;

public class TagTripsActivity extends AbstractRootAppCompatActivity {

    @BindView(R.id.business_radio)
    RadioButton businessRadioButton;
    @BindView(R.id.leisure_radio)
    RadioButton leisureRadioButton;

    @BindString(R.string.tag_trips_screen_title)
    protected String activityTitle;

    protected Settings settings;
    protected ToplevelCoordinator stateCoordinator;
    protected Tracker analyticsHelper;

    private void configureActionBar(ActionBar ab) {

        if (ab == null) {
            return;
        }

        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayShowTitleEnabled(true);

        setNavTitleText(activityTitle);
    }

    /**
     * Explicit intent with no extras; the screen reads its state from Settings alone.
     */
    public static Intent getStartingIntent(Context context) {
        return new Intent(context, TagTripsActivity.class);
    }

    /**
     * Only LEISURE and BUSINESS check a button, so any other label leaves both unchecked. A null
     * label throws NullPointerException at the switch, because Java cannot switch on a null enum.
     */
    private void setupForm() {
        TripLabel label = settings.getTripLabel();

        switch (label) {
            case LEISURE:
                leisureRadioButton.setChecked(true);
                break;
            case BUSINESS:
                businessRadioButton.setChecked(true);
                break;
        }
    }

    public static void startActivity(Context context) {
        context.startActivity(TagTripsActivity.getStartingIntent(context));
    }

    @Override
    protected void inject(ConnectedCarInjector component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Render the view.
        setContentView(R.layout.activity_tag_trips);
        setSupportActionBar(toolbar);

        // Configure the action bar
        configureActionBar(getSupportActionBar());

        // Sort out the form
        setupForm();
    }

    /**
     * Up finishes the activity, but the call still falls through to super and returns its result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recorded on every return to the foreground, not only when the activity is created.
        analyticsHelper.trackScreenEvent(Category.SETTINGS, Screen.TAG_TRIPS);
    }

    /**
     * The containers map to the same labels as their radio buttons, so a tap anywhere on a row
     * selects it. Both buttons are set explicitly, which clears the other choice even when the
     * click came from a container.
     */
    @OnClick({R.id.business_radio, R.id.leisure_radio, R.id.business_container, R.id.leisure_container })
    void onTagTripDefaultSelected(View view) {

        switch (view.getId()) {
            case R.id.business_radio:
            case R.id.business_container:
                businessRadioButton.setChecked(true);
                leisureRadioButton.setChecked(false);
                settings.setTripLabel(TripLabel.BUSINESS);
                break;
            case R.id.leisure_radio:
            case R.id.leisure_container:
                businessRadioButton.setChecked(false);
                leisureRadioButton.setChecked(true);
                settings.setTripLabel(TripLabel.LEISURE);
                break;
        }
    }
}

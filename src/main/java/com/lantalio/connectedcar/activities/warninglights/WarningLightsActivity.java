/*
 * Presents a fixed three-by-three grid of warning light tiles, each built from string, drawable
 * and array resources into a WarningLightsInfo, with this activity passed as its
 * WarningLightsDetailListener so that a tile's request opens a WarningLightsDialogFragment.
 * onCreate sets the layout and toolbar, wires the call button, then runs setUp, which sets the
 * title and binds every tile. The analytics tracker comes through inject rather than view binding.
 */
package com.lantalio.connectedcar.activities.warninglights;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.widget.Button;

import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.adapters.WarningLightsInfo;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.WarningLightsDialogFragment;
import com.lantalio.connectedcar.views.WarningLightsView;

import java.util.HashMap;

public class WarningLightsActivity extends AbstractRootAppCompatActivity
         implements WarningLightsDetailListener {

    @BindView(R.id.row1_col1_view) protected WarningLightsView row1Col1View;
    @BindView(R.id.row1_col2_view) protected WarningLightsView row1Col2View;
    @BindView(R.id.row1_col3_view) protected WarningLightsView row1Col3View;
    @BindView(R.id.row2_col1_view) protected WarningLightsView row2Col1View;
    @BindView(R.id.row2_col2_view) protected WarningLightsView row2Col2View;
    @BindView(R.id.row2_col3_view) protected WarningLightsView row2Col3View;
    @BindView(R.id.row3_col1_view) protected WarningLightsView row3Col1View;
    @BindView(R.id.row3_col2_view) protected WarningLightsView row3Col2View;
    @BindView(R.id.row3_col3_view) protected WarningLightsView row3Col3View;

    /**
     * Assigned by WarningLightsActivityInjector.injectAnalyticsTracker; the call button handler
     * reads it, so it must be set before the first click.
     */
    protected Tracker analyticsTracker;
    @BindView(R.id.warning_callus_button) protected Button callUsButton;

    @Override
    protected void inject(final ConnectedCarInjector components) {
        // Hands this activity to the injector component, which is how analyticsTracker gets
        // filled.
        components.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning_lights);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null when no action bar was installed, so the up arrow is
        // enabled only when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // Logs the click before leaving the screen; ACTION_DIAL opens the dialer with the number
        // filled in and leaves placing the call to the user.
        callUsButton.setOnClickListener(view -> {
            analyticsTracker.trackButtonAction(Category.FAULT, Screen.WARNING_LIGHTS, Button2.CALL_US_BUTTON, Action.CLICKED);
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:0800 0000000"));
            startActivity(callIntent);
        });

        // Runs last, after the layout is set, because binding the tiles uses the grid view fields.
        setUp();
    }

    void setUp() {
        setNavTitleText(R.string.warninglights_navigation_title);
        bindWarningLights();
    }

    @Override
    public void showDetails(WarningLightsInfo info) {
        // Builds the dialog from exactly the info the tapped tile was bound with.
        WarningLightsDialogFragment fragment = WarningLightsDialogFragment.newInstance(info);
        fragment.show(getFragmentManager(), "");
    }

    /**
     * Each item of warninglights_hyperlinks is an array resource laid out as [message resource,
     * link key, link value]. Only items whose first element equals this tile's messageResId go
     * into the map. For example, an item [R.string.warninglights_oil_message, k, v] adds k -> v to
     * the oil tile only. A repeated key keeps the later value, and a tile with no matching item
     * gets an empty map.
     */
    @SuppressLint("ResourceType")
    private void bindWarningLight(WarningLightsView view, int nameResId, int messageResId, int imageResId) {
        // Collect the hyperlinks whose entry refers to this light's message
        HashMap<String, String> hyperlinks = new HashMap<>();
        TypedArray urlsTypedArray = getResources().obtainTypedArray(R.array.warninglights_hyperlinks);
        for (int i = 0; i < urlsTypedArray.length(); ++i) {
            // getResourceId returns the -1 default when the item is not a resource reference, and
            // such items are skipped.
            int resId = urlsTypedArray.getResourceId(i, -1);
            if (resId >= 0) {
                TypedArray linkTypedArray = getResources().obtainTypedArray(resId);
                if (linkTypedArray.getResourceId(0, -1) == messageResId) {
                    hyperlinks.put(linkTypedArray.getString(1), linkTypedArray.getString(2));
                }
                linkTypedArray.recycle();
            }
        }
        urlsTypedArray.recycle();

        // Passing this as the listener lets the tile call back into showDetails.
        view.bind(new WarningLightsInfo(nameResId, messageResId, imageResId, hyperlinks), this);
    }

    /**
     * Fixes which light appears in each grid cell. Every call rescans the whole hyperlinks array,
     * so the array is read nine times.
     */
    private void bindWarningLights() {
        bindWarningLight(row1Col1View, R.string.warninglights_brake_title,         R.string.warninglights_brake_message,         R.drawable.warning_light_large_abs);
        bindWarningLight(row1Col2View, R.string.warninglights_engine_title,        R.string.warninglights_engine_message,        R.drawable.warning_light_large_engine);
        bindWarningLight(row1Col3View, R.string.warninglights_cooling_title,       R.string.warninglights_cooling_message,       R.drawable.warning_light_large_engine_cooling);
        bindWarningLight(row2Col1View, R.string.warninglights_oil_title,           R.string.warninglights_oil_message,           R.drawable.warning_light_large_oil);
        bindWarningLight(row2Col2View, R.string.warninglights_tyre_title,          R.string.warninglights_tyre_message,          R.drawable.warning_light_large_tyre_pressue);
        bindWarningLight(row2Col3View, R.string.warninglights_airbag_title,        R.string.warninglights_airbag_message,        R.drawable.warning_light_large_airbags);
        bindWarningLight(row3Col1View, R.string.warninglights_steering_title,      R.string.warninglights_steering_message,      R.drawable.warning_light_large_steering_lock);
        bindWarningLight(row3Col2View, R.string.warninglights_battery_title,       R.string.warninglights_battery_message,       R.drawable.warning_light_large_battery);
        bindWarningLight(row3Col3View, R.string.warninglights_particlefilter_title, R.string.warninglights_particlefilter_message, R.drawable.warning_light_large_particulate_filter);
    }

}

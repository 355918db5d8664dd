/*
 * Connects a dashboard fragment's fields to the views of its inflated layout, and later
 * disconnects them. The constructor looks up each view by resource id under the given source view
 * and stores it in the matching field of the fragment, including the tile containers, the tile
 * views, the swipe-to-refresh layout and the placeholder layout. unbind reverses this by nulling
 * the same fields and then defers to the parent binding. The binding keeps the fragment as shared
 * state, so unbind can run only once per construction.
 */
package com.lantalio.connectedcar.fragments.toplevel;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;
import com.lantalio.connectedcar.views.DashboardTileDriverSummary;
import com.lantalio.connectedcar.views.DashboardTileEcoScore;
import com.lantalio.connectedcar.views.DashboardTileFuelLevel;
import com.lantalio.connectedcar.views.DashboardTileLastTrip;
import com.lantalio.connectedcar.views.DashboardTileOdometer;
import com.lantalio.connectedcar.views.GenericDashboardTile;

public class DashboardFragment_ViewBinding extends AbstractRootFragment_ViewBinding {
    /**
     * Holds the bound fragment until unbind; null here means the bindings were already cleared.
     */
    private DashboardFragment fragment;

    /**
     * Expects source to be the inflated layout that contains every id listed below, since each
     * lookup is a required one.
     */
    public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
        // The superclass receives only the source view's context, not the view itself.
        super(target, source.getContext());
        this.fragment = target;
        // ButterKnife's required lookups throw an IllegalStateException when an id is missing or
        // the view has the wrong type, and the quoted field description names the field in that
        // error, so a layout change shows up at bind time rather than later as a null field.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.dashboard_root_layout, "field 'rootLayout'", ViewGroup.class);
        target.wideRootLayout = Utils.findRequiredViewAsType(source, R.id.wide_tile_container, "field 'wideRootLayout'", ViewGroup.class);
        // rootView is the only binding kept as a plain View, so it is not checked against any
        // narrower type.
        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.dashTilesContainer = Utils.findRequiredViewAsType(source, R.id.dash_tiles_container, "field 'dashTilesContainer'", ViewGroup.class);
        target.tileContainer1 = Utils.findRequiredViewAsType(source, R.id.dash_tile_container_1, "field 'tileContainer1'", ViewGroup.class);
        target.tileEcoScoreContainer = Utils.findRequiredViewAsType(source, R.id.dash_tile_eco_score_container, "field 'tileEcoScoreContainer'", ViewGroup.class);
        target.tileLastTripContainer = Utils.findRequiredViewAsType(source, R.id.dash_tile_last_trip_container, "field 'tileLastTripContainer'", ViewGroup.class);
        target.tileDriverSummaryContainer = Utils.findRequiredViewAsType(source, R.id.dash_tile_driver_summary_container, "field 'tileDriverSummaryContainer'", ViewGroup.class);
        target.tileFuelLevelContainer = Utils.findRequiredViewAsType(source, R.id.dash_tile_fuel_level_container, "field 'tileFuelLevelContainer'", ViewGroup.class);
        target.tileContainer4 = Utils.findRequiredViewAsType(source, R.id.dash_tile_container_4, "field 'tileContainer4'", ViewGroup.class);
        target.tileContainer5 = Utils.findRequiredViewAsType(source, R.id.dash_tile_container_5, "field 'tileContainer5'", ViewGroup.class);
        target.tileContainer6 = Utils.findRequiredViewAsType(source, R.id.dash_tile_container_6, "field 'tileContainer6'", ViewGroup.class);
        target.fitmentContainer = Utils.findRequiredViewAsType(source, R.id.dash_tile_fitment_container, "field 'fitmentContainer'", ViewGroup.class);
        target.tileOdometerContainer = Utils.findRequiredViewAsType(source, R.id.dash_tile_odometer_container, "field 'tileOdometerContainer'", ViewGroup.class);
        // The tile views are typed lookups, so each id must resolve to the listed tile class or
        // one of its subclasses.
        target.tile1 = Utils.findRequiredViewAsType(source, R.id.dash_tile_1, "field 'tile1'", GenericDashboardTile.class);
        target.tileEcoScore = Utils.findRequiredViewAsType(source, R.id.dash_tile_eco_score, "field 'tileEcoScore'", DashboardTileEcoScore.class);
        target.tileFuelLevel = Utils.findRequiredViewAsType(source, R.id.dash_tile_fuel_level, "field 'tileFuelLevel'", DashboardTileFuelLevel.class);
        target.dashboardTileLastTrip = Utils.findRequiredViewAsType(source, R.id.dash_tile_last_trip, "field 'dashboardTileLastTrip'", DashboardTileLastTrip.class);
        target.tileDriverSummary = Utils.findRequiredViewAsType(source, R.id.dash_tile_driver_summary, "field 'tileDriverSummary'", DashboardTileDriverSummary.class);
        target.tile4 = Utils.findRequiredViewAsType(source, R.id.dash_tile_4, "field 'tile4'", GenericDashboardTile.class);
        target.tile5 = Utils.findRequiredViewAsType(source, R.id.dash_tile_5, "field 'tile5'", GenericDashboardTile.class);
        target.tile6 = Utils.findRequiredViewAsType(source, R.id.dash_tile_6, "field 'tile6'", GenericDashboardTile.class);
        target.fitmentTile = Utils.findRequiredViewAsType(source, R.id.dash_tile_fitment, "field 'fitmentTile'", GenericDashboardTile.class);
        target.dashboardTileOdometer = Utils.findRequiredViewAsType(source, R.id.dash_odometer_tile, "field 'dashboardTileOdometer'", DashboardTileOdometer.class);
        // The swipe layout comes from the Android support library, so the layout must use that
        // same class for the type check to pass.
        target.swipeToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh_layout, "field 'swipeToRefreshLayout'", SwipeRefreshLayout.class);
        target.placeholderLayout = Utils.findRequiredViewAsType(source, R.id.dashboard_shimmer_placeholders, "field 'placeholderLayout'", RelativeLayout.class);
    }

    /**
     * Must be called at most once for each binding, after which the fragment's view fields are all
     * null again.
     */
    @Override
    public void unbind() {
        DashboardFragment target = this.fragment;
        // A second call finds the field already cleared and fails here instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call is caught by the check above.
        this.fragment = null;
        // Releases each view reference set in the constructor, in the same order, so the fragment
        // no longer holds the old layout's views.
        target.rootLayout = null;
        target.wideRootLayout = null;
        target.rootView = null;
        target.dashTilesContainer = null;
        target.tileContainer1 = null;
        target.tileEcoScoreContainer = null;
        target.tileLastTripContainer = null;
        target.tileDriverSummaryContainer = null;
        target.tileFuelLevelContainer = null;
        target.tileContainer4 = null;
        target.tileContainer5 = null;
        target.tileContainer6 = null;
        target.fitmentContainer = null;
        target.tileOdometerContainer = null;
        target.tile1 = null;
        target.tileEcoScore = null;
        target.tileFuelLevel = null;
        target.dashboardTileLastTrip = null;
        target.tileDriverSummary = null;
        target.tile4 = null;
        target.tile5 = null;
        target.tile6 = null;
        target.fitmentTile = null;
        target.dashboardTileOdometer = null;
        target.swipeToRefreshLayout = null;
        target.placeholderLayout = null;
        // The parent's unbind runs only after this class has released its own fields.
        super.unbind();
    }
}

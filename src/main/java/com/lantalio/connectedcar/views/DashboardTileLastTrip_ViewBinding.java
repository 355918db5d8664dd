/*
 * Looks up the last-trip tile's four text views and two inner roots in the source hierarchy and
 * assigns them to the tile, after the base tile binding has handled the inherited fields. unbind
 * clears the same six fields and then the base ones. unbind may run only once per binding object.
 */
package com.lantalio.connectedcar.views;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;

public class DashboardTileLastTrip_ViewBinding extends AbstractDashboardTile_ViewBinding {
    private DashboardTileLastTrip target;

    public DashboardTileLastTrip_ViewBinding(DashboardTileLastTrip target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws with the quoted field name when the id is absent or the
        // view is not a TextView, so layout mismatches show up at bind time.
        target.lastTripOriginText = Utils.findRequiredViewAsType(source, R.id.dash_tile_lasttrip_origin_text, "field 'lastTripOriginText'", TextView.class);
        target.lastTripDestinationText = Utils.findRequiredViewAsType(source, R.id.dash_tile_lasttrip_destination_text, "field 'lastTripDestinationText'", TextView.class);
        target.lastTripDistanceText = Utils.findRequiredViewAsType(source, R.id.dash_tile_lasttrip_distance_text, "field 'lastTripDistanceText'", TextView.class);
        target.lastTripDurationText = Utils.findRequiredViewAsType(source, R.id.dash_tile_lasttrip_duration_text, "field 'lastTripDurationText'", TextView.class);
        target.loadedRoot = Utils.findRequiredView(source, R.id.loaded_inner_root, "field 'loadedRoot'");
        target.emptyRoot = Utils.findRequiredView(source, R.id.empty_inner_root, "field 'emptyRoot'");
    }

    @Override
    public void unbind() {
        DashboardTileLastTrip target = this.target;
        // Clearing target before the fields makes any repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lastTripOriginText = null;
        target.lastTripDestinationText = null;
        target.lastTripDistanceText = null;
        target.lastTripDurationText = null;
        target.loadedRoot = null;
        target.emptyRoot = null;

        super.unbind();
    }
}

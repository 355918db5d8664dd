/*
 * Assigns the odometer tile's empty text, spaced digit view and caption from the source hierarchy,
 * and throws at bind time if an id is missing or has the wrong type. unbind clears those three
 * fields, then the base binding clears its own, and unbind is allowed only once.
 */
package com.lantalio.connectedcar.views;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;

public class DashboardTileOdometer_ViewBinding extends AbstractDashboardTile_ViewBinding {
    private DashboardTileOdometer target;

    public DashboardTileOdometer_ViewBinding(DashboardTileOdometer target, View source) {
        super(target, source);

        this.target = target;

        target.emptyText = Utils.findRequiredViewAsType(source, R.id.dash_tile_odometer_empty_text, "field 'emptyText'", TextView.class);
        target.odometerText = Utils.findRequiredViewAsType(source, R.id.dash_tile_odometer_text, "field 'odometerText'", LetterSpacingTextView.class);
        target.lastUpdatedText = Utils.findRequiredViewAsType(source, R.id.dash_tile_caption, "field 'lastUpdatedText'", TextView.class);
    }

    @Override
    public void unbind() {
        DashboardTileOdometer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyText = null;
        target.odometerText = null;
        target.lastUpdatedText = null;
        super.unbind();
    }
}

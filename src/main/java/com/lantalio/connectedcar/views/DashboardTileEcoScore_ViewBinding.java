/*
 * Assigns the eco-score tile's five view fields from the source hierarchy and clears them again on
 * unbind, chaining to the base tile binding for inherited fields. Each lookup throws at bind time
 * if its id is missing or the view has the wrong type, and the message names the quoted field.
 */
package com.lantalio.connectedcar.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;

public class DashboardTileEcoScore_ViewBinding extends AbstractDashboardTile_ViewBinding {
    private DashboardTileEcoScore target;

    public DashboardTileEcoScore_ViewBinding(DashboardTileEcoScore target, View source) {
        super(target, source);

        this.target = target;

        target.statisticView = Utils.findRequiredViewAsType(source, R.id.dash_tile_eco_score_statistics_view, "field 'statisticView'", StatisticView.class);
        target.tileCaption = Utils.findRequiredViewAsType(source, R.id.dash_tile_caption, "field 'tileCaption'", TextView.class);
        target.loadedRoot = Utils.findRequiredView(source, R.id.loaded_inner_root, "field 'loadedRoot'");
        target.emptyRoot = Utils.findRequiredView(source, R.id.empty_inner_root, "field 'emptyRoot'");
        target.emptyTileImage = Utils.findRequiredViewAsType(source, R.id.dash_tile_image, "field 'emptyTileImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        DashboardTileEcoScore target = this.target;
        // The target reference is cleared before the fields, so only the first unbind succeeds and
        // any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statisticView = null;
        target.tileCaption = null;
        target.loadedRoot = null;
        target.emptyRoot = null;
        target.emptyTileImage = null;
        // The base binding clears its own fields last, after this class's fields are nulled.
        super.unbind();
    }
}

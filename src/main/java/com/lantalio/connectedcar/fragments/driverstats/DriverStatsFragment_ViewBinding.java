/*
 * Binds the four state container layouts of a DriverStatsFragment from a view by id. Each lookup
 * is required and type-checked as a RelativeLayout. unbind clears them once and throws if called
 * again.
 */
package com.lantalio.connectedcar.fragments.driverstats;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;

public class DriverStatsFragment_ViewBinding extends AbstractRootFragment_ViewBinding {
    private DriverStatsFragment target;

    /**
     * The context passed to the superclass comes from the source view, and the fields are assigned
     * directly because they are protected in the same package.
     */
    public DriverStatsFragment_ViewBinding(DriverStatsFragment target, View source) {
        super(target, source.getContext());

        this.target = target;

        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.driver_stats_empty, "field 'emptyLayout'", RelativeLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.driver_stats_loading, "field 'loadingLayout'", RelativeLayout.class);
        target.loadedLayout = Utils.findRequiredViewAsType(source, R.id.driver_stats_loaded, "field 'loadedLayout'", RelativeLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.driver_stats_error, "field 'errorLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DriverStatsFragment target = this.target;
        // The stored target is nulled first, so a second unbind call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyLayout = null;
        target.loadingLayout = null;
        target.loadedLayout = null;
        target.errorLayout = null;

        super.unbind();
    }
}

/*
 * Assigns the events fragment's view fields from the views found by id in its inflated layout, and
 * sets them back to null on unbind.
 */
package com.lantalio.connectedcar.fragments.tripdetail;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;

public class TripDetailEventsFragment_ViewBinding extends AbstractRootFragment_ViewBinding {
    private TripDetailEventsFragment target;

    /**
     * Each lookup is required, so a layout lacking any of these ids fails at bind time with an
     * error naming the field.
     */
    public TripDetailEventsFragment_ViewBinding(TripDetailEventsFragment target, View source) {
        super(target, source.getContext());

        this.target = target;

        target.tabs = Utils.findRequiredViewAsType(source, R.id.trip_detail_events_tabs_container, "field 'tabs'", TabLayout.class);
        target.eventsList = Utils.findRequiredViewAsType(source, R.id.events_list, "field 'eventsList'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.noEventsLayout = Utils.findRequiredView(source, R.id.no_events_layout, "field 'noEventsLayout'");
        target.errorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
        target.errorText = Utils.findRequiredViewAsType(source, R.id.trip_event_error_text, "field 'errorText'", TextView.class);
        target.errorIcon = Utils.findRequiredViewAsType(source, R.id.error_icon, "field 'errorIcon'", ImageView.class);
    }

    /**
     * The target is cleared first, so a second unbind throws; nulling the fields leaves the
     * fragment holding no views before the parent unbinds.
     */
    @Override
    public void unbind() {
        TripDetailEventsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabs = null;
        target.eventsList = null;
        target.loadingLayout = null;
        target.noEventsLayout = null;
        target.errorLayout = null;
        target.errorText = null;
        target.errorIcon = null;

        super.unbind();
    }
}

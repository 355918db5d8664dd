/*
 * Binds TripsFragment's loading footer, spinner, empty-state text and two error strings from the
 * inflated view, on top of the base recycler bindings. unbind clears the three views and then the
 * base bindings.
 */
package com.lantalio.connectedcar.fragments.toplevel;

import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootRecyclerFragment_ViewBinding;

public class TripsFragment_ViewBinding extends AbstractRootRecyclerFragment_ViewBinding {
    private TripsFragment tripsFragment;

    public TripsFragment_ViewBinding(TripsFragment tripsFragment, View source) {
        super(tripsFragment, source);

        this.tripsFragment = tripsFragment;
        // Each lookup fails with an exception naming the field if the view is absent or of another
        // type.
        tripsFragment.loadingLayout = Utils.findRequiredViewAsType(source, R.id.trips_loading_layout, "field 'loadingLayout'", RelativeLayout.class);
        tripsFragment.progressBar = Utils.findRequiredViewAsType(source, R.id.trips_progress_spinner, "field 'progressBar'", ProgressBar.class);
        tripsFragment.emptyBody = Utils.findRequiredViewAsType(source, R.id.trips_list_empty_body, "field 'emptyBody'", TextView.class);

        // Strings come from the resources of the view's context and are not cleared again in
        // unbind.
        Resources resources = source.getContext().getResources();
        tripsFragment.unknownError = resources.getString(R.string.error_unknown_snackbar_title);
        tripsFragment.cannotApplyTagError = resources.getString(R.string.trip_tagging_couldnt_apply_error);
    }

    @Override
    public void unbind() {
        TripsFragment fragment = this.tripsFragment;
        // A second unbind finds the reference already cleared and throws instead of clearing
        // twice.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so the guard above trips on any later call.
        this.tripsFragment = null;

        fragment.loadingLayout = null;
        fragment.progressBar = null;
        fragment.emptyBody = null;

        super.unbind();
    }
}

/*
 * Binds an UpdateOdometerActivity to its inflated view. After the superclass binding, the
 * constructor looks up the required container and progress views and loads the screen title
 * string. unbind clears the two views once and throws on any later call, because the stored target
 * is already null.
 */
package com.lantalio.connectedcar.activities;

import android.view.View;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity_ViewBinding;

public class UpdateOdometerActivity_ViewBinding extends AbstractRootAppCompatActivity_ViewBinding {

    private UpdateOdometerActivity target;


    public UpdateOdometerActivity_ViewBinding(UpdateOdometerActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mainContainer = Utils.findRequiredView(source, R.id.container, "field 'mainContainer'");
        target.progressLayout = Utils.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
        // activityTitle holds a string rather than a view, so unbind leaves it set.
        target.activityTitle = source.getContext().getResources().getString(R.string.update_odometer_screen_title);
    }

    @Override
    public void unbind() {
        UpdateOdometerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mainContainer = null;
        target.progressLayout = null;

        super.unbind();
    }
}

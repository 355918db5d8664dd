/*
 * Binds PermissionsActivity's progress overlay after the base binding and clears it on unbind.
 */
package com.lantalio.connectedcar.activities;

import android.view.View;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity_ViewBinding;

public class PermissionsActivity_ViewBinding
        extends AbstractRootAppCompatActivity_ViewBinding {

    // Data
    private PermissionsActivity activity;

    // Constructors
    public PermissionsActivity_ViewBinding(PermissionsActivity target,
                                           View source) {
        super(target, source);
        this.activity = target;

        // Throws if progress_layout is absent. The overlay must also contain progress_text_view
        // for the SMS event handler.
        target.progressLayout = Utils.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'" );
    }

    // AbstractRootAppCompatActivity_ViewBinding - Public methods
    @Override
    public void unbind() {
        // A second unbind throws because the first cleared activity.
        PermissionsActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;

        target.progressLayout = null;

        super.unbind();
    }
}

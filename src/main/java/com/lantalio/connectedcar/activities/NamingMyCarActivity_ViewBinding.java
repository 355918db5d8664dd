/*
 * Binds NamingMyCarActivity's container and progress overlay views plus the screen title string
 * after the base binding, and clears the two view fields on unbind.
 */
package com.lantalio.connectedcar.activities;

import android.view.View;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity_ViewBinding;

public class NamingMyCarActivity_ViewBinding
        extends AbstractRootAppCompatActivity_ViewBinding {

    // Data
    private NamingMyCarActivity activity;

    // Constructors
    public NamingMyCarActivity_ViewBinding(NamingMyCarActivity target,
                                           View source) {
        super(target, source);
        this.activity = target;

        // findRequiredView throws if either id is missing from the layout.
        target.mainContainer = Utils.findRequiredView(source, R.id.container, "field 'mainContainer'" );
        target.progressLayout = Utils.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
        target.activityTitle = source.getContext().getResources().getString(R.string.name_my_car_screen_title);
    }

    // AbstractRootAppCompatActivity_ViewBinding - Public methods
    @Override
    public void unbind() {
        // Throws on a second unbind because the first set activity to null. The title string is
        // left in place.
        NamingMyCarActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;

        target.mainContainer = null;
        target.progressLayout = null;

        super.unbind();
    }
}

/*
 * Binds OnboardingMoreActivity's container view after the base binding and clears it on unbind.
 */
package com.lantalio.connectedcar.activities;

import android.view.View;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity_ViewBinding;

public class OnboardingMoreActivity_ViewBinding
        extends AbstractRootAppCompatActivity_ViewBinding {

    // Data
    private OnboardingMoreActivity activity;

    // Constructors
    public OnboardingMoreActivity_ViewBinding(OnboardingMoreActivity target,
                                              View source) {
        super(target, source);
        this.activity = target;

        // Throws if onboarding_more_container is missing from the layout.
        target.mainContainer = Utils.findRequiredView(source, R.id.onboarding_more_container, "field 'mainContainer'" );
    }

    // AbstractRootAppCompatActivity_ViewBinding - Public methods
    @Override
    public void unbind() {
        // A second unbind throws because activity is already null.
        OnboardingMoreActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;

        target.mainContainer = null;

        super.unbind();
    }
}

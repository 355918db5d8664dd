/*
 * Shows the onboarding start page by inflating activity_onboarding and putting
 * OnboardingInitialPageFragment into its container, with no toolbar setup.
 */
package com.lantalio.connectedcar.activities;

import android.os.Bundle;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.onboarding.OnboardingInitialPageFragment;

public class OnboardingActivity
        extends AbstractRootAppCompatActivity {

    // AbstractRootAppCompatActivity - Protected methods
    @Override
    protected void inject(ConnectedCarInjector connectedCarInjector) {
        connectedCarInjector.inject(this);
    }

    // Activity - Protected methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);

        OnboardingInitialPageFragment fragment = OnboardingInitialPageFragment.newInstance();
        // replace clears whatever the container already holds before the first page is added.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}

/*
 * Landing fragment for the "more" onboarding flow. It takes part in the shared dependency
 * injection and offers a newInstance factory. Its view creation and view-created hooks do nothing
 * of their own yet: onCreateView returns null and onViewCreated only calls the superclass.
 */
package com.lantalio.connectedcar.fragments.onboardingmore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;

public class OnboardingMoreLandingFragment extends AbstractRootFragment {

    public OnboardingMoreLandingFragment() {
        // Required empty public constructor
    }

    /**
     * Factory with no arguments, so no Bundle is set and the fragment has no state to restore.
     */
    public static OnboardingMoreLandingFragment newInstance() {
        return new OnboardingMoreLandingFragment();
    }

    /**
     * Hands this fragment to ConnectedCarInjector, which fills its injected members.
     */
    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = null;

        return view;
    }

    /**
     * Only calls the superclass, so any setup there still runs.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}

/*
 * Fragment hooked into the shared injector through AbstractRootFragment. Apart from injection, it
 * only has a required empty constructor and empty stubs for creation and view inflation.
 */
package com.lantalio.connectedcar.fragments.onboardingmore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;

/**
 * Needs the public no-argument constructor so the framework can recreate it.
 */
public class OnboardingMoreAppsFragment extends AbstractRootFragment {

    public OnboardingMoreAppsFragment() {
        // Required empty public constructor
    }

    public static OnboardingMoreAppsFragment newInstance() {
        return null;
    }

    /**
     * Hands this fragment to ConnectedCarInjector, which fills any injected members.
     */
    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return null;
    }
}

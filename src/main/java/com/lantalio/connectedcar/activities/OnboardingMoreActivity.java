/*
 * Two-step onboarding screen. onCreate sets the base toolbar as the action bar with an up button
 * and puts the landing fragment into onboarding_more_container. switchToAppsFragment later swaps
 * the apps fragment into the same container, and the up button finishes the activity.
 */
package com.lantalio.connectedcar.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.onboardingmore.OnboardingMoreAppsFragment;
import com.lantalio.connectedcar.fragments.onboardingmore.OnboardingMoreLandingFragment;

public class OnboardingMoreActivity
        extends AbstractRootAppCompatActivity {

    // Injections
    @BindView(R.id.onboarding_more_container)
    public View mainContainer;

    // UI helper methods
    private void configureActionBar(ActionBar theActionBar) {
        if (theActionBar == null) {
            return;
        }

        theActionBar.setDisplayHomeAsUpEnabled( true );
        theActionBar.setDisplayShowHomeEnabled( true );
        theActionBar.setDisplayShowTitleEnabled( true );
    }

    // Public methods
    public static boolean shouldShowOnboardingActivity(Settings settings) {
        // Returns false whatever the settings hold; the argument is not read.
        return false;
    }

    // AbstractRootAppCompatActivity - Protected methods
    @Override
    protected void inject(ConnectedCarInjector connectedCarInjector) {
        connectedCarInjector.inject(this);
    }

    // Activity - Public methods
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up finishes the activity; the item is still handed to super.
            case android.R.id.home:
                this.finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    // Activity - Protected methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_onboarding_more);

        // Configure the action bar.
        this.setSupportActionBar(super.toolbar);
        this.configureActionBar(this.getSupportActionBar());

        OnboardingMoreLandingFragment fragment = OnboardingMoreLandingFragment.newInstance();

        getFragmentManager().beginTransaction().replace(R.id.onboarding_more_container, fragment).commit();
    }

    // Public methods
    public void switchToAppsFragment() {
        // Uses the same container as onCreate with replace, so the landing fragment is removed. No
        // back-stack entry is added, so back leaves the activity instead of returning to the
        // landing page.
        OnboardingMoreAppsFragment fragment = OnboardingMoreAppsFragment.newInstance();

        getFragmentManager().beginTransaction().replace(R.id.onboarding_more_container, fragment).commit();
    }
}

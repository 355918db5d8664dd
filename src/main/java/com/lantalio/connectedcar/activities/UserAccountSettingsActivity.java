/*
 * Hosts UserAccountSettingsFragment under a toolbar with an up button and a bound title, and
 * serves as its AsynchronousTaskHost. A progress fragment passed to displayAsyncTaskFragment is
 * added to the same container over the settings fragment while the action bar is hidden.
 * setBackEnabled lets the caller block the back key while the task runs; nothing here shows the
 * action bar again.
 */
package com.lantalio.connectedcar.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import butterknife.BindString;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.more.shared.AsynchronousTaskHost;
import com.lantalio.connectedcar.fragments.more.shared.AsynchronousTaskProgressFragment;
import com.lantalio.connectedcar.fragments.more.useraccount.UserAccountSettingsFragment;

public class UserAccountSettingsActivity extends AbstractRootAppCompatActivity implements AsynchronousTaskHost {
    @BindString(R.string.more_item_user_account) protected String toolbarTitle;

    /**
     * Defaults to true; while false, onBackPressed ignores the key.
     */
    private boolean backEnabled = true;


    // lifecycle
    // -----------------

    @Override protected void inject(ConnectedCarInjector connectedCarInjector) {
        connectedCarInjector.inject(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_account_settings);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        // Without an action bar onCreate returns before adding the fragment, leaving the container
        // empty.
        if (actionBar == null) {
            return;
        }

        // enable back button
        actionBar.setDisplayShowHomeEnabled(true); // show or hide the default home button
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);

        setNavTitleText(toolbarTitle);

        // Added only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.container, UserAccountSettingsFragment.newInstance(this))
                    .commit();
        }
    }

    @Override public void onBackPressed() {
        if (!backEnabled) {
            return;
        }

        super.onBackPressed();
    }

    // asynchronous task methods
    // -------------------------

    @Override public void displayAsyncTaskFragment(AsynchronousTaskProgressFragment progressFragment) {
        // hide toolbar while progress is displayed
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // add rather than replace keeps the settings fragment underneath the progress fragment.
        getFragmentManager().beginTransaction()
                .add(R.id.container, progressFragment)
                .commit();
    }

    @Override public void setBackEnabled(boolean enabled) {
        backEnabled = enabled;
    }
}

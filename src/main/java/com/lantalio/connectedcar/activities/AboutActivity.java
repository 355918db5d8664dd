/*
 * The About screen reached from the More menu. Its one row opens the open-source licences.
 */
package com.lantalio.connectedcar.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;

public class AboutActivity extends AbstractRootAppCompatActivity {

    /**
     * Not private because AboutActivity_MembersInjector, in the same package, assigns this field
     * directly.
     */
    protected Tracker analyticsHelper;

    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must run before getSupportActionBar, so that the inherited toolbar is the bar configured
        // below.
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // Without an action bar, the Up arrow is simply not shown; the title below is still set.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        setNavTitleText(R.string.about_screen_title);

        // Each tap starts a new AboutLicensesActivity and leaves this screen on the back stack. If
        // activity_about lacked about_licenses_item, findViewById would return null and this call
        // would throw.
        findViewById(R.id.about_licenses_item).setOnClickListener(
                view -> startActivity(new Intent(this, AboutLicensesActivity.class)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes this screen instead of opening a parent, which returns to whatever started it.
        // The superclass still receives the item, and its result is what this method returns.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

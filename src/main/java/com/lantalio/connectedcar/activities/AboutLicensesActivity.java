/*
 * Shows the licences of the open-source libraries the app uses, as one text from resources.
 */
package com.lantalio.connectedcar.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;

public class AboutLicensesActivity extends AbstractRootAppCompatActivity {

    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No views are looked up after this, so the licence content shown is whatever this layout
        // provides; changing it means changing resources, not this class.
        setContentView(R.layout.activity_about_licenses);
        // Must precede getSupportActionBar, so that the inherited toolbar is the bar being
        // configured.
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // If no action bar exists, the Up arrow is not shown, but the title below is still
        // applied.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        setNavTitleText(R.string.about_licenses_screen_title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes this screen, which returns to the About screen when that screen started it.
        // The item still goes to the superclass, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows preference headers loaded from an XML resource. isValidFragment accepts only
 * SettingsFragment, matched by exact class name, so any other fragment named by a header or an
 * intent is refused.
 */
package com.lantalio.connectedcar.activities;

import android.preference.PreferenceActivity;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.fragments.SettingsFragment;

import java.util.List;

@SuppressWarnings("deprecation")
public class SettingsActivity extends PreferenceActivity {
    @Override
    protected boolean isValidFragment(String fragmentName) {
        return SettingsFragment.class.getName().equals(fragmentName);
    }

    @Override
    public void onBuildHeaders(List<Header> target) {
        loadHeadersFromResource(R.xml.headers_preference, target);
    }
}

/*
 * Shows the preference screen and keeps the API code in step with the "pref_url" list choice. The
 * injected Settings must be in place before the change listener captures it, so injection runs
 * before anything else in onCreate.
 */
package com.lantalio.connectedcar.fragments;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.api.interceptors.HeaderInterceptor;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.Settings;

/**
 * Fragment to attach the changeable preferences from the xml to this container fragment.
 */
public class SettingsFragment extends PreferenceFragment {

    protected Settings settings;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Access the singleton component for the application - from here you can provide access to
        // the injector for your own classes
        ConnectedCarApplication.getInstance().getInjector().inject(this);

        addPreferencesFromResource(R.xml.preferences);

        // The listener captures this local copy, so it keeps the Settings object that was injected
        // when the screen was created.
        final Settings settings = this.settings;
        ListPreference listPreference = (ListPreference) getPreferenceManager().findPreference("pref_url");

        listPreference.setOnPreferenceChangeListener((preference, newValue) -> {
            timber.log.Timber.d("Value has changed: %s", newValue.toString());
            String apiCode = null;

            // An entry such as "Live ABC123" splits into two tokens and stores "ABC123". A
            // one-token entry such as "Test", or one with three or more tokens, stores an empty
            // string in Settings but passes null to HeaderInterceptor.
            String[] apiArray = newValue.toString().split(" ");
            if(apiArray.length == 2){
                apiCode = apiArray[1];
                settings.setApiCode(apiCode);
            } else{
                settings.setApiCode("");
            }

            // Update the header interceptor with the new api code, (which can be null).
            HeaderInterceptor.setApiKey(apiCode);

            // Returning true lets the ListPreference save the new value.
            return true;
        });

    }
}

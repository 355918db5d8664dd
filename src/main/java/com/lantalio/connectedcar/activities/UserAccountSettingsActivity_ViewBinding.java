/*
 * Injects the toolbar title string into UserAccountSettingsActivity after the superclass binding;
 * because it binds no views, it adds no unbind override.
 */
package com.lantalio.connectedcar.activities;

import android.view.View;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity_ViewBinding;

public class UserAccountSettingsActivity_ViewBinding extends AbstractRootAppCompatActivity_ViewBinding {

    public UserAccountSettingsActivity_ViewBinding(UserAccountSettingsActivity target, View source) {
        super(target, source);

        target.toolbarTitle = source.getContext().getResources().getString(R.string.more_item_user_account);
    }
}

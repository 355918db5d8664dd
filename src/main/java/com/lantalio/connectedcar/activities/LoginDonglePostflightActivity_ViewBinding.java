/*
 * Loads the navigation title string from resources into the activity's navTitle field after the
 * base binding runs. No views are held, so there is no unbind override.
 */
package com.lantalio.connectedcar.activities;

import android.view.View;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity_ViewBinding;

public class LoginDonglePostflightActivity_ViewBinding extends AbstractRootAppCompatActivity_ViewBinding
{
    public LoginDonglePostflightActivity_ViewBinding( LoginDonglePostflightActivity target, View source )
    {
        super( target, source );

        target.navTitle = source.getContext().getResources().getString( R.string.dongle_postflight_nav_title );
    }
}

/*
 * Copies the two strings that ResetPasswordActivity declares with @BindString into its fields,
 * after the base binding has run, reading them from the resources of the bound view's context.
 */
package com.lantalio.connectedcar.activities;

import android.content.res.Resources;
import android.view.View;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity_ViewBinding;

public class ResetPasswordActivity_ViewBinding extends AbstractRootAppCompatActivity_ViewBinding {

    public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
        super(target, source);

        Resources resources = source.getContext().getResources();
        target.errorOKButtonTitle = resources.getString(R.string.error_alert_ok_button_title);
        target.donglePostflightNavTitle = resources.getString(R.string.dongle_postflight_nav_title);
    }
}

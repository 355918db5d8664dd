/*
 * After the base binding, fills RegistrationActivity's two string fields from the source view's
 * resources. No views are bound and no unbind is added.
 */
package com.lantalio.connectedcar.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity_ViewBinding;

public class RegistrationActivity_ViewBinding extends AbstractRootAppCompatActivity_ViewBinding {
  public RegistrationActivity_ViewBinding(RegistrationActivity target, View source) {
    super(target, source);
    Context context = source.getContext();
    Resources res = context.getResources();

    // errorOkButtonTitle labels the dismiss button on the submission failure alert; navTitle is
    // the first toolbar title.
    target.errorOkButtonTitle = res.getString(R.string.error_alert_ok_button_title);
    target.navTitle = res.getString(R.string.register_activity_title);
  }
}

/*
 * After the base binding, reads RegistrationCompletionActivity's postflight title from the source
 * view's resources. It binds no views and adds no unbind.
 */
package com.lantalio.connectedcar.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity_ViewBinding;

public class RegistrationCompletionActivity_ViewBinding extends AbstractRootAppCompatActivity_ViewBinding {
  public RegistrationCompletionActivity_ViewBinding(RegistrationCompletionActivity target, View source) {
    super(target, source);
    Context context = source.getContext();
    Resources res = context.getResources();

    // finishLogin uses this as the toolbar title when the postflight fragment appears.
    target.donglePostflightNavTitle = res.getString(R.string.dongle_postflight_nav_title);
  }
}

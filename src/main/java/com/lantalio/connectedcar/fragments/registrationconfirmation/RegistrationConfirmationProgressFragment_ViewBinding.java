/*
 * Binds the progress fragment to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and reads the error toolbar string. unbind clears those same fields
 * and may run only once per binding, since it forgets its target.
 */
package com.lantalio.connectedcar.fragments.registrationconfirmation;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;

public class RegistrationConfirmationProgressFragment_ViewBinding extends
    AbstractRootFragment_ViewBinding {
  private RegistrationConfirmationProgressFragment target;

  public RegistrationConfirmationProgressFragment_ViewBinding(
      RegistrationConfirmationProgressFragment target, View source) {
    // The superclass gets the view's context, so binding the shared base fields happens before
    // this class's fields.
    super(target, source.getContext());

    this.target = target;

    // Each lookup fails if the id is missing from the layout or has another type, and the quoted
    // field name identifies the field in that error.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.registration_confirmation_progress_loading_layout, "field 'loadingLayout'", ViewGroup.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.register_confirmation_progress_loading_text, "field 'loadingText'", TextView.class);
    target.loadedLayout = Utils.findRequiredViewAsType(source, R.id.registration_confirmation_progress_loaded_layout, "field 'loadedLayout'", ViewGroup.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.registration_confirmation_progress_title, "field 'titleText'", TextView.class);
    target.bodyText = Utils.findRequiredViewAsType(source, R.id.registration_confirmation_progress_body, "field 'bodyText'", TextView.class);
    target.doneButton = Utils.findRequiredViewAsType(source, R.id.registration_confirmation_try_again_button, "field 'doneButton'", Button.class);
    target.settingsButton = Utils.findRequiredViewAsType(source, R.id.registration_confirmation_settings_button, "field 'settingsButton'", Button.class);

    // The string comes from the inflated view's context, not from the fragment.
    Resources res = source.getContext().getResources();
    target.errorToolbarTitle = res.getString(R.string.registration_confirmation_error_toolbar_title);
  }

  @Override
  public void unbind() {
    RegistrationConfirmationProgressFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // errorToolbarTitle is not cleared, so the fragment keeps that string after unbinding.
    target.loadingLayout = null;
    target.loadingText = null;
    target.loadedLayout = null;
    target.titleText = null;
    target.bodyText = null;
    target.doneButton = null;
    target.settingsButton = null;

    // The superclass clears its part last, after this class's fields.
    super.unbind();
  }
}

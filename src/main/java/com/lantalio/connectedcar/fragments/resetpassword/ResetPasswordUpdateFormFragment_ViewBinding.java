/*
 * Connects the password update form to its layout. The constructor looks up the password field,
 * its validation layout and the submit button in the given view, and loads the navigation title
 * and two validation messages from resources. unbind clears only the three view references,
 * leaving the strings in place, and then hands off to the parent binding.
 */
package com.lantalio.connectedcar.fragments.resetpassword;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;
import com.lantalio.connectedcar.views.FieldValidationLayout;
import com.lantalio.connectedcar.views.PasswordEditText;

public class ResetPasswordUpdateFormFragment_ViewBinding extends AbstractRootFragment_ViewBinding {
  private ResetPasswordUpdateFormFragment target;

  public ResetPasswordUpdateFormFragment_ViewBinding(ResetPasswordUpdateFormFragment target,
      View source) {
    super(target, source.getContext());

    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type, so the layout ids and the field types must stay in step.
    target.passwordField = Utils.findRequiredViewAsType(source, R.id.reset_password_update_password_field, "field 'passwordField'", PasswordEditText.class);
    target.passwordFieldLayout = Utils.findRequiredViewAsType(source, R.id.reset_password_update_password_field_layout, "field 'passwordFieldLayout'", FieldValidationLayout.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.reset_password_update_submit_button, "field 'submitButton'", Button.class);

    Resources res = source.getContext().getResources();
    target.navTitle = res.getString(R.string.reset_password_update_navigation_title);
    target.validationInvalidPassword = res.getString(R.string.validation_invalid_password);
    target.validationMissingPassword = res.getString(R.string.validation_missing_password);
  }

  @Override
  public void unbind() {
    ResetPasswordUpdateFormFragment target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordField = null;
    target.passwordFieldLayout = null;
    target.submitButton = null;

    super.unbind();
  }
}

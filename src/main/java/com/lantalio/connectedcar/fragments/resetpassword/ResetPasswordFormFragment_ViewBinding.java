/*
 * Connects the reset-password form fragment to its inflated layout. The constructor looks up each
 * required view by id with a type check and loads three strings, and unbind clears the view fields
 * again.
 */
package com.lantalio.connectedcar.fragments.resetpassword;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;
import com.lantalio.connectedcar.views.FieldValidationLayout;

public class ResetPasswordFormFragment_ViewBinding extends AbstractRootFragment_ViewBinding {
  private ResetPasswordFormFragment target;

  @UiThread
  public ResetPasswordFormFragment_ViewBinding(ResetPasswordFormFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    // Each id must resolve to a view of the given class in source; the quoted field name
    // identifies the field if the lookup fails.
    target.emailField = Utils.findRequiredViewAsType(source, R.id.reset_password_email_field, "field 'emailField'", TextView.class);
    target.emailFieldLayout = Utils.findRequiredViewAsType(source, R.id.reset_password_email_field_layout, "field 'emailFieldLayout'", FieldValidationLayout.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.reset_password_submit_button, "field 'submitButton'", Button.class);
    target.instructionsText = Utils.findRequiredViewAsType(source, R.id.reset_password_instructions_text, "field 'instructionsText'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The strings are read once from the view's context resources, at bind time.
    target.title = res.getString(R.string.reset_password_form_title);
    target.validationInvalidEmail = res.getString(R.string.validation_invalid_email);
    target.validationMissingEmail = res.getString(R.string.validation_missing_email);
  }

  @Override
  public void unbind() {
    ResetPasswordFormFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; the string fields keep their values.
    target.emailField = null;
    target.emailFieldLayout = null;
    target.submitButton = null;
    target.instructionsText = null;

    super.unbind();
  }
}

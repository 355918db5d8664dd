/*
 * Connects a RegistrationFormFragment to its inflated layout. The constructor looks up each form
 * view by id and stores it in the fragment's fields, then reads the title and validation message
 * strings from the context's resources into the fragment. unbind reverses only the view part: it
 * nulls each view field and clears its own target reference, so a second call fails instead of
 * running twice. The constructor needs the already-inflated layout as source, and the string
 * fields keep their values after unbind.
 */
package com.lantalio.connectedcar.fragments.registration;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;
import com.lantalio.connectedcar.views.FieldValidationLayout;
import com.lantalio.connectedcar.views.PasswordEditText;

/**
 * The source's context is passed to the parent constructor. unbind calls super.unbind() last, so
 * the parent's cleanup runs after this class has dropped its own references.
 */
public class RegistrationFormFragment_ViewBinding extends AbstractRootFragment_ViewBinding {
  /**
   * Set only between construction and unbind and null afterwards, which is how unbind detects a
   * repeated call.
   */
  private RegistrationFormFragment target;

  public RegistrationFormFragment_ViewBinding(RegistrationFormFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    // Each lookup uses Butter Knife's required-view helper, which throws if the id is absent from
    // source or the view is not of the given class. The quoted text names the field in that error
    // message.
    target.emailFieldLayout = Utils.findRequiredViewAsType(source, R.id.registration_email_field_layout, "field 'emailFieldLayout'", FieldValidationLayout.class);
    target.confirmEmailFieldLayout = Utils.findRequiredViewAsType(source, R.id.registration_confirm_email_field_layout, "field 'confirmEmailFieldLayout'", FieldValidationLayout.class);
    target.membershipFieldLayout = Utils.findRequiredViewAsType(source, R.id.registration_membership_field_layout, "field 'membershipFieldLayout'", FieldValidationLayout.class);
    target.postcodeFieldLayout = Utils.findRequiredViewAsType(source, R.id.registration_postcode_field_layout, "field 'postcodeFieldLayout'", FieldValidationLayout.class);
    target.passwordFieldLayout = Utils.findRequiredViewAsType(source, R.id.registration_password_field_layout, "field 'passwordFieldLayout'", FieldValidationLayout.class);
    target.confirmPasswordFieldLayout = Utils.findRequiredViewAsType(source, R.id.registration_confirm_password_field_layout, "field 'confirmPasswordFieldLayout'", FieldValidationLayout.class);
    target.fnolFieldLayout = Utils.findRequiredViewAsType(source, R.id.registration_fnol_layout, "field 'fnolFieldLayout'", FieldValidationLayout.class);
    target.emailField = Utils.findRequiredViewAsType(source, R.id.registration_email_field, "field 'emailField'", EditText.class);
    target.confirmEmailField = Utils.findRequiredViewAsType(source, R.id.registration_confirm_email_field, "field 'confirmEmailField'", EditText.class);
    target.membershipNoLabel = Utils.findRequiredViewAsType(source, R.id.registration_membership_no_label, "field 'membershipNoLabel'", TextView.class);
    target.membershipNoField = Utils.findRequiredViewAsType(source, R.id.registration_membership_no_field, "field 'membershipNoField'", EditText.class);
    target.postcodeField = Utils.findRequiredViewAsType(source, R.id.registration_postcode_field, "field 'postcodeField'", EditText.class);
    // The two password inputs are bound as PasswordEditText, so the layout must declare that
    // subclass at these ids or the type check fails.
    target.passwordField = Utils.findRequiredViewAsType(source, R.id.registration_password_field, "field 'passwordField'", PasswordEditText.class);
    target.confirmPasswordField = Utils.findRequiredViewAsType(source, R.id.registration_confirm_password_field, "field 'confirmPasswordField'", PasswordEditText.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.registration_submit_button, "field 'submitButton'", Button.class);
    target.submitButtonDisabled = Utils.findRequiredViewAsType(source, R.id.registration_submit_button_disabled, "field 'submitButtonDisabled'", Button.class);
    target.registrationFormScrollView = Utils.findRequiredViewAsType(source, R.id.registration_form_scroll_view, "field 'registrationFormScrollView'", ScrollView.class);
    target.registrationDisclaimerView = Utils.findRequiredViewAsType(source, R.id.registration_disclaimer, "field 'registrationDisclaimerView'", TextView.class);
    // The car-name and fnol inputs are bound alongside their enclosing ViewGroups, so the fragment
    // gets both each group and the input inside it.
    target.nameMyCarGroup = Utils.findRequiredViewAsType(source, R.id.registration_car_name_group, "field 'nameMyCarGroup'", ViewGroup.class);
    target.nameMyCarEntry = Utils.findRequiredViewAsType(source, R.id.registration_car_name_field, "field 'nameMyCarEntry'", EditText.class);
    target.fnolGroup = Utils.findRequiredViewAsType(source, R.id.registration_fnol_group, "field 'fnolGroup'", ViewGroup.class);
    target.fnolEntry = Utils.findRequiredViewAsType(source, R.id.registration_fnol_field, "field 'fnolEntry'", EditText.class);

    // Strings are resolved once, from the resources of the inflated view's context at bind time. A
    // later configuration change does not update these stored values.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.actionBarTitle = res.getString(R.string.register_activity_title);
    target.validationInvalidEmail = res.getString(R.string.validation_invalid_email);
    target.validationInvalidPassword = res.getString(R.string.validation_invalid_password);
    target.validationMissingEmail = res.getString(R.string.validation_missing_email);
    target.validationEmailAddressesDoNotMatch = res.getString(R.string.registration_not_matched_email_address);
    target.validationMissingPassword = res.getString(R.string.validation_missing_password);
    target.validationMissingMembershipNumber = res.getString(R.string.validation_missing_membership_number);
    target.validationMissingPostcode = res.getString(R.string.validation_missing_postcode);
    target.validationPasswordDoNotMatch = res.getString(R.string.registration_not_matched_password);
    target.validationMissingConfirmPassword = res.getString(R.string.registration_confirm_password_placeholder);
  }

  @Override
  public void unbind() {
    RegistrationFormFragment target = this.target;
    // A second unbind on the same binding throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any further call.
    this.target = null;

    // Only view fields are nulled here; the strings set in the constructor stay on the fragment.
    target.emailFieldLayout = null;
    target.confirmEmailFieldLayout = null;
    target.membershipFieldLayout = null;
    target.postcodeFieldLayout = null;
    target.passwordFieldLayout = null;
    target.confirmPasswordFieldLayout = null;
    target.fnolFieldLayout = null;
    target.emailField = null;
    target.confirmEmailField = null;
    target.membershipNoLabel = null;
    target.membershipNoField = null;
    target.postcodeField = null;
    target.passwordField = null;
    target.confirmPasswordField = null;
    target.submitButton = null;
    target.submitButtonDisabled = null;
    target.registrationFormScrollView = null;
    target.registrationDisclaimerView = null;
    target.nameMyCarGroup = null;
    target.nameMyCarEntry = null;
    target.fnolGroup = null;
    target.fnolEntry = null;

    // Parent cleanup runs last, after this class's own view references are released.
    super.unbind();
  }
}

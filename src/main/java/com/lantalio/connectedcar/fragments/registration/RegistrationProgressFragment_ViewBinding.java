/*
 * Binds a RegistrationProgressFragment to its inflated layout. The constructor finds the loading
 * and error containers, the two action buttons and the three text views by id, and loads the error
 * title and body strings from resources into the fragment. unbind nulls those view fields and the
 * stored target, so it can run once per binding and a second call throws. The membership-not-found
 * title is not loaded here; the fragment reads it from resources when it needs it.
 */
package com.lantalio.connectedcar.fragments.registration;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;

public class RegistrationProgressFragment_ViewBinding extends AbstractRootFragment_ViewBinding {
  /**
   * Non-null only between construction and unbind.
   */
  private RegistrationProgressFragment target;

  public RegistrationProgressFragment_ViewBinding(RegistrationProgressFragment target,
      View source) {
    super(target, source.getContext());

    this.target = target;

    // The required-view helper throws if an id is missing or a view has the wrong class. The
    // quoted text names the field in that error.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.register_loading_layout, "field 'loadingLayout'", ViewGroup.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.register_error_layout, "field 'errorLayout'", ViewGroup.class);
    target.action1Button = Utils.findRequiredViewAsType(source, R.id.register_button_action_1, "field 'action1Button'", Button.class);
    target.action2Button = Utils.findRequiredViewAsType(source, R.id.register_button_action_2, "field 'action2Button'", Button.class);
    target.errorTitleText = Utils.findRequiredViewAsType(source, R.id.register_error_title_text, "field 'errorTitleText'", TextView.class);
    target.errorBodyText = Utils.findRequiredViewAsType(source, R.id.register_error_body_text, "field 'errorBodyText'", TextView.class);
    target.registerLoadingText = Utils.findRequiredViewAsType(source, R.id.register_loading, "field 'registerLoadingText'", TextView.class);

    // Strings come from the inflated view's context and are resolved once, at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.errorMembershipNotFoundBody = res.getString(R.string.error_registration_membership_not_found_body);
    target.errorAccountExistsTitle = res.getString(R.string.error_register_account_already_exists_title);
    target.errorAccountExistsBody = res.getString(R.string.error_register_account_already_exists_body);
    target.errorMissingDataTitle = res.getString(R.string.error_missing_data_title);
    target.errorMissingDataBody = res.getString(R.string.error_missing_data_body);
    target.errorInvalidEmailTitle = res.getString(R.string.error_invalid_email_title);
    target.errorInvalidEmailBody = res.getString(R.string.error_invalid_email_body);
    target.errorInvalidPasswordTitle = res.getString(R.string.error_invalid_password_title);
    target.errorInvalidPasswordBody = res.getString(R.string.error_invalid_password_body);
  }

  @Override
  public void unbind() {
    RegistrationProgressFragment target = this.target;
    // Stops a second unbind from running on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are dropped; the string fields keep their values.
    target.loadingLayout = null;
    target.errorLayout = null;
    target.action1Button = null;
    target.action2Button = null;
    target.errorTitleText = null;
    target.errorBodyText = null;
    target.registerLoadingText = null;

    super.unbind();
  }
}

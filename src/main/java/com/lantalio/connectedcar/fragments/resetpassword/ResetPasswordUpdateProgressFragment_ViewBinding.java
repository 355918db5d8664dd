/*
 * Connects the progress fragment to its layout. The constructor finds the seven views (the two
 * layouts, two texts, two buttons and the loading text) in the given view, and fills every string
 * field of the fragment from resources. unbind clears only the view references, leaving the
 * strings in place, and then hands off to the parent binding.
 */
package com.lantalio.connectedcar.fragments.resetpassword;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;

public class ResetPasswordUpdateProgressFragment_ViewBinding extends AbstractRootFragment_ViewBinding {
  private ResetPasswordUpdateProgressFragment target;

  public ResetPasswordUpdateProgressFragment_ViewBinding(ResetPasswordUpdateProgressFragment target,
      View source) {
    super(target, source.getContext());

    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the
    // requested type.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.reset_password_update_loading_layout, "field 'loadingLayout'", ViewGroup.class);
    target.loadedLayout = Utils.findRequiredViewAsType(source, R.id.reset_password_update_loading_done_layout, "field 'loadedLayout'", ViewGroup.class);
    target.doneTitle = Utils.findRequiredViewAsType(source, R.id.reset_password_update_done_title, "field 'doneTitle'", TextView.class);
    target.doneBody = Utils.findRequiredViewAsType(source, R.id.reset_password_update_done_body, "field 'doneBody'", TextView.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.reset_password_update_button_1, "field 'button1'", Button.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.reset_password_update_button_2, "field 'button2'", Button.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.reset_password_update_loading_text, "field 'loadingText'", TextView.class);

    // The strings are read once, at binding time, from the context of the given view.
    Resources res = source.getContext().getResources();

    target.doneNavTitle = res.getString(R.string.reset_password_update_done_toolbar_title);

    // The four toolbar titles, one for each error case, all read the same string resource.
    target.invalidPasswordTitle = res.getString(R.string.error_reset_password_update_invalid_data_toolbar_title);
    target.invalidPasswordTitleText = res.getString(R.string.error_invalid_password_title);
    target.invalidPasswordBodyText = res.getString(R.string.error_reset_password_invalid_password_body);

    target.expiredTokenTitle = res.getString(R.string.error_reset_password_update_invalid_data_toolbar_title);
    target.expiredTokenTitleText = res.getString(R.string.error_reset_password_update_token_expired_title);
    target.expiredTokenBodyText = res.getString(R.string.error_reset_password_update_token_expired_body);

    target.invalidTokenTitle = res.getString(R.string.error_reset_password_update_invalid_data_toolbar_title);
    target.invalidTokenTitleText = res.getString(R.string.error_reset_password_update_token_invalid_title);
    target.invalidTokenBodyText = res.getString(R.string.error_reset_password_update_token_invalid_body);

    target.unknownErrorTitle = res.getString(R.string.error_reset_password_update_invalid_data_toolbar_title);
    target.unknownErrorTitleText = res.getString(R.string.error_reset_password_update_unknown_error_title);
    target.unknownErrorBodyText = res.getString(R.string.error_unknown_verification);

    // The success screen's button reuses the registration confirmation's next-button text.
    target.doneButtonTitle = res.getString(R.string.registration_confirmation_success_next_button_title);

    target.tryAgainButtonTitle = res.getString(R.string.reset_password_update_try_again_button_title);
    target.goBackButtonTitle = res.getString(R.string.reset_password_update_go_back_button_title);
    target.supportButtonTitle = res.getString(R.string.reset_password_update_support_button_title);
  }

  @Override
  public void unbind() {
    ResetPasswordUpdateProgressFragment target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views are cleared; any code that runs after unbind and touches these fields would find
    // them null.
    target.loadingLayout = null;
    target.loadedLayout = null;
    target.doneTitle = null;
    target.doneBody = null;
    target.button1 = null;
    target.button2 = null;
    target.loadingText = null;

    super.unbind();
  }
}

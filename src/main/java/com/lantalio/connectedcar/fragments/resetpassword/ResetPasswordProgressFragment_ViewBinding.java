/*
 * Connects the reset-password progress fragment to its inflated layout. The constructor resolves
 * nine required views by id and type into the fragment's fields, and unbind clears them again.
 */
package com.lantalio.connectedcar.fragments.resetpassword;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;

public class ResetPasswordProgressFragment_ViewBinding extends AbstractRootFragment_ViewBinding {
  private ResetPasswordProgressFragment target;

  @UiThread
  public ResetPasswordProgressFragment_ViewBinding(ResetPasswordProgressFragment target,
      View source) {
    super(target, source.getContext());

    this.target = target;

    // Both container layouts must exist, since showState switches their visibility between loading
    // and result.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.reset_password_loading_layout, "field 'loadingLayout'", ViewGroup.class);
    target.loadedLayout = Utils.findRequiredViewAsType(source, R.id.reset_password_loading_done_layout, "field 'loadedLayout'", ViewGroup.class);
    // These are the four result texts, which showState fills only in the DONE state.
    target.doneTitle = Utils.findRequiredViewAsType(source, R.id.reset_password_done_title, "field 'doneTitle'", TextView.class);
    target.doneBodySubtitle = Utils.findRequiredViewAsType(source, R.id.reset_password_done_body_subtitle, "field 'doneBodySubtitle'", TextView.class);
    target.doneBodyEmail = Utils.findRequiredViewAsType(source, R.id.reset_password_done_body_email, "field 'doneBodyEmail'", TextView.class);
    target.doneBodySubtitle2 = Utils.findRequiredViewAsType(source, R.id.reset_password_done_body_subtitle2, "field 'doneBodySubtitle2'", TextView.class);
    // Done and back buttons, whose visibility showState sets from its two boolean flags on every
    // call.
    target.doneButton = Utils.findRequiredViewAsType(source, R.id.reset_password_done_button, "field 'doneButton'", Button.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.reset_password_back_button, "field 'backButton'", Button.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.reset_password_loading_text, "field 'loadingText'", TextView.class);
  }

  @Override
  public void unbind() {
    ResetPasswordProgressFragment target = this.target;
    // Unbinding twice throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.loadedLayout = null;
    target.doneTitle = null;
    target.doneBodySubtitle = null;
    target.doneBodyEmail = null;
    target.doneBodySubtitle2 = null;
    target.doneButton = null;
    target.backButton = null;
    target.loadingText = null;

    // The superclass unbind runs last, after this class's view fields are cleared.
    super.unbind();
  }
}

/*
 * Fills the account fragment's two identifier text views and its colour and string fields when its
 * view is bound, calling the parent binding first. unbind clears only the two view references and
 * leaves the resolved colour and strings on the fragment.
 */
package com.lantalio.connectedcar.fragments.more.useraccount;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootListFragment_ViewBinding;

public class UserAccountSettingsFragment_ViewBinding extends AbstractRootListFragment_ViewBinding {
  private UserAccountSettingsFragment target;

  public UserAccountSettingsFragment_ViewBinding(UserAccountSettingsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Binding fails if either id is missing from the view tree or is not a TextView. The third
    // argument only names the field in that error.
    target.deviceId = Utils.findRequiredViewAsType(source, R.id.user_account_device_id, "field 'deviceId'", TextView.class);
    target.driverId = Utils.findRequiredViewAsType(source, R.id.user_account_driver_id, "field 'driverId'", TextView.class);

    // Colour and strings come from the bound view's context, so they follow that context's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.accentColor = ContextCompat.getColor(context, R.color.dialogButtonsAccentColor);
    target.signOutTitle = res.getString(R.string.user_account_settings_sign_out);
    target.signOutDialogOKTitle = res.getString(R.string.user_account_settings_sign_out_confirm);
    target.signOutDialogCancelTitle = res.getString(R.string.user_account_settings_sign_out_cancel);
  }

  @Override
  public void unbind() {
    UserAccountSettingsFragment target = this.target;
    // A second unbind throws instead of passing silently. target is nulled before fields are
    // cleared, so any repeat call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceId = null;
    target.driverId = null;

    super.unbind();
  }
}

/*
 * Connects UpgradeSmsAlertFragment to its view. It finds the SMS-alert and skip buttons by id,
 * stores them in the fragment, and forwards their clicks, with the clicked view, to smsAlert and
 * skip. unbind clears the fragment's fields and the listeners, and throws if called twice.
 */
package com.lantalio.connectedcar.fragments.upgrade;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;

public class UpgradeSmsAlertFragment_ViewBinding extends AbstractRootFragment_ViewBinding {
  private UpgradeSmsAlertFragment target;

  private View actionSmsAlertView;

  private View skipButtonView;

  public UpgradeSmsAlertFragment_ViewBinding(final UpgradeSmsAlertFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // Each button is looked up once and used as both the fragment field and the click source; a
    // missing id raises an error naming the field and method.
    view = Utils.findRequiredView(source, R.id.action_sms_alert, "field 'actionButtonSmsAlert' and method 'smsAlert'");
    target.actionButtonSmsAlert = Utils.castView(view, R.id.action_sms_alert, "field 'actionButtonSmsAlert'", Button.class);
    actionSmsAlertView = view;
    // Debounced, so a double tap reaches the listener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smsAlert(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_button, "field 'skipButton' and method 'skip'");
    target.skipButton = Utils.castView(view, R.id.skip_button, "field 'skipButton'", Button.class);
    skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeSmsAlertFragment target = this.target;
    // target is cleared below, so this guard makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionButtonSmsAlert = null;
    target.skipButton = null;

    // Removing the listeners drops the views' references back to the fragment.
    actionSmsAlertView.setOnClickListener(null);
    actionSmsAlertView = null;
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;

    super.unbind();
  }
}

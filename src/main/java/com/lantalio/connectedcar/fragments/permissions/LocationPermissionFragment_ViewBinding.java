/*
 * ButterKnife-style binding for LocationPermissionFragment. For each of the four buttons, the
 * constructor looks up the view by id, casts it into the fragment's field, keeps a reference to
 * it, and attaches a DebouncingOnClickListener that calls the matching fragment method. unbind
 * throws if called a second time. It nulls the fragment's fields, detaches and drops each stored
 * listener view, and then lets the superclass unbind.
 */
package com.lantalio.connectedcar.fragments.permissions;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;

public class LocationPermissionFragment_ViewBinding extends AbstractRootFragment_ViewBinding {
  private LocationPermissionFragment target;

  /**
   * These are kept separately from the fragment's fields so that unbind can remove listeners after
   * those fields are nulled.
   */
  private View continueClickView;
  private View smsAlertClickView;
  private View skipClickView;
  private View actionClickView;

  public LocationPermissionFragment_ViewBinding(final LocationPermissionFragment target,
      View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description names both the field and the
    // click method, which helps that error message.
    view = Utils.findRequiredView(source, R.id.action, "field 'actionButton' and method 'requestPermissions'");
    // castView throws if the view is not a Button, so a layout mismatch fails here rather than at
    // the first click.
    target.actionButton = Utils.castView(view, R.id.action, "field 'actionButton'", Button.class);
    actionClickView = view;
    // The debouncing listener drops repeat clicks that arrive close together, so a double tap does
    // not fire requestPermissions twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestPermissions();
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_button, "field 'continueButton' and method 'moveNext'");
    target.continueButton = Utils.castView(view, R.id.continue_button, "field 'continueButton'", Button.class);
    continueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_sms_alert, "field 'actionButtonSmsAlert' and method 'smsAlert'");
    target.actionButtonSmsAlert = Utils.castView(view, R.id.action_sms_alert, "field 'actionButtonSmsAlert'", Button.class);
    smsAlertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smsAlert();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_button, "field 'skipButton' and method 'skip'");
    target.skipButton = Utils.castView(view, R.id.skip_button, "field 'skipButton'", Button.class);
    skipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
  }

  @Override
  public void unbind() {
    LocationPermissionFragment target = this.target;
    // A second unbind call fails at this point, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionButton = null;
    target.continueButton = null;
    target.actionButtonSmsAlert = null;
    target.skipButton = null;

    // Removing each listener stops a late click from calling into a fragment whose fields are
    // already null.
    actionClickView.setOnClickListener(null);
    actionClickView = null;
    continueClickView.setOnClickListener(null);
    continueClickView = null;
    smsAlertClickView.setOnClickListener(null);
    smsAlertClickView = null;
    skipClickView.setOnClickListener(null);
    skipClickView = null;

    super.unbind();
  }
}

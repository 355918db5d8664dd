/*
 * Binds the update fragment's field, message text and submit button, and routes button clicks to
 * onSubmitButtonClicked through a debouncing listener. The parent binding receives only the
 * context, not the view. unbind clears the fields, detaches the click listener and then runs the
 * parent unbind.
 */
package com.lantalio.connectedcar.fragments.odometer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;

public class UpdateOdometerFragment_ViewBinding extends AbstractRootFragment_ViewBinding {
  private UpdateOdometerFragment target;

  /**
   * Kept so unbind can remove the click listener after target.submitButton has been nulled.
   */
  private View submitButtonView;

  public UpdateOdometerFragment_ViewBinding(final UpdateOdometerFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.odometerField = Utils.findRequiredViewAsType(source, R.id.update_odometer_field, "field 'odometerField'", EditText.class);
    target.odometerText = Utils.findRequiredViewAsType(source, R.id.update_odometer_message, "field 'odometerText'", TextView.class);
    // One lookup serves both the field and the click method. The description names both so a
    // missing id reports each of them.
    View view = Utils.findRequiredView(source, R.id.update_odometer_submit_button, "field 'submitButton' and method 'onSubmitButtonClicked'");
    target.submitButton = Utils.castView(view, R.id.update_odometer_submit_button, "field 'submitButton'", Button.class);
    submitButtonView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, which limits duplicate submits of the
    // same reading.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateOdometerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.odometerField = null;
    target.odometerText = null;
    target.submitButton = null;

    // Removing the listener drops the view's hold on this anonymous class and, through it, on the
    // fragment.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;

    super.unbind();
  }
}

/*
 * Connects UpgradePhoneNumberFragment to its inflated view. It finds the validation layout, number
 * field and submit button by id, assigns them to the fragment's fields, and routes clicks on the
 * submit and clear buttons to onSubmitButtonClicked and clearTextField. unbind reverses all of
 * this and may run only once.
 */
package com.lantalio.connectedcar.fragments.upgrade;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;
import com.lantalio.connectedcar.views.FieldValidationLayout;

public class UpgradePhoneNumberFragment_ViewBinding extends AbstractRootFragment_ViewBinding {
  private UpgradePhoneNumberFragment target;

  /**
   * Kept so unbind can remove the click listeners; the clear button has no fragment field, so this
   * is its only reference.
   */
  private View submitButtonView;

  private View clearButtonView;

  public UpgradePhoneNumberFragment_ViewBinding(final UpgradePhoneNumberFragment target,
      View source) {
    super(target, source.getContext());

    this.target = target;

    target.numberFieldValidator = Utils.findRequiredViewAsType(source, R.id.upgrade_number_container, "field 'numberFieldValidator'", FieldValidationLayout.class);
    target.numberField = Utils.findRequiredViewAsType(source, R.id.upgrade_number_field, "field 'numberField'", EditText.class);
    View view;
    // The submit view is looked up once and serves as both the bound field and the click source;
    // if the id is missing, the description string appears in the error.
    view = Utils.findRequiredView(source, R.id.upgrade_number_submit_button, "field 'submitButton' and method 'onSubmitButtonClicked'");
    target.submitButton = Utils.castView(view, R.id.upgrade_number_submit_button, "field 'submitButton'", Button.class);
    submitButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a double tap does
    // not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.upgrade_clear_button, "method 'clearTextField'");
    clearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearTextField();
      }
    });
  }

  @Override
  public void unbind() {
    UpgradePhoneNumberFragment target = this.target;
    // target is cleared just below, so a second unbind throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberFieldValidator = null;
    target.numberField = null;
    target.submitButton = null;

    // Listeners are removed before the references are dropped so the views no longer hold a path
    // back to the fragment.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;

    // The base class unbinds last, after this class's own bindings are cleared.
    super.unbind();
  }
}

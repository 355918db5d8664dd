/*
 * Binds the annotated fields of RegistrationCheckEmailFragment. The constructor finds each view in
 * the inflated layout by id and reads the action bar title string from the view's resources.
 * unbind nulls the views and drops the target, so a second unbind call throws.
 */
package com.lantalio.connectedcar.fragments.registration;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;

public class RegistrationCheckEmailFragment_ViewBinding extends AbstractRootFragment_ViewBinding {
  private RegistrationCheckEmailFragment target;

  /**
   * findRequiredViewAsType throws if an id is absent from the layout or has the wrong type, so the
   * layout must contain all five views. super receives the context for the base class's own
   * bindings.
   */
  public RegistrationCheckEmailFragment_ViewBinding(RegistrationCheckEmailFragment target,
      View source) {
    super(target, source.getContext());

    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.register_check_email_title, "field 'titleView'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.register_check_email_text1, "field 'textView1'", TextView.class);
    target.emailAddressTextView = Utils.findRequiredViewAsType(source, R.id.register_check_email_address_text, "field 'emailAddressTextView'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.register_check_email_text2, "field 'textView2'", TextView.class);
    target.doneButton = Utils.findRequiredViewAsType(source, R.id.register_check_email_done_button, "field 'doneButton'", Button.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Read once here, and unbind does not clear it, so the title string stays set after the views
    // are released.
    target.actionBarTitle = res.getString(R.string.register_check_email_action_bar_title);
  }

  @Override
  public void unbind() {
    RegistrationCheckEmailFragment target = this.target;
    // Nulling the target first makes a repeated unbind fail loudly instead of silently clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.textView1 = null;
    target.emailAddressTextView = null;
    target.textView2 = null;
    target.doneButton = null;

    super.unbind();
  }
}

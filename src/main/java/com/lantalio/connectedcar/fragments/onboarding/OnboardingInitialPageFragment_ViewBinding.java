/*
 * ButterKnife-style binding for OnboardingInitialPageFragment. The constructor looks up each view
 * by id in the inflated source view, checks its type, and writes it into the fragment's protected
 * fields. unbind clears those fields again. The superclass gets the context and handles its own
 * part, and unbind hands off to it last.
 */
package com.lantalio.connectedcar.fragments.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;
import com.lantalio.connectedcar.views.CustomFontTextView;

public class OnboardingInitialPageFragment_ViewBinding extends AbstractRootFragment_ViewBinding {
  /**
   * Held only so that unbind can reach the fragment; unbind sets it to null to mark the bindings
   * as cleared.
   */
  private OnboardingInitialPageFragment target;

  public OnboardingInitialPageFragment_ViewBinding(OnboardingInitialPageFragment target,
      View source) {
    super(target, source.getContext());

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a Button. The quoted
    // field name appears in that error message.
    target.signInButton = Utils.findRequiredViewAsType(source, R.id.onboarding_initial_page_signin_button, "field 'signInButton'", Button.class);
    target.registerButton = Utils.findRequiredViewAsType(source, R.id.onboarding_initial_page_register_button, "field 'registerButton'", Button.class);
    target.settingsButton = Utils.findRequiredViewAsType(source, R.id.onboarding_initial_page_settings_button, "field 'settingsButton'", Button.class);
    target.registerTitleView = Utils.findRequiredViewAsType(source, R.id.register_title, "field 'registerTitleView'", CustomFontTextView.class);
    target.registerSubtitleView = Utils.findRequiredViewAsType(source, R.id.register_subtitle, "field 'registerSubtitleView'", TextView.class);
    target.registerImageLink = Utils.findRequiredViewAsType(source, R.id.register_image_link, "field 'registerImageLink'", ImageView.class);
  }

  @Override
  public void unbind() {
    OnboardingInitialPageFragment target = this.target;
    // A second unbind call fails at this point rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the fragment from keeping the old view tree after it is
    // destroyed.
    target.signInButton = null;
    target.registerButton = null;
    target.settingsButton = null;
    target.registerTitleView = null;
    target.registerSubtitleView = null;
    target.registerImageLink = null;

    // Runs after this class's own cleanup, so the superclass unbinds last.
    super.unbind();
  }
}

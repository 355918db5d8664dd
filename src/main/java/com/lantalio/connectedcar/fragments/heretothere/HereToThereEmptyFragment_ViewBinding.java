/*
 * Binds HereToThereEmptyFragment's two buttons, two text views and icon from a root view, and
 * clears them again on unbind.
 */
package com.lantalio.connectedcar.fragments.heretothere;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;

public class HereToThereEmptyFragment_ViewBinding extends AbstractRootFragment_ViewBinding {
  private HereToThereEmptyFragment target;

  public HereToThereEmptyFragment_ViewBinding(HereToThereEmptyFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all five views.
    target.callButton = Utils.findRequiredViewAsType(source, R.id.ht_empty_call_us_button, "field 'callButton'", Button.class);
    target.faqButton = Utils.findRequiredViewAsType(source, R.id.ht_empty_faq_button, "field 'faqButton'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.h2t_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.h2t_subtitle, "field 'subtitle'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.h2t_icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    HereToThereEmptyFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callButton = null;
    target.faqButton = null;
    target.title = null;
    target.subtitle = null;
    target.icon = null;

    // Parent cleanup runs last, after this class's view fields have been set to null.
    super.unbind();
  }
}

/*
 * Butter Knife binding that finds the preflight screen's three buttons by id and assigns them to
 * the fragment. It chains to the base class binding in both construction and unbind, and nulls its
 * own fields before delegating.
 */
package com.lantalio.connectedcar.fragments.authentication;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;

public class DonglePreflightFragment_ViewBinding extends AbstractRootFragment_ViewBinding {
  private DonglePreflightFragment target;

  public DonglePreflightFragment_ViewBinding(DonglePreflightFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.shopButton = Utils.findRequiredViewAsType(source, R.id.dongle_shop_button, "field 'shopButton'", Button.class);
    target.proceedButton = Utils.findRequiredViewAsType(source, R.id.dongle_proceed_button, "field 'proceedButton'", Button.class);
    target.rejectButton = Utils.findRequiredViewAsType(source, R.id.dongle_reject_button, "field 'rejectButton'", Button.class);
  }

  @Override
  public void unbind() {
    DonglePreflightFragment target = this.target;
    // A second unbind throws here before super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopButton = null;
    target.proceedButton = null;
    target.rejectButton = null;

    super.unbind();
  }
}

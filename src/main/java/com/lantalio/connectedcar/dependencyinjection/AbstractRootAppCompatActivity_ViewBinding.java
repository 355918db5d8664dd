/*
 * Binds the base activity's views and strings for ButterKnife. The three toolbar views are looked
 * up as optional, so a missing id leaves the field null instead of throwing, and the OK-button
 * text is resolved from resources. unbind() clears only the views, leaves the string in place, and
 * throws IllegalStateException when called a second time.
 */
package com.lantalio.connectedcar.dependencyinjection;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;

public class AbstractRootAppCompatActivity_ViewBinding implements Unbinder {
  private AbstractRootAppCompatActivity target;

  public AbstractRootAppCompatActivity_ViewBinding(AbstractRootAppCompatActivity target,
      View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is missing from the layout, which is why the
    // activity's setNav* methods check for null.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleText = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'titleText'", TextView.class);
    target.subtitleText = Utils.findOptionalViewAsType(source, R.id.toolbar_subtitle, "field 'subtitleText'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.errorAlertOKButtonText = res.getString(R.string.error_alert_ok_button_title);
  }

  @Override
  public void unbind() {
    AbstractRootAppCompatActivity target = this.target;
    // Clearing target first makes the binder single-use: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleText = null;
    target.subtitleText = null;
  }
}

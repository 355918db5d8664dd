/*
 * Binds PersonalizeMyCarActivity's container and progress overlay from the inflated source view,
 * on top of the base binding, and also reads its title string from resources. unbind clears the
 * two view references and then hands off to the base unbind.
 */
package com.lantalio.connectedcar.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity_ViewBinding;

public class PersonalizeMyCarActivity_ViewBinding extends AbstractRootAppCompatActivity_ViewBinding {
  private PersonalizeMyCarActivity activity;

  public PersonalizeMyCarActivity_ViewBinding(PersonalizeMyCarActivity target, View source) {
    super(target, source);

    this.activity = target;

    // Throws if either id is absent from the layout, with the field name given in the message.
    target.mainContainer = Utils.findRequiredView(source, R.id.container, "field 'mainContainer'");
    target.progressLayout = Utils.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");

    Context context = source.getContext();
    Resources res = context.getResources();
    // Read once at bind time; configureActionBar later uses this value as the toolbar title.
    target.activityTitle = res.getString(R.string.personalize_screen_title);
  }

  @Override
  public void unbind() {
    PersonalizeMyCarActivity target = this.activity;
    // A second unbind throws, because the first one nulls the activity reference. activityTitle is
    // left set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mainContainer = null;
    target.progressLayout = null;

    super.unbind();
  }
}

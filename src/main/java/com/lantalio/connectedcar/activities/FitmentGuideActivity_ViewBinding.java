/*
 * Sets FitmentGuideActivity's toolbar title string from the source view's resources after the base
 * binding runs; it binds no views, so it has nothing of its own to clear on unbind.
 */
package com.lantalio.connectedcar.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity_ViewBinding;

public class FitmentGuideActivity_ViewBinding extends AbstractRootAppCompatActivity_ViewBinding {
  public FitmentGuideActivity_ViewBinding(FitmentGuideActivity activity, View source) {
    super(activity, source);

    Context context = source.getContext();
    Resources res = context.getResources();
    activity.toolbarTitle = res.getString(R.string.more_item_fitment_guide);
  }
}

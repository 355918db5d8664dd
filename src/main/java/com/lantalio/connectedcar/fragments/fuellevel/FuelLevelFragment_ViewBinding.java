/*
 * Binds FuelLevelFragment's views and resource values from a root view. The constructor looks up
 * four required views and reads colours, integers and strings through the view's context. unbind
 * clears the view fields once and then hands off to the parent binding.
 */
package com.lantalio.connectedcar.fragments.fuellevel;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;
import com.lantalio.connectedcar.views.FuelLevelView;

public class FuelLevelFragment_ViewBinding extends AbstractRootFragment_ViewBinding {
  private FuelLevelFragment target;

  public FuelLevelFragment_ViewBinding(FuelLevelFragment target, View source) {
    // The parent binding receives the context before the fields here are filled.
    super(target, source.getContext());

    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so a layout without one of these views fails at bind time.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", ViewGroup.class);
    target.fuelLevelView = Utils.findRequiredViewAsType(source, R.id.fuel_level_status, "field 'fuelLevelView'", FuelLevelView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fuel_level_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.fuel_level_message, "field 'tvMessage'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Colours, integers and strings are read once, here at bind time.
    target.normalTitleColor = ContextCompat.getColor(context, R.color.fuelLevel_TextPrimary);
    // The no-data title and message share the same light colour resource.
    target.noDataTitleColor = ContextCompat.getColor(context, R.color.fuelLevel_TextLight);
    target.normalMessageColor = ContextCompat.getColor(context, R.color.fuelLevel_TextSecondary);
    target.noDataMessageColor = ContextCompat.getColor(context, R.color.fuelLevel_TextLight);
    target.goodLevel = res.getInteger(R.integer.fuelLevel_Good);
    target.criticalLevel = res.getInteger(R.integer.fuelLevel_Low);
    target.screenTitle = res.getString(R.string.fuel_level_screen_title);
    target.fuelLeftFormat = res.getString(R.string.fuel_level_subtitle_normal);
  }

  @Override
  public void unbind() {
    FuelLevelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second call throw instead of clearing twice.
    this.target = null;

    // Only the view fields are cleared; the colour, integer and string fields keep their values.
    target.loadingLayout = null;
    target.fuelLevelView = null;
    target.tvTitle = null;
    target.tvMessage = null;

    super.unbind();
  }
}

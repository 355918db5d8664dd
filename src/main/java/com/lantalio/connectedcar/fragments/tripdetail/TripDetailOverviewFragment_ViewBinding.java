/*
 * Binds the trip detail overview layout to the fragment's view fields and loads two strings from
 * resources. The constructor runs once against the fragment's inflated root view and fills every
 * field before the fragment uses them. unbind is the matching teardown: it clears the same fields
 * and then hands off to the parent binding. A binding may be unbound only once.
 */
package com.lantalio.connectedcar.fragments.tripdetail;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;
import com.lantalio.connectedcar.views.PartialParallaxScrollView;
import com.lantalio.connectedcar.views.StatisticView;

public class TripDetailOverviewFragment_ViewBinding extends AbstractRootFragment_ViewBinding {
  /**
   * Holds the fragment only between construction and unbind; a null value marks the bindings as
   * already cleared.
   */
  private TripDetailOverviewFragment target;

  public TripDetailOverviewFragment_ViewBinding(TripDetailOverviewFragment target, View source) {
    // The parent binding receives only the context of the source view, not the view itself.
    super(target, source.getContext());
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type, so a layout lacking any of these views fails here at bind time rather than later as a
    // null field.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.trip_detail_tabs_container, "field 'tabs'", TabLayout.class);
    // The map is looked up as a plain View with no type check, so any view type with this id is
    // accepted.
    target.map = Utils.findRequiredView(source, R.id.trip_detail_map_view, "field 'map'");
    target.distanceView = Utils.findRequiredViewAsType(source, R.id.trip_detail_distance, "field 'distanceView'", TextView.class);
    target.startLocationView = Utils.findRequiredViewAsType(source, R.id.trip_detail_start_location, "field 'startLocationView'", TextView.class);
    target.endLocationView = Utils.findRequiredViewAsType(source, R.id.trip_detail_end_location, "field 'endLocationView'", TextView.class);
    target.startTimeView = Utils.findRequiredViewAsType(source, R.id.trip_detail_start_time, "field 'startTimeView'", TextView.class);
    target.endTimeView = Utils.findRequiredViewAsType(source, R.id.trip_detail_end_time, "field 'endTimeView'", TextView.class);
    target.idleTimeView = Utils.findRequiredViewAsType(source, R.id.trip_detail_idle_time, "field 'idleTimeView'", TextView.class);
    target.fuelConsumptionView = Utils.findRequiredViewAsType(source, R.id.trip_detail_fuel_consumption, "field 'fuelConsumptionView'", TextView.class);
    target.averageSpeedView = Utils.findRequiredViewAsType(source, R.id.trip_detail_average_speed, "field 'averageSpeedView'", TextView.class);
    // The five score views are StatisticView instances, unlike the plain TextView statistics above
    // them.
    target.ecoScoreView = Utils.findRequiredViewAsType(source, R.id.trip_detail_eco_score, "field 'ecoScoreView'", StatisticView.class);
    target.speedScoreView = Utils.findRequiredViewAsType(source, R.id.trip_detail_speed_score, "field 'speedScoreView'", StatisticView.class);
    target.accelScoreView = Utils.findRequiredViewAsType(source, R.id.trip_detail_accel_score, "field 'accelScoreView'", StatisticView.class);
    target.brakingScoreView = Utils.findRequiredViewAsType(source, R.id.trip_detail_braking_score, "field 'brakingScoreView'", StatisticView.class);
    target.idleScoreView = Utils.findRequiredViewAsType(source, R.id.trip_detail_idle_score, "field 'idleScoreView'", StatisticView.class);
    target.tripLabelIcon = Utils.findRequiredViewAsType(source, R.id.trip_detail_label, "field 'tripLabelIcon'", ImageView.class);
    target.tripLabelProgress = Utils.findRequiredViewAsType(source, R.id.trip_detail_label_progress, "field 'tripLabelProgress'", ProgressBar.class);
    target.fuelConsumptionIcon = Utils.findRequiredViewAsType(source, R.id.fuel_consumption_icon, "field 'fuelConsumptionIcon'", ImageView.class);
    target.fuelConsumptionTapArea = Utils.findRequiredViewAsType(source, R.id.fuel_consumption_tap_area, "field 'fuelConsumptionTapArea'", ViewGroup.class);
    target.tripCostLayout = Utils.findRequiredViewAsType(source, R.id.trip_detail_cost_layout, "field 'tripCostLayout'", RelativeLayout.class);
    target.tripCostTitle = Utils.findRequiredViewAsType(source, R.id.trip_detail_cost_title, "field 'tripCostTitle'", TextView.class);
    // This is the only optional lookup: a layout without this id leaves paralaxView null instead
    // of throwing, so fragment code must null-check it.
    target.paralaxView = Utils.findOptionalViewAsType(source, R.id.paralax_view, "field 'paralaxView'", PartialParallaxScrollView.class);

    // Both strings are resolved once, from the resources in effect at bind time, and stay on the
    // fragment until it replaces them.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.notApplicableText = res.getString(R.string.not_applicable_text);
    target.lessThanAMinuteText = res.getString(R.string.trip_detail_idle_time_less_than_minute);
  }

  @Override
  public void unbind() {
    TripDetailOverviewFragment target = this.target;
    // Detaching the target first makes a second unbind call throw instead of silently clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field drops the fragment's references to the view hierarchy; the two
    // string fields are left set because they hold no views.
    target.tabs = null;
    target.map = null;
    target.distanceView = null;
    target.startLocationView = null;
    target.endLocationView = null;
    target.startTimeView = null;
    target.endTimeView = null;
    target.idleTimeView = null;
    target.fuelConsumptionView = null;
    target.averageSpeedView = null;
    target.ecoScoreView = null;
    target.speedScoreView = null;
    target.accelScoreView = null;
    target.brakingScoreView = null;
    target.idleScoreView = null;
    target.tripLabelIcon = null;
    target.tripLabelProgress = null;
    target.fuelConsumptionIcon = null;
    target.fuelConsumptionTapArea = null;
    target.tripCostLayout = null;
    target.tripCostTitle = null;
    target.paralaxView = null;

    // The parent's bindings are cleared only after this class has released its own fields.
    super.unbind();
  }
}

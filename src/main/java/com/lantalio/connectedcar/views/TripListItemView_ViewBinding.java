/*
 * Binder that ButterKnife.bind creates for a TripListItemView: its constructor finds each
 * annotated child id in source and stores it in the matching protected field, and unbind clears
 * those fields and detaches the binder from the view.
 */
package com.lantalio.connectedcar.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;

public class TripListItemView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind sets it to null.
   */
  private TripListItemView target;

  public TripListItemView_ViewBinding(TripListItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.trip_list_item_title, "field 'titleView'", TextView.class);
    target.routeView = Utils.findRequiredViewAsType(source, R.id.trip_list_item_route, "field 'routeView'", TextView.class);
    target.startDateView = Utils.findRequiredViewAsType(source, R.id.trip_list_item_start_date, "field 'startDateView'", TextView.class);
    target.endDateView = Utils.findRequiredViewAsType(source, R.id.trip_list_item_end_date, "field 'endDateView'", TextView.class);
    target.driverScoreView = Utils.findRequiredViewAsType(source, R.id.driver_score_chart, "field 'driverScoreView'", StatisticView.class);
    target.tagTripChangeImage = Utils.findRequiredViewAsType(source, R.id.trip_tag_image, "field 'tagTripChangeImage'", ImageView.class);
    target.tagTripChangeText = Utils.findRequiredViewAsType(source, R.id.trip_tag_text, "field 'tagTripChangeText'", TextView.class);
    target.tagTripLabelImage = Utils.findRequiredViewAsType(source, R.id.trip_label_icon, "field 'tagTripLabelImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    TripListItemView target = this.target;
    // A binder can be unbound only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its own reference before the view's fields are cleared.
    this.target = null;

    target.titleView = null;
    target.routeView = null;
    target.startDateView = null;
    target.endDateView = null;
    target.driverScoreView = null;
    target.tagTripChangeImage = null;
    target.tagTripChangeText = null;
    target.tagTripLabelImage = null;
  }
}

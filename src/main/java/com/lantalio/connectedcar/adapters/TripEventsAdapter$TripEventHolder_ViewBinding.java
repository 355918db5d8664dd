/*
 * Links a TripEventHolder's icon, time and type fields to the views with matching ids in its row,
 * and clears them again on unbind.
 */
package com.lantalio.connectedcar.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;

public class TripEventsAdapter$TripEventHolder_ViewBinding implements Unbinder {
  private TripEventsAdapter.TripEventHolder target;

  public TripEventsAdapter$TripEventHolder_ViewBinding(TripEventsAdapter.TripEventHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error.
    target.icon = Utils.findRequiredViewAsType(source, R.id.event_icon, "field 'icon'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.event_time, "field 'time'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.event_type, "field 'type'", TextView.class);
  }

  @Override
  public void unbind() {
    TripEventsAdapter.TripEventHolder target = this.target;
    // The first unbind nulls target, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.time = null;
    target.type = null;
  }
}

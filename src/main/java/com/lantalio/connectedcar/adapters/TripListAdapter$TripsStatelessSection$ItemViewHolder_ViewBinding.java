/*
 * Links a trip row holder's tripListItemView field to the row's view with the framework content
 * id, and clears it on unbind.
 */
package com.lantalio.connectedcar.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.views.TripListItemView;

public class TripListAdapter$TripsStatelessSection$ItemViewHolder_ViewBinding implements Unbinder {
  private TripListAdapter.TripsStatelessSection.ItemViewHolder target;

  public TripListAdapter$TripsStatelessSection$ItemViewHolder_ViewBinding(TripListAdapter.TripsStatelessSection.ItemViewHolder target,
      View source) {
    this.target = target;

    // The row layout must hold a TripListItemView under android.R.id.content, otherwise this
    // lookup throws.
    target.tripListItemView = Utils.findRequiredViewAsType(source, android.R.id.content, "field 'tripListItemView'", TripListItemView.class);
  }

  @Override
  public void unbind() {
    TripListAdapter.TripsStatelessSection.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the field is cleared, so a repeated unbind is caught by the check
    // above.
    this.target = null;

    target.tripListItemView = null;
  }
}

/*
 * Links a section header holder's title field to the header's text view and clears it on unbind.
 */
package com.lantalio.connectedcar.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;

public class TripListAdapter$TripsStatelessSection$HeaderViewHolder_ViewBinding implements Unbinder {
  private TripListAdapter.TripsStatelessSection.HeaderViewHolder target;

  public TripListAdapter$TripsStatelessSection$HeaderViewHolder_ViewBinding(TripListAdapter.TripsStatelessSection.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView, and names field 'title' in the
    // message.
    target.title = Utils.findRequiredViewAsType(source, R.id.section_header_text_view, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    TripListAdapter.TripsStatelessSection.HeaderViewHolder target = this.target;
    // The first call drops target, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}

/*
 * Connects TripExportActivity's annotated fields and click handlers to its inflated layout: the
 * constructor finds each required view by ID and assigns it to the target, wraps the from, to,
 * trip-type and export views in debouncing click listeners that call the matching handler, and
 * resolves the primary color and title string from resources. It keeps its own references to the
 * four clickable views so unbind can detach their listeners after nulling the target's fields.
 * unbind may run only once; a second call throws because the target reference is already cleared.
 */
package com.lantalio.connectedcar.activities;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity_ViewBinding;

public class TripExportActivity_ViewBinding extends AbstractRootAppCompatActivity_ViewBinding {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private TripExportActivity target;

  private View viewExportFrom;

  private View viewExportTo;

  private View viewExportType;

  private View viewExportButton;

  public TripExportActivity_ViewBinding(final TripExportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the ID is missing from the layout, so
    // the layout must keep every ID bound here.
    view = Utils.findRequiredView(source, R.id.export_trip_from, "field 'exportFromView' and method 'onDateFieldsClick'");
    target.exportFromView = view;
    viewExportFrom = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateFieldsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.export_trip_to, "field 'exportToView' and method 'onDateFieldsClick'");
    target.exportToView = view;
    viewExportTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateFieldsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.export_trip_trip_type, "field 'exportTypeView' and method 'onTripTypeClick'");
    target.exportTypeView = view;
    viewExportType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTripTypeClick(v);
      }
    });
    target.exportFromValue = Utils.findRequiredViewAsType(source, R.id.export_trip_from_value, "field 'exportFromValue'", TextView.class);
    target.exportToValue = Utils.findRequiredViewAsType(source, R.id.export_trip_to_value, "field 'exportToValue'", TextView.class);
    target.tripTypeValue = Utils.findRequiredViewAsType(source, R.id.export_trip_trip_type_value, "field 'tripTypeValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.export_trip_button, "field 'exportButton' and method 'onExportButtonPressed'");
    // Found as a plain view first so the same reference can hold the listener, then cast to Button
    // for the field.
    target.exportButton = Utils.castView(view, R.id.export_trip_button, "field 'exportButton'", Button.class);
    viewExportButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExportButtonPressed();
      }
    });
    target.progressLabel = Utils.findRequiredViewAsType(source, R.id.export_trip_progress_label, "field 'progressLabel'", TextView.class);
    target.progressSpinner = Utils.findRequiredView(source, R.id.export_trip_progress, "field 'progressSpinner'");
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", ViewGroup.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", ViewGroup.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Resources are resolved through the layout's context rather than the activity.
    target.primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
    target.activityTitle = res.getString(R.string.export_trips_screen_title);
  }

  @Override
  public void unbind() {
    TripExportActivity target = this.target;
    // A second unbind fails here instead of reaching listeners on views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exportFromView = null;
    target.exportToView = null;
    target.exportTypeView = null;
    target.exportFromValue = null;
    target.exportToValue = null;
    target.tripTypeValue = null;
    target.exportButton = null;
    target.progressLabel = null;
    target.progressSpinner = null;
    target.emptyLayout = null;
    target.mainLayout = null;

    // Listeners are removed through the stored references because the target's fields were nulled
    // above.
    viewExportFrom.setOnClickListener(null);
    viewExportFrom = null;
    viewExportTo.setOnClickListener(null);
    viewExportTo = null;
    viewExportType.setOnClickListener(null);
    viewExportType = null;
    viewExportButton.setOnClickListener(null);
    viewExportButton = null;

    // The base class releases its own bindings last.
    super.unbind();
  }
}

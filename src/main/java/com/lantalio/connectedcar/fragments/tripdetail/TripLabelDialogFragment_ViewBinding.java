/*
 * Binds the label dialog's title and none-item fields and routes clicks on the none, business and
 * leisure items to the fragment's matching methods. Each handler goes through a debouncing
 * listener. The clicked views are kept so unbind can detach their listeners. unbind may run once;
 * after it the target is null and a second call throws.
 */
package com.lantalio.connectedcar.fragments.tripdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;

public class TripLabelDialogFragment_ViewBinding implements Unbinder {
  private TripLabelDialogFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View noneItemView;

  private View businessItemView;

  private View leisureItemView;

  public TripLabelDialogFragment_ViewBinding(final TripLabelDialogFragment target, View source) {
    this.target = target;

    View view;
    // The none item is both the labelNone field and a click target, so one lookup serves both
    // uses. The error text names the field and the method.
    view = Utils.findRequiredView(source, R.id.tag_trip_none_item, "field 'labelNone' and method 'noneItemClicked'");
    target.labelNone = Utils.castView(view, R.id.tag_trip_none_item, "field 'labelNone'", TextView.class);
    noneItemView = view;
    // The debouncing listener ignores clicks that arrive right after an accepted one, so a double
    // tap reports the label only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noneItemClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tag_trip_title, "field 'title'", TextView.class);
    // The business and leisure items are click targets only; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.tag_trip_business_item, "method 'businessItemClicked'");
    businessItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.businessItemClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_trip_leisure_item, "method 'leisureItemClicked'");
    leisureItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leisureItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TripLabelDialogFragment target = this.target;
    // Clearing the target first makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelNone = null;
    target.title = null;

    // Removing the listeners releases the anonymous handlers, which each hold a reference to the
    // fragment.
    noneItemView.setOnClickListener(null);
    noneItemView = null;
    businessItemView.setOnClickListener(null);
    businessItemView = null;
    leisureItemView.setOnClickListener(null);
    leisureItemView = null;
  }
}

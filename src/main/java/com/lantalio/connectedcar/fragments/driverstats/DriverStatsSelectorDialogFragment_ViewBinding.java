/*
 * Wires the five period rows of the driver-stats selector dialog to click handlers on the target
 * fragment, and later detaches them. The constructor finds each row in the inflated source view,
 * keeps it in a field and installs a debouncing click listener that calls the matching
 * selectorClicked method. unbind may run only once: it clears the target and every listener, so
 * the rows no longer hold the fragment.
 */
package com.lantalio.connectedcar.fragments.driverstats;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;

public class DriverStatsSelectorDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private DriverStatsSelectorDialogFragment target;

  /**
   * Each row view is kept only so that unbind can remove its listener.
   */
  private View selector1DayItem;

  private View selector7DayItem;

  private View selector30DayItem;

  private View selector90DayItem;

  private View selectorAlltimeItem;

  public DriverStatsSelectorDialogFragment_ViewBinding(final DriverStatsSelectorDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the quoted text names the handler in that error message.
    view = Utils.findRequiredView(source, R.id.driver_stats_selector_1day_item, "method 'selectorClicked1Day'");
    selector1DayItem = view;
    // The debouncing listener drops a click that arrives before the previous one has been released
    // on the main thread, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectorClicked1Day();
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_stats_selector_7day_item, "method 'selectorClicked7Day'");
    selector7DayItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectorClicked7Day();
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_stats_selector_30day_item, "method 'selectorClicked30Day'");
    selector30DayItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectorClicked30Day();
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_stats_selector_90day_item, "method 'selectorClicked90Day'");
    selector90DayItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectorClicked90Day();
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_stats_selector_alltime_item, "method 'selectorClickedAlltime'");
    selectorAlltimeItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectorClickedAlltime();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here rather than calling into views that are already nulled.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    selector1DayItem.setOnClickListener(null);
    selector1DayItem = null;
    selector7DayItem.setOnClickListener(null);
    selector7DayItem = null;
    selector30DayItem.setOnClickListener(null);
    selector30DayItem = null;
    selector90DayItem.setOnClickListener(null);
    selector90DayItem = null;
    selectorAlltimeItem.setOnClickListener(null);
    selectorAlltimeItem = null;
  }
}

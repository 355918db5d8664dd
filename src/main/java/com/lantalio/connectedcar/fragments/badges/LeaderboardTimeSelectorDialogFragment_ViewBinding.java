/*
 * Connects the five time-range rows of the selector dialog to its click methods and disconnects
 * them again. The constructor looks up each row by id in source and keeps it in a field. It then
 * installs a debouncing listener that calls the matching selectorClicked method on the target.
 * unbind removes those listeners and drops every reference, and it throws if called a second time.
 */
package com.lantalio.connectedcar.fragments.badges;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;

public class LeaderboardTimeSelectorDialogFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and used there as the already-cleared check.
   */
  private LeaderboardTimeSelectorDialogFragment target;

  /**
   * Row views are kept only so unbind can detach their listeners.
   */
  private View item1Day;

  private View item7Day;

  private View item30Day;

  private View item90Day;

  private View itemAllTime;

  public LeaderboardTimeSelectorDialogFragment_ViewBinding(
      final LeaderboardTimeSelectorDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the row id is missing from source; the quoted method name appears in that error
    // message.
    item1Day = Utils.findRequiredView(source, R.id.leaderboard_time_filter_selector_1day_item, "method 'selectorClicked1Day'");
    view = item1Day;
    // DebouncingOnClickListener suppresses clicks that follow another click too closely, which
    // limits repeated range reports from a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectorClicked1Day();
      }
    });
    item7Day = Utils.findRequiredView(source, R.id.leaderboard_time_filter_selector_7day_item, "method 'selectorClicked7Day'");
    view = item7Day;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectorClicked7Day();
      }
    });
    item30Day = Utils.findRequiredView(source, R.id.leaderboard_time_filter_selector_30day_item, "method 'selectorClicked30Day'");
    view = item30Day;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectorClicked30Day();
      }
    });
    item90Day = Utils.findRequiredView(source, R.id.leaderboard_time_filter_selector_90day_item, "method 'selectorClicked90Day'");
    view = item90Day;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectorClicked90Day();
      }
    });
    itemAllTime = Utils.findRequiredView(source, R.id.leaderboard_time_filter_selector_alltime_item, "method 'selectorClickedAlltime'");
    view = itemAllTime;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectorClickedAlltime();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the views are dropped, since each anonymous listener captures
    // target and would otherwise keep the dialog reachable from its row.
    item1Day.setOnClickListener(null);
    item1Day = null;
    item7Day.setOnClickListener(null);
    item7Day = null;
    item30Day.setOnClickListener(null);
    item30Day = null;
    item90Day.setOnClickListener(null);
    item90Day = null;
    itemAllTime.setOnClickListener(null);
    itemAllTime = null;
  }
}

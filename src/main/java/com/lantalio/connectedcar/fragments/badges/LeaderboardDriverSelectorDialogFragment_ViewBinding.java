/*
 * Binds the leaderboard driver selector dialog's views to its fragment with ButterKnife. The
 * constructor looks up two required rows in the source view and stores the custom driver row in
 * the fragment's customDriverItem field. It then sets debounced click listeners on both rows,
 * which call selectorClicked7Day and selectorClicked1Day. unbind undoes all of this, and it can
 * run only once.
 */
package com.lantalio.connectedcar.fragments.badges;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;

public class LeaderboardDriverSelectorDialogFragment_ViewBinding implements Unbinder {
  private LeaderboardDriverSelectorDialogFragment target;

  private View customDriverItemView;

  private View allDriversItemView;

  /**
   * findRequiredView throws if either row id is missing from source, so the dialog layout must
   * contain both rows. The row views are kept in fields so that unbind can clear their listeners
   * later.
   */
  public LeaderboardDriverSelectorDialogFragment_ViewBinding(final LeaderboardDriverSelectorDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leaderboard_driver_filter_selector_custom_driver_item, "field 'customDriverItem' and method 'selectorClicked7Day'");
    target.customDriverItem = Utils.castView(view, R.id.leaderboard_driver_filter_selector_custom_driver_item, "field 'customDriverItem'", TextView.class);
    customDriverItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectorClicked7Day();
      }
    });
    view = Utils.findRequiredView(source, R.id.leaderboard_driver_filter_selector_all_drivers_item, "method 'selectorClicked1Day'");
    allDriversItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectorClicked1Day();
      }
    });
  }

  @Override
  public void unbind() {
    LeaderboardDriverSelectorDialogFragment target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customDriverItem = null;

    customDriverItemView.setOnClickListener(null);
    customDriverItemView = null;
    allDriversItemView.setOnClickListener(null);
    allDriversItemView = null;
  }
}

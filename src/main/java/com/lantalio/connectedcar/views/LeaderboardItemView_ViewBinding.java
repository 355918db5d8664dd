/*
 * Connects a LeaderboardItemView to the four views of its row layout and later disconnects them.
 * The constructor looks up each id under source and stores the view in the target's field. unbind
 * nulls those fields and the stored target, so it can run only once per binding.
 */
package com.lantalio.connectedcar.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;

public class LeaderboardItemView_ViewBinding implements Unbinder {
  private LeaderboardItemView target;

  public LeaderboardItemView_ViewBinding(LeaderboardItemView target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing under source or the view
    // found is not of the given class.
    target.itemScore = Utils.findRequiredViewAsType(source, R.id.leaderboard_item_score, "field 'itemScore'", StatisticView.class);
    target.positionText = Utils.findRequiredViewAsType(source, R.id.leaderboard_item_position, "field 'positionText'", CustomFontTextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.leaderboard_item_label, "field 'nameText'", CustomFontTextView.class);
    target.distanceText = Utils.findRequiredViewAsType(source, R.id.leaderboard_item_distance, "field 'distanceText'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    LeaderboardItemView target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemScore = null;
    target.positionText = null;
    target.nameText = null;
    target.distanceText = null;
  }
}

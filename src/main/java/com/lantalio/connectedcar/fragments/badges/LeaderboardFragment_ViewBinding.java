/*
 * Wires the leaderboard screen's views into a LeaderboardFragment and later releases them. The
 * constructor first passes the fragment and the source view's context to the parent binding. It
 * then looks up each view by id in the given source hierarchy and stores it in the matching
 * fragment field. unbind reverses this by nulling every field before delegating to the parent, so
 * the fragment's fields are usable only between construction and a single unbind call.
 */
package com.lantalio.connectedcar.fragments.badges;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;
import com.lantalio.connectedcar.views.CustomFontTextView;
import com.lantalio.connectedcar.views.StatisticView;

public class LeaderboardFragment_ViewBinding extends AbstractRootFragment_ViewBinding {
  /**
   * Target of the bindings; it is set in the constructor and nulled by unbind, which uses it to
   * detect a second call.
   */
  private LeaderboardFragment fragment;

  public LeaderboardFragment_ViewBinding(LeaderboardFragment fragment, View source) {
    super(fragment, source.getContext());

    this.fragment = fragment;

    // Each findRequiredView call throws an IllegalStateException if the id is absent from source,
    // naming the quoted field in its message. A layout missing any of these views therefore fails
    // here rather than later at a null dereference.
    fragment.loadedLeaderboardTable = Utils.findRequiredView(source, R.id.loaded_leaderboard, "field 'loadedLeaderboardTable'");
    fragment.loadingLeaderboard = Utils.findRequiredView(source, R.id.loading_leaderboard, "field 'loadingLeaderboard'");
    // The AsType variant also casts the found view and fails, again naming the field, when the
    // view is not an instance of the given class; the plain calls leave the field typed as View.
    fragment.errorLayout = Utils.findRequiredViewAsType(source, R.id.leaderboard_null_view, "field 'errorLayout'", ViewGroup.class);
    fragment.mainLayout = Utils.findRequiredViewAsType(source, R.id.leaderboard_loaded_view, "field 'mainLayout'", ViewGroup.class);
    fragment.trophyFirst = Utils.findRequiredView(source, R.id.trophy_first, "field 'trophyFirst'");
    fragment.trophySecond = Utils.findRequiredView(source, R.id.trophy_second, "field 'trophySecond'");
    fragment.trophyThird = Utils.findRequiredView(source, R.id.trophy_third, "field 'trophyThird'");
    fragment.scoreFirst = Utils.findRequiredViewAsType(source, R.id.score_first, "field 'scoreFirst'", StatisticView.class);
    fragment.scoreSecond = Utils.findRequiredViewAsType(source, R.id.score_second, "field 'scoreSecond'", StatisticView.class);
    fragment.scoreThird = Utils.findRequiredViewAsType(source, R.id.score_third, "field 'scoreThird'", StatisticView.class);
    fragment.scoreFirstLoading = Utils.findRequiredView(source, R.id.score_first_loading, "field 'scoreFirstLoading'");
    fragment.scoreSecondLoading = Utils.findRequiredView(source, R.id.score_second_loading, "field 'scoreSecondLoading'");
    fragment.scoreThirdLoading = Utils.findRequiredView(source, R.id.score_third_loading, "field 'scoreThirdLoading'");
    fragment.distanceFirst = Utils.findRequiredViewAsType(source, R.id.distance_first, "field 'distanceFirst'", CustomFontTextView.class);
    fragment.distanceSecond = Utils.findRequiredViewAsType(source, R.id.distance_second, "field 'distanceSecond'", CustomFontTextView.class);
    fragment.distanceThird = Utils.findRequiredViewAsType(source, R.id.distance_third, "field 'distanceThird'", CustomFontTextView.class);
    fragment.timeFilterContainer = Utils.findRequiredView(source, R.id.time_filter_container, "field 'timeFilterContainer'");
    fragment.timeFilter = Utils.findRequiredViewAsType(source, R.id.time_filter, "field 'timeFilter'", TextView.class);
    fragment.driverFilterContainer = Utils.findRequiredView(source, R.id.driver_filter_container, "field 'driverFilterContainer'");
    fragment.driverFilter = Utils.findRequiredViewAsType(source, R.id.driver_filter, "field 'driverFilter'", TextView.class);
    fragment.positionText = Utils.findRequiredViewAsType(source, R.id.position, "field 'positionText'", TextView.class);
    // The element with id empty_view_layout must be a TextView or a subclass for this cast to
    // succeed.
    fragment.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view_layout, "field 'emptyLayout'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaderboardFragment fragment = this.fragment;
    // Guards against a double unbind: the first call nulls this.fragment below, so any later call
    // lands here and throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared before the field resets so the guard trips on any repeat call; the local copy keeps
    // the fragment reachable for the rest of this method.
    this.fragment = null;

    fragment.loadedLeaderboardTable = null;
    fragment.loadingLeaderboard = null;
    fragment.errorLayout = null;
    fragment.mainLayout = null;
    fragment.trophyFirst = null;
    fragment.trophySecond = null;
    fragment.trophyThird = null;
    fragment.scoreFirst = null;
    fragment.scoreSecond = null;
    fragment.scoreThird = null;
    fragment.scoreFirstLoading = null;
    fragment.scoreSecondLoading = null;
    fragment.scoreThirdLoading = null;
    fragment.distanceFirst = null;
    fragment.distanceSecond = null;
    fragment.distanceThird = null;
    fragment.timeFilterContainer = null;
    fragment.timeFilter = null;
    fragment.driverFilterContainer = null;
    fragment.driverFilter = null;
    fragment.positionText = null;
    fragment.emptyLayout = null;

    // Parent cleanup runs last, after this class's own fields are released.
    super.unbind();
  }
}

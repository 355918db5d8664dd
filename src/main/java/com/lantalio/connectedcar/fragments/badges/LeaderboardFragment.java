/*
 * Shows a leaderboard screen with a three-slot podium (distance, eco score, trophy), up to three
 * ranked rows and the user's change in rank, filtered by a time window and a vehicle filter picked
 * in dialogs. Two separate loads feed a pair of states: observing the current vehicle sets the
 * first half, and the leaderboard request sets the second. updateViewState folds the pair into one
 * screen state, ranking LOADING above ERROR, ERROR above EMPTY, and EMPTY above LOADED.
 * onViewCreated must run first, since it resets the pair to LOADING and starts both loads. Each
 * filter change re-requests only the leaderboard, and data that arrives is bound in a post to the
 * view after the LOADED layout has been applied.
 */
package com.lantalio.connectedcar.fragments.badges;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.api.InternetConnectivityBroadcastReceiver;
import com.lantalio.connectedcar.core.AppConstants;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.models.Leaderboard;
import com.lantalio.connectedcar.data.models.LeaderboardRankItem;
import com.lantalio.connectedcar.data.models.LeaderboardTimeFilterType;
import com.lantalio.connectedcar.data.models.LeaderboardVehicleFilterType;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.queries.DeviceQuery;
import com.lantalio.connectedcar.data.queries.LeaderboardRepository;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.data.units.UnitConverter;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.toplevel.TopLevelFragment;
import com.lantalio.connectedcar.helpers.ui.UiHelper;
import com.lantalio.connectedcar.ui.SnackbarOwner;
import com.lantalio.connectedcar.views.CustomFontTextView;
import com.lantalio.connectedcar.views.LeaderboardItemView;
import com.lantalio.connectedcar.views.StatisticView;

public class LeaderboardFragment extends AbstractRootFragment implements InternetConnectivityBroadcastReceiver.InternetConnectivityNotifier, TopLevelFragment {
  @BindView(R.id.loaded_leaderboard)
  protected View loadedLeaderboardTable;
  @BindView(R.id.loading_leaderboard)
  protected View loadingLeaderboard;
  @BindView(R.id.leaderboard_loaded_view)
  protected ViewGroup mainLayout;
  @BindView(R.id.leaderboard_null_view)
  protected ViewGroup errorLayout;
  @BindView(R.id.time_filter_container)
  View timeFilterContainer;
  @BindView(R.id.driver_filter_container)
  View driverFilterContainer;
  @BindView(R.id.time_filter)
  TextView timeFilter;
  @BindView(R.id.driver_filter)
  TextView driverFilter;
  @BindView(R.id.empty_view_layout)
  TextView emptyLayout;
  @BindView(R.id.position)
  TextView positionText;
  @BindView(R.id.score_first)
  StatisticView scoreFirst;
  @BindView(R.id.score_second)
  StatisticView scoreSecond;
  @BindView(R.id.score_third)
  StatisticView scoreThird;
  @BindView(R.id.distance_first)
  CustomFontTextView distanceFirst;
  @BindView(R.id.distance_second)
  CustomFontTextView distanceSecond;
  @BindView(R.id.distance_third)
  CustomFontTextView distanceThird;
  @BindView(R.id.trophy_first)
  View trophyFirst;
  @BindView(R.id.trophy_second)
  View trophySecond;
  @BindView(R.id.trophy_third)
  View trophyThird;
  @BindView(R.id.score_first_loading)
  View scoreFirstLoading;
  @BindView(R.id.score_second_loading)
  View scoreSecondLoading;
  @BindView(R.id.score_third_loading)
  View scoreThirdLoading;
  /**
   * The defaults are the 7-day window and all drivers. Every getLeaderboard request sends these,
   * and bindLeaderboard uses them to pick the rank item.
   */
  LeaderboardTimeFilterType timeFilterType = LeaderboardTimeFilterType.LAST_7_DAYS;
  LeaderboardVehicleFilterType vehicleFilterType = LeaderboardVehicleFilterType.ALL;
  /**
   * first holds the vehicle load state and second the leaderboard load state. Each callback
   * replaces the whole Pair and copies over the half it does not own. The pair is set in
   * onViewCreated, and the callbacks that read it rely on that having happened.
   */
  Pair<LeaderboardState, LeaderboardState> states;
  protected VehicleRepository vehicleRepository;
  protected LeaderboardRepository leaderboardRepository;
  protected DeviceQuery deviceQuery;
  protected UnitConverter unitConverter;
  protected UiHelper uiHelper;
  /**
   * Set to true only after onViewCreated has attached the snackbar owner. onSelected does nothing
   * until then.
   */
  protected boolean ready;
  protected SnackbarOwner snackbarOwner;
  protected InternetConnectivityBroadcastReceiver connectivityReceiver;
  protected Tracker tracker;
  /**
   * Set by the vehicle observer only when make and model are both non-null. The driver dialog and
   * the MODEL label read it.
   */
  public Vehicle vehicle;
  /**
   * The state last applied to the views, which lets updateViewState skip repeat work.
   * onViewCreated resets it to null so the first update on a new view always applies.
   */
  private LeaderboardState currentState;
  /**
   * The last leaderboard that arrived, bound again whenever the screen switches to LOADED.
   */
  private Leaderboard loadedLeaderboard;

  /**
   * Maps the chosen time filter to its label resource, stores the filter and requests the
   * leaderboard again. LAST_7_DAYS and any value not listed share the 7-day label.
   */
  LeaderboardTimeSelectorDialogFragment.LeaderboardTimeFilterSelectorListener timeFilterListener = selectedTimeFilter -> {
    int selectionTitle;
    switch (selectedTimeFilter) {
      case LAST_24_HOURS:
        selectionTitle = R.string.leaderboard_24_hours;
        break;
      case LAST_30_DAYS:
        selectionTitle = R.string.leaderboard_30_days;
        break;
      case LAST_90_DAYS:
        selectionTitle = R.string.leaderboard_90_days;
        break;
      case ALL_TIME:
        selectionTitle = R.string.leaderboard_all_time;
        break;
      case LAST_7_DAYS:
      default:
        selectionTitle = R.string.leaderboard_7_days;
        break;
    }
    LeaderboardFragment.this.timeFilterType = selectedTimeFilter;
    refreshLeaderboard();
    LeaderboardFragment.this.timeFilter.setText(selectionTitle);
  };
  /**
   * MODEL puts the vehicle's model into the label, so it needs vehicle to have been set.
   */
  LeaderboardDriverSelectorDialogFragment.LeaderboardDriverFilterSelectorListener driverFilterListener = selectedVehicleFilter -> {
    switch (selectedVehicleFilter) {
      case MODEL:
        LeaderboardFragment.this.driverFilter.setText(getString(R.string.leaderboard_driver_filter_title, LeaderboardFragment.this.vehicle.model));
        break;
      case ALL:
      default:
        LeaderboardFragment.this.driverFilter.setText(R.string.leaderboard_filter_alldrivers);
        break;
    }
    LeaderboardFragment.this.vehicleFilterType = selectedVehicleFilter;
    refreshLeaderboard();
  };

  /**
   * setRetainInstance keeps this instance, including its filter choices, across configuration
   * changes while the view is rebuilt. This is why onViewCreated resets the view state each time.
   */
  public LeaderboardFragment() {
    setRetainInstance(true);
  }

  /**
   * Fills the views from loaded data: the rank movement text, the podium slots and the three list
   * rows. A null leaderboard instead marks the second state EMPTY and returns.
   */
  void bindLeaderboard(Leaderboard leaderboard) {
    if (leaderboard == null) {
      states = new Pair<>(states.first, LeaderboardState.EMPTY);
      updateViewState();
      return;
    }

    // Reads the rank item that matches the current vehicle and time filters. When there are no
    // rank items, or the item is missing or expired, it shows the same-position text with no icon.
    if (leaderboard.rankItems != null) {
      LeaderboardRankItem item = leaderboard.rankItems.getRankingItem(this.vehicleFilterType, this.timeFilterType);
      if (item == null || item.hasRankDataExpired()) {
        this.positionText.setText(R.string.leaderboard_movement_same);
        this.positionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      } else {
        // For example, movementDirection "UP" with movementAmount 3 picks the up plural for
        // quantity 3 and puts the up_place drawable on the left.
        LeaderboardRankItem.Direction direction = LeaderboardRankItem.Direction.valueOf(item.movementDirection);
        if (direction == null) {
          direction = LeaderboardRankItem.Direction.STATIC;
        }

        switch (direction) {
          case UP:
            // movementAmount serves both to pick the plural form and as the format argument.
            this.positionText.setText(getResources().getQuantityString(R.plurals.leaderboard_up_movement, item.movementAmount, item.movementAmount));
            this.positionText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.up_place, 0, 0, 0);
            break;
          case DOWN:
            this.positionText.setText(getResources().getQuantityString(R.plurals.leaderboard_down_movement, item.movementAmount, item.movementAmount));
            this.positionText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.down_place, 0, 0, 0);
            break;
          case STATIC:
          default:
            this.positionText.setText(R.string.leaderboard_movement_same);
            this.positionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
      }
    }
    else {
      this.positionText.setText(R.string.leaderboard_movement_same);
      this.positionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    // topItems[0] is read without a check, so a non-null leaderboard must have at least one top
    // item. For example, 12345 m converts to about 12.345 km, rounds to 12, and is then formatted
    // with NUMBER_FORMAT into the distance string.
    String distance = AppConstants.NUMBER_FORMAT.format(Math.round(unitConverter.metersToKilometres(leaderboard.topItems[0].distance).doubleValue()));
    this.distanceFirst.setText(getResources().getString(R.string.driver_summary_distance, distance));
    this.uiHelper.bindScore(this.scoreFirst, leaderboard.topItems[0].ecoScore, true);
    setTopItemState(TopItemGroup.FIRST, State.SHOWN);
    // Slots fill in order. A missing second entry hides both the second and third slots, because
    // the third is only checked inside the second's branch.
    if (leaderboard.topItems.length > 1 && leaderboard.topItems[1] != null) {
      distance = AppConstants.NUMBER_FORMAT.format(Math.round(unitConverter.metersToKilometres(leaderboard.topItems[1].distance).doubleValue()));
      this.distanceSecond.setText(getResources().getString(R.string.driver_summary_distance, distance));
      this.uiHelper.bindScore(this.scoreSecond, leaderboard.topItems[1].ecoScore, true);
      setTopItemState(TopItemGroup.SECOND, State.SHOWN);
      if (leaderboard.topItems.length > 2 && leaderboard.topItems[2] != null) {
        distance = AppConstants.NUMBER_FORMAT.format(Math.round(unitConverter.metersToKilometres(leaderboard.topItems[2].distance).doubleValue()));
        this.distanceThird.setText(getResources().getString(R.string.driver_summary_distance, distance));
        this.uiHelper.bindScore(this.scoreThird, leaderboard.topItems[2].ecoScore, true);
        setTopItemState(TopItemGroup.THIRD, State.SHOWN);
      } else {
        setTopItemState(TopItemGroup.THIRD, State.HIDDEN);
      }
    } else {
      setTopItemState(TopItemGroup.SECOND, State.HIDDEN);
      setTopItemState(TopItemGroup.THIRD, State.HIDDEN);
    }

    // The first row is bound only when present, and unlike the other two rows it is never hidden.
    // Each row is marked as the user's own when its driverId matches myItem's driverId.
    if (leaderboard.leaderboardArray[0] != null) {
      ((LeaderboardItemView) mainLayout.findViewById(R.id.leaderboard_loaded_top_item_view))
        .bindItem(leaderboard.leaderboardArray[0], uiHelper, unitConverter, leaderboard.leaderboardArray[0].driverId.equals(leaderboard.myItem.driverId));
    }

    LeaderboardItemView itemView1 = mainLayout.findViewById(R.id.leaderboard_loaded_middle_item_view);
    LeaderboardItemView itemView2 = mainLayout.findViewById(R.id.leaderboard_loaded_bottom_item_view);

    // For example, an array of length 2 binds the middle row and makes the bottom row INVISIBLE,
    // so its space in the layout stays.
    if (leaderboard.leaderboardArray.length > 1 && leaderboard.leaderboardArray[1] != null) {
      itemView1.bindItem(leaderboard.leaderboardArray[1], uiHelper, unitConverter, leaderboard.leaderboardArray[1].driverId.equals(leaderboard.myItem.driverId));
      itemView1.setVisibility(View.VISIBLE);
      if (leaderboard.leaderboardArray.length > 2 && leaderboard.leaderboardArray[2] != null) {
        itemView2.bindItem(leaderboard.leaderboardArray[2], uiHelper, unitConverter, leaderboard.leaderboardArray[2].driverId.equals(leaderboard.myItem.driverId));
        itemView2.setVisibility(View.VISIBLE);
      } else {
        itemView2.setVisibility(View.INVISIBLE);
      }
    } else {
      itemView1.setVisibility(View.INVISIBLE);
      itemView2.setVisibility(View.INVISIBLE);
    }

  }

  public static LeaderboardFragment newInstance() {
    return new LeaderboardFragment();
  }

  @Override
  protected void inject(ConnectedCarInjector connectedCarInjector) {
    connectedCarInjector.inject(this);
  }

  /**
   * Requests the leaderboard for the current filters. The callbacks write only the second state
   * and keep the vehicle state in first.
   */
  protected void refreshLeaderboard() {
    leaderboardRepository.getLeaderboard(timeFilterType, vehicleFilterType, new TypedResultCallback<Leaderboard, ApiErrorType>() {
      @Override
      public void handleFailure(ApiErrorType apiErrorType, TypedResultPromise typedResultPromise) {
        // An error type of NONE counts as no data and gives EMPTY. Any other error type gives
        // ERROR.
        switch (apiErrorType) {
          case NONE:
            LeaderboardFragment.this.states = new Pair<>(LeaderboardFragment.this.states.first, LeaderboardState.EMPTY);
            break;
          default:
            LeaderboardFragment.this.states = new Pair<>(LeaderboardFragment.this.states.first, LeaderboardState.ERROR);
            break;
        }
        updateViewState();
      }

      @Override
      public void handleSuccess(final Leaderboard leaderboard, TypedResultPromise typedResultPromise) {
        // The layout switches to LOADED first, and binding is then posted so it runs after that.
        // If the view or the fragment is already gone, the data is dropped.
        if (leaderboard != null) {
          LeaderboardFragment.this.loadedLeaderboard = leaderboard;
          LeaderboardFragment.this.states = new Pair<>(LeaderboardFragment.this.states.first, LeaderboardState.LOADED);
          updateViewState();
          View view = LeaderboardFragment.this.getView();
          if (view != null) {
            view.post(() -> { if (isAdded()) bindLeaderboard(leaderboard); });
          }
        } else {
          LeaderboardFragment.this.states = new Pair<>(LeaderboardFragment.this.states.first, LeaderboardState.EMPTY);
          updateViewState();
        }
      }
    });
  }

  /**
   * Gives the dialog the current vehicle and the driver listener, so a choice comes back through
   * driverFilterListener. Opening the dialog is tracked as a driver filter button click.
   */
  public void showDriverSelector() {
    LeaderboardDriverSelectorDialogFragment dialogFragment = new LeaderboardDriverSelectorDialogFragment();
    dialogFragment.vehicle = this.vehicle;
    dialogFragment.listener = driverFilterListener;
    dialogFragment.show(getFragmentManager(), dialogFragment.getTag());
    tracker.trackButtonAction(Category.LEADERBOARD, Screen.LEADERBOARD, Button2.DRIVER_FILTER_BUTTON, Action.CLICKED);
  }

  @Override
  public FragmentId getFragmentId() {
    return FragmentId.LEADERBOARD;
  }

  @Override
  public void scrollToTop() {

  }

  @Override
  public void onSelected() {
    // Re-attaches the snackbar owner to the activity's main container each time this tab is
    // selected, but only after the view has been set up.
    if (!ready) return;
    this.snackbarOwner.attach(getActivity(), null, getActivity().findViewById(R.id.main_container));
  }

  @Override
  public boolean supportsRefresh() {
    return true;
  }

  /**
   * Gives the dialog the time listener, so a choice comes back through timeFilterListener. Opening
   * it is tracked as a time filter button click.
   */
  public void showTimeSelector() {
    LeaderboardTimeSelectorDialogFragment dialogFragment = new LeaderboardTimeSelectorDialogFragment();
    dialogFragment.listener = timeFilterListener;
    dialogFragment.show(getFragmentManager(), dialogFragment.getTag());
    tracker.trackButtonAction(Category.LEADERBOARD, Screen.LEADERBOARD, Button2.TIME_FILTER_BUTTON, Action.CLICKED);
  }

  @Override
  public void internetConnectionAvailabilityChanged(boolean isConnected) {
    // NO-OP
  }

  /**
   * Combines the two halves by priority. For example, (LOADED, ERROR) gives ERROR, and (EMPTY,
   * LOADING) gives LOADING.
   */
  void updateViewState() {
    LeaderboardState topState = states.first;
    LeaderboardState bottomState = states.second;
    LeaderboardState newState;

    if (topState == LeaderboardState.LOADING || bottomState == LeaderboardState.LOADING) {
      newState = LeaderboardState.LOADING;
    } else if (topState == LeaderboardState.ERROR || bottomState == LeaderboardState.ERROR) {
      newState = LeaderboardState.ERROR;
    } else if (topState == LeaderboardState.EMPTY || bottomState == LeaderboardState.EMPTY) {
      newState = LeaderboardState.EMPTY;
    } else {
      newState = LeaderboardState.LOADED;
    }

    // A state that is repeated skips the visibility work. Because of this, podium slots that
    // bindLeaderboard hid stay hidden while the state stays LOADED.
    if (currentState != null && currentState.equals(newState)) {
      return;
    }

    switch (newState) {
      case LOADING:
        loadingLeaderboard.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        positionText.setVisibility(View.INVISIBLE);
        setTopItemState(TopItemGroup.FIRST, State.LOADING);
        setTopItemState(TopItemGroup.SECOND, State.LOADING);
        setTopItemState(TopItemGroup.THIRD, State.LOADING);
        break;
      // ERROR only swaps the main layout for the error layout. The views inside the main layout
      // keep whatever the previous state left them with.
      case ERROR:
        mainLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        break;
      case EMPTY:
        loadingLeaderboard.setVisibility(View.INVISIBLE);
        loadedLeaderboardTable.setVisibility(View.INVISIBLE);
        mainLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        positionText.setVisibility(View.INVISIBLE);
        setTopItemState(TopItemGroup.FIRST, State.HIDDEN);
        setTopItemState(TopItemGroup.SECOND, State.HIDDEN);
        setTopItemState(TopItemGroup.THIRD, State.HIDDEN);
        break;
      case LOADED:
        mainLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        loadingLeaderboard.setVisibility(View.INVISIBLE);
        loadedLeaderboardTable.setVisibility(View.VISIBLE);
        positionText.setVisibility(View.VISIBLE);
        // All three slots are shown here. bindLeaderboard then hides the second or third slot if
        // the data lacks them.
        setTopItemState(TopItemGroup.FIRST, State.SHOWN);
        setTopItemState(TopItemGroup.SECOND, State.SHOWN);
        setTopItemState(TopItemGroup.THIRD, State.SHOWN);
        if (loadedLeaderboard != null && isAdded()) {
          bindLeaderboard(loadedLeaderboard);
        }
        break;
    }

    currentState = newState;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(false);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_leaderboard, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Detaches the snackbar owner that onViewCreated and onSelected attached.
    this.snackbarOwner.detach();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pairs with the registration in onResume, so the receiver is only registered while the
    // fragment is resumed.
    connectivityReceiver.unregister(getActivity());
  }

  @Override
  public void onResume() {
    super.onResume();
    tracker.trackScreenEvent(Category.LEADERBOARD, Screen.LEADERBOARD);
    connectivityReceiver.register(getActivity(), this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Clearing currentState makes sure the LOADING layout is applied even when the kept instance
    // still holds a state from an earlier view. Both loads are then started.
    currentState = null;
    states = new Pair<>(LeaderboardState.LOADING, LeaderboardState.LOADING);
    updateViewState();
    snackbarOwner.attach(getActivity(), null, view);
    ready = true;
    refreshLeaderboard();

    vehicleRepository.observeCurrentVehicle(new TypedResultCallback<Vehicle, ApiErrorType>() {
      @Override
      public void handleFailure(ApiErrorType apiErrorType, TypedResultPromise typedResultPromise) {
        LeaderboardFragment.this.states = new Pair<>(LeaderboardState.ERROR, LeaderboardFragment.this.states.second);
        updateViewState();
      }

      @Override
      public void handleSuccess(Vehicle vehicle, TypedResultPromise typedResultPromise) {
        // A vehicle with no make or model counts as EMPTY, and the fragment keeps its previous
        // vehicle value.
        if (vehicle != null && vehicle.make != null && vehicle.model != null) {
          LeaderboardFragment.this.vehicle = vehicle;
          LeaderboardFragment.this.states = new Pair<>(LeaderboardState.LOADED, LeaderboardFragment.this.states.second);
        } else {
          LeaderboardFragment.this.states = new Pair<>(LeaderboardState.EMPTY, LeaderboardFragment.this.states.second);
        }
        updateViewState();
      }
    });
    timeFilterContainer.setOnClickListener(v -> showTimeSelector());
    driverFilterContainer.setOnClickListener(v -> showDriverSelector());
  }

  /**
   * updateViewState combines these values from the two loads.
   */
  public enum LeaderboardState {
    ERROR, EMPTY, LOADING, LOADED
  }

  /**
   * The three podium slots, in rank order.
   */
  private enum TopItemGroup {
    FIRST, SECOND, THIRD
  }

  /**
   * How one podium slot is displayed.
   */
  private enum State {
    LOADING, HIDDEN, SHOWN
  }

  /**
   * For one podium slot, sets the visibility of its trophy, loading placeholder, eco score and
   * distance. LOADING shows the trophy and placeholder, and SHOWN shows the trophy, score and
   * distance. HIDDEN makes all four INVISIBLE, which keeps their layout space.
   */
  private void setTopItemState(TopItemGroup group, State state) {
    int pVisibility;
    int dVisibility;
    int sVisibility;
    int tVisibility;

    switch (state) {
      case LOADING:
        pVisibility = View.VISIBLE;
        dVisibility = View.INVISIBLE;
        sVisibility = View.INVISIBLE;
        tVisibility = View.VISIBLE;
        break;
      case HIDDEN:
        pVisibility = View.INVISIBLE;
        dVisibility = View.INVISIBLE;
        sVisibility = View.INVISIBLE;
        tVisibility = View.INVISIBLE;
        break;
      case SHOWN:
      default:
        pVisibility = View.INVISIBLE;
        dVisibility = View.VISIBLE;
        sVisibility = View.VISIBLE;
        tVisibility = View.VISIBLE;
        break;
    }

    View trophyView;
    View scoreView;
    StatisticView statisticView;
    CustomFontTextView distanceView;

    switch (group) {
      case THIRD:
        trophyView = trophyThird;
        scoreView = scoreThirdLoading;
        statisticView = scoreThird;
        distanceView = distanceThird;
        break;
      case SECOND:
        trophyView = trophySecond;
        scoreView = scoreSecondLoading;
        statisticView = scoreSecond;
        distanceView = distanceSecond;
        break;
      case FIRST:
      default:
        trophyView = trophyFirst;
        scoreView = scoreFirstLoading;
        statisticView = scoreFirst;
        distanceView = distanceFirst;
        break;
    }

    trophyView.setVisibility(tVisibility);
    scoreView.setVisibility(pVisibility);
    statisticView.setVisibility(sVisibility);
    distanceView.setVisibility(dVisibility);

  }

}

/*
 * Shows the user's trips in a paged recycler list with pull-to-refresh, infinite scrolling, an
 * export menu action and a swipe that toggles a trip between leisure and business labels. Every
 * load goes through the trip adapter, which returns a promise kept in activeRequest;
 * startInitialLoad and onRefresh return early while it is set, and each success or failure
 * callback clears it. The promise is suppressed on pause, delivered on resume and cancelled when
 * the view is destroyed. lastRefreshTime, saved with instance state, lets refreshIfNeeded skip a
 * full reload within ten minutes of a successful load.
 */
package com.lantalio.connectedcar.fragments.toplevel;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.TripDetailActivity;
import com.lantalio.connectedcar.activities.TripExportActivity;
import com.lantalio.connectedcar.adapters.AbstractBaseRecyclerAdapter;
import com.lantalio.connectedcar.adapters.RequestNotifier;
import com.lantalio.connectedcar.adapters.TripListAdapter;
import com.lantalio.connectedcar.api.InternetConnectivityBroadcastReceiver;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.models.Trip;
import com.lantalio.connectedcar.data.queries.TripQuery;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.data.types.TripLabel;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootRecyclerFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.ui.InfiniteScrollRecyclerOnScrollListener;
import com.lantalio.connectedcar.ui.RecyclerTouchListener;
import com.lantalio.connectedcar.ui.SnackbarOwner;

import org.joda.time.DateTime;

import java.util.Locale;

import timber.log.Timber;

public class TripsFragment extends AbstractRootRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener,
        AbstractBaseRecyclerAdapter.OnItemClickListener, InternetConnectivityBroadcastReceiver.InternetConnectivityNotifier,
        TopLevelFragment {
    @BindView(R.id.trips_loading_layout)
    protected RelativeLayout loadingLayout;
    @BindView(R.id.trips_progress_spinner)
    protected ProgressBar progressBar;
    @BindView(R.id.trips_list_empty_body)
    protected TextView emptyBody;

    protected TripListAdapter tripAdapter;
    protected RecyclerTouchListener touchListener;
    protected Tracker analyticsTracker;
    protected SnackbarOwner messageHelper;
    protected TripQuery tripUpdateQuery;
    protected Settings settings;
    protected InternetConnectivityBroadcastReceiver connectivityReceiver;

    @BindString(R.string.error_unknown_snackbar_title)
    protected String unknownError;
    @BindString(R.string.trip_tagging_couldnt_apply_error)
    protected String cannotApplyTagError;

    /**
     * Time of the last successful initial load or refresh; null until one succeeds, and saved as
     * milliseconds in onSaveInstanceState.
     */
    DateTime lastRefreshTime;

    /**
     * The pending adapter request, or null when none is in flight; doubles as the lock checked by
     * startInitialLoad and onRefresh.
     */
    TypedResultPromise activeRequest;

    /**
     * Adapter position of the row last tapped, or -1 for none; onResume rebinds that row when
     * returning from the detail screen and then resets it to -1.
     */
    int pendingChangedPosition = -1;
    /**
     * Set at the end of onViewCreated; onSelected does nothing before then because it touches
     * views and the message helper.
     */
    private boolean viewCreated;

    public static TripsFragment newInstance() {
        return new TripsFragment();
    }

    public TripsFragment() {
        // Not retained, so trips, lastRefreshTime and the request lock are rebuilt on recreation
        // from saved state and a fresh load.
        setRetainInstance(false);
    }

    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    private void startInitialLoad() {
        if (activeRequest != null) {
            return;
        }

        // Hides the paging footer so a half-finished page load does not stay visible behind the
        // first-page spinner.
        resetLoadingLayout();
        activeRequest = tripAdapter.loadFirstPage(new RequestNotifier() {
            @Override
            public void requestStarted() {
                setListState(ListState.LOADING);
                // Pull-to-refresh stays off until the first page answers, so a swipe cannot start
                // an overlapping refresh.
                swipeRefreshLayout.setEnabled(false);
            }

            @Override
            public void requestFailed(ApiErrorType error) {
                activeRequest = null;
                disableInfiniteScroll();
                onRequestFailed(error);
            }

            @Override
            public void requestSucceeded(int itemsAdded) {
                activeRequest = null;
                lastRefreshTime = DateTime.now();
                swipeRefreshLayout.setEnabled(true);
                swipeRefreshLayout.setRefreshing(false);
                // Zero items means there is nothing to page after, so the empty state shows and
                // infinite scroll is turned off; any items turn it on.
                if (itemsAdded == 0) {
                    setListState(ListState.EMPTY);
                    disableInfiniteScroll();
                } else {
                    setListState(ListState.LOADED);
                    enableInfiniteScroll();
                }

                messageHelper.dismiss();
            }
        });
    }

    private void refreshIfNeeded() {
        // Example: a load 11 minutes ago is before now minus 10 minutes, so a full refresh runs; a
        // load 5 minutes ago is not, so only an empty adapter falls through to the initial load.
        if (lastRefreshTime == null || lastRefreshTime.isBefore(DateTime.now().minusMinutes(10))) {
            onRefresh();
            return;
        }

        // Within the ten-minute window the cached list is kept, unless it has no items at all.
        if (tripAdapter.getItemCount() == 0) {
            startInitialLoad();
        }
    }

    @Override
    protected void loadPage(final InfiniteScrollRecyclerOnScrollListener.InfiniteScrollPageLoadHandler handler) {
        // The page promise is stored in activeRequest as well, so pause, resume and destroy treat
        // it like the other loads.
        activeRequest = tripAdapter.loadNextPage(new RequestNotifier() {
            @Override
            public void requestStarted() {
                // The page request is logged only once the adapter reports that it actually
                // started, then the footer spinner is shown.
                analyticsTracker.trackButtonAction(Category.TRIP, Screen.TRIP_LIST, Button2.TRIP_LIST_PAGE, Action.REQUESTED);
                showLoadingLayout();
            }

            @Override
            public void requestFailed(ApiErrorType error) {
                activeRequest = null;
                onRequestFailed(error);
                resetLoadingLayout();
            }

            @Override
            public void requestSucceeded(int itemsAdded) {
                activeRequest = null;
                // Reports the number of trips added against a page size of 20 to the
                // infinite-scroll listener.
                handler.loadFinished(itemsAdded, 20);
                messageHelper.dismiss();
                resetLoadingLayout();
            }
        });
    }

    /**
     * Opens the detail screen with the trip id under the "selectedTrip" extra and logs the click.
     */
    public void onTripClicked(Trip trip) {
        Intent intent = new Intent(getActivity(), TripDetailActivity.class);
        intent.putExtra("selectedTrip", trip.tripId);
        getActivity().startActivity(intent);

        analyticsTracker.trackButtonAction(Category.TRIP, Screen.TRIP_LIST, Button2.TRIP_ITEM, Action.CLICKED);

        // Scrap any existing loading layout that might have appeared whilst we gather the detail
        // for the trip.
        resetLoadingLayout();

        // Also need to reset the swipe refresh so it doesn't reappear
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Shared failure handling: stops the refresh spinner, turns off infinite scroll and keeps the
     * list state matching what the adapter still holds.
     */
    void onRequestFailed(ApiErrorType error) {
        swipeRefreshLayout.setRefreshing(false);
        disableInfiniteScroll();
        // Example: a failed first load with no cached trips shows EMPTY, while a failed next page
        // with trips on screen stays LOADED.
        setListState(tripAdapter.getItemCount() == 0 ? ListState.EMPTY : ListState.LOADED);
        if (error == ApiErrorType.HTTP_UNAUTHORIZED) {
            if (activeRequest != null) {
                activeRequest.cancel();
            }
            // When ensureAuthorized returns false, pull-to-refresh is left disabled and no error
            // message is shown; otherwise unauthorized falls through to the generic message.
            if (!ensureAuthorized()) {
                swipeRefreshLayout.setEnabled(false);
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
        }
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(false);
        // Every other error ends here with refresh re-enabled and the generic unknown-error
        // message.
        messageHelper.showMessage(unknownError);
    }

    @Override
    public FragmentId getFragmentId() {
        return FragmentId.TRIPS_LIST;
    }

    @Override
    public void scrollToTop() {
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onSelected() {
        // Selection can arrive before the view exists; the view setup path performs the refresh
        // itself in that case.
        if (!viewCreated) {
            return;
        }

        // Re-anchors messages to the activity's main container while this tab is selected, then
        // refreshes if the data is stale or missing.
        messageHelper.attach(getActivity(), null, getActivity().findViewById(R.id.main_container));
        refreshIfNeeded();
    }

    @Override
    public boolean supportsRefresh() {
        return true;
    }

    /**
     * Pads the list bottom by the footer's height with clipping off, so the last rows can scroll
     * clear of the overlaid spinner; pull-to-refresh is disabled meanwhile.
     */
    void showLoadingLayout() {
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setRefreshing(false);
        loadingLayout.setVisibility(View.VISIBLE);
        recyclerView.setPadding(0, 0, 0, loadingLayout.getHeight());
        recyclerView.setClipToPadding(false);
    }

    /**
     * Undoes showLoadingLayout: footer hidden but keeping its space, padding removed, clipping
     * restored and pull-to-refresh enabled.
     */
    void resetLoadingLayout() {
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(false);
        loadingLayout.setVisibility(View.INVISIBLE);
        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.setClipToPadding(true);
    }

    @Override
    public void internetConnectionAvailabilityChanged(boolean available) {
        // Only a regained connection acts; losing it changes nothing.
        if (available) {
            refreshIfNeeded();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Skips inflation when the export item is already in the menu, so repeated calls do not
        // add it twice.
        if (menu.findItem(R.id.export_trip_button) != null) {
            return;
        }

        inflater.inflate(R.menu.trips_list_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is ignored; the layout is inflated without a parent.
        return inflater.inflate(R.layout.fragment_trips, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels and clears the pending request, so its callbacks do not reach the destroyed
        // views and a later startInitialLoad is not blocked by a stale lock.
        if (activeRequest != null) {
            activeRequest.cancel();
            activeRequest = null;
        }
        messageHelper.detach();
    }

    @Override
    public void onItemClick(Object o) {
        // Items from the adapter's click callback are treated as trips.
        onTripClicked((Trip) o);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.export_trip_button) {
            TripExportActivity.startActivity(getActivity());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (activeRequest != null) {
            // Results arriving while paused are held back and handed over by deliver in onResume.
            activeRequest.suppress();
        }
        // The touch listener and connectivity receiver are removed here and added again in
        // onResume, keeping the two calls paired.
        recyclerView.removeOnItemTouchListener(touchListener);
        connectivityReceiver.unregister(getActivity());
    }

    @Override
    public void onRefresh() {
        // A refresh is ignored while any tracked load is running.
        if (activeRequest != null) {
            return;
        }

        activeRequest = tripAdapter.refreshTrips(new RequestNotifier() {
            @Override
            public void requestStarted() {
                setListState(ListState.LOADING);
                swipeRefreshLayout.setEnabled(false);
                swipeRefreshLayout.setRefreshing(true);
                // Clears any paging footer; the swipe spinner stays on until the callback fires.
                resetLoadingLayout();
            }

            @Override
            public void requestFailed(ApiErrorType error) {
                activeRequest = null;
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                onRequestFailed(error);
            }

            @Override
            public void requestSucceeded(int itemsAdded) {
                activeRequest = null;
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                lastRefreshTime = DateTime.now();
                if (itemsAdded == 0) {
                    setListState(ListState.EMPTY);
                    disableInfiniteScroll();
                } else {
                    setListState(ListState.LOADED);
                    enableInfiniteScroll();
                }
                messageHelper.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (activeRequest != null) {
            // Hands over any result that was held back while paused.
            activeRequest.deliver();
        }
        connectivityReceiver.register(getActivity(), this);
        analyticsTracker.trackScreenEvent(Category.TRIP, Screen.TRIP_LIST);
        recyclerView.addOnItemTouchListener(touchListener);
        // Rebinds the tapped row so it is drawn again after returning from the trip's detail
        // screen.
        if (pendingChangedPosition != -1) {
            tripAdapter.notifyItemChanged(pendingChangedPosition);
            pendingChangedPosition = -1;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The adapter stores its own state; the refresh time is written only when a load has
        // succeeded.
        tripAdapter.saveState(outState);
        if (lastRefreshTime != null) {
            outState.putLong("LastRefreshTime", lastRefreshTime.getMillis());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyBody.setText(getResources().getString(R.string.trips_empty_success_body, "AA"));
        // Builds the row touch handler: the swipe_content view is handled separately from the row,
        // a tap records its position and opens the trip, and a swipe toggles the trip's label.
        touchListener = new RecyclerTouchListener(getActivity(), recyclerView, swipeRefreshLayout)
            .setIndependentViews(new Integer[]{R.id.swipe_content})
            .setClickable(new RecyclerTouchListener.OnRowClickListener() {
                @Override
                public void onIndependentViewClicked(int independentViewID, int position) {
                    // No op
                }

                @Override
                public void onRowClicked(int position) {
                    Trip trip = tripAdapter.getTripAtPosition(position);
                    if (trip != null) {
                        pendingChangedPosition = position;
                        onTripClicked(trip);
                    }
                }
            })
            .setSwipeable(R.id.foreground, R.id.swipe_content, (independentViewID, position) -> {
                Trip trip = tripAdapter.getTripAtPosition(position);
                Trip clone;
                try {
                    // Works on a copy so the displayed trip stays unchanged unless the server
                    // accepts the new label.
                    clone = trip.clone();
                } catch (CloneNotSupportedException e) {
                    Timber.v(e, "Error cloning trip.");
                    return;
                }
                TripLabel currentLabel;
                // A missing or unrecognised label falls back to the user's default label setting;
                // if that is null too, the swipe does nothing.
                if (TripLabel.fromName(trip.labels) == null) {
                    currentLabel = settings.getDefaultTripLabel();

                } else {
                    currentLabel = TripLabel.fromName(trip.labels);
                }
                if (currentLabel == null) {
                    return;
                }
                TripLabel newLabel;
                switch (currentLabel) {
                    case LEISURE:
                        newLabel = TripLabel.BUSINESS;
                        break;
                    case BUSINESS:
                        newLabel = TripLabel.LEISURE;
                        break;
                    // Labels other than leisure and business have no toggle, so nothing is sent.
                    default:
                        return;
                }

                clone.labels = newLabel.toString();

                tripUpdateQuery.setTripLabel(clone, new TypedResultCallback<Void, ApiErrorType>() {
                    @Override
                    public void handleSuccess(Void data, TypedResultPromise p) {
                        messageHelper.dismiss();
                        trip.labels = newLabel.toString();
                        trip.save();
                        tripAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void handleFailure(ApiErrorType error, TypedResultPromise p) {
                        Timber.d("Error updating trip [%s]", error);
                        // The error text is a format string whose placeholder takes the new
                        // label's name, lowercased in the default locale.
                        String cannotApplyTagErrorFormatted = String.format(cannotApplyTagError, newLabel.getLabel().toLowerCase(Locale.getDefault()));
                        messageHelper.showMessage(cannotApplyTagErrorFormatted, false);
                    }
                });

            });

        recyclerView.setAdapter(tripAdapter);
        messageHelper.attach(getActivity(), null, view);

        swipeRefreshLayout.setOnRefreshListener(this);

        // Set only after the adapter, message helper and refresh listener are in place, since
        // onSelected relies on them.
        viewCreated = true;

        // Tints the footer spinner with the accent colour.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorAccent), PorterDuff.Mode.SRC_IN);

        // Starts with the paging footer hidden and pull-to-refresh enabled.
        resetLoadingLayout();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // -1 marks a missing saved time, leaving lastRefreshTime null so the next check forces a
        // refresh.
        if (savedInstanceState != null) {
            long lastRefreshTimeValue = savedInstanceState.getLong("LastRefreshTime", -1);
            if (lastRefreshTimeValue != -1) {
                lastRefreshTime = new DateTime(lastRefreshTimeValue);
            }
        }

        // Runs for each new view, with or without saved state, so this is where the first load of
        // a new view starts.
        refreshIfNeeded();
    }
}

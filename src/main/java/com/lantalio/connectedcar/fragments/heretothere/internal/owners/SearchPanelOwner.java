package com.lantalio.connectedcar.fragments.heretothere.internal.owners;

import android.view.View;
import android.view.ViewGroup;

import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.Owner;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.coordinators.StateCoordinator;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.HomeSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.OtherSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchDismissedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchPresentedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchRequestFailedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchRequestFinishedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchRequestStartedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchTermChangedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.WorkSelectedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Owner for the panel overlay on the map
 * <p>
 * We handle animating this in as well as animating it out
 */
public class SearchPanelOwner implements Owner {

	private EventBus eventBus;
	private ViewGroup searchContainer;

	private ViewGroup emptyView;
	private ViewGroup emptyFavouriteView;
	private ViewGroup loadingView;
	private ViewGroup errorView;
	private ViewGroup noResultsView;

	private StateCoordinator stateCoordinator;

	private void updateEmptyState(StateCoordinator.EmptySearchUIState state) {
		if (this.emptyView == null || this.loadingView == null || this.errorView == null || this.noResultsView == null) {
			return;
		}

		switch (state) {
			case NO_RESULTS:
				this.emptyView.setVisibility(View.GONE);
				this.emptyFavouriteView.setVisibility(View.GONE);
				this.loadingView.setVisibility(View.GONE);
				this.errorView.setVisibility(View.GONE);
				this.noResultsView.setVisibility(View.VISIBLE);
				break;
			case EMPTY:
				this.emptyView.setVisibility(View.VISIBLE);
				this.emptyFavouriteView.setVisibility(View.GONE);
				this.loadingView.setVisibility(View.GONE);
				this.errorView.setVisibility(View.GONE);
				this.noResultsView.setVisibility(View.GONE);
				break;
			case EMPTY_FAVOURITE:
				this.emptyView.setVisibility(View.GONE);
				this.emptyFavouriteView.setVisibility(View.VISIBLE);
				this.loadingView.setVisibility(View.GONE);
				this.errorView.setVisibility(View.GONE);
				this.noResultsView.setVisibility(View.GONE);
				break;
			case LOADING:
				this.emptyView.setVisibility(View.GONE);
				this.emptyFavouriteView.setVisibility(View.GONE);
				this.loadingView.setVisibility(View.VISIBLE);
				this.errorView.setVisibility(View.GONE);
				this.noResultsView.setVisibility(View.GONE);
				break;
			case ERROR:
				this.emptyView.setVisibility(View.GONE);
				this.emptyFavouriteView.setVisibility(View.GONE);
				this.loadingView.setVisibility(View.GONE);
				this.errorView.setVisibility(View.VISIBLE);
				this.noResultsView.setVisibility(View.GONE);
				break;
		}
	}

	public void bind(EventBus eventBus,
					 StateCoordinator stateCoordinator,
					 ViewGroup searchContainer,
					 ViewGroup emptyView,
					 ViewGroup emptyFavouriteView,
					 ViewGroup loadingView,
					 ViewGroup errorView,
					 ViewGroup noResultsView) {
		this.eventBus = eventBus;
		this.stateCoordinator = stateCoordinator;
		this.searchContainer = searchContainer;

		this.emptyView = emptyView;
		this.emptyFavouriteView = emptyFavouriteView;
		this.loadingView = loadingView;
		this.errorView = errorView;
		this.noResultsView = noResultsView;

		if (this.eventBus != null) {
			this.eventBus.register(this);
		}

		if (stateCoordinator != null) {
			updateEmptyState(stateCoordinator.getEmptySearchUiState());
		}
	}

	@Override
	@Subscribe
	public void handleOnPause(OnPauseEvent event) {
	}

	@Override
	@Subscribe
	public void handleOnResume(OnResumeEvent event) {
	}

	@Override
	@Subscribe
	public void handleUnbind(UnbindEvent event) {
		if (eventBus != null) {
			eventBus.unregister(this);
		}

		eventBus = null;
		stateCoordinator = null;
	}

	/**
	 * Animate the panel into view
	 */
	@Subscribe
	public void handleSearchPresented(SearchPresentedEvent event) {
		if (stateCoordinator == null || searchContainer == null) {
			return;
		}

		updateEmptyState(stateCoordinator.getEmptySearchUiState());

		searchContainer.setAlpha(0.0f);
		searchContainer.setTranslationY(20);
		searchContainer.setVisibility(View.VISIBLE);
		searchContainer.animate()
				.setDuration(200)
				.translationY(0)
				.alpha(1.0f);
	}

	/**
	 * Animate the panel out of view
	 */
	@Subscribe
	public void handleSearchDismissed(SearchDismissedEvent event) {
		if (searchContainer == null) {
			return;
		}

		searchContainer.animate()
				.setDuration(200)
				.translationY(20)
				.alpha(0.0f).withEndAction(() -> {
			searchContainer.setVisibility(View.GONE);
			searchContainer.setAlpha(1.0f);
			searchContainer.setTranslationY(0);
		});
	}

	/**
	 * Handler which is called when the search results have been found
	 * We use this to update the view
	 */
	@Subscribe
	public void handleSearchRequestFinished(SearchRequestFinishedEvent event) {
		updateEmptyState(
				event.getFeatures().size() == 0 ? StateCoordinator.EmptySearchUIState.NO_RESULTS : StateCoordinator.EmptySearchUIState.EMPTY
		);
	}

	/**
	 * Handler that's called when there has been an error fetching the search results
	 * Let's set an appropriate view state here
	 */
	@Subscribe
	public void handleSearchRequestFailed(SearchRequestFailedEvent event) {
		updateEmptyState(StateCoordinator.EmptySearchUIState.ERROR);
	}

	/**
	 * Handler that's called when a new search request has been started
	 * Let's update the view accordingly here
	 */
	@Subscribe
	public void handleSearchRequestStarted(SearchRequestStartedEvent event) {
		updateEmptyState(StateCoordinator.EmptySearchUIState.LOADING);
	}

	/**
	 * Handler when the search term has been changed
	 * If the new term is too short, then let's display the appropriate
	 * empty state view
	 */
	@Subscribe
	public void handleSearchTermChanged(SearchTermChangedEvent event) {
		boolean isFavDataSet = this.stateCoordinator != null && this.stateCoordinator.getPendingFavourite() != StateCoordinator.Favourite.NONE;

		if (event.getSearchTerm() == null || event.getSearchTerm().length() < 2) {
			updateEmptyState(isFavDataSet ? StateCoordinator.EmptySearchUIState.EMPTY_FAVOURITE : StateCoordinator.EmptySearchUIState.EMPTY);
		}
	}

	/**
	 * Handler which we use to update the state of the UI when the search selects a
	 * favourite here to show a different view based on this
	 */
	@Subscribe
	public void handleHomeSelected(HomeSelectedEvent event) {
		if (stateCoordinator == null || searchContainer == null) {
			return;
		}

		updateEmptyState(stateCoordinator.getEmptySearchUiState());
	}

	/**
	 * Handler which we use to update the state of the UI when the search selects a
	 * favourite here to show a different view based on this
	 */
	@Subscribe
	public void handleWorkSelected(WorkSelectedEvent event) {
		if (stateCoordinator == null || searchContainer == null) {
			return;
		}

		updateEmptyState(stateCoordinator.getEmptySearchUiState());
	}

	/**
	 * Handler which we use to update the state of the UI when the search selects a
	 * favourite here to show a different view based on this
	 */
	@Subscribe
	public void handleOtherSelected(OtherSelectedEvent event) {
		if (stateCoordinator == null || searchContainer == null) {
			return;
		}

		updateEmptyState(stateCoordinator.getEmptySearchUiState());
	}
}

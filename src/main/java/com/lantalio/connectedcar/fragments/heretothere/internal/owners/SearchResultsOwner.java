package com.lantalio.connectedcar.fragments.heretothere.internal.owners;

import com.lantalio.connectedcar.adapters.MapAnnotationAdapter;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.Owner;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchRequestFinishedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchResultSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchTermChangedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchTermSubmittedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Class which encapsulates all the high level logic around the search requests and
 * the search results.
 * <p>
 * It handles acting on most of the events around these functionalities and is then
 * responsible for posting other events.
 */
public class SearchResultsOwner implements Owner {

	private EventBus eventBus;
	private MapAnnotationAdapter adapter;

	public void bind(EventBus eventBus, MapAnnotationAdapter adapter) {
		this.eventBus = eventBus;
		this.adapter = adapter;

		if (this.eventBus != null) {
			this.eventBus.register(this);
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
		adapter = null;
	}

	/**
	 * Handler for the search results
	 * This lets us update the list with new features
	 */
	@Subscribe
	public void handleSearchRequestFinished(SearchRequestFinishedEvent event) {
		if (adapter == null) {
			return;
		}

		// Wipe out the old search results - new ones will be coming through
		adapter.clear();

		// Add the results back into the adapter
		adapter.addAll(event.getFeatures());
	}

	/**
	 * Handler for the event where the search term has been changed
	 * <p>
	 * If we have a search term which is too small then we need to wipe out all of the
	 * results in the list if there are some
	 */
	@Subscribe
	public void handleSearchTermChanged(SearchTermChangedEvent event) {
		if (adapter == null) {
			return;
		}

		String searchTerm = event.getSearchTerm();
		if (searchTerm != null && searchTerm.length() >= 2) {
			return;
		}

		adapter.clear();
	}

	/**
	 * Handler which we use when the search term has been submitted
	 * In this scenario we need to be able to apply the first search
	 * Result in the event that one exists
	 */
	@Subscribe
	public void handleSearchTermSubmitted(SearchTermSubmittedEvent event) {
		if (adapter == null || eventBus == null) {
			return;
		}

		if (adapter.getCount() == 0) {
			return;
		}

		eventBus.post(new SearchResultSelectedEvent(adapter.getItem(0)));
	}


}

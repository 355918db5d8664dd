/*
 * Owns the search action in the options menu and turns its expand and collapse into bus events. On
 * OnCreateOptionsMenuEvent it inflates the menu, sets the hint, listens for expansion and posts
 * SearchInitialisedEvent carrying the SearchView. Expanding fills in the stored search term and
 * posts SearchPresentedEvent, and collapsing posts SearchDismissedEvent. Other owners open the
 * search with RequestShowSearchEvent, and choosing a result closes it.
 */
package com.lantalio.connectedcar.fragments.heretothere.internal.owners;

import android.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.MenuItem;
import android.view.View;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.Owner;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.coordinators.StateCoordinator;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.OnCreateOptionsMenuEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchDismissedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchInitialisedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchPresentedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchResultSelectedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchMenuOwner implements MenuItemCompat.OnActionExpandListener, Owner {

	private EventBus eventBus;
	private Fragment fragment;
	private StateCoordinator stateCoordinator;

	/**
	 * Null until the menu is created, so handleRequestShowSearch and handleSearchResultSelected do
	 * nothing before then.
	 */
	private MenuItem searchItem;

	public void attach (EventBus eventBus, Fragment fragment, StateCoordinator stateCoordinator) {
		this.eventBus = eventBus;
		this.fragment = fragment;
		this.stateCoordinator = stateCoordinator;
		if (eventBus != null) {
			eventBus.register(this);
		}
	}

	@Subscribe
	public void handleOnCreateOptionsMenu(OnCreateOptionsMenuEvent event) {
		if (fragment == null || eventBus == null) {
			return;
		}
		// The menu resource must contain ht_home_search_item with a support SearchView as its
		// action view, since both are used without null or type checks.
		event.getInflater().inflate(R.menu.here_to_there_home_menu, event.getMenu());

		MenuItem menuItem = event.getMenu().findItem(R.id.ht_home_search_item);

		SearchView searchView = (SearchView) menuItem.getActionView();
		searchView.setQueryHint(fragment.getString(R.string.search_hint));

		MenuItemCompat.setOnActionExpandListener(menuItem, this);
		searchItem = menuItem;
		eventBus.post(new SearchInitialisedEvent(searchView));
	}

	@Override
	@Subscribe
	public void handleOnPause(OnPauseEvent event) {
		// Nothing required
	}

	@Override
	@Subscribe
	public void handleOnResume(OnResumeEvent event) {
		// Nothing required
	}

	@Subscribe
	public void handleRequestShowSearch(RequestShowSearchEvent event) {
		if (searchItem == null) {
			return;
		}
		MenuItemCompat.expandActionView(searchItem);
	}

	@Subscribe
	public void handleSearchResultSelected(SearchResultSelectedEvent event) {
		if (searchItem == null) {
			return;
		}
		// Collapsing fires onMenuItemActionCollapse, so a chosen result also produces
		// SearchDismissedEvent. CarSelectionOwner then keeps the selection as long as the
		// coordinator holds that result.
		MenuItemCompat.collapseActionView(searchItem);
	}

	@Override
	@Subscribe
	public void handleUnbind(UnbindEvent event) {
		if (eventBus != null) {
			eventBus.unregister(this);
		}
		if (searchItem != null) {
			View actionView = searchItem.getActionView();
			// Removes any query listener set on the SearchView by a SearchInitialisedEvent
			// handler, so it stops firing after unbind.
			if (actionView instanceof SearchView) {
				((SearchView) actionView).setOnQueryTextListener(null);
			}
		}
		eventBus = null;
		fragment = null;
		searchItem = null;
	}

	@Override
	public boolean onMenuItemActionCollapse(MenuItem item) {
		if (eventBus != null) {
			eventBus.post(new SearchDismissedEvent());
		}
		return true;
	}

	@Override
	public boolean onMenuItemActionExpand(MenuItem item) {
		if (stateCoordinator != null) {
			SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
			// View.post sets the query on a later UI pass, after the view has expanded. The false
			// argument fills the box without submitting.
			searchView.post(() -> searchView.setQuery(stateCoordinator.getSearchTerm(), false));
		}
		if (eventBus != null) {
			eventBus.post(new SearchPresentedEvent());
		}
		return true;
	}

	/**
	 * Marker event with no data; its arrival alone makes handleRequestShowSearch expand the search
	 * item.
	 */
	public static class RequestShowSearchEvent {
		// Nothing required here
	}
}

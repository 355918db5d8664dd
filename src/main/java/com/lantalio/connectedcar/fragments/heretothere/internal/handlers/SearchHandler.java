/*
 * Turns search-view typing into geocoding requests near the last known location and reports
 * progress as bus events. Typed text is trimmed to 200 characters, posted as a term change, and
 * after a 300 ms quiet period searched through the maps helper, whose start, finish and failure
 * are reposted as events. State shared between the callbacks is the one in-flight search task, the
 * latest pending debounce, and a one-shot flag that skips the next text change after a selection
 * or dismissal. register must run before SearchInitialisedEvent attaches this listener, and
 * handleUnbind cancels any pending debounce and search.
 */
package com.lantalio.connectedcar.fragments.heretothere.internal.handlers;

import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;

import com.lantalio.connectedcar.core.core.ResultCallback;
import com.lantalio.connectedcar.core.core.ResultPromise;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.events.Handler;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.core.helpers.maps.MapsHelper;
import com.lantalio.connectedcar.core.helpers.maps.SearchResult;
import com.lantalio.connectedcar.fragments.heretothere.internal.coordinators.StateCoordinator;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchDismissedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchInitialisedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchRequestFailedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchRequestFinishedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchRequestStartedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchResultSavedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchResultSelectedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchTermChangedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.SearchTermSubmittedEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchHandler implements SearchView.OnQueryTextListener, Handler {

    EventBus eventBus;
    private StateCoordinator stateCoordinator;
    private MapsHelper mapsHelper;
    TypedResultPromise<List<SearchResult>, Void> searchTask;
    /**
     * One-shot flag: set by a selection or dismissal, consumed by the very next onQueryTextChange,
     * which then does nothing else.
     */
    private boolean suppressNextQuery;
    /**
     * Holds the most recent debounce only while its timer has not yet fired; older ones are
     * cancelled when newer text arrives.
     */
    private ResultPromise pendingDebounce;

    void requestSearch(final String term) {
        if (eventBus == null || mapsHelper == null) {
            return;
        }

        // The started event is posted before the previous request is cancelled, so listeners see a
        // new start even when an older search was still running.
        eventBus.post(new SearchRequestStartedEvent());

        // At most one geocode request is tracked; starting a new term cancels the previous one.
        if (searchTask != null) {
            searchTask.cancel();
            searchTask = null;
        }

        TypedResultCallback<List<SearchResult>, Void> callback = new TypedResultCallback<List<SearchResult>, Void>() {
            @Override
            public void handleFailure(Void aVoid, TypedResultPromise promise) {
                // Both outcomes clear the task reference before posting, so a subscriber that
                // starts another search on these events is not affected by a stale task.
                searchTask = null;
                eventBus.post(new SearchRequestFailedEvent());
            }

            @Override
            public void handleSuccess(List<SearchResult> searchResults, TypedResultPromise promise) {
                searchTask = null;
                eventBus.post(new SearchRequestFinishedEvent(searchResults));
            }
        };

        // The search is centred on the helper's last known location; the returned promise is kept
        // so a later term or unbind can cancel it.
        searchTask = mapsHelper.geocode(mapsHelper.getLastLocation(), term, callback);
    }

    public void register(EventBus eventBus, StateCoordinator stateCoordinator, MapsHelper mapsHelper) {
        this.eventBus = eventBus;
        this.stateCoordinator = stateCoordinator;
        this.mapsHelper = mapsHelper;

        if (eventBus != null) {
            eventBus.register(this);
        }
    }

    /**
     * Only the latest pending debounce is affected; once its timer has fired it is no longer
     * referenced here.
     */
    @Override
    @Subscribe
    public void handleOnPause(OnPauseEvent event) {
        if (pendingDebounce != null) {
            pendingDebounce.suppress();
        }
    }

    @Override
    @Subscribe
    public void handleOnResume(OnResumeEvent event) {
        if (pendingDebounce != null) {
            pendingDebounce.deliver();
        }
    }

    @Subscribe
    public void handleSearchDismissed(SearchDismissedEvent event) {
        suppressNextQuery = true;
    }

    @Subscribe
    public void handleSearchInitialised(SearchInitialisedEvent event) {
        event.getSearchView().setOnQueryTextListener(this);
    }

    @Subscribe
    public void handleSearchResultSaved(SearchResultSavedEvent event) {
        if (eventBus == null) {
            return;
        }

        // Posts a null term, the same value a cleared search box produces, once a result has been
        // saved.
        eventBus.post(new SearchTermChangedEvent(null));
    }

    /**
     * Priority 1 makes EventBus deliver this before default-priority subscribers of the same event
     * on the same thread, so the flag is already set by the time they run.
     */
    @Subscribe(priority = 1)
    public void handleSearchResultSelected(SearchResultSelectedEvent event) {
        suppressNextQuery = true;
    }

    @Override
    @Subscribe
    public void handleUnbind(UnbindEvent event) {
        if (eventBus != null) {
            eventBus.unregister(this);
        }

        // Cancelling both the debounce and the search means no SearchRequest events are posted for
        // work begun before unbind.
        if (pendingDebounce != null) {
            pendingDebounce.cancel();
        }

        if (searchTask != null) {
            searchTask.cancel();
            searchTask = null;
        }

        eventBus = null;
        stateCoordinator = null;
        pendingDebounce = null;
    }

    @Override
    public boolean onQueryTextChange(String term) {
        if (eventBus == null || stateCoordinator == null) {
            return false;
        }

        // The previous debounce is cancelled before any early return, so even a suppressed,
        // unchanged or too-short change stops an earlier pending search.
        if (pendingDebounce != null) {
            pendingDebounce.cancel();
        }

        String trimmedTerm = term;

        // Caps the term at 200 characters; a 250-character entry is handled as its first 200.
        if (trimmedTerm != null && trimmedTerm.length() > 200) {
            trimmedTerm = trimmedTerm.substring(0, 200);
        }

        if (suppressNextQuery) {
            suppressNextQuery = false;
            return false;
        }

        // TextUtils.equals treats two nulls as equal, so a change to the text the coordinator
        // already holds posts nothing and starts no search.
        if (TextUtils.equals(trimmedTerm, stateCoordinator.getSearchTerm())) {
            return false;
        }

        // The change is posted even for terms too short to search: typing "a" posts the event but
        // schedules nothing, while "ab" schedules a search.
        eventBus.post(new SearchTermChangedEvent(trimmedTerm));

        if (trimmedTerm == null) {
            return false;
        }

        if (trimmedTerm.length() < 2) {
            return false;
        }

        // Debounce typing: the search only runs if no newer text arrives within 300 ms
        final String finalTerm = trimmedTerm;
        final ResultPromise debounce = new ResultPromise<>(new ResultCallback<Void>() {
            @Override
            public void handleFailure(Void aVoid, ResultPromise promise) {

            }

            @Override
            public void handleSuccess(ResultPromise promise) {
                requestSearch(finalTerm);
            }
        });

        pendingDebounce = debounce;

        // Runs on the main looper after 300 ms; the identity check keeps an older timer from
        // clearing the reference to a newer debounce.
        new android.os.Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (debounce.equals(pendingDebounce)) {
                pendingDebounce = null;
            }

            debounce.succeed();
        }, 300);

        // Returning false leaves the SearchView's own handling of the change in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Submission is only announced on the bus; the term itself is not searched here, and
        // returning false keeps the SearchView's default submit behaviour.
        if (eventBus != null) {
            SearchTermSubmittedEvent event = new SearchTermSubmittedEvent();
            eventBus.post(event);
        }
        return false;
    }
}

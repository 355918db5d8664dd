/*
 * Runs the badge subsystem as a lazily built singleton. Registered recognizers turn app events
 * into achievements, achieved badges are stored as ActiveAndroid Badge rows, and a list adapter
 * and a State value are kept in step with that store. evaluateEvent feeds each recognizer, and
 * recognizers call back into markAchieved; evaluateEvent then asks refreshIfNeeded whether to call
 * fetchBadges. fetchBadges guards against overlapping loads with the LOADING state and a pending
 * flag. Its callbacks record the update time and success in the "badges-subsystem-preferences"
 * file, refill the adapter and recompute the state, and subscribers hear of these changes through
 * the coordinator's EventBus.
 */
package com.lantalio.connectedcar.core.coordinators;

import android.content.Context;
import android.text.format.DateUtils;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.lantalio.connectedcar.adapters.BadgesAdapter;
import com.lantalio.connectedcar.api.models.data.AchievedBadges;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.data.models.Badge;
import com.lantalio.connectedcar.data.queries.BadgesQuery;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import org.joda.time.DateTime;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BadgesCoordinator implements BadgesAdapter.BadgeClickListener {
    /**
     * Recognizers that receive every event; evaluateEvent and addRecognizers both lock on this
     * list while using it.
     */
    private final List<BadgesRecognizer> recognizers = new ArrayList<>();
    private static volatile BadgesCoordinator instance;
    /**
     * In-memory list of achieved badges gathered by addBadgeIfAbsent, separate from the stored
     * rows and emptied only by clearBadges.
     */
    protected List<Badge> badges = new ArrayList<>();
    private final EventBus eventBus;
    @Inject
    protected BadgesQuery queries;
    final BadgesAdapter adapter;
    /**
     * Set when a fetch is requested during LOADING; runPendingRefresh consumes it once the running
     * fetch ends, so the request becomes one forced refresh instead of being dropped.
     */
    private boolean reloadPending;
    private State state = State.NONE;

    public BadgesCoordinator() {
        this(null, null);
    }

    public BadgesCoordinator(final EventBus evb, final BadgesAdapter adp) {
        ConnectedCarApplication.getInstance().getComponent().inject(this);

        // The private bus has no-subscriber and subscriber-exception logging and events turned
        // off, so posts with no listener stay silent.
        this.eventBus = null == evb ? EventBus.builder().logNoSubscriberMessages(false).logSubscriberExceptions(false).sendNoSubscriberEvent(false).sendSubscriberExceptionEvent(false).build() : evb;
        this.adapter = null == adp ? new BadgesAdapter(this) : adp;
        // Runs after the adapter is assigned because computeState reads the adapter's item count.
        this.state = computeState();
    }

    public static BadgesCoordinator getInstance() {
        if (null == instance) {
            synchronized (BadgesCoordinator.class) {
                if (null == instance) {
                    // instance is assigned before the recognizers are built, so each recognizer
                    // constructor's own getInstance call, made on this thread inside the lock,
                    // returns this object instead of building another.
                    instance = new BadgesCoordinator();

                    instance.addRecognizers(
                            new BadgesRecognizer.ReadyToGo(),
                            new BadgesRecognizer.FirstJourney(),
                            new BadgesRecognizer.MakeItMine(),
                            new BadgesRecognizer.TenTrips(),
                            new BadgesRecognizer.FiftyTrips(),
                            new BadgesRecognizer.TwoFiftyTrips(),
                            new BadgesRecognizer.FiveHundredTrips(),
                            new BadgesRecognizer.ThousandTrips(),
                            new BadgesRecognizer.LongHaul(),
                            new BadgesRecognizer.NightRider(),
                            new BadgesRecognizer.EarlyBird(),
                            new BadgesRecognizer.EcoBronze(),
                            new BadgesRecognizer.EcoSilver(),
                            new BadgesRecognizer.EcoGold()
                    );
                }
            }
        }

        return instance;
    }

    private void saveLastUpdatedAt(final DateTime timeLimit) {
        final long epochMillis = null == timeLimit ? now() : timeLimit.getMillis();
        final android.content.SharedPreferences preferences =
                ConnectedCarApplication.getContext().getSharedPreferences("badges-subsystem-preferences",
                        Context.MODE_PRIVATE);
        preferences.edit().putLong("last-updated-at", epochMillis).apply();
    }

    private void fetchBadges() {
        if (State.LOADING == state) {
            reloadPending = true;
            return;
        }

        setState(State.LOADING);
        queries.fetchBadges(new TypedResultCallback<List<Badge>, ApiErrorType>() {
            @Override
            public void handleFailure(ApiErrorType error, TypedResultPromise promise) {
                setLastUpdateSuccess(false);
                setState(computeState());

                // The adapter is handed null only when the store has no badges and the adapter
                // still reports items.
                if (getAllBadges().size() == 0 && adapter.getItemCount() > 0) { adapter.setBadges(null); }

                // The state was just recomputed and computeState never returns LOADING, so a
                // forced refresh started here passes the guard in fetchBadges.
                runPendingRefresh();
            }

            @Override
            public void handleSuccess(List<Badge> result, TypedResultPromise promise) {
                // A null list takes the failure path as UNKNOWN, so the success flag and state
                // follow it.
                if (null == result) {
                    handleFailure(ApiErrorType.UNKNOWN, promise);
                    return;
                }

                setLastUpdateSuccess(true);
                markUpdatedNow();
                // The adapter is filled before the state is recomputed because computeState
                // compares the achieved count with the adapter's item count.
                adapter.setBadges(result);
                setState(computeState());

                runPendingRefresh();

                boolean listUpdated = false;
                // Badges created by markAchieved carry an empty name; each such entry takes the
                // name of the stored row with the same publicId, and if any changed, one
                // BadgeAchievedEvent for the first list entry is posted.
                for (Badge badge : badges) {
                    final boolean noName = badge.name.isEmpty();
                    if (noName) {
                        final Badge prototype = findBadgeById(badge.publicId);
                        badge.name = prototype.name;
                        listUpdated = true;
                    }
                }

                if (listUpdated && !badges.isEmpty()) {
                    getEventBus().post(new BadgeAchievedEvent(badges.get(0)));
                }
            }
        }, this);
    }

    private long now() {
        return new DateTime().getMillis();
    }

    private boolean isRefreshDue() {
        final long lastTime = getLastUpdatedAt();
        final long now = now();
        // Example: with last-updated-at 0, as before any update or after clearAll, a refresh is
        // due at once; after an update at 09:00 it is due again at 09:00 the next day, 86,400,000
        // ms later.
        return now - lastTime >= DateUtils.DAY_IN_MILLIS;
    }

    private boolean hasLocalModifications() {
        final int localModificationsCount = new Select().from(Badge.class)
                .where("localModifications = ?", true).count();

        return localModificationsCount > 0;
    }

    /**
     * Only badges whose achieved is TRUE contribute their publicId; null and false are skipped,
     * and an empty input gives an empty list.
     */
    public AchievedBadges toAchievedRequest(List<Badge> badge) {
        AchievedBadges result = new AchievedBadges();
        result.badgesAchieved = new ArrayList<>(badge.size());

        for (Badge b : badge) {
            //An achieved badge (or a pending achievement).
            if (null != b.achieved && b.achieved) { result.badgesAchieved.add(b.publicId); }
        }

        return result;
    }

    public BadgesCoordinator setState(State state) {
        // No event is posted for an unchanged state; the field is written before posting so a
        // subscriber reading getState during delivery sees the new value.
        if (getState() == state) { return this; }
        final BadgesStateChangedEvent event = new BadgesStateChangedEvent(state);
        this.state = state;
        getEventBus().post(event);
        return this;
    }

    public Badge findBadgeById(String id) {
        return new Select().from(Badge.class).where("publicId = ?", id).executeSingle();
    }

    public void evaluateEvent(BadgesEvent event) {
        synchronized (recognizers) {
            for (BadgesRecognizer recognizer : recognizers) {
                recognizer.evaluateEvent(event);
            }

            // Called with force and respectIgnoreFlag both true, so after an event a fetch starts
            // only when the store is empty or has local modifications.
            refreshIfNeeded(true, true);
        }
    }

    public void addAchievedBadge(Badge badge) {
        if (null == badge) { return; }

        addBadgeIfAbsent(badge);

        // markAchieved saves the row before calling here, so on that path the store is non-empty
        // and the event is posted.
        if (!getAllBadges().isEmpty()) {
            getEventBus().post(new BadgeAchievedEvent(badge));
        }
    }

    public void refresh(boolean force) {
        // respectIgnoreFlag is false, so with force false this fetches only once a day has passed
        // since the last successful update; refreshNow goes through here too.
        refreshIfNeeded(force, false);
    }

    /**
     * Example: force false with an update two hours ago does nothing; force true with a non-empty
     * store, respectIgnoreFlag true and no modified rows also does nothing; the same with one
     * modified row fetches.
     */
    public void refreshIfNeeded(boolean force, boolean respectIgnoreFlag) {
        final boolean hasLocalModifications = hasLocalModifications();
        final boolean refreshDue = isRefreshDue();

        if (force || refreshDue) {
            /* If the cache is not empty and the respectIgnoreFlag is valid, only pushing local
               modifications is acceptable. */

            final boolean cacheEmpty = getAllBadges().isEmpty();
            final boolean proceed = cacheEmpty || !respectIgnoreFlag || hasLocalModifications;
            if (proceed) {
                fetchBadges();
            }
        }
    }

    public void addRecognizers(BadgesRecognizer... recognizers) {
        // A recognizer is kept only if its publicBadgeId occurs as a substring of this
        // comma-joined list of known ids and no equal recognizer is already registered.
        final String acceptedEvents =
                BadgesRecognizer.ReadyToGo.BADGE_ID + ',' +
                        BadgesRecognizer.MakeItMine.BADGE_ID + ',' +
                        BadgesRecognizer.TenTrips.BADGE_ID + ',' +
                        BadgesRecognizer.FiftyTrips.BADGE_ID + ',' +
                        BadgesRecognizer.TwoFiftyTrips.BADGE_ID + ',' +
                        BadgesRecognizer.FiveHundredTrips.BADGE_ID + ',' +
                        BadgesRecognizer.ThousandTrips.BADGE_ID + ',' +
                        BadgesRecognizer.LongHaul.BADGE_ID + ',' +
                        BadgesRecognizer.NightRider.BADGE_ID + ',' +
                        BadgesRecognizer.EarlyBird.BADGE_ID + ',' +
                        BadgesRecognizer.EcoBronze.BADGE_ID + ',' +
                        BadgesRecognizer.EcoSilver.BADGE_ID + ',' +
                        BadgesRecognizer.EcoGold.BADGE_ID + ',' +
                        BadgesRecognizer.FirstJourney.BADGE_ID;

        synchronized (this.recognizers) {
            for (BadgesRecognizer r : recognizers) {
                if (!this.recognizers.contains(r)) {
                    if (acceptedEvents.contains(r.publicBadgeId)) {
                        this.recognizers.add(r);
                    }
                }
            }
        }
    }

    public boolean register(Object subscriber) {
        // Returns true only when the subscriber was newly registered; null or an already
        // registered subscriber gives false.
        if (null != subscriber && !getEventBus().isRegistered(subscriber)) {
            getEventBus().register(subscriber);
            return true;
        }

        return false;
    }

    public void refreshNow() {
        refresh(false);
    }

    public void addBadgeIfAbsent(Badge badge) {
        if (!badges.contains(badge)) {
            badges.add(badge);
        }
    }

    public void unregister(Object subscriber) {
        if (null != subscriber && getEventBus().isRegistered(subscriber)) {
            getEventBus().unregister(subscriber);
        }
    }

    void setLastUpdateSuccess(boolean v) {
        final android.content.SharedPreferences preferences =
                ConnectedCarApplication.getContext().getSharedPreferences("badges-subsystem-preferences",
                        Context.MODE_PRIVATE);
        preferences.edit().putBoolean("last-update-success", v).apply();
    }

    public boolean isAchieved(final String publicId) {
        final int achievedCount = new Select().from(Badge.class)
                .where("publicId = ?", publicId).and("achieved = ?", true).count();

        return achievedCount >= 1;
    }

    public EventBus getEventBus() { return eventBus; }

    public void markAchieved(final String publicId) {
        Badge badge = findBadgeById(publicId);

        // With no stored row an unsaved Badge with an empty name is built; handleSuccess later
        // tries to fill that name from the stored row.
        if (null == badge) {
            badge = new Badge();
            badge.publicId = publicId;
            badge.name = "";
        }

        // Only a badge not yet achieved is changed; localModifications makes it count for
        // hasLocalModifications and getPendingUploads, and the row is saved before the adapter is
        // reset and the achievement announced.
        if (null == badge.achieved || !badge.achieved) {
            timber.log.Timber.d("Badge %s (%s) found and will be marked as Achieved!", publicId,
                    badge.name);
            badge.achieved = true;
            badge.localModifications = true;
            badge.save();
            adapter.resetBadges();
            addAchievedBadge(badge);
        }
    }

    public BadgesAdapter getAdapter() {
        return adapter;
    }

    public State getState() {
        return state;
    }

    public long getLastUpdatedAt() {
        final android.content.SharedPreferences preferences =
                ConnectedCarApplication.getContext().getSharedPreferences("badges-subsystem-preferences",
                        Context.MODE_PRIVATE);

        return preferences.getLong("last-updated-at", 0);
    }

    public void clearAll() {
        // Deletes every Badge row and clears the whole preferences file, so the next refresh check
        // is due; the in-memory list and current state are left as they are.
        new Delete().from(Badge.class).execute();
        final android.content.SharedPreferences preferences =
                ConnectedCarApplication.getContext().getSharedPreferences("badges-subsystem-preferences",
                        Context.MODE_PRIVATE);
        preferences.edit().clear().apply();
    }

    public List<Badge> getAllBadges() {
        return new Select().from(Badge.class).orderBy("sequenceNumber").execute();
    }

    public List<Badge> getPendingUploads() {
        // Rows achieved here whose change is still flagged as local; toAchievedRequest can turn
        // them into a request body.
        return new Select().from(Badge.class).
                where("localModifications = ?", true).
                and("achieved = ?", true).execute();
    }

    public final int countAchieved() {
        return new Select().from(Badge.class).where("achieved = ?", true).count();
    }

    /**
     * Example with 14 adapter items: 0 achieved gives EMPTY, 5 gives PARTIAL, 14 or more gives
     * COMPLETED; an absent or empty adapter gives NONE whatever the count.
     */
    State computeState() {
        final int achievedCount = countAchieved();

        if (null != adapter && adapter.getItemCount() > 0) {
            if (0 >= achievedCount) {
                return State.EMPTY;
            } else if (achievedCount < adapter.getItemCount()) {
                return State.PARTIAL;
            } else {
                return State.COMPLETED;
            }
        } else {
            return State.NONE;
        }
    }

    void runPendingRefresh() {
        if (reloadPending) {
            // Cleared before refreshing so the nested fetch's own callback does not start yet
            // another refresh.
            reloadPending = false;
            refresh(true);
        }
    }

    void markUpdatedNow() {
        saveLastUpdatedAt(null);
    }

    public void clearBadges(){
        this.badges.clear();
    }

    public List<Badge> getBadges(){
        return this.badges;
    }

    @Override
    public void onBadgeClick(Badge badge) {
        // Clicks from the adapter are forwarded as a BadgeDetailsRequestedEvent on the
        // coordinator's bus.
        getEventBus().post(new BadgeDetailsRequestedEvent(badge));
    }

    /**
     * LOADING is set only by fetchBadges; computeState yields the other four values.
     */
    public enum State { NONE, LOADING, EMPTY, PARTIAL, COMPLETED }

    public static class BadgeDetailsRequestedEvent {
        private final Badge badge;

        public BadgeDetailsRequestedEvent(final Badge badge) {
            this.badge = badge;
        }

        public Badge getRequestedBadge() {
            return badge;
        }
    }

    public static class BadgesStateChangedEvent {
        private final State current;

        public BadgesStateChangedEvent(final State current) {
            this.current = current;
        }

        public State getCurrentState() { return current; }
    }

    public static class BadgeAchievedEvent {
        private final Badge badge;

        public BadgeAchievedEvent(final Badge badge) {
            this.badge = badge;
        }

        public Badge getBadge() {
            return badge;
        }
    }
}

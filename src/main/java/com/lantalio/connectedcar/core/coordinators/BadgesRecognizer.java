/*
 * Decides when each badge is earned. A recognizer lists the event type ids it listens for, ignores
 * every other event and everything after it has achieved, and checks a matching event's data in
 * evaluateEventImpl. When its condition holds it calls markAsAchieved, which flags it and has the
 * coordinator singleton store the badge. The starting achieved flag is read from the coordinator
 * when the recognizer is built. Subclasses test facts combined across events, a trip count, a
 * distance, an eco score range or a local time window.
 */
package com.lantalio.connectedcar.core.coordinators;

import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.data.models.Trip;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public abstract class BadgesRecognizer<EVENT extends BadgesEvent> {
    /**
     * Event type ids compared by equals in shouldAcceptEvent; with none given, no event is
     * accepted.
     */
    private final String[] importantEvents;
    protected final String publicBadgeId;
    /**
     * Cached copy of the stored flag; once true, evaluateEvent skips every event.
     */
    private boolean achieved;

    public BadgesRecognizer(final String publicBadgeId, final String... importantEvents) {
        this.publicBadgeId = publicBadgeId;
        this.importantEvents = importantEvents;

        // During BadgesCoordinator.getInstance this returns the instance already being set up.
        final BadgesCoordinator coordinator = BadgesCoordinator.getInstance();
        this.achieved = coordinator.isAchieved(this.publicBadgeId);
    }

    private boolean shouldAcceptEvent(final EVENT event) {
        for (final String s : importantEvents) {
            if (s.equals(event.getEventType())) {
                return true;
            }
        }

        return false;
    }

    @SuppressWarnings("unchecked")
    public void evaluateEvent(final BadgesEvent event) {
        // Type filtering happens before evaluateEventImpl, so a subclass only sees the event types
        // it listed; the casts are unchecked.
        if (!achieved && shouldAcceptEvent((EVENT) event)) {
            if (null != event) { evaluateEventImpl((EVENT) event); }
        }
    }

    protected abstract void evaluateEventImpl(final EVENT event);


    /**
     * Must only be called by subclasses after the achieved condition has been verified.
     */
    void markAsAchieved() {
        // The local flag is set first so this recognizer ignores later events; the coordinator
        // then saves and announces the badge.
        achieved = true;
        BadgesCoordinator.getInstance().markAchieved(publicBadgeId);
    }


    /**
     * Needs a known last location plus either a trip or an accepted fitment guide, in any order.
     * Example: a trip event with count 2 sets sAtLeastOneTrip but returns without a location; a
     * later device event with latitude and longitude sets sKnownLastLocation and, seeing the trip
     * flag, marks the badge.
     */
    public static class ReadyToGo extends BadgesRecognizer<BadgesEvent> {
        static final String BADGE_ID = "READY_TO_GO";
        /**
         * Static, so all ReadyToGo instances share these facts for the life of the process; they
         * are not stored.
         */
        private static boolean sAtLeastOneTrip;
        private static boolean sFitmentGuideInstalled;
        private static boolean sKnownLastLocation = false;

        ReadyToGo() {
            super(BADGE_ID, BadgesEvent.DeviceDataUpdated.EVENT_TYPE_ID, BadgesEvent.TripDataUpdated.EVENT_TYPE_ID,
                    BadgesEvent.FitmentGuideAccepted.EVENT_TYPE_ID);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void evaluateEventImpl(BadgesEvent event) {
            switch (event.getEventType()) {
                case BadgesEvent.DeviceDataUpdated.EVENT_TYPE_ID:
                    if (!(event instanceof BadgesEvent.DeviceDataUpdated)) { return; }
                    //Get the location, if present. Also check if the user has at least one trip.
                    final BadgesEvent.DeviceDataUpdated changedEvent =
                            (BadgesEvent.DeviceDataUpdated) event;
                    final Device device = changedEvent.getDevice();

                    // The location is recorded only once; a null anywhere along the path means no
                    // location is known yet.
                    if (!sKnownLastLocation && null != device &&
                            null != device.lastKnownLocation &&
                            null != device.lastKnownLocation.latitude &&
                            null != device.lastKnownLocation.longitude) {
                        sKnownLastLocation = true;

                        if (sAtLeastOneTrip || sFitmentGuideInstalled) {
                            markAsAchieved();
                        }
                    }
                    break;

                case BadgesEvent.TripDataUpdated.EVENT_TYPE_ID:
                    if (!(event instanceof BadgesEvent.TripDataUpdated)) { return; }

                    final BadgesEvent.TripDataUpdated tripsEvent =
                            (BadgesEvent.TripDataUpdated) event;
                    // Events adding zero or fewer trips do not count.
                    if (tripsEvent.getTripsCount() <= 0) { return; }
                    sAtLeastOneTrip = true;

                    //Also check if there's a last know location.
                    if (!sKnownLastLocation) { return; }

                    markAsAchieved();
                    break;

                case BadgesEvent.FitmentGuideAccepted.EVENT_TYPE_ID:
                    // The guide flag is kept even without a location so a later device event can
                    // complete the badge.
                    sFitmentGuideInstalled = true;

                    if (!sKnownLastLocation) { return; }

                    markAsAchieved();
                    break;
            }
        }
    }

    public static class MakeItMine extends BadgesRecognizer<BadgesEvent.CarGotName> {
        static final String BADGE_ID = "MAKE_IT_MINE";

        MakeItMine() { super(BADGE_ID, BadgesEvent.CarGotName.EVENT_TYPE_ID); }

        @Override
        protected void evaluateEventImpl(BadgesEvent.CarGotName event) {
            markAsAchieved();
        }
    }

    public static class LongHaul extends BadgesRecognizer<BadgesEvent.TripDataUpdated> {
        static final String BADGE_ID = "LONG_HAUL";
        private static final double MIN_DISTANCE_IN_METERS = 160934.72;

        LongHaul() { super(BADGE_ID, BadgesEvent.TripDataUpdated.EVENT_TYPE_ID); }

        @Override
        protected void evaluateEventImpl(BadgesEvent.TripDataUpdated event) {
            final List<Trip> trips = event.getTrips();

            // A single trip at or over the distance is enough; trips with no distance are skipped.
            for (Trip t : trips) {
                if (null != t.distance && t.distance >= MIN_DISTANCE_IN_METERS) {
                    markAsAchieved();
                    break;
                }
            }
        }
    }

    /**
     * Awards the badge when any trip's total eco score lies in the inclusive range min to max.
     * Example: EcoBronze covers 70 to 79, so 79 qualifies and 80 falls in EcoSilver's 80 to 89.
     */
    protected static class TripEcoRangeRecognizer extends BadgesRecognizer<BadgesEvent.TripDataUpdated> {
        protected final int min;
        protected final int max;

        TripEcoRangeRecognizer(final String badgeId, final int min, final int max) {
            super(badgeId, BadgesEvent.TripDataUpdated.EVENT_TYPE_ID);
            this.min = min;
            this.max = max;
        }

        @Override
        protected void evaluateEventImpl(BadgesEvent.TripDataUpdated event) {
            final List<Trip> trips = event.getTrips();
            if (null == trips || trips.isEmpty()) { return; }

            for (Trip t : trips) {
                final boolean eligible = null != t.score && null != t.score.totalEcoScore &&
                        t.score.totalEcoScore >= min && t.score.totalEcoScore <= max;
                if (eligible) {
                    markAsAchieved();
                    break;
                }
            }
        }
    }

    static class EcoBronze extends TripEcoRangeRecognizer {
        private static final int MIN = 70, MAX = 79;
        static final String BADGE_ID = "ECO_BRONZE";
        EcoBronze() { super(BADGE_ID, MIN, MAX); }
    }

    static class EcoSilver extends TripEcoRangeRecognizer {
        private static final int MIN = 80, MAX = 89;
        static final String BADGE_ID = "ECO_SILVER";
        EcoSilver() { super(BADGE_ID, MIN, MAX); }
    }

    static class EcoGold extends TripEcoRangeRecognizer {
        private static final int MIN = 90, MAX = 100;
        static final String BADGE_ID = "ECO_GOLD";
        EcoGold() { super(BADGE_ID, MIN, MAX); }
    }

    public static class TripTimeRangeRecognizer extends BadgesRecognizer<BadgesEvent.TripDataUpdated> {
        private static final long MILLISECONDS_IN_HOUR = 3600000;
        @Inject protected DateTimeZone timezone;

        protected final int start, end;
        final long maxDuration;

        TripTimeRangeRecognizer(final String badgeId, int start, int end) {
            super(badgeId, BadgesEvent.TripDataUpdated.EVENT_TYPE_ID);
            this.start = start;
            // An end before the start wraps past midnight. Example: NightRider 22 to 3 gives end
            // 27 and maxDuration 5 h, 18,000,000 ms; EarlyBird 3 to 6 keeps end 6 with 3 h.
            this.end = end < start ? 24 + end : end;
            this.maxDuration = (this.end - this.start) * MILLISECONDS_IN_HOUR;

            // Fills timezone, used below to read trip hours in local time.
            ConnectedCarApplication.getInstance().getComponent().inject(this);
        }

        @Override
        protected void evaluateEventImpl(BadgesEvent.TripDataUpdated event) {
            final List<Trip> trips = event.getTrips();

            for (Trip t : trips) {
                if (null == t ||
                        null == t.startTimestamp ||
                        null == t.endTimestamp) {
                    continue;
                }

                // The timestamps are read in UTC and moved to the injected zone, so hour-of-day
                // reflects that zone.
                final DateTime tripEnd = new DateTime(t.endTimestamp, DateTimeZone.UTC).withZone(timezone);
                final DateTime tripStart = new DateTime(t.startTimestamp, DateTimeZone.UTC).withZone(timezone);

                final long duration = tripEnd.getMillis() - tripStart.getMillis();

                int startHour = tripStart.getHourOfDay();
                // The end hour is rounded up to the next full hour: a trip ending at 02:10 counts
                // as hour 3, one ending at exactly 03:00 stays 3.
                int endHour = tripEnd.hourOfDay().roundCeilingCopy().getHourOfDay();

                // Shift hours past midnight so ranges crossing midnight compare linearly.
                if (endHour < startHour) {
                    endHour += 24;
                }
                // Trace for NightRider: 23:15 to 01:40 gives startHour 23 and endHour 2, shifted
                // to 26 above; no shift here, and 23 >= 22, 26 <= 27 and 2 h 25 min <= 5 h award
                // the badge. A trip 01:00 to 02:30 gives 1 and 3, shifted here to 25 and 27, which
                // also fits.
                if (startHour < start) {
                    startHour += 24;
                    endHour += 24;
                }

                // The duration bound rejects trips whose clock hours fit the window but which last
                // longer than it, such as one running past a full day; a negative duration is
                // rejected too.
                if (duration >= 0 && duration <= maxDuration && startHour >= start && endHour <= end) {
                    markAsAchieved();
                    break;
                }
            }
        }
    }

    static class NightRider extends TripTimeRangeRecognizer {
        private static final int START = 22, END = 3;
        static final String BADGE_ID = "NIGHT_RIDER";
        NightRider() { super(BADGE_ID, START, END); }
    }

    static class EarlyBird extends TripTimeRangeRecognizer {
        private static final int START = 3, END = 6;
        static final String BADGE_ID = "EARLY_BIRD";
        EarlyBird() { super(BADGE_ID, START, END); }
    }

    /**
     * Compares the count carried by a single TripDataUpdated event with the threshold.
     */
    protected static class TripCounter extends BadgesRecognizer<BadgesEvent.TripDataUpdated> {
        private final int treshold;

        TripCounter(final String name, final int treshold) {
            super(name, BadgesEvent.TripDataUpdated.EVENT_TYPE_ID);
            this.treshold = treshold;
        }

        @Override
        protected void evaluateEventImpl(BadgesEvent.TripDataUpdated event) {
            if (event.getTripsCount() >= this.treshold) {
                markAsAchieved();
            }
        }
    }

    /**
     * Same check against the count in TripCountUpdated events.
     */
    protected static class TotalTripCounter extends BadgesRecognizer<BadgesEvent.TripCountUpdated> {
        private final int treshold;

        TotalTripCounter(final String name, final int treshold) {
            super(name, BadgesEvent.TripCountUpdated.EVENT_TYPE_ID);
            this.treshold = treshold;
        }

        @Override
        protected void evaluateEventImpl(BadgesEvent.TripCountUpdated event) {
            if (event.getTripsCount() >= this.treshold) {
                markAsAchieved();
            }
        }
    }

    /**
     * FirstJourney, TenTrips and FiftyTrips use TripCounter with thresholds 1, 10 and 50; the 250,
     * 500 and 1000 badges below use TotalTripCounter.
     */
    static class FirstJourney extends TripCounter {
        static final String BADGE_ID = "FIRST_JOURNEY";
        FirstJourney() { super(BADGE_ID, 1); }
    }

    static class TenTrips extends TripCounter {
        static final String BADGE_ID = "10_TRIPS";
        TenTrips() { super(BADGE_ID, 10); }
    }

    static class FiftyTrips extends TripCounter {
        static final String BADGE_ID = "50_TRIPS";
        FiftyTrips() { super(BADGE_ID, 50); }
    }

    static class TwoFiftyTrips extends TotalTripCounter {
        static final String BADGE_ID = "250_TRIPS";
        TwoFiftyTrips() { super(BADGE_ID, 250); }
    }

    static class FiveHundredTrips extends TotalTripCounter {
        static final String BADGE_ID = "500_TRIPS";
        FiveHundredTrips() { super(BADGE_ID, 500); }
    }

    static class ThousandTrips extends TotalTripCounter {
        static final String BADGE_ID = "1000_TRIPS";
        ThousandTrips() { super(BADGE_ID, 1000); }
    }
}

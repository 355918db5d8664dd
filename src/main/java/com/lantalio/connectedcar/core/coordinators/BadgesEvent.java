/*
 * Typed event values handed to BadgesCoordinator.evaluateEvent: each subclass fixes a string type
 * id and up to two payload arguments. Recognizers choose events by comparing getEventType with the
 * ids they listen for.
 */
package com.lantalio.connectedcar.core.coordinators;

import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.data.models.Score;
import com.lantalio.connectedcar.data.models.Trip;

import java.util.List;

/**
 * A and B type the two payload slots; a subclass that needs fewer declares Void and that slot
 * stays null.
 */
public class BadgesEvent<A, B> {
    private final String eventType;
    private final A arg1;
    private final B arg2;

    /**
     * Shorter constructors pass null for the missing arguments.
     */
    protected BadgesEvent(String type) { this(type, null); }

    protected BadgesEvent(String type, A arg1) { this(type, arg1, null); }

    protected BadgesEvent(final String type, final A arg1, final B arg2) {
        this.eventType = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    protected A getArgument1(){ return arg1; }

    protected B getArgument2(){ return arg2; }

    public String getEventType(){ return eventType; }


    public static class EcoScoreDataUpdated extends BadgesEvent<Score, Void> {
        public final static String EVENT_TYPE_ID = "eco-score-data-updated";

        public EcoScoreDataUpdated(final Score value) { super(EVENT_TYPE_ID, value); }

        public Score getScore(){ return getArgument1(); }
    }

    public static class CarGotName extends BadgesEvent<String, Void> {
        public final static String EVENT_TYPE_ID = "user-gave-a-name-for-car";

        /**
         * The name is stored as argument 1, but no accessor here exposes it.
         */
        public CarGotName(final String name) { super(EVENT_TYPE_ID, name); }
    }

    public static class FitmentGuideAccepted extends BadgesEvent<Void, Void> {
        public final static String EVENT_TYPE_ID = "fitment-guide-installed";

        public FitmentGuideAccepted() { super(EVENT_TYPE_ID); }
    }

    /**
     * getTripsCount unboxes argument 2; the int constructor parameter is autoboxed, so events
     * built here never carry null there.
     */
    public static class TripCountUpdated extends BadgesEvent<List<Trip>, Integer> {
        public final static String EVENT_TYPE_ID = "trip-count-updated";

        public TripCountUpdated(final List<Trip> trips, final int countAdded) {
            super(EVENT_TYPE_ID, trips, countAdded);
        }

        public List<Trip> getTrips(){ return getArgument1(); }

        public int getTripsCount(){ return getArgument2(); }
    }

    /**
     * Same payload shape as TripCountUpdated but a different type id, so TripCounter recognizers
     * receive these while TotalTripCounter ones receive TripCountUpdated.
     */
    public static class TripDataUpdated extends BadgesEvent<List<Trip>, Integer> {
        public final static String EVENT_TYPE_ID = "trip-data-updated";

        public TripDataUpdated(final List<Trip> trips, final int countAdded) {
            super(EVENT_TYPE_ID, trips, countAdded);
        }

        public List<Trip> getTrips(){ return getArgument1(); }

        public int getTripsCount(){ return getArgument2(); }
    }

    public static class DeviceDataUpdated extends BadgesEvent<Device, Void> {
        public final static String EVENT_TYPE_ID = "device-data-updated";

        public DeviceDataUpdated(Device device) { super(EVENT_TYPE_ID, device); }

        public Device getDevice(){ return getArgument1(); }
    }
}

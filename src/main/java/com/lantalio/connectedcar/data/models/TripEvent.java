/*
 * Stores driving events such as harsh braking or acceleration in "tripsEvents", tied to a trip
 * through a plain tripId string and not a foreign key. parseDto builds an event from a server
 * VehicleEvent and maps its type text to the Type enum, which also picks icons and titles for each
 * event type. getNullEventForTrip makes a placeholder with no time, place or type, which
 * isNullEvent recognizes. The selected flag has no column, so it is kept in memory for the UI and
 * is never stored.
 */
package com.lantalio.connectedcar.data.models;

import android.text.TextUtils;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.api.models.data.VehicleEvent;

import java.util.Date;

@Table(name = "tripsEvents")
public class TripEvent
        extends Model
        implements Cloneable {

    /////////////////////////////////////////////////////////////////////////////////////////////////////
    // static properties and methods
    /////////////////////////////////////////////////////////////////////////////////////////////////////

    public static final String COLUMN_NAME_TRIP_ID = "tripId";
    /**
     * Where clause with one placeholder, used to select the events of a given trip id.
     */
    public static final String COLUMN_QUERY_TRIP_ID = COLUMN_NAME_TRIP_ID + " = ?";
    public static final String COLUMN_NAME_TIMESTAMP = "timestamp";

    /**
     * isNullEvent returns true for this placeholder, because it checks exactly these three fields
     * for null.
     */
    public static TripEvent getNullEventForTrip(final String tripId) {
        final TripEvent nullEvent = new TripEvent();

        nullEvent.tripId = tripId;
        nullEvent.timestamp = null;
        nullEvent.location = null;
        nullEvent.type = null;

        return nullEvent;
    }

    /**
     * dto is dereferenced directly, so it must not be null; an unknown type text leaves type null.
     */
    public static TripEvent parseDto(final VehicleEvent dto, final String tripId) {
        final TripEvent event = new TripEvent();

        event.tripId = tripId;
        event.timestamp = dto.reportedTimestamp;
        event.location = Location.parseDto(dto.location);
        event.type = Type.forType(dto.type);

        return event;
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////
    // Type enumeration
    /////////////////////////////////////////////////////////////////////////////////////////////////////

    public enum Type {

        HARSH_BRAKING("Hard Braking"),
        HARSH_ACCELERATING("Hard Acceleration");

        private final String typeString;

        Type(final String typeString) {
            this.typeString = typeString;
        }

        /**
         * Matching is exact and case-sensitive, so "hard braking" or an empty or null string gives
         * null.
         */
        public static Type forType(final String typeString) {

            if (TextUtils.isEmpty(typeString)) {
                return null;
            }

            if (typeString.equals(HARSH_BRAKING.typeString)) {
                return HARSH_BRAKING;
            }
            if (typeString.equals(HARSH_ACCELERATING.typeString)) {
                return HARSH_ACCELERATING;
            }

            return null;
        }

        /**
         * Any type other than HARSH_BRAKING takes the acceleration resource; the other three
         * resource lookups below follow the same rule.
         */
        public int getIconResId() {
            if (this == Type.HARSH_BRAKING) {
                return R.drawable.icon_events_harshbraking_rest;
            }

            return R.drawable.icon_events_harshacceleration_rest;
        }

        public int getMapIconResId() {
            if (this == Type.HARSH_BRAKING) {
                return R.drawable.map_pin_events_harshbraking_collapsed;
            }

            return R.drawable.map_pin_events_harshacceleration_collapsed;
        }

        public int getMapIconSelectedResId() {
            if (this == Type.HARSH_BRAKING) {
                return R.drawable.map_pin_events_harshbraking_expanded;
            }

            return R.drawable.map_pin_events_harshacceleration_expanded;
        }

        public int getSelectedIconResId() {
            if (this == Type.HARSH_BRAKING) {
                return R.drawable.icon_events_harshbraking_selected;
            }

            return R.drawable.icon_events_harshacceleration_selected;
        }

        public String getTypeDescription() {
            return typeString;
        }

        public int getTypeTitleResId() {
            if (this == Type.HARSH_BRAKING) {
                return R.string.trip_events_harsh_braking_title;
            }

            return R.string.trip_events_harsh_accelerating_title;
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////
    // instance properties and methods
    /////////////////////////////////////////////////////////////////////////////////////////////////////

    @Column(name = "tripId")
    public String tripId;

    @Column(name = "timestamp")
    public Date timestamp;

    @Column(name = "location",
            onUpdate = Column.ForeignKeyAction.CASCADE,
            onDelete = Column.ForeignKeyAction.CASCADE)
    public Location location;

    @Column(name = "type")
    public Type type;

    /**
     * Has no column annotation, so selection is lost when an event is reloaded from the database.
     */
    private boolean selected;

    public boolean isNullEvent() {
        return this.location == null && this.timestamp == null && this.type == null;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Returns false without saving the event if the location write returns -1; after that it
     * returns true without checking the result of the event's own save.
     */
    public boolean saveWithChildren() {

        if (this.location != null) {

            final Long locationId = this.location.save();
            if (locationId == -1) {
                return false;
            }
        }

        save();
        return true;
    }

    public void setSelected(final boolean selected) {
        this.selected = selected;
    }
}

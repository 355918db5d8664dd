package com.lantalio.connectedcar.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.lantalio.connectedcar.data.types.LocationType;

/**
 * A place the user saved as their home, work or other favourite location. There is one row per
 * type: saving a location of a type replaces the previous one.
 */
@SuppressWarnings("serial")
@Table(name = "favouriteLocations")
public class FavouriteLocation extends Model {

    /**
     * The kind of favourite (a LocationType code).
     */
    @Column(name = "type", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public String type;

    @Column(name = "placeName")
    public String placeName;

    @Column(name = "latitude")
    public double latitude;

    @Column(name = "longitude")
    public double longitude;

    public FavouriteLocation() {
        super();
    }

    public LocationType getLocationType() {
        return LocationType.fromCode(type);
    }
}

package com.lantalio.connectedcar.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A stored point of a trip's route.
 */
@SuppressWarnings("serial")
@Table(name = "coordinates")
public class Coordinate extends Model {

    /**
     * The row id of the trip the point belongs to.
     */
    @Column(name = "tripId")
    public Long tripId;

    /**
     * The kind of route the point belongs to (a RouteType code).
     */
    @Column(name = "type")
    public String type;

    @Column(name = "latitude")
    public Double latitude;

    @Column(name = "longitude")
    public Double longitude;

    public Coordinate() {
        super();
    }
}

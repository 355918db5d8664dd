/*
 * Single-row table of the driver's headline scores and trip records, read through getDriverSummary
 * and duplicated with copy.
 */
package com.lantalio.connectedcar.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

@Table(name = "driverSummary")
public class DriverSummary extends Model implements Cloneable {
    @Column(name = "currentScore")
    public Integer currentScore;

    @Column(name = "previousScore")
    public Integer previousScore;

    @Column(name = "bestSpeedScore")
    public Integer bestSpeedScore;

    @Column(name = "bestBrakingScore")
    public Integer bestBrakingScore;

    @Column(name = "bestAccelerationScore")
    public Integer bestAccelerationScore;

    @Column(name = "bestIdleScore")
    public Integer bestIdleScore;

    @Column(name = "longestTrip")
    public Double longestTrip;

    @Column(name = "longestTime")
    public Integer longestTime;

    @Column(name = "averageDistance")
    public Double averageDistance;

    @Column(name = "averageTime")
    public Integer averageTime;


    /**
     * Returns the first stored row; when the table is empty it creates and saves a blank one, so
     * later calls find the same row and callers never get null.
     */
    public static DriverSummary getDriverSummary() {
        DriverSummary primaryDriverSummary = new Select()
                .from(DriverSummary.class)
                .executeSingle();

        if (primaryDriverSummary == null) {
            primaryDriverSummary = new DriverSummary();
            primaryDriverSummary.save();
        }

        return primaryDriverSummary;
    }

    /**
     * Field-by-field shallow clone via Object.clone, including fields inherited from Model;
     * returns null if cloning is refused.
     */
    public DriverSummary copy() {
        try {
            return (DriverSummary) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}

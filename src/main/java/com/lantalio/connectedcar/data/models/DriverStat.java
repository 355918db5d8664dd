/*
 * Persists one driving-stats entry for a named range or a single day, week or month. parseDto
 * copies API stats, dates the entry by parsing the period string, and can derive per-day or
 * per-trip averages the API left out; makeNull builds a placeholder with every metric null for a
 * date without data.
 */
package com.lantalio.connectedcar.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.lantalio.connectedcar.api.models.data.StatsPeriod;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@Table(name = "driverStat")
public class DriverStat extends Model implements Cloneable {
    /**
     * Values stored in the period column; in parseDto they also choose the date format and the
     * averaging divisor.
     */
    public static final String STAT_1_DAY = "stats_range_1day";
    public static final String STAT_7_DAY = "stats_range_7day";
    public static final String STAT_30_DAY = "stats_range_30day";
    public static final String STAT_90_DAY = "stats_range_90day";
    public static final String STAT_ALL = "stats_range_alltime";
    public static final String STAT_SINGLE_DAY = "stats_single_day";
    public static final String STAT_SINGLE_WEEK = "stats_single_week";
    public static final String STAT_SINGLE_MONTH = "stats_single_month";


    @Column(name = "period")
    public String period;

    @Column(name = "date")
    public Date date;

    @Column(name = "distance")
    public Double distance;

    @Column(name = "drivingTime")
    public Double drivingTime;

    @Column(name = "fuelConsumption")
    public Double fuelConsumption;

    @Column(name = "idlingScore")
    public Double idlingScore;

    @Column(name = "speedScore")
    public Double speedScore;

    @Column(name = "decelerationScore")
    public Double decelerationScore;

    @Column(name = "accelerationScore")
    public Double accelerationScore;

    @Column(name = "ecoScore")
    public Double ecoScore;

    @Column(name = "tripsCount")
    public Double tripsCount;

    @Column(name = "averageDistance")
    public Double averageDistance;

    @Column(name = "averageDrivingTime")
    public Double averageDrivingTime;

    @Column(name = "averageFuelConsumption")
    public Double averageFuelConsumption;


    /**
     * statsPeriod and its stats must be non-null; period may be null, in which case the date falls
     * back to now and no fixed divisor applies.
     */
    static public DriverStat parseDto(StatsPeriod statsPeriod, String period, boolean computeEcoAvgs) {
        DriverStat stat = new DriverStat();
        stat.period = period;

        try {
            // Monthly entries carry a year-month period, which parses to the first day of that
            // month; all others parse as a full date in the default time zone.
            String dateFormat = period.equals(STAT_SINGLE_MONTH) ? "yyyy-MM" : "yyyy-MM-dd";
            stat.date = new SimpleDateFormat(dateFormat, Locale.getDefault()).parse(statsPeriod.period);
        } catch (Exception e) {
            stat.date = new Date(); // current date if this somehow fails
        }

        stat.distance = statsPeriod.stats.distance;
        stat.drivingTime = statsPeriod.stats.drivingTime;
        stat.fuelConsumption = statsPeriod.stats.fuelConsumption;
        stat.idlingScore = statsPeriod.stats.idlingScore;
        stat.speedScore = statsPeriod.stats.speedScore;
        stat.decelerationScore = statsPeriod.stats.decelerationScore;
        stat.accelerationScore = statsPeriod.stats.accelerationScore;
        stat.ecoScore = statsPeriod.stats.ecoScore;
        stat.tripsCount = statsPeriod.stats.tripsCount;
        stat.averageDistance = statsPeriod.stats.averageDistance;
        stat.averageDrivingTime = statsPeriod.stats.averageDrivingTime;
        stat.averageFuelConsumption = statsPeriod.stats.averageFuelConsumption;

        // The divisor is 7, 30 or 90 for those ranges; every other period, including single-day
        // and all-time, divides by trip count. E.g. STAT_7_DAY with distance 350.0 gives
        // averageDistance 50.0; another period with 4 trips and distance 120.0 gives 30.0.
        if (computeEcoAvgs) {
            double daysInPeriod = 0.0;
            if (period != null && period.equals(STAT_7_DAY)) {
                daysInPeriod = 7.0;
            } else if (period != null && period.equals(STAT_30_DAY)) {
                daysInPeriod = 30.0;
            } else if (period != null && period.equals(STAT_90_DAY)) {
                daysInPeriod = 90.0;
            } else if (stat.tripsCount != null) {
                // Fallback: number of trips
                daysInPeriod = stat.tripsCount;
            }

            // A zero or null trip count leaves averages unset rather than dividing by zero.
            if (daysInPeriod > 0) {
                // Averages sent by the API are kept; only missing ones are derived.
                if (stat.averageDistance == null && stat.distance != null) {
                    stat.averageDistance = stat.distance / daysInPeriod;
                }
                if (stat.averageDrivingTime == null && stat.drivingTime != null) {
                    stat.averageDrivingTime = stat.drivingTime / daysInPeriod;
                }
                if (stat.averageFuelConsumption == null && stat.fuelConsumption != null) {
                    stat.averageFuelConsumption = stat.fuelConsumption / daysInPeriod;
                }
            }
        }

        return stat;
    }

    /**
     * Always parses dateString as a full date whatever the period; an unparseable string dates the
     * entry now.
     */
    static public DriverStat makeNull(String dateString, String period) {
        DriverStat stat = new DriverStat();
        stat.period = period;

        try {
            stat.date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateString);
        } catch (Exception e) {
            stat.date = new Date();
        }

        // Every metric stays null so callers can tell a day without data from real zeros.
        stat.distance = null;
        stat.drivingTime = null;
        stat.fuelConsumption = null;
        stat.idlingScore = null;
        stat.speedScore = null;
        stat.decelerationScore = null;
        stat.accelerationScore = null;
        stat.ecoScore = null;
        stat.tripsCount = null;
        stat.averageDistance = null;
        stat.averageDrivingTime = null;
        stat.averageFuelConsumption = null;

        return stat;
    }
}

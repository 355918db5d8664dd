/*
 * Unpersisted holder of one period's driving stats, built from an API StatsPeriod and convertible
 * to a Score of rounded, range-checked integers.
 */
package com.lantalio.connectedcar.data.models;

import com.lantalio.connectedcar.api.models.data.StatsPeriod;

public class DateHistogram {
    public int tripsCount;

    public Double accelerationScore;
    public Double decelerationScore;
    public Double speedScore;

    public Double ecoScore;
    public Double fuelConsumption;
    public Double idlingScore;

    public String period;
    public int distance;
    public int drivingTime;


    static public DateHistogram parseDto(StatsPeriod statsPeriod) {
        DateHistogram histogram = new DateHistogram();

        // A null input yields an empty histogram: null period and scores, zero counts.
        if (statsPeriod == null) {
            return histogram;
        }

        histogram.period = statsPeriod.period;

        if (statsPeriod.stats != null) {
            // intValue truncates, so 12.9 becomes 12; distance, drivingTime and tripsCount must be
            // non-null whenever stats is present.
            histogram.distance = statsPeriod.stats.distance.intValue();
            histogram.drivingTime = statsPeriod.stats.drivingTime.intValue();
            histogram.fuelConsumption = statsPeriod.stats.fuelConsumption;
            histogram.idlingScore = statsPeriod.stats.idlingScore;
            histogram.speedScore = statsPeriod.stats.speedScore;
            histogram.decelerationScore = statsPeriod.stats.decelerationScore;
            histogram.accelerationScore = statsPeriod.stats.accelerationScore;
            histogram.ecoScore = statsPeriod.stats.ecoScore;
            histogram.tripsCount = statsPeriod.stats.tripsCount.intValue();
        }

        return histogram;
    }

    /**
     * Missing or out-of-range scores become null; inside 0 to 100 they round half up, e.g. 72.5
     * gives 73 and 99.6 gives 100, while 100.2 gives null.
     */
    private Integer validateScore(Double score) {
        if (score == null || score < 0 || score > 100) {
            return null;
        }

        return (int) Math.round(score);
    }


    /**
     * Speed maps to speedingScore and deceleration to brakingScore; fuel, distance and time are
     * not carried over.
     */
    public Score convertToScore() {
        Score score = new Score();
        score.accelerationScore = validateScore(accelerationScore);
        score.speedingScore = validateScore(speedScore);
        score.brakingScore = validateScore(decelerationScore);
        score.idlingScore = validateScore(idlingScore);
        score.totalEcoScore = validateScore(ecoScore);
        return score;
    }
}

/*
 * Converts a trip score DTO into five whole-number scores and checks that they form a usable set.
 * parseDto only range-checks the total eco score; isValid then requires all five to be present and
 * between 0 and 100.
 */
package com.lantalio.connectedcar.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.lantalio.connectedcar.api.models.data.TripScore;

/**
 * Contains score values.
 */
@SuppressWarnings("serial")
@Table(name = "scores")
public class Score extends Model {

    /**
     * Idling score.
     */
    @Column(name = "idlingScore")
    public Integer idlingScore;

    /**
     * Speeding score.
     */
    @Column(name = "speedingScore")
    public Integer speedingScore;

    /**
     * Braking score.
     */
    @Column(name = "brakingScore")
    public Integer brakingScore;

    /**
     * Acceleration score.
     */
    @Column(name = "accelerationScore")
    public Integer accelerationScore;

    /**
     * Total Eco score.
     */
    @Column(name = "totalEcoScore")
    public Integer totalEcoScore;

    /**
     * Default Constructor.
     */
    public Score() {
        super();
    }

    /**
     * Returns null for a null DTO. Any individual missing component stays null rather than
     * defaulting to zero.
     */
    public static Score parseDto(final TripScore tripScore) {
        if (tripScore == null) {
            return null;
        }

        final Score score = new Score();

        // intValue drops any fractional part instead of rounding, unlike the total below.
        score.idlingScore = (tripScore.idlingScore == null) ? null
                : Integer.valueOf(tripScore.idlingScore.intValue());
        score.speedingScore = (tripScore.speedingScore == null) ? null
                : Integer.valueOf(tripScore.speedingScore.intValue());
        score.brakingScore = (tripScore.brakingScore == null) ? null
                : Integer.valueOf(tripScore.brakingScore.intValue());
        score.accelerationScore = (tripScore.accelerationScore == null) ? null
                : Integer.valueOf(tripScore.accelerationScore.intValue());
        // The total is rounded half up: 99.5 becomes 100 and is kept, while 100.5 becomes 101 and
        // is then discarded.
        score.totalEcoScore = (tripScore.totalEcoScore == null) ? null
                : Integer.valueOf((int) Math
                    .round(tripScore.totalEcoScore.doubleValue()));

        // Discard a total score outside the 0-100 range
        if (score.totalEcoScore != null && (score.totalEcoScore < 0 || score.totalEcoScore > 100)) {
            // Only the total is cleared here; out-of-range component scores are kept and rejected
            // later by isValid.
            score.totalEcoScore = null;
        }

        return score;
    }

    /**
     * False if any of the five scores is null or lies outside 0 to 100 inclusive; for example, a
     * speeding score of 101 makes the whole score invalid.
     */
    public boolean isValid() {
        final boolean idlingValid = (idlingScore != null && idlingScore >= 0 && idlingScore <= 100);
        final boolean speedingValid = (speedingScore != null && speedingScore >= 0 && speedingScore <= 100);
        final boolean brakingValid = (brakingScore != null && brakingScore >= 0 && brakingScore <= 100);
        final boolean accelerationValid = (accelerationScore != null && accelerationScore >= 0 && accelerationScore <= 100);
        final boolean totalValid = (totalEcoScore != null && totalEcoScore >= 0 && totalEcoScore <= 100);


        return idlingValid && speedingValid && brakingValid && accelerationValid && totalValid;
    }
}

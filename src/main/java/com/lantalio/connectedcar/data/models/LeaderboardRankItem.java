package com.lantalio.connectedcar.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.concurrent.TimeUnit;

/**
 * Stores the previous rank movement for a particular leaderboard.
 */
@SuppressWarnings("serial")
@Table(name = "leaderboardPositionItem")
public class LeaderboardRankItem extends Model implements Cloneable {
    /**
     * The direction the driver has moved on the leaderboard.
     */
    public static enum Direction {
        /**
         * Indicates that the rank has gone down on the leaderboard.
         */
        DOWN,

        /**
         * Indicates that the rank has gone up on the leaderboard.
         */
        UP,

        /**
         * Has not changed on the leaderboard.
         */
        STATIC;

        /**
         * Parses a ordinal index value in and returns a {@link Direction} to
         * correspond to it.
         *
         * @param index
         *            the index of the direction
         * @return the corresponding direction
         */
        public static Direction valueOf(final int index) {
            for (final Direction direction : values()) {
                if (direction.ordinal() == index) {
                    return direction;
                }
            }

            return null;
        }
    }

    private static final int VALIDITY_TIME_VALUE = 24;
    private static final TimeUnit VALIDITY_TIME_UNITS = TimeUnit.HOURS;

    @Column(name = "vehicle_type", uniqueGroups = "group1", onUniqueConflicts = Column.ConflictAction.REPLACE)
    public int vehicleType;

    @Column(name = "time_type", uniqueGroups = "group1", onUniqueConflicts = Column.ConflictAction.REPLACE)
    public int timeType;

    @Column(name = "ranking")
    public int ranking;

    @Column(name = "amount")
    public int movementAmount;

    @Column(name = "direction")
    public int movementDirection;

    @Column(name = "update_time")
    public Long updateTime;

    /**
     * Constructs a new rank item with completely empty values.
     */
    public LeaderboardRankItem() {
        super();
    }

    public LeaderboardRankItem(final LeaderboardTimeFilterType timeType,
            final LeaderboardVehicleFilterType vehicleType, final Integer ranking, final long updateTime,
            final int movementAmount, final int movementDirection) {
        super();

        this.timeType = timeType.ordinal();
        this.vehicleType = vehicleType.ordinal();
        this.ranking = ranking;
        this.updateTime = updateTime;
        this.movementAmount = movementAmount;
        this.movementDirection = movementDirection;
    }

    public boolean hasRankDataExpired() {
        final long timeOffset = System.currentTimeMillis() - updateTime;

        final long timeDiff = VALIDITY_TIME_UNITS.convert(timeOffset,
            TimeUnit.MILLISECONDS);

        return timeDiff >= VALIDITY_TIME_VALUE;
    }
}

package com.lantalio.connectedcar.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.Date;

/**
 * Contains score summary data.
 */
@SuppressWarnings("serial")
@Table(name = "scoresummaries")
public class ScoreSummary extends Model {

    /**
     * The score for the last 7 days.
     */
    @Column(name = "last7days", onUpdate = Column.ForeignKeyAction.CASCADE, onDelete = Column.ForeignKeyAction.CASCADE)
    public Score last7Days;

    /**
     * The score for the last 30 days.
     */
    @Column(name = "last30days", onUpdate = Column.ForeignKeyAction.CASCADE, onDelete = Column.ForeignKeyAction.CASCADE)
    public Score last30Days;

    /**
     * The score for the last 90 days.
     */
    @Column(name = "last90days", onUpdate = Column.ForeignKeyAction.CASCADE, onDelete = Column.ForeignKeyAction.CASCADE)
    public Score last90Days;

    /**
     * The timestamp for when this score summary was last updated.
     */
    @Column(name = "lastupdated")
    public Date lastUpdatedTimestamp;

    /**
     * Default Constructor.
     */
    public ScoreSummary() {
        super();
    }

    public void saveWithChildren() {
        last7Days.save();
        last30Days.save();
        last90Days.save();

        save();
    }
}

package com.lantalio.connectedcar.core.coordinators;

import android.os.Handler;
import android.os.Looper;

import com.lantalio.connectedcar.data.models.DriverSummary;
import com.lantalio.connectedcar.data.models.Score;
import com.lantalio.connectedcar.data.models.Trip;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class DriverSummaryCoordinator {
    /**
     * Singleton instance of this class used to access class functionality.
     */
    private static volatile DriverSummaryCoordinator instance;
    
    /**
     * EventBus on which subscribers are registered and DriverSummaryEvents are posted.
     */
    private final EventBus eventBus;
    
    /**
     * The driver summary managed by this class.
     */
    private DriverSummary summary;
    
    /**
     * A count of how many pending updates are being applied to the driver summary.
     */
    private AtomicInteger pendingUpdates;
    
    /**
     * The handler used to schedule the notifications posted by the DriverSummaryCoordinator.
     */
    private Handler handler;
    
    public DriverSummaryCoordinator(EventBus eventBus) {
        this.eventBus = eventBus != null ? eventBus : new EventBus();
        initialize();
    }
    
    public static DriverSummaryCoordinator getInstance() {
        if (instance == null) {
            synchronized (BadgesCoordinator.class) {
                if (instance == null) {
                    instance = new DriverSummaryCoordinator(null);
                }
            }
        }
        
        return instance;
    }
    
    /**
     * Resets all the values of the driver summary that depend on the trip list.
     * @param summary The driver summary to reset.
     */
    private void clearSummary(DriverSummary summary) {
        summary.averageDistance = null;
        summary.averageTime = null;
        summary.longestTrip = null;
        summary.longestTime = null;
        
        summary.bestSpeedScore = null;
        summary.bestAccelerationScore = null;
        summary.bestBrakingScore = null;
        summary.bestIdleScore = null;
    }
    
    /**
     * Updates the driver summary according to the list of trips provided.
     * @param trips The list of the past trips.
     */
    private void updateTripStats(List<Trip> trips) {
        double totalDistance = 0.0;
        double longestDistance = 0.0;
        long totalDuration = 0;
        long longestDuration = 0;
        
        clearSummary(summary);
        
        if (hasTooFewTrips(trips)) {
            return;
        }
        
        for (Trip t : trips) {
            updateBestScores(t.score);

            double distance = t.getFinalDistance();
            long duration = t.getFinalDuration();
            
            if (duration > -1) {
                totalDuration += duration;
                longestDuration = duration > longestDuration ? duration : longestDuration;
            }
            
            if (distance > -1) {
                totalDistance += distance;
                longestDistance = distance > longestDistance ? distance : longestDistance;
            }
        }

        summary.averageDistance = totalDistance / trips.size();
        summary.averageTime = (int)(totalDuration / trips.size());
        summary.longestTrip = longestDistance;
        summary.longestTime = (int)longestDuration;
    }
    
    /**
     * Updates the current score field of the driver summary to match the score provided.
     * @param score The score used to update the summary.
     * @return True if the driver summary was updated, false otherwise.
     */
    private boolean updateCurrentScore(Score score) {
        int summaryScore = summary.currentScore == null ? -1 : summary.currentScore;
        int eventScore = score.totalEcoScore == null ? -1 : score.totalEcoScore;
        
        if (eventScore > -1 && eventScore != summaryScore) {
            summary.currentScore = eventScore;
            return true;
        }
        
        return false;
    }
    
    /**
     * Determines whether there are too few trips to update the statistics.
     * @param trips The list of the past trips.
     * @return True if there are few trips, false otherwise.
     */
    private boolean hasTooFewTrips(List<Trip> trips) {
        // Without at least two trips there are not enough trips to
        // calculate the summary statistics.
        
        return  trips == null || trips.size() < 2;
    }
    
    /**
     * Updates the eco score of the previous trip based on the score provided.
     * @param score The score used to update the summary.
     * @return True if the driver summary was updated, false otherwise.
     */
    private boolean updatePreviousScore(Score score) {
        int summaryScore = summary.previousScore == null ? -1 : summary.previousScore;
        int eventScore = score.totalEcoScore == null ? -1 : score.totalEcoScore;
        
        if (eventScore > -1 && eventScore != summaryScore) {
            summary.previousScore = eventScore;
            return true;
        }
        
        return false;
    }
    
    /**
     * Attempts to update the best score fields of the driver summary based on the
     * score provided.
     * @param score The score used to update the summary.
     * @return True if the driver summary was updated, false otherwise.
     */
    private boolean updateBestScores(Score score) {
        if (score == null) {
            return false;
        }
        
        boolean changeSaved = updateBestSpeed(score);
        
        changeSaved = updateBestAcceleration(score) || changeSaved;
        changeSaved = updateBestBraking(score) || changeSaved;
        changeSaved = updateBestIdle(score) || changeSaved;
        
        return changeSaved;
    }
    
    /**
     * Attempts to update the best speed score field of the driver summary based on the
     * score provided.
     * @param score The score used to update the summary.
     * @return True if the driver summary was updated, false otherwise.
     */
    private boolean updateBestSpeed(Score score) {
        int oldBestSpeed = summary.bestSpeedScore == null ? -1  : summary.bestSpeedScore;
        int newBestSpeed = score.speedingScore == null ? -1 : score.speedingScore;
        
        newBestSpeed = Math.max(oldBestSpeed, newBestSpeed);
        
        if (newBestSpeed > oldBestSpeed) {
            summary.bestSpeedScore = newBestSpeed;
            return true;
        }
        
        return false;
    }
    
    /**
     * Attempts to update the best acceleration score field of the driver summary based
     * on the score provided.
     * @param score The score used to update the summary.
     * @return True if the driver summary was updated, false otherwise.
     */
    private boolean updateBestAcceleration(Score score) {
        int oldBestAcceleration = summary.bestAccelerationScore == null ? -1 : summary.bestAccelerationScore;
        int newBestAcceleration = score.accelerationScore == null ? -1 : score.accelerationScore;
        
        newBestAcceleration = Math.max(oldBestAcceleration, newBestAcceleration);

        if (newBestAcceleration > oldBestAcceleration) {
            summary.bestAccelerationScore = newBestAcceleration;
            return true;
        }
        
        return false;
    }
    
    /**
     * Prepares the internal state of this object.
     */
    private void initialize() {
        summary = DriverSummary.getDriverSummary();
        pendingUpdates = new AtomicInteger(0);
        handler = new Handler(Looper.getMainLooper());
    }
    
    /**
     * Attempts to update the best braking score field of the driver summary based on the
     * score provided.
     * @param score The score used to update the summary.
     * @return True if the driver summary was updated, false otherwise.
     */
    private boolean updateBestBraking(Score score) {
        int oldBestBraking = summary.bestBrakingScore == null ? -1 : summary.bestBrakingScore;
        int newBestBraking = score.brakingScore == null ? -1 : score.brakingScore;

        newBestBraking = Math.max(oldBestBraking, newBestBraking);
        
        if (newBestBraking > oldBestBraking) {
            summary.bestBrakingScore = newBestBraking;
            return true;
        }
        
        return false;
    }
    
    /**
     * Posts a DriverSummaryEvent to the EventBus that manages this class.
     */
    private void postSummaryEvent() {
        // Locked on the driver summary so it is not saved while it is being copied.
        
        synchronized (summary) {
            eventBus.post(new DriverSummaryEvent(summary.copy()));
        }
    }
    
    /**
     * Attempts to update the best idle score field of the driver summary based on the
     * score provided.
     * @param score The score used to update the summary.
     * @return True if the driver summary was updated, false otherwise.
     */
    private boolean updateBestIdle(Score score) {
        int oldBestIdle = summary.bestIdleScore == null ? -1 : summary.bestIdleScore;
        int newBestIdle = score.idlingScore == null ? -1 : score.idlingScore;
        
        newBestIdle = Math.max(oldBestIdle, newBestIdle);
        
        if (newBestIdle > oldBestIdle) {
            summary.bestIdleScore = newBestIdle;
            return true;
        }
        
        return false;
    }
    
    /**
     * Saves the driver summary to the local storage.
     */
    private void saveSummary() {
        // Locked on the driver summary so it is not copied while it is being saved.
        
        synchronized (summary) {
            summary.save();
        }
    }
    
    /**
     * Loads the driver summary if there is none.
     */
    private void ensureSummary() {
        if (summary == null) {
            synchronized (this) {
                summary = DriverSummary.getDriverSummary();
            }
        }
    }
    
    /**
     * Adjusts the count of pending updates and, once no updates are pending, saves the
     * driver summary and posts a DriverSummaryEvent on the main thread.
     * @param callPost True to begin an update, false to end one.
     */
    public void adjustPendingUpdates(boolean callPost) {
        // Synchronized so that changing the pending updates count and deciding
        // whether to save and post happen together.
        
        synchronized (this) {
            int pendingUpdatesLocal = callPost ? pendingUpdates.incrementAndGet() : pendingUpdates.decrementAndGet();
            
            ensureSummary();
            
            if (!(pendingUpdatesLocal > 0)) {
                handler.post(() -> {
                    synchronized (this) {
                        if (summary != null) {
                            saveSummary();
                            postSummaryEvent();
                        }
                    }
                });
            }
        }
    }
    
    public boolean registerSubscriber(Object subscriber) {
        if (subscriber == null || eventBus.isRegistered(subscriber)) {
            return false;
        }
        
        eventBus.register(subscriber);
        return true;
    }
    
    /**
     * Updates the current score of the driver summary.
     * @param score The score used to update the summary.
     */
    public void recordCurrentScore(Score score) {
        if (score == null) {
            return;
        }
        
        beginUpdate();

        updateCurrentScore(score);

        endUpdate();
    }

    public void recordTrips(List<Trip> trips) {
        beginUpdate();
        updateTripStats(trips);
        endUpdate();
    }

    public void deleteSummary() {
        synchronized (this) {
            if (summary != null) {
                summary.delete();
                summary = null;
            }
        }
    }

    /**
     * Updates the score of the previous trip in the driver summary.
     * @param score The score used to update the summary.
     */
    public void recordPreviousScore(Score score) {
        if (score == null) {
            return;
        }
        
        beginUpdate();

        updatePreviousScore(score);

        endUpdate();
    }
    
    public void unregisterSubscriber(Object subscriber) {
        if (subscriber == null || !eventBus.isRegistered(subscriber)) {
            return;
        }
        
        eventBus.unregister(subscriber);
    }

    public DriverSummary getSummary() {
        ensureSummary();
        
        return summary.copy();
    }

    public boolean hasCompleteSummary() {
        ensureSummary();
        
        return !(summary.previousScore == null) && summary.currentScore != null && summary.averageTime != null
                && summary.averageDistance != null && summary.longestTime != null && summary.longestTrip != null
                && summary.bestSpeedScore != null && summary.bestIdleScore != null && summary.bestBrakingScore != null
                && summary.bestAccelerationScore != null;
    }
    
    /**
     * Marks the start of an update to the driver summary. The driver summary is saved
     * and the DriverSummaryEvent posted only once every started update has ended.
     */
    public void beginUpdate() {
        adjustPendingUpdates(true);
    }
    
    /**
     * Marks the end of an update to the driver summary. When no updates remain pending,
     * the driver summary is saved and a DriverSummaryEvent is posted on the main thread.
     */
    public void endUpdate() {
        adjustPendingUpdates(false);
    }
}

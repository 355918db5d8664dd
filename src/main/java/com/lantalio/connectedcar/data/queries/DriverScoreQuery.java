/*
 * Provides the driver's eco score summary, serving a cached ScoreSummary from the local
 * ActiveAndroid database while it is under an hour old and otherwise rebuilding it from two
 * sequential API calls. The score call feeds the summary coordinator's previous score. The stats
 * call then supplies the 7, 30 and 90 day scores, which are reported to the badges coordinator,
 * recorded as the current score, and saved in place of every stored summary inside one
 * transaction. When the rebuild fails after a request returned, the error is derived from
 * whichever response arrived last.
 */
package com.lantalio.connectedcar.data.queries;

import android.database.sqlite.SQLiteException;
import android.net.Uri;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.api.errorresponse.ErrorResponseConverter;
import com.lantalio.connectedcar.api.models.ApiErrorDetail;
import com.lantalio.connectedcar.api.models.data.DriverVehicle;
import com.lantalio.connectedcar.api.models.data.TripScore;
import com.lantalio.connectedcar.api.service.DriverScoreService;
import com.lantalio.connectedcar.api.service.DriverStatsService;
import com.lantalio.connectedcar.core.coordinators.BadgesCoordinator;
import com.lantalio.connectedcar.core.coordinators.BadgesEvent;
import com.lantalio.connectedcar.core.coordinators.DriverSummaryCoordinator;
import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.web.IAuthenticationManager;
import com.lantalio.connectedcar.data.models.DriverStatsForScore;
import com.lantalio.connectedcar.data.models.Score;
import com.lantalio.connectedcar.data.models.ScoreSummary;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.fragments.ecoscore.TimeRange;
import com.lantalio.connectedcar.helpers.network.QueryBuilder;

import java.io.IOException;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;
import org.joda.time.DateTimeZone;

import retrofit2.Response;

public class DriverScoreQuery {
    private final AuthenticationManager authenticationManager;
    private final DriverScoreService driverScoreService;
    private final DriverStatsService driverStatsService;
    private final ErrorResponseConverter errorParser;
    private final QueryBuilder paramsBuilder;
    private final AsyncRunner taskRunner;

    private final DriverSummaryCoordinator ecoScoreCoordinator;

    public DriverScoreQuery(RetrofitProvider serviceProvider, AuthenticationManager authenticationManager, ErrorResponseConverter errorParser, AsyncRunner taskRunner, QueryBuilder paramsBuilder) {
        this.driverScoreService = serviceProvider.createService(DriverScoreService.class);
        this.driverStatsService = serviceProvider.createService(DriverStatsService.class);
        this.taskRunner = taskRunner;
        this.authenticationManager = authenticationManager;
        this.errorParser = errorParser;
        this.paramsBuilder = paramsBuilder;
        // The coordinator is a shared singleton, so the previous and current scores recorded here
        // are visible to everything else that uses it.
        this.ecoScoreCoordinator = DriverSummaryCoordinator.getInstance();
    }

    /**
     * Static so the cache can be read without an instance; any exception from the query is turned
     * into null, which fetchScoreSummary treats the same as having no cached summary.
     */
    public static ScoreSummary getCachedScoreSummary() {
        ScoreSummary summary;
        try {
            summary = new Select().from(ScoreSummary.class).executeSingle();
        } catch (Exception ex) {
            summary = null;
        }
        return summary;
    }

    public TypedResultPromise<ScoreSummary, ApiErrorType> fetchScoreSummary(final boolean forceRefresh, TypedResultCallback<ScoreSummary, ApiErrorType> callback) {
        return taskRunner.runTypedTask(promise -> {
            ApiErrorType errorType;
            IAuthenticationManager.UserIdentifiers userIdentifiers = authenticationManager.getCurrentUserIdentifiers();
            // Without a driver ID no request is made and the promise fails with UNKNOWN.
            if (userIdentifiers != null && userIdentifiers.driverId != null) {
                // Grab what we have in the database
                ScoreSummary summary = getCachedScoreSummary();
                // Decide if we should re-query for up-to-date data
                if (summary != null) {
                    // Example: a summary saved at 10:00 UTC gets a limit of 11:00; at 10:59 it is
                    // still fresh and returned, while at 11:01 isDataExpired is true and the
                    // network is queried. forceRefresh skips the cache regardless of age.
                    DateTime dataAgeLimit = new DateTime(summary.lastUpdatedTimestamp, DateTimeZone.UTC).plusHours(1);
                    DateTime expirationLimit = DateTime.now(DateTimeZone.UTC);
                    boolean isDataExpired = dataAgeLimit.isBefore(expirationLimit);
                    if (!forceRefresh && !isDataExpired) {
                        // Call success with this data then return
                        promise.succeed(summary);
                        return;
                    }
                }

                // Get the driver score
                DateTime fourteenDayRange = DateTime.now().minusDays(14).withTimeAtStartOfDay();
                // Both range starts are midnight in the device's default zone, 14 and 7 days back,
                // and are converted to UTC before formatting, so the printed string can show the
                // previous day's date with a time other than midnight.
                DateTime sevenDayRange = DateTime.now().minusDays(7).withTimeAtStartOfDay();
                Response<TripScore> driverScoreResponse;
                try {
                    // The ISO timestamps are percent-encoded here with Uri.encode, so characters
                    // such as ':' and '+' are already escaped when passed to the service.
                    String encodedFourteenDaysFrom = Uri.encode(ISODateTimeFormat.dateTime().print(fourteenDayRange.withZone(DateTimeZone.UTC)));
                    String encodedSevenDaysFrom = Uri.encode(ISODateTimeFormat.dateTime().print(sevenDayRange.withZone(DateTimeZone.UTC)));
                    Map<String, String> params = paramsBuilder
                            .include("driverScore")
                            .build();
                    driverScoreResponse = driverScoreService.getDriverScore(userIdentifiers.driverId, encodedFourteenDaysFrom, encodedSevenDaysFrom, params).execute();
                } catch (IOException | RuntimeException ex) {
                    promise.fail(ApiErrorType.HTTP_CONNECTION_ERROR);
                    return;
                }
                // The error is read from the last response received
                Response<?> lastResponse = driverScoreResponse;
                // If successful, we have a score yay! Update stats too
                if (driverScoreResponse != null && driverScoreResponse.body() != null) {
                    // The previous score is recorded before the stats call, so it stays recorded
                    // even if the stats request later fails.
                    ecoScoreCoordinator.recordPreviousScore(Score.parseDto(driverScoreResponse.body()));
                    Response<DriverVehicle> driverStatsResponse;
                    try {
                        driverStatsResponse = driverStatsService.getDriverStats(userIdentifiers.driverId).execute();
                    } catch (IOException | RuntimeException ex) {
                        promise.fail(ApiErrorType.HTTP_CONNECTION_ERROR);
                        return;
                    }
                    // From here on, error mapping uses the stats response instead of the score
                    // response.
                    lastResponse = driverStatsResponse;
                    if (driverStatsResponse != null && driverStatsResponse.body() != null) {
                        DriverStatsForScore stats = DriverStatsForScore.parseDto(driverStatsResponse.body());
                        ScoreSummary scoreSummary = new ScoreSummary();
                        // The three ranges are read without null checks, so the parsed stats must
                        // contain entries for all three TimeRange values.
                        scoreSummary.last7Days = stats.overTime.get(TimeRange.LAST_7_DAYS).convertToScore();
                        scoreSummary.last30Days = stats.overTime.get(TimeRange.LAST_30_DAYS).convertToScore();
                        scoreSummary.last90Days = stats.overTime.get(TimeRange.LAST_90_DAYS).convertToScore();
                        scoreSummary.lastUpdatedTimestamp = DateTime.now(DateTimeZone.UTC).toDate();
                        // Badge evaluation and the current score are recorded before the database
                        // write, so they take effect even if saving fails and the promise ends as
                        // UNKNOWN.
                        BadgesCoordinator.getInstance().evaluateEvent(new BadgesEvent.EcoScoreDataUpdated(scoreSummary.last7Days));
                        BadgesCoordinator.getInstance().evaluateEvent(new BadgesEvent.EcoScoreDataUpdated(scoreSummary.last30Days));
                        BadgesCoordinator.getInstance().evaluateEvent(new BadgesEvent.EcoScoreDataUpdated(scoreSummary.last90Days));
                        ecoScoreCoordinator.recordCurrentScore(scoreSummary.last7Days);
                        // The outer transaction covers both the delete and the save, so the old
                        // summary is replaced only when the new one is also stored;
                        // clearScoreSummaries opens a nested transaction inside this one.
                        ActiveAndroid.beginTransaction();
                        try {
                            // Wipe out any current score summaries
                            try {
                                this.clearScoreSummaries(promise);
                            } catch (SQLiteException e) {
                                // clearScoreSummaries has already failed the promise before
                                // rethrowing, so this branch only returns, and the finally block
                                // still ends the transaction without it being marked successful.
                                return;
                            }
                            scoreSummary.saveWithChildren();
                            // Marking success is the last step; if saveWithChildren throws
                            // SQLiteException, the transaction ends unmarked and the promise fails
                            // with UNKNOWN.
                            ActiveAndroid.setTransactionSuccessful();
                        } catch (SQLiteException e) {
                            promise.fail(ApiErrorType.UNKNOWN);
                            return;
                        } finally {
                            // clean up the transaction
                            ActiveAndroid.endTransaction();
                        }

                        promise.succeed(scoreSummary);
                        return;
                    }
                }

                // If no successful responses -- fail
                errorType = ApiErrorType.fromResponse(errorParser.convert(lastResponse, ApiErrorDetail.class));
            } else {
                errorType = ApiErrorType.UNKNOWN;
            }

            promise.fail(errorType);
        }, callback);
    }

    /**
     * Deletes every ScoreSummary row in its own transaction; on SQLiteException it fails the given
     * promise and rethrows, so the caller can stop without failing the promise a second time.
     */
    private void clearScoreSummaries(TypedResultPromise<ScoreSummary, ApiErrorType> promise) {
        ActiveAndroid.beginTransaction();
        try {
            new Delete().from(ScoreSummary.class).execute();
            ActiveAndroid.setTransactionSuccessful();
        } catch (SQLiteException e) {
            promise.fail(ApiErrorType.UNKNOWN);
            throw e;
        } finally {
            // clean up the transaction
            ActiveAndroid.endTransaction();
        }
    }
}

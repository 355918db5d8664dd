/*
 * Keeps a local copy of the driver's statistics and answers display queries from it.
 * syncDriverStats waits briefly for a driver id, then saveDriverStats downloads the stats and
 * replaces every DriverStat row in one transaction, tagging each row with a period key:
 * stats_single_day, stats_single_week and stats_single_month for individual periods and
 * stats_range_* for rolling totals. getDriverStats later reads one range row as the headline
 * figure plus a series of single-period rows for a graph, chosen by the same keys.
 */
package com.lantalio.connectedcar.data.queries;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.api.errorresponse.ErrorResponseConverter;
import com.lantalio.connectedcar.api.models.ApiError;
import com.lantalio.connectedcar.api.models.data.StatsPeriod;
import com.lantalio.connectedcar.api.models.data.DriverVehicle;
import com.lantalio.connectedcar.api.service.DriverStatsService;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.core.TypedResultTask;
import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.core.web.IAuthenticationManager;
import com.lantalio.connectedcar.data.models.DriverStat;
import com.lantalio.connectedcar.data.models.DriverStats;
import com.lantalio.connectedcar.data.types.ApiErrorType;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

public class DriverStatsQuery {

    private final DriverStatsService service;
    private final AuthenticationManager authManager;
    private final AsyncRunner executor;
    private final ErrorResponseConverter errorParser;

    public DriverStatsQuery(RetrofitProvider retrofit,
                            AuthenticationManager authManager,
                            ErrorResponseConverter errorParser,
                            AsyncRunner executor) {
        this.executor = executor;
        this.service = retrofit.createService(DriverStatsService.class);
        this.authManager = authManager;
        this.errorParser = errorParser;
    }

    /**
     * A new formatter is made on each call because SimpleDateFormat keeps mutable state and cannot
     * be shared between threads.
     */
    private String formatDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return formatter.format(date);
    }

    /**
     * Resolves the given promise itself: succeeds with true when the server sent at least one
     * over-time entry and false when that list is empty.
     */
    private void saveDriverStats(String driverId, TypedResultPromise<Boolean, ApiErrorType> promise) {
        Response<DriverVehicle> response;
        try {
            response = service.getDriverStats(driverId).execute();
        } catch (IOException | RuntimeException e) {
            promise.fail(ApiErrorType.HTTP_CONNECTION_ERROR);
            return;
        }

        // This branch only catches a non-200 status with no body; a failing status that still has
        // a body falls through to the checks below.
        if (response != null && response.code() != 200 && response.body() == null) {
            promise.fail(ApiErrorType.fromResponse(errorParser.convert(response, ApiError.class)));
            return;
        }

        // Stats without an overTime list are rejected outright, even if per-day, per-week or
        // per-month data is present.
        if (response == null || response.body() == null || response.body().stats == null || response.body().stats.overTime == null) {
            promise.fail(ApiErrorType.HTTP_CONNECTION_ERROR);
            return;
        }

        boolean hasDailyStats = false;

        ActiveAndroid.beginTransaction();
        try {

        // Every existing stat row is deleted first; because this sits inside the transaction, a
        // failure while saving rolls the delete back and the old stats stay.
        new Delete().from(DriverStat.class).execute();

        if (response.body().stats.perDay != null) {
            List<String> dates = new ArrayList<>();
            for (StatsPeriod period : response.body().stats.perDay) {
                // Per-day rows keep their own dates; getDriverStats later picks the newest of
                // these for the 7 and 30 day graphs.
                DriverStat stats = DriverStat.parseDto(period, "stats_single_day", false);
                dates.add(formatDate(stats.date));
                stats.save();
            }
        }

        if (response.body().stats.perWeek != null) {
            for (StatsPeriod period : response.body().stats.perWeek) {
                // Weekly rows feed the 90 day graph.
                DriverStat.parseDto(period, "stats_single_week", false).save();
            }
        }

        if (response.body().stats.perMonth != null) {
            for (StatsPeriod period : response.body().stats.perMonth) {
                DriverStat.parseDto(period, "stats_single_month", false).save();
            }
        }

        for (StatsPeriod period : response.body().stats.overTime) {

            // Server period names map to local keys, so last_30_days becomes stats_range_30day;
            // any name not listed, including null, is stored as stats_range_1day.
            String periodString = "stats_range_1day";
            if ("last_7_days".equals(period.period)) {
                periodString = "stats_range_7day";
            } else if ("last_30_days".equals(period.period)) {
                periodString = "stats_range_30day";
            } else if ("last_90_days".equals(period.period)) {
                periodString = "stats_range_90day";
            } else if ("forever".equals(period.period)) {
                periodString = "stats_range_alltime";
            }

            DriverStat.parseDto(period, periodString, false).save();

            // Set for every over-time entry, so the result only tells whether that list was
            // non-empty.
            hasDailyStats = true;
        }

        ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }

        promise.succeed(hasDailyStats);
    }

    public TypedResultPromise<Boolean, ApiErrorType> syncDriverStats(TypedResultCallback<Boolean, ApiErrorType> callback) {
        TypedResultTask<Boolean, ApiErrorType> task = new TypedResultTask<Boolean, ApiErrorType>() {
            @Override
            public void run(TypedResultPromise task) {
                // wait up to 5 seconds for the driver id to become available
                long waitUntil = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(5);
                String driverId = null;
                long now = System.currentTimeMillis();
                // Polls without sleeping, re-reading the identifiers on each pass; null
                // identifiers or a null driverId simply keep the loop going until the deadline.
                while (driverId == null && now < waitUntil) {
                    final IAuthenticationManager.UserIdentifiers identifiers = authManager.getCurrentUserIdentifiers();
                    if (identifiers != null) {
                        driverId = identifiers.driverId;
                    }

                    now = System.currentTimeMillis();
                }

                if (driverId == null) {
                    task.fail(ApiErrorType.UNKNOWN);
                    return;
                }

                // saveDriverStats completes the task on every path, so nothing follows here.
                saveDriverStats(driverId, task);
            }
        };

        return executor.runTypedTask(task, callback);
    }

    /**
     * Takes a range key such as stats_range_7day and returns null when no row exists for it, so
     * callers must handle the case where nothing has been synced yet.
     */
    public DriverStats getDriverStats(String period) {

        DriverStats result = new DriverStats();
        result.statsPeriod = period;
        From query;

        List<DriverStat> graphResults;
        List<DriverStat> mainResults = new Select().
                from(DriverStat.class).
                where("period = ?", period).
                execute();

        if (mainResults.size() > 0) {
            // If several rows share the period, the first one returned becomes the headline model.
            result.mainModel = mainResults.get(0);
        } else {
            return null;
        }

        // Graph series by range: 1 day and all-time get none, 7 and 30 days use the newest 7 or 30
        // daily rows, 90 days uses the newest 12 weekly rows, and any other key falls back to 7
        // daily rows.
        switch (period) {

            case "stats_range_1day":
                graphResults = new ArrayList<>();
                break;

            case "stats_range_alltime":
                graphResults = new ArrayList<>();
                break;

            case "stats_range_7day":
                query = new Select().
                        from(DriverStat.class).
                        where("period = ?", "stats_single_day").
                        orderBy("date DESC");

                graphResults = query.limit(7).execute();
                break;

            case "stats_range_30day":
                query = new Select().
                        from(DriverStat.class).
                        where("period = ?", "stats_single_day").
                        orderBy("date DESC");

                graphResults = query.limit(30).execute();
                break;

            case "stats_range_90day":
                query = new Select().
                        from(DriverStat.class).
                        where("period = ?", "stats_single_week").
                        orderBy("date DESC");

                graphResults = query.limit(12).execute();
                break;

            default:
                query = new Select().
                        from(DriverStat.class).
                        where("period = ?", "stats_single_day").
                        orderBy("date DESC");

                graphResults = query.limit(7).execute();
                break;
        }

        // Rows were fetched newest first so the limit keeps the latest ones; reversing puts them
        // oldest first, so for 7day the last element is the most recent day.
        Collections.reverse(graphResults);

        result.graphModel = graphResults;

        return result;
    }
}

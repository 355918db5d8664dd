package com.lantalio.connectedcar.data.queries;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.lantalio.connectedcar.api.ApiClient;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.api.errors.ErrorParser;
import com.lantalio.connectedcar.api.models.ApiError;
import com.lantalio.connectedcar.api.models.dto.DriverStatDto;
import com.lantalio.connectedcar.api.models.dto.DriverStatsResponse;
import com.lantalio.connectedcar.api.service.DriverStatsService;
import com.lantalio.connectedcar.core.core.Callback;
import com.lantalio.connectedcar.core.core.Promise;
import com.lantalio.connectedcar.core.core.Task;
import com.lantalio.connectedcar.core.core.TaskExecutor;
import com.lantalio.connectedcar.core.web.IAuthenticationManager;
import com.lantalio.connectedcar.data.models.DriverStat;
import com.lantalio.connectedcar.data.models.DriverStats;
import com.lantalio.connectedcar.data.types.QueryError;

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
    private final TaskExecutor executor;
    private final ErrorParser errorParser;

    public DriverStatsQuery(ApiClient retrofit,
                            AuthenticationManager authManager,
                            ErrorParser errorParser,
                            TaskExecutor executor) {
        this.executor = executor;
        this.service = retrofit.create(DriverStatsService.class);
        this.authManager = authManager;
        this.errorParser = errorParser;
    }

    private String formatDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return formatter.format(date);
    }

    private void saveDriverStats(String driverId, Promise<Boolean, QueryError> promise) {
        Response<DriverStatsResponse> response;
        try {
            response = service.getDriverStats(driverId).execute();
        } catch (IOException | RuntimeException e) {
            promise.fail(QueryError.HTTP_CONNECTION_ERROR);
            return;
        }

        if (response == null || response.body() == null || response.body().stats == null || response.body().stats.ranges == null) {
            promise.fail(QueryError.HTTP_CONNECTION_ERROR);
            return;
        }

        if (response.code() != 200 && response.body() == null) {
            ApiError error = errorParser.convert(response, ApiError.class);
            promise.fail(QueryError.fromApiError(error));
            return;
        }

        ActiveAndroid.beginTransaction();

        new Delete().from(DriverStat.class).execute();

        boolean hasDailyStats = false;

        if (response.body().stats.daily != null) {
            List<String> dates = new ArrayList<>();
            for (DriverStatDto period : response.body().stats.daily) {
                DriverStat stats = DriverStat.parseDto(period, "stats_single_day", false);
                dates.add(formatDate(stats.date));
                stats.save();
            }
        }

        if (response.body().stats.weekly != null) {
            for (DriverStatDto period : response.body().stats.weekly) {
                DriverStat.parseDto(period, "stats_single_week", false).save();
            }
        }

        if (response.body().stats.monthly != null) {
            for (DriverStatDto period : response.body().stats.monthly) {
                DriverStat.parseDto(period, "stats_single_month", false).save();
            }
        }

        for (DriverStatDto period : response.body().stats.ranges) {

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

            hasDailyStats = true;
        }

        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();

        promise.complete(hasDailyStats);
    }

    public Promise<Boolean, QueryError> syncDriverStats(Callback<Boolean, QueryError> callback) {
        Task<Object, Boolean> task = new Task<Object, Boolean>() {
            @Override
            public void run(Promise task) {
                // wait up to 5 seconds for the driver id to become available
                long waitUntil = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(5);
                String driverId = null;
                long now = System.currentTimeMillis();
                while (driverId == null && now < waitUntil) {
                    final IAuthenticationManager.UserIdentifiers identifiers = authManager.getCurrentUserIdentifiers();
                    if (identifiers != null) {
                        driverId = identifiers.driverId;
                    }

                    now = System.currentTimeMillis();
                }

                if (driverId == null) {
                    task.fail(QueryError.UNKNOWN);
                    return;
                }

                saveDriverStats(driverId, task);
            }
        };

        return executor.runTypedTask(task, callback);
    }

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
            result.mainModel = mainResults.get(0);
        } else {
            return null;
        }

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

        Collections.reverse(graphResults);

        result.graphModel = graphResults;

        return result;
    }
}

/*
 * Provides leaderboards for a chosen time period and vehicle filter, caching the entries and the
 * user's rank movement in the local ActiveAndroid database. getLeaderboard polls the
 * authentication manager for a driver id on the AsyncRunner, then calls fetchLeaderboard. That
 * method returns the cached view if the timestamp stored in shared preferences for the vehicle
 * filter is under 10 minutes old. Otherwise it downloads every period for that vehicle filter,
 * replaces the stored items in one transaction, records rank changes through saveRankItems, and
 * rebuilds the view with loadLeaderboard. When the download fails, a cached view is returned if
 * one exists. clearLeaderboardCache wipes the timestamps and all items.
 */
package com.lantalio.connectedcar.data.queries;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.api.errorresponse.ErrorResponseConverter;
import com.lantalio.connectedcar.api.models.ApiErrorDetail;
import com.lantalio.connectedcar.api.models.data.LeaderboardEntry;
import com.lantalio.connectedcar.api.models.data.LeaderboardPeriods;
import com.lantalio.connectedcar.api.models.data.LeaderboardResponse;
import com.lantalio.connectedcar.api.service.LeaderboardService;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.web.IAuthenticationManager;
import com.lantalio.connectedcar.data.models.Leaderboard;
import com.lantalio.connectedcar.data.models.LeaderboardItem;
import com.lantalio.connectedcar.data.models.LeaderboardRankItem;
import com.lantalio.connectedcar.data.models.LeaderboardRankItems;
import com.lantalio.connectedcar.data.models.LeaderboardTimeFilterType;
import com.lantalio.connectedcar.data.models.LeaderboardVehicleFilterType;
import com.lantalio.connectedcar.data.types.ApiErrorType;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

public class LeaderboardRepository {
    /**
     * Together with CACHE_DURATION_IN_MINUTES, this sets a 10-minute lifetime, tracked per vehicle
     * filter through a KEY_LAST_UPDATED- preference.
     */
    private static final TimeUnit CACHE_TIME_UNIT = TimeUnit.MINUTES;
    private static final long CACHE_DURATION_IN_MINUTES = 10;

    /**
     * Queried repeatedly in getLeaderboard to find the current driver id.
     */
    private final AuthenticationManager authenticationManager;
    private final LeaderboardService leaderboardApi;
    private final ErrorResponseConverter errorParser;
    private final AsyncRunner scheduler;
    /**
     * Builds a view from the stored items for one time and vehicle filter: all items in rank
     * order, up to three items ranked 1–3, and the driver's own row. Returns null when no items
     * are stored or the driver has no row; callers treat that as a cache miss.
     */
    private Leaderboard loadLeaderboard(String driverId, LeaderboardTimeFilterType timeType, LeaderboardVehicleFilterType vehicleType) {
        // Filters compare stored columns with enum ordinals, so stored rows depend on the
        // declaration order of both filter enums; driverId is bound as a query parameter instead.
        List<LeaderboardItem> listItems = new Select()
                .from(LeaderboardItem.class)
                .where("time_type = " + timeType.ordinal())
                .and("vehicle_type = " + vehicleType.ordinal())
                .orderBy("ranking ASC")
                .execute();
        if (listItems.size() != 0) {
            // Get top 3 leaderboard items
            List<LeaderboardItem> topThreeItems = new Select()
                    .from(LeaderboardItem.class)
                    .where("ranking <= 3")
                    .and("time_type = " + timeType.ordinal())
                    .and("vehicle_type = " + vehicleType.ordinal())
                    .orderBy("ranking ASC")
                    .limit(3)
                    .execute();

            // Get user ranking item
            LeaderboardItem userRankingItem = new Select()
                    .from(LeaderboardItem.class)
                    .where("driverId = ?", driverId)
                    .and("time_type = " + timeType.ordinal())
                    .and("vehicle_type = " + vehicleType.ordinal())
                    .executeSingle();

            // Items can exist without a row for this driver, for example when the driver is
            // outside the downloaded list; in that case no view is built.
            if (topThreeItems == null || userRankingItem == null) {
                return null;
            }

            // Combine top three and ranking item
            Leaderboard leaderboard = new Leaderboard();
            // topItems can hold fewer than three entries when ranks 1–3 are not all stored.
            leaderboard.topItems = topThreeItems.toArray(new LeaderboardItem[0]);
            leaderboard.myItem = userRankingItem;
            // Example: a user ranked 2 gets the full list as leaderboardArray; a user ranked 7
            // gets the three-slot window below.
            if (userRankingItem.ranking <= 2) {
                // Show the full leaderboard
                leaderboard.leaderboardArray = listItems.toArray(new LeaderboardItem[0]);
            } else {
                // Show relative rankings (user is ranked > 2)
                List<LeaderboardItem> relativeItems = new Select()
                        .from(LeaderboardItem.class)
                        .where("ranking >= " + (userRankingItem.ranking - 2))
                        .and("ranking <= " + (userRankingItem.ranking + 2))
                        .and("time_type = " + timeType.ordinal())
                        .and("vehicle_type = " + vehicleType.ordinal())
                        .orderBy("ranking ASC")
                        .limit(3)
                        .execute();
                // The window query covers ranking−2 to ranking+2, but limit 3 keeps the lowest
                // three. For rank 7 it queries 5–9 and returns 5, 6 and 7 when those ranks are
                // present. Slots with no returned row stay null.
                leaderboard.leaderboardArray = new LeaderboardItem[3];
                for (int i = 0; i < relativeItems.size(); i++) {
                    leaderboard.leaderboardArray[i] = relativeItems.get(i);
                }
            }

            return leaderboard;
        } else {
            return null;
        }
    }

    /**
     * Clearing the preferences removes every KEY_LAST_UPDATED- timestamp, and deleting all items
     * empties every cached view, so the next fetch for each filter goes to the network.
     * LeaderboardRankItem rows are left in place.
     */
    public static void clearLeaderboardCache() {
        // Clear leaderboard preferences
        Context context = ConnectedCarApplication.getContext();
        context.getSharedPreferences("leaderboard-subsystem-preferences", Context.MODE_PRIVATE).edit().clear().apply();

        // Clear all leaderboard items
        new Delete()
            .from(LeaderboardItem.class)
            .execute();
    }

    /**
     * Saves each entry as a LeaderboardItem. For the entry matching driverId, it updates the
     * stored rank movement for this filter pair: a first sighting is STATIC with 0 positions, an
     * unchanged rank skips the save, and otherwise direction and distance are computed.
     * fetchLeaderboard calls it inside its transaction.
     */
    private void saveRankItems(
            LeaderboardRankItems rankingItems,
            String driverId,
            LeaderboardTimeFilterType timeFilter,
            LeaderboardVehicleFilterType vehicleFilter,
            List<LeaderboardEntry> leaderboard) {
        // Save all leaderboard items
        for (LeaderboardEntry item : leaderboard) {
            LeaderboardItem.parseDto(timeFilter, vehicleFilter, item).save();

            // Lazily extract and save some rank information
            if (item.driverId != null &&
                    item.driverId.equals(driverId)) {
                // rankingItems was loaded before the download, so this lookup returns the
                // previously stored rank for comparison.
                LeaderboardRankItem rankItem = rankingItems.getRankingItem(vehicleFilter, timeFilter);
                if (rankItem == null) {
                    rankItem = new LeaderboardRankItem(timeFilter, vehicleFilter, item.ranking, System.currentTimeMillis(), 0, LeaderboardRankItem.Direction.STATIC.ordinal());
                } else if (rankItem.ranking != item.ranking){
                    // Rank has changed
                    LeaderboardRankItem.Direction direction;
                    // A lower number is a better rank. Previous 3 and now 5 is DOWN by 5−3 = 2;
                    // previous 5 and now 3 is UP by 5−3 = 2.
                    if (rankItem.ranking < item.ranking) {
                        direction = LeaderboardRankItem.Direction.DOWN;
                    } else if (rankItem.ranking > item.ranking) {
                        direction = LeaderboardRankItem.Direction.UP;
                    } else {
                        direction = LeaderboardRankItem.Direction.STATIC;
                    }
                    int positions = 0;
                    switch(direction) {
                        case UP:
                            positions = rankItem.ranking - item.ranking;
                            break;
                        case DOWN:
                            positions = item.ranking - rankItem.ranking;
                            break;
                        case STATIC:
                            positions = 0;
                            break;
                    }
                    // The timestamp records when the change was seen, along with the new ranking,
                    // the distance moved and the direction ordinal.
                    rankItem = new LeaderboardRankItem(timeFilter, vehicleFilter, item.ranking, System.currentTimeMillis(), positions, direction.ordinal());
                } else {
                    // Nothing to change
                    continue;
                }
                // Reached only for a first sighting or a changed rank; the continue above skips
                // the save when the rank is unchanged.
                rankItem.save();
            }
        }
    }

    /**
     * Resolves the leaderboard from cache or network and always settles the promise exactly once,
     * either with a view or with an ApiErrorType. A null driverId fails straight away because
     * every query filters by driver.
     */
    private void fetchLeaderboard(
            String driverId,
            LeaderboardTimeFilterType timeFilter,
            LeaderboardVehicleFilterType vehicleFilter,
            TypedResultPromise<Leaderboard, ApiErrorType> result) {
        // Short-circuit if we have no driverId
        if (driverId == null) {
            result.fail(ApiErrorType.UNKNOWN);
            return;
        }

        // Attempt to load saved value for the specified time and vehicle filters
        Leaderboard cachedLeaderboard = loadLeaderboard(driverId, timeFilter, vehicleFilter);
        // Rank items are loaded before any download, so saveRankItems compares new rankings
        // against the ones stored earlier.
        LeaderboardRankItems leaderboardRankItems = loadRankItems();
        Context context = ConnectedCarApplication.getContext();
        SharedPreferences leaderboardPreferences = context.getSharedPreferences("leaderboard-subsystem-preferences", Context.MODE_PRIVATE);
        // The timestamp key depends only on the vehicle filter, so one download refreshes every
        // time filter. The default of -1 for a filter never fetched makes isCacheFresh return
        // false.
        long lastUpdate = leaderboardPreferences.getLong("KEY_LAST_UPDATED-" + vehicleFilter.toString(), -1);

        if (cachedLeaderboard != null) {
            cachedLeaderboard.rankItems = leaderboardRankItems;
        }

        // A fresh timestamp alone is not enough; if the driver has no stored row, the cached view
        // is null and a download happens.
        if (isCacheFresh(lastUpdate) && cachedLeaderboard != null) {
            // Data is fresh enough, return the cached value immediately.
            result.succeed(cachedLeaderboard);
            return;
        }

        // Download leaderboard for vehicle type
        Response<LeaderboardResponse> response;

        try {
            Context appContext = ConnectedCarApplication.getContext();

            String customEndpoint = PreferenceManager.getDefaultSharedPreferences(appContext).getString("pref_url_custom", null);
            // The my-car endpoint is used only when the custom URL preference is set and the
            // filter is MODEL. Both calls block this worker thread.
            boolean enableRestrictedLeaderboard = customEndpoint != null && vehicleFilter == LeaderboardVehicleFilterType.MODEL;
            response = enableRestrictedLeaderboard ?
                    leaderboardApi.getMyCarLeaderboard(driverId, vehicleFilter.getModel()).execute() :
                    leaderboardApi.getLeaderboard(driverId, vehicleFilter.getModel()).execute();

        } catch (IOException | RuntimeException ignored) {
            // Any transport or runtime error falls back to the cached view, even a stale one,
            // before reporting a connection error.
            if (cachedLeaderboard != null) {
                // Re-use cached value when the http request fails
                result.succeed(cachedLeaderboard);
            } else {
                // Download failure, fail back to UI with connection error
                result.fail(ApiErrorType.HTTP_CONNECTION_ERROR);
            }
            return;
        }

        // Handle null leaderboard response
        if (response != null &&
                response.body() != null &&
                response.body().leaderboard == null) {
            // A body without a leaderboard field falls back to the cache; otherwise it fails with
            // NONE rather than with a connection error.
            if (cachedLeaderboard != null) {
                result.succeed(cachedLeaderboard);
                return;
            }
            result.fail(ApiErrorType.NONE);
            return;
        }

        // Work out if we had an access failure
        if (response != null && response.code() != HttpURLConnection.HTTP_OK && response.body() == null) {
            // A non-200 with no body is mapped from its error body, with no fallback to the cached
            // view in this branch.
            result.fail(ApiErrorType.fromResponse(errorParser.convert(response, ApiErrorDetail.class)));
            return;
        }

        // Persists the download and rebuilds the view. Reaching this point means a body is present
        // and its leaderboard field is non-null.
        if (response != null && response.body() != null) {
            // Persist leaderboard to disk
            ActiveAndroid.beginTransaction();
            // Deleting by vehicle_type removes items for every time filter of this vehicle type,
            // so periods missing from the response are left with no stored items.
            try {
            // Get new leaderboard response
            LeaderboardPeriods leaderboardPeriods = response.body().leaderboard;

            // Erase existing leaderboard items for given vehicle filter
            new Delete()
                    .from(LeaderboardItem.class)
                    .where("vehicle_type=?", vehicleFilter.ordinal())
                    .execute();

            // Save leaderboard items for each time period
            if (leaderboardPeriods.last24Hours != null &&
                    leaderboardPeriods.last24Hours.drivers != null) {
                // Each present period is saved under its own time filter; a period that is null or
                // has null drivers is skipped.
                saveRankItems(leaderboardRankItems, driverId, LeaderboardTimeFilterType.LAST_24_HOURS, vehicleFilter, leaderboardPeriods.last24Hours.drivers);
            }

            if (leaderboardPeriods.last7Days != null &&
                    leaderboardPeriods.last7Days.drivers != null) {
                saveRankItems(leaderboardRankItems, driverId, LeaderboardTimeFilterType.LAST_7_DAYS, vehicleFilter, leaderboardPeriods.last7Days.drivers);
            }

            if (leaderboardPeriods.last30Days != null &&
                    leaderboardPeriods.last30Days.drivers != null) {
                saveRankItems(leaderboardRankItems, driverId, LeaderboardTimeFilterType.LAST_30_DAYS, vehicleFilter, leaderboardPeriods.last30Days.drivers);
            }

            if (leaderboardPeriods.last90Days != null &&
                    leaderboardPeriods.last90Days.drivers != null) {
                saveRankItems(leaderboardRankItems, driverId, LeaderboardTimeFilterType.LAST_90_DAYS, vehicleFilter, leaderboardPeriods.last90Days.drivers);
            }

            // Forever for "all time" filter
            if (leaderboardPeriods.forever != null &&
                    leaderboardPeriods.forever.drivers != null) {
                    saveRankItems(leaderboardRankItems, driverId, LeaderboardTimeFilterType.ALL_TIME, vehicleFilter, leaderboardPeriods.forever.drivers);
            }
            // Items and rank items from all periods commit together; if anything throws,
            // endTransaction in the finally block rolls them all back.
            ActiveAndroid.setTransactionSuccessful();
            } finally {
                ActiveAndroid.endTransaction();
            }

            // The view is reloaded from the database so it matches the saved rows. If the driver
            // is not in the new data, the old cached view is returned and the timestamp is not
            // updated.
            Leaderboard leaderboard = loadLeaderboard(driverId, timeFilter, vehicleFilter);
            if(leaderboard == null) {
                if(cachedLeaderboard != null) {
                    result.succeed(cachedLeaderboard);
                } else {
                    result.fail(ApiErrorType.NONE);
                }
                return;
            }

            // Rank items are reloaded after the transaction so the view includes the movements
            // just saved. The timestamp below is written only after a successful save and rebuild.
            if(leaderboard != null) {
                // Set leaderboard rank items
                leaderboard.rankItems = loadRankItems();
            }

            // Reset update time to now
            leaderboardPreferences.edit().putLong("KEY_LAST_UPDATED-" + vehicleFilter.toString(), System.currentTimeMillis()).apply();

            result.succeed(leaderboard);
        } else if (cachedLeaderboard != null) {
            // No web data returned, use stale cache if available
            result.succeed(cachedLeaderboard);
        } else {
            // Download failure, fail back to UI with connection error
            result.fail(ApiErrorType.HTTP_CONNECTION_ERROR);
        }
    }

    /**
     * Example: an update 9 min 59 s ago converts to 9 minutes after truncation, so it is fresh;
     * exactly 10 minutes is not fresh. A stored value of -1 gives a huge elapsed time and is never
     * fresh.
     */
    private boolean isCacheFresh(Long lastUpdate) {
        long timeSinceLastUpdate = System.currentTimeMillis() - lastUpdate;
        long timeSinceLastUpdateInTimeUnits = CACHE_TIME_UNIT.convert(timeSinceLastUpdate, TimeUnit.MILLISECONDS);
        return timeSinceLastUpdateInTimeUnits < CACHE_DURATION_IN_MINUTES;
    }

    private LeaderboardRankItems loadRankItems() {
        List<LeaderboardRankItem> items = new Select()
                .from(LeaderboardRankItem.class)
                .execute();
        // Every stored rank item across all filters is loaded, and saveRankItems looks them up
        // through getRankingItem by vehicle and time filter.
        return new LeaderboardRankItems(items);
    }

    public LeaderboardRepository(
            RetrofitProvider retrofitProviderProvider,
            AuthenticationManager authenticationManager,
            ErrorResponseConverter errorParser,
            AsyncRunner scheduler)
    {
        this.scheduler = scheduler;
        this.leaderboardApi = retrofitProviderProvider.createService(LeaderboardService.class);
        this.authenticationManager = authenticationManager;
        this.errorParser = errorParser;
    }

    public TypedResultPromise<Leaderboard, ApiErrorType> getLeaderboard(
            LeaderboardTimeFilterType timeFilter,
            LeaderboardVehicleFilterType vehicleFilter,
            TypedResultCallback<Leaderboard, ApiErrorType> userCallback) {
        // The whole body, including the polling, runs inside the scheduler task, so the wait
        // happens on the runner's thread.
        return scheduler.runTypedTask(result -> {
            // Poll for the user details for up to 5 seconds
            String driverId = null;

            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();

            // Re-reads the identifiers in a tight loop until a driver id appears or 5000 ms have
            // passed since startTime.
            while (driverId == null && endTime < startTime + TimeUnit.SECONDS.toMillis(5)) {
                IAuthenticationManager.UserIdentifiers userIdentifiers = authenticationManager.getCurrentUserIdentifiers();
                if (userIdentifiers != null) {
                    driverId = userIdentifiers.driverId;
                }
                endTime = System.currentTimeMillis();
            }

            // A driverId that is still null here makes fetchLeaderboard fail the promise with
            // UNKNOWN.
            fetchLeaderboard(driverId, timeFilter, vehicleFilter, result);
        }, userCallback);
    }
}

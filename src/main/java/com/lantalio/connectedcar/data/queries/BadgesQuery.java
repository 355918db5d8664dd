/*
 * Synchronises achievement badges with the server and writes the outcome to the local database.
 * fetchBadges runs on the AsyncRunner: it takes a snapshot of local badges, uploads pending
 * achievements when the coordinator has any (otherwise it only downloads), then mergeBadges
 * matches each returned badge to a local one by public id, updates it and saves it inside one
 * transaction. The promise resolves with the coordinator's full badge list read after the commit,
 * or fails with an ApiErrorType.
 */
package com.lantalio.connectedcar.data.queries;

import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.api.models.data.Badge2;
import com.lantalio.connectedcar.api.models.data.BadgeList;
import com.lantalio.connectedcar.api.models.data.AchievedBadges;
import com.lantalio.connectedcar.api.service.BadgesService;
import com.lantalio.connectedcar.core.coordinators.BadgesCoordinator;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.core.TypedResultTask;
import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.data.models.Badge;
import com.lantalio.connectedcar.data.types.ApiErrorType;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BadgesQuery {

    private final BadgesService service;
    private final AsyncRunner executor;

    public BadgesQuery(RetrofitProvider retrofit, AsyncRunner executor) {
        this.executor = executor;
        this.service = retrofit.createService(BadgesService.class);
    }

    /**
     * Returns the coordinator's list re-read after the transaction, so the result reflects what
     * was written rather than the in-memory snapshot passed in.
     */
    private List<Badge> mergeBadges(List<Badge> existingBadges, BadgeList badgeList, BadgesCoordinator coordinator) {
        ActiveAndroid.beginTransaction();
        try {
        for (Badge2 dto : badgeList.data) {
            Badge badge = findBadge(existingBadges, dto.publicBadgeId);
            if (badge == null) {
                // A server badge with no local match starts as a fresh model; it is only persisted
                // if it passes the list check below.
                badge = new Badge();
            }

            // if the server has sent the same value as ours, reset the 'localModifications' flag
            if (dto.achieved.equals(badge.achieved)) {
                badge.localModifications = false;
            }

            // update from dto
            badge.updateFrom(dto);

            // save only the badges in this list
            if(Arrays.asList("READY_TO_GO,MAKE_IT_MINE,10_TRIPS,50_TRIPS,250_TRIPS,500_TRIPS,1000_TRIPS,LONG_HAUL,NIGHT_RIDER,EARLY_BIRD,ECO_BRONZE,ECO_SILVER,ECO_GOLD,FIRST_JOURNEY".split(","))
                    .contains(badge.publicId)){
                // The check uses publicId as it stands after updateFrom, so a badge whose id is
                // not in the fixed list is updated in memory but never written.
                badge.save();
            }
        }

        ActiveAndroid.setTransactionSuccessful();
        } finally {
            // Ending without setTransactionSuccessful, as when a save throws, rolls back every
            // badge written in this pass.
            ActiveAndroid.endTransaction();
        }

        return coordinator.getAllBadges();
    }

    private Badge findBadge(List<Badge> badges, String publicId) {
        if (badges == null || badges.isEmpty()) {
            return null;
        }

        // A blank id never matches, even if a local badge also has a blank id.
        if (TextUtils.isEmpty(publicId)) {
            return null;
        }

        for (Badge b : badges) {
            if (publicId.equals(b.publicId)) {
                return b;
            }
        }

        return null;
    }

    public TypedResultPromise<List<Badge>, ApiErrorType> fetchBadges(TypedResultCallback<List<Badge>, ApiErrorType> callback,
                                         BadgesCoordinator coordinator) {
        TypedResultTask<List<Badge>, ApiErrorType> task = new TypedResultTask<List<Badge>, ApiErrorType>() {
            @Override
            public void run(TypedResultPromise task) {
                List<Badge> allBadges = coordinator.getAllBadges();
                // Pending uploads are turned into a request body; a null body or an empty achieved
                // list means there is nothing to push.
                AchievedBadges payload = coordinator.toAchievedRequest(coordinator.getPendingUploads());
                Response<BadgeList> response;
                try {
                    final Call<BadgeList> call;
                    if (payload != null && payload.badgesAchieved != null && !payload.badgesAchieved.isEmpty()) {
                        // The upload goes through setBadges, and its response is merged exactly
                        // like a plain getBadges download.
                        call = service.setBadges(payload);
                    } else {
                        call = service.getBadges();
                    }

                    response = call.execute();
                } catch (IOException | RuntimeException e) {
                    task.fail(ApiErrorType.HTTP_CONNECTION_ERROR);
                    return;
                }

                if (response == null) {
                    task.fail(ApiErrorType.HTTP_CONNECTION_ERROR);
                    return;
                } else if (response.code() != 200 || response.body() == null || response.body().data == null) {
                    task.fail(ApiErrorType.UNKNOWN);
                    return;
                }

                List<Badge> result = mergeBadges(allBadges, response.body(), coordinator);
                task.succeed(result);
            }
        };

        return executor.runTypedTask(task, callback);
    }

}

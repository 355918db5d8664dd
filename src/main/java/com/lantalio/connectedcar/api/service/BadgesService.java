/*
 * Both calls use the same user badges path; the POST sends the achieved badges and gets back the
 * resulting badge list.
 */
package com.lantalio.connectedcar.api.service;

import com.lantalio.connectedcar.api.models.data.AchievedBadges;
import com.lantalio.connectedcar.api.models.data.BadgeList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Used to retrieve and set the users badge info
 */

public interface BadgesService {

    @GET("user/badges")
    Call<BadgeList> getBadges();

    @POST("user/badges")
    Call<BadgeList> setBadges(
            @Body AchievedBadges achievedBadges
    );
}

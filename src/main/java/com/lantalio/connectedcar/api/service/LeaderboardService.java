/*
 * Retrofit calls for two leaderboard paths that take the same driverId and model query parameters
 * and return the same response type.
 */
package com.lantalio.connectedcar.api.service;

import com.lantalio.connectedcar.api.models.data.LeaderboardResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LeaderboardService {

    @GET("leaderboard")
    Call<LeaderboardResponse> getLeaderboard(
            @Query("driverId") String driverId,
            @Query("model") String model);

    @GET("mycarleaderboard")
    Call<LeaderboardResponse> getMyCarLeaderboard(
            @Query("driverId") String driverId,
            @Query("model") String model);

}

/*
 * Wraps the per-period leaderboard under the JSON key leaderboard.
 */
package com.lantalio.connectedcar.api.models.data;

import com.squareup.moshi.Json;

public class LeaderboardResponse {

    @Json(name = "leaderboard")
    public LeaderboardPeriods leaderboard;

}

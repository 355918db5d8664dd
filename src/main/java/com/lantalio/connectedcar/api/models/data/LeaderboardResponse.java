package com.lantalio.connectedcar.api.models.data;

import com.e.a.f;

public class LeaderboardResponse {

    @f(a = "leaderboard")
    public LeaderboardPeriods leaderboard;

}

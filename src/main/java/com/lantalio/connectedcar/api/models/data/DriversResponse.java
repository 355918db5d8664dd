package com.lantalio.connectedcar.api.models.data;

import java.util.List;

public class DriversResponse {
    public DriversResponse() {
    }

    

    @com.e.a.f(a = "drivers")
      public List<LeaderboardEntry> drivers;
}

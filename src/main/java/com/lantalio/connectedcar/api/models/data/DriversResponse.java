/*
 * Wrapper whose drivers key holds a list of LeaderboardEntry items.
 */
package com.lantalio.connectedcar.api.models.data;

import java.util.List;

public class DriversResponse {
    public DriversResponse() {
    }

    

    @com.squareup.moshi.Json(name = "drivers")
      public List<LeaderboardEntry> drivers;
}

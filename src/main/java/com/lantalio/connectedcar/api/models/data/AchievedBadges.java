/*
 * Holds the badgesAchieved list of strings; it stays null when the key is absent.
 */
package com.lantalio.connectedcar.api.models.data;

import java.util.List;

public class AchievedBadges {
    public AchievedBadges() {
    }

    

    @com.squareup.moshi.Json(name = "badgesAchieved")
      public List<String> badgesAchieved = null;
}

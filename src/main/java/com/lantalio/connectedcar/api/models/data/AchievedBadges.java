package com.lantalio.connectedcar.api.models.data;

import java.util.List;

public class AchievedBadges {
    public AchievedBadges() {
    }

    

    @com.e.a.f(a = "badgesAchieved")
      public List<String> badgesAchieved = null;
}

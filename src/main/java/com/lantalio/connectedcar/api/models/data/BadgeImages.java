package com.lantalio.connectedcar.api.models.data;

public class BadgeImages {
    public BadgeImages() {
    }

    

    @com.e.a.f(a = "notAchieved")
      public PlatformImages notAchieved = null;

    @com.e.a.f(a = "achieved")
      public PlatformImages achieved = null;
}

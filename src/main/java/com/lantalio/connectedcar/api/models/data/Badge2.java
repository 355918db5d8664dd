package com.lantalio.connectedcar.api.models.data;

public class Badge2 {
    public Badge2() {
    }

    

    @com.e.a.f(a = "publicBadgeId")
      public String publicBadgeId = null;

    @com.e.a.f(a = "name")
      public String name = null;

    @com.e.a.f(a = "preEarnedDescription")
      public String preEarnedDescription = null;

    @com.e.a.f(a = "postEarnedDescription")
      public String postEarnedDescription = null;

    @com.e.a.f(a = "shareText")
      public String shareText = null;

    @com.e.a.f(a = "achieved")
      public Boolean achieved = null;

    @com.e.a.f(a = "imagePaths")
      public BadgeImages imagePaths = null;

    @com.e.a.f(a = "sequenceNumber")
      public int sequenceNumber = 0;
}

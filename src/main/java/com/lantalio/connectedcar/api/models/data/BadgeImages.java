/*
 * Image sets for a badge's two states, each split by platform through PlatformImages.
 */
package com.lantalio.connectedcar.api.models.data;

public class BadgeImages {
    public BadgeImages() {
    }

    

    @com.squareup.moshi.Json(name = "notAchieved")
      public PlatformImages notAchieved = null;

    @com.squareup.moshi.Json(name = "achieved")
      public PlatformImages achieved = null;
}

/*
 * One badge entry from BadgeList: its id, name, texts shown before and after earning it, share
 * text, an earned flag and images for both states.
 */
package com.lantalio.connectedcar.api.models.data;

public class Badge2 {
    public Badge2() {
    }

    

    @com.squareup.moshi.Json(name = "publicBadgeId")
      public String publicBadgeId = null;

    @com.squareup.moshi.Json(name = "name")
      public String name = null;

    @com.squareup.moshi.Json(name = "preEarnedDescription")
      public String preEarnedDescription = null;

    @com.squareup.moshi.Json(name = "postEarnedDescription")
      public String postEarnedDescription = null;

    @com.squareup.moshi.Json(name = "shareText")
      public String shareText = null;

    @com.squareup.moshi.Json(name = "achieved")
      public Boolean achieved = null;

    @com.squareup.moshi.Json(name = "imagePaths")
      public BadgeImages imagePaths = null;

    /**
     * Primitive int, so a missing sequenceNumber decodes as 0 and cannot be told apart from an
     * explicit 0.
     */
    @com.squareup.moshi.Json(name = "sequenceNumber")
      public int sequenceNumber = 0;
}

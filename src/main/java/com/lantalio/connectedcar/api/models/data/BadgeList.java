/*
 * Wrapper whose data key holds the list of Badge2 entries.
 */
package com.lantalio.connectedcar.api.models.data;

import java.util.List;

public class BadgeList {
    public BadgeList() {
    }

    

    @com.squareup.moshi.Json(name = "data")
      public List<Badge2> data = null;
}

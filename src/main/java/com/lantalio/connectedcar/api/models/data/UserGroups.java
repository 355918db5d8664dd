/*
 * A user's id under user_id with that user's groups as a plain list of strings.
 */
package com.lantalio.connectedcar.api.models.data;

import java.util.List;

public class UserGroups {
    public UserGroups() {
    }

    

    @com.squareup.moshi.Json(name = "user_id")
      public String userId = null;

    @com.squareup.moshi.Json(name = "groups")
      public List<String> groups = null;
}

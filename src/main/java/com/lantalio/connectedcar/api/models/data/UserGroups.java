package com.lantalio.connectedcar.api.models.data;

import java.util.List;

public class UserGroups {
    public UserGroups() {
    }

    

    @com.e.a.f(a = "user_id")
      public String userId = null;

    @com.e.a.f(a = "groups")
      public List<String> groups = null;
}

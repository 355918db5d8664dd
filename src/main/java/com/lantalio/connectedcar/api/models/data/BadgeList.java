package com.lantalio.connectedcar.api.models.data;

import java.util.List;

public class BadgeList {
    public BadgeList() {
    }

    

    @com.e.a.f(a = "data")
      public List<Badge2> data = null;
}

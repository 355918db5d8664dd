package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.data.queries.DeviceQuery;

public final class MyCarActivity_MembersInjector 
implements dagger.MembersInjector<MyCarActivity> {

  public static void injectQuery(MyCarActivity activity, DeviceQuery query) {
    activity.query = query;
  }
}

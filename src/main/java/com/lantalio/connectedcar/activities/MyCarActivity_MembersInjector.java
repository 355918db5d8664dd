/*
 * Sets the DeviceQuery field query of a MyCarActivity from the provider given at construction,
 * fetching one instance on each injectMembers call.
 */
package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.data.queries.DeviceQuery;

import javax.inject.Provider;

public final class MyCarActivity_MembersInjector 
implements dagger.MembersInjector<MyCarActivity> {
  private final Provider<DeviceQuery> queryProvider;

  public MyCarActivity_MembersInjector(Provider<DeviceQuery> queryProvider) {
    this.queryProvider = queryProvider;
  }

  @Override
  public void injectMembers(MyCarActivity instance) {
    injectQuery(instance, queryProvider.get());
  }

  /**
   * A plain assignment; a null activity throws NullPointerException.
   */
  public static void injectQuery(MyCarActivity activity, DeviceQuery query) {
    activity.query = query;
  }
}

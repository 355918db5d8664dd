package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.data.queries.VehicleRepository;

public final class LoginDonglePostflightActivityMembersInjector implements b.a_2<LoginDonglePostflightActivity> {

  public static void injectVehicleQuery(LoginDonglePostflightActivity loginDonglePostflightActivity, VehicleRepository vehicleQuery) {
    loginDonglePostflightActivity.vehicleQuery = vehicleQuery;
  }

  public static void injectJwtConsumer(LoginDonglePostflightActivity loginDonglePostflightActivity, org.b.h.a.i jwtConsumer) {
    loginDonglePostflightActivity.jwtConsumer = jwtConsumer;
  }
}

package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.data.queries.VehicleRepository;

public final class LoginDonglePostflightActivity_MembersInjector implements dagger.MembersInjector<LoginDonglePostflightActivity> {

  public static void injectVehicleQuery(LoginDonglePostflightActivity loginDonglePostflightActivity, VehicleRepository vehicleQuery) {
    loginDonglePostflightActivity.vehicleQuery = vehicleQuery;
  }

  public static void injectJwtConsumer(LoginDonglePostflightActivity loginDonglePostflightActivity, org.jose4j.jwt.consumer.JwtConsumer jwtConsumer) {
    loginDonglePostflightActivity.jwtConsumer = jwtConsumer;
  }
}

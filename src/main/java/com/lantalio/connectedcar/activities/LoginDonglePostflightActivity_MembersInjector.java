/*
 * Hands a LoginDonglePostflightActivity its vehicle repository and a jose4j JwtConsumer, the
 * object that library uses to validate and parse JSON Web Tokens. injectMembers takes one instance
 * from each provider, repository first. It assigns them through the two static setters, which do
 * nothing beyond the assignment.
 */
package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.data.queries.VehicleRepository;

import javax.inject.Provider;

public final class LoginDonglePostflightActivity_MembersInjector implements dagger.MembersInjector<LoginDonglePostflightActivity> {
  private final Provider<VehicleRepository> vehicleQueryProvider;

  /**
   * The type is written fully qualified because it is not imported.
   */
  private final Provider<org.jose4j.jwt.consumer.JwtConsumer> jwtConsumerProvider;

  public LoginDonglePostflightActivity_MembersInjector(
      Provider<VehicleRepository> vehicleQueryProvider,
      Provider<org.jose4j.jwt.consumer.JwtConsumer> jwtConsumerProvider) {
    this.vehicleQueryProvider = vehicleQueryProvider;
    this.jwtConsumerProvider = jwtConsumerProvider;
  }

  @Override
  public void injectMembers(LoginDonglePostflightActivity instance) {
    injectVehicleQuery(instance, vehicleQueryProvider.get());
    injectJwtConsumer(instance, jwtConsumerProvider.get());
  }

  public static void injectVehicleQuery(LoginDonglePostflightActivity loginDonglePostflightActivity, VehicleRepository vehicleQuery) {
    loginDonglePostflightActivity.vehicleQuery = vehicleQuery;
  }

  public static void injectJwtConsumer(LoginDonglePostflightActivity loginDonglePostflightActivity, org.jose4j.jwt.consumer.JwtConsumer jwtConsumer) {
    loginDonglePostflightActivity.jwtConsumer = jwtConsumer;
  }
}

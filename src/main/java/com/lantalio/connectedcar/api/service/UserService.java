/*
 * Retrofit calls on the user resource: a PATCH sends a phone number with no response content, and
 * a GET reads back a phone number update.
 */
package com.lantalio.connectedcar.api.service;

import com.lantalio.connectedcar.api.models.data.PhoneNumber;
import com.lantalio.connectedcar.api.models.data.PhoneNumberUpdate;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;

public interface UserService {
    @PATCH("user")
    Call<Void> updateUser(
            @Body PhoneNumber response
    );

    @GET("user")
    Call<PhoneNumberUpdate> getUser();
}

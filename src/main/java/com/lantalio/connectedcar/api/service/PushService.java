/*
 * Retrofit calls for push-notification registration. Registering a user returns a device
 * registration, updating a device puts a token registration under that device's id, and
 * unsubscribing posts the user's groups.
 */
package com.lantalio.connectedcar.api.service;

import com.lantalio.connectedcar.api.models.data.UserGroups;
import com.lantalio.connectedcar.core.helpers.pushes.models.DeviceRegistrationRequest;
import com.lantalio.connectedcar.core.helpers.pushes.models.DeviceRegistrationResponse;
import com.lantalio.connectedcar.core.helpers.pushes.models.TokenRegistrationRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PushService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL, unlike the two calls below.
     */
    @POST("/apps/connected-car/groups/unsubscribe")
    Call<TokenRegistrationRequest> unsubscribeGroup(@Body UserGroups userGroups);

    @POST("apps/connected-car/users")
    Call<DeviceRegistrationResponse> registerUser(
        @Body DeviceRegistrationRequest deviceRegistrationRequest
    );

    @PUT("apps/connected-car/devices/{device_id}")
    Call<TokenRegistrationRequest> updateDevice(@Path("device_id") String deviceId,
                                                @Body TokenRegistrationRequest tokenRegistrationRequest);
}

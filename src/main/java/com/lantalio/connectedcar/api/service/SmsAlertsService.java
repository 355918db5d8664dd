package com.lantalio.connectedcar.api.service;

import com.lantalio.connectedcar.api.models.data.SmsAlertSettings;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Used to fetch/set the users selected sms alerts
 */

public interface SmsAlertsService {

    /**
     * Fetches the users sms alerts
     */
    @GET("user/smsAlerts")
    Call<SmsAlertSettings> getSmsAlerts();

    /**
     * Sets the users sms alerts
     * @param smsAlertSettings the sms alert settings to set on the user
     */
    @POST("user/smsAlerts")
    Call<Void> updateSmsAlerts(
            @Body SmsAlertSettings smsAlertSettings
    );
}

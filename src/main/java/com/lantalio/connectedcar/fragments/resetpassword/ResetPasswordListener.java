/*
 * Callbacks through which the reset-password screens drive their host: set navigation state,
 * submit or retry a reset request, report failure, and, after a successful update, let the host
 * take over by returning true from displayDonglePostflightAndVerify.
 */
package com.lantalio.connectedcar.fragments.resetpassword;

import com.lantalio.connectedcar.api.models.ApiTokenRequest;
import com.lantalio.connectedcar.api.models.EmailRequest;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.data.models.Vehicle;

public interface ResetPasswordListener {
    void updateNavigation(final String title, final boolean backEnabled, final boolean closeEnabled);

    void submitResetRequest(EmailRequest emailRequest);

    void submitResetUpdateRequest(ApiTokenRequest tokenRequest);

    void retryResetUpdateRequest(ResetPasswordUpdateProgressFragment callback, ApiTokenRequest tokenRequest);

    void handleSubmissionFailed();

    boolean displayDonglePostflightAndVerify(Vehicle vehicle, Session session);
}

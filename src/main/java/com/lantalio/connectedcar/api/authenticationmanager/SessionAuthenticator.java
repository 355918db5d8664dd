/*
 * Contract for filling in and saving a freshly built session: initialize receives the Retrofit
 * provider first, then authenticate returns true on success and may itself fail the promise with
 * details.
 */
package com.lantalio.connectedcar.api.authenticationmanager;

import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.data.models.ErrorInformation;
import com.lantalio.connectedcar.data.models.Session;

public interface SessionAuthenticator {
    void initialize(RetrofitProvider retrofit);

    boolean authenticate(Session sessionTemp, TypedResultPromise<AuthenticationManager.AuthenticationResult, ErrorInformation> promise);
}

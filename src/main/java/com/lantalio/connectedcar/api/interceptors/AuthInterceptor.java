/*
 * Adds a bearer Authorization header to each outgoing OkHttp request when the current session has
 * an access token, and sends the request through unchanged when there is no session or no token.
 */
package com.lantalio.connectedcar.api.interceptors;

import com.lantalio.connectedcar.data.models.Session;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {

    /**
     * Reads the session anew on every request rather than caching it in a field.
     */
    private Session currentSession() {
        return Session.getCurrentSession();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Session session = currentSession();
        if (session != null && session.accessToken != null) {
            // agregar token al header
            String authHeader = "Bearer " + session.accessToken;
            // header() replaces any Authorization value the caller already set instead of adding a
            // second one.
            return chain.proceed(request.newBuilder().header("Authorization", authHeader).build());
        } else {
            // si no existe session omitir proceso
            return chain.proceed(request);
        }
    }
}

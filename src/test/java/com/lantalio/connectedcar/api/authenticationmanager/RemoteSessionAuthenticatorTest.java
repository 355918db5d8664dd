package com.lantalio.connectedcar.api.authenticationmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.preference.PreferenceManager;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.data.models.ErrorInformation;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.data.types.OAuthError;
import com.lantalio.connectedcar.testing.ApiParts;
import com.lantalio.connectedcar.testing.Flow;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** An account lookup the server refuses is reported with the OAuth code its status stands for. */
@RunWith(RobolectricTestRunner.class)
public class RemoteSessionAuthenticatorTest {
    private HttpServer server;

    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void aRefusedAccountLookupIsReportedByItsStatus() throws IOException {
        AtomicInteger status = new AtomicInteger();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"errors\":[{\"code\":\"REFUSED\"}]}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status.get(), body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        PreferenceManager.getDefaultSharedPreferences(ConnectedCarApplication.context()).edit().putString(
                "pref_url_custom", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v2/").commit();
        RemoteSessionAuthenticator authenticator = new RemoteSessionAuthenticator();
        authenticator.initialize(ApiParts.retrofitProvider());

        int[] statuses = {400, 403, 500};
        OAuthError[] reported = {OAuthError.NO_CONTRACT_ERROR, OAuthError.NO_CONNECTEDCAR_PRODUCT_ERROR,
                OAuthError.SERVER_ERROR};
        for (int i = 0; i < statuses.length; i++) {
            status.set(statuses[i]);
            AtomicReference<ErrorInformation> failure = new AtomicReference<>();
            assertFalse(authenticator.authenticate(new Session(), new TypedResultPromise<>(
                    new TypedResultCallback<AuthenticationManager.AuthenticationResult, ErrorInformation>() {
                        @Override
                        public void handleSuccess(AuthenticationManager.AuthenticationResult value, TypedResultPromise token) {
                        }

                        @Override
                        public void handleFailure(ErrorInformation error, TypedResultPromise token) {
                            failure.set(error);
                        }
                    })));
            assertEquals(reported[i], OAuthError.fromCode(Flow.await(failure::get).getError()));
        }
    }
}

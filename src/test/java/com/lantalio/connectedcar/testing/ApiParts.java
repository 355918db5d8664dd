package com.lantalio.connectedcar.testing;

import android.content.Context;

import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.api.RetrofitProviderFactory;
import com.lantalio.connectedcar.api.TokenAuthenticatorFactory;
import com.lantalio.connectedcar.api.authenticationmanager.SessionAuthenticator;
import com.lantalio.connectedcar.api.authenticationmanager.TokenSessionAuthenticator;
import com.lantalio.connectedcar.api.errorresponse.ErrorResponseConverter;
import com.lantalio.connectedcar.api.interceptors.AuthInterceptorFactory;
import com.lantalio.connectedcar.api.interceptors.HeaderInterceptorFactory;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.dependencyinjection.ApiClientFactory;
import com.lantalio.connectedcar.dependencyinjection.PlatformModule;

import org.jose4j.jws.AlgorithmIdentifiers;
import org.jose4j.jws.JsonWebSignature;
import org.jose4j.jwt.JwtClaims;
import org.jose4j.keys.HmacKey;
import org.jose4j.lang.JoseException;

import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * The app's own API pieces, built through the factories DaggerApplicationComponent wires them with, for tests of
 * the classes below the screens; and the bodies and tokens those tests feed them.
 */
public final class ApiParts {
    private ApiParts() {
    }

    /** The token parser PlatformModule provides. */
    public static org.jose4j.jwt.consumer.JwtConsumer jwtConsumer() {
        return ApiClientFactory.create(new PlatformModule()).get();
    }

    /** A RetrofitProvider as the component builds it, for the base URL the app's settings hold now. */
    public static RetrofitProvider retrofitProvider() {
        Context context = ConnectedCarApplication.context();
        Settings settings = new Settings(context);
        HeaderInterceptorFactory header = HeaderInterceptorFactory.create(() -> settings);
        SessionAuthenticator authenticator = new TokenSessionAuthenticator(jwtConsumer());
        return RetrofitProviderFactory.create(() -> context, header, AuthInterceptorFactory.getInstance(),
                TokenAuthenticatorFactory.create(header, () -> settings, () -> authenticator)).get();
    }

    public static ErrorResponseConverter errorConverter() {
        return new ErrorResponseConverter(retrofitProvider());
    }

    public static ResponseBody json(String json) {
        return ResponseBody.create(MediaType.parse("application/json"), json);
    }

    /** A JWT signed HS256 with a key of the test's own (the app does not check signatures). */
    public static String jwt(JwtClaims claims) {
        JsonWebSignature jws = new JsonWebSignature();
        jws.setPayload(claims.toJson());
        jws.setAlgorithmHeaderValue(AlgorithmIdentifiers.HMAC_SHA256);
        jws.setKey(new HmacKey("any-key-of-the-test-at-least-256-bits-long".getBytes(StandardCharsets.UTF_8)));
        try {
            return jws.getCompactSerialization();
        } catch (JoseException e) {
            throw new IllegalStateException(e);
        }
    }
}

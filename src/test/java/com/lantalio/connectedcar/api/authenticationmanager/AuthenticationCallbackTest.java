/*
 * Feeds an AuthenticationCallback with Retrofit responses and transport failures and records what
 * reaches its TypedResultPromise listener. An OAuth error body yields its error and description.
 * An empty error falls back to the first code in the errors list. Server errors, bodies that are
 * not JSON, network failures and a token reply without a refresh token all fail with no
 * ErrorInformation. The callback uses the shared error converter and a TokenSessionAuthenticator
 * built on the app's JWT consumer.
 */
package com.lantalio.connectedcar.api.authenticationmanager;

import static com.lantalio.connectedcar.testing.ApiParts.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.api.models.TokenResponse;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.data.models.ErrorInformation;
import com.lantalio.connectedcar.data.types.OAuthError;
import com.lantalio.connectedcar.testing.ApiParts;
import com.lantalio.connectedcar.testing.Flow;

import org.jose4j.jwt.JwtClaims;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** How a token request's outcome becomes the ErrorInformation the sign-in, verification and reset screens read. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationCallbackTest {
    /**
     * A sentinel that cannot equal any ErrorInformation. The AtomicReference starts as null and
     * Flow.await polls it, so a failure whose error is null is recorded as this object instead.
     */
    private static final Object NO_INFORMATION = new Object();

    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    /** What the callback hands its listener: the ErrorInformation, or NO_INFORMATION for a failure without one. */
    private static Object failureOf(Consumer<AuthenticationCallback> answer) {
        // Only the error converter and the token authenticator are supplied; the other two
        // constructor arguments are null in these tests.
        AuthenticationCallback callback = new AuthenticationCallback(ApiParts.errorConverter(), null,
                new TokenSessionAuthenticator(ApiParts.jwtConsumer()), null);
        AtomicReference<Object> outcome = new AtomicReference<>();
        callback.setListener(new TypedResultPromise<>(
                new TypedResultCallback<AuthenticationManager.AuthenticationResult, ErrorInformation>() {
                    @Override
                    public void handleSuccess(AuthenticationManager.AuthenticationResult value, TypedResultPromise token) {
                        outcome.set(value);
                    }

                    @Override
                    public void handleFailure(ErrorInformation error, TypedResultPromise token) {
                        // Mapping a null error to the sentinel keeps the outcome non-null, so the
                        // wait ends.
                        outcome.set(error == null ? NO_INFORMATION : error);
                    }
                }));
        // The listener is set before the answer is delivered, so the outcome has somewhere to go.
        answer.accept(callback);
        // Waits until one of the two handlers has stored an outcome.
        return Flow.await(outcome::get);
    }

    private static Object failureOf(int code, String body) {
        // Wraps the JSON body in a Retrofit error response with the given status; the Call
        // argument is null.
        return failureOf(callback -> callback.onResponse(null, Response.error(code, json(body))));
    }

    @Test
    public void anOAuthErrorGivesItsCodeAndDescription() {
        ErrorInformation refused = (ErrorInformation) failureOf(400,
                "{\"error\":\"invalid_grant\",\"error_description\":\"email_not_confirmed\"}");
        // OAuthError.fromCode maps the raw code string, here "invalid_grant", to its enum
        // constant.
        assertEquals(OAuthError.INVALID_GRANT, OAuthError.fromCode(refused.getError()));
        assertEquals("email_not_confirmed", refused.getErrorDescription());

        ErrorInformation noProduct = (ErrorInformation) failureOf(403, "{\"error\":\"no_connectedcar_product_error\"}");
        assertEquals(OAuthError.NO_CONNECTEDCAR_PRODUCT_ERROR, OAuthError.fromCode(noProduct.getError()));
        // When the body has no error_description, the description is null.
        assertNull(noProduct.getErrorDescription());
    }

    @Test
    public void withoutAnOAuthErrorTheFirstListedErrorCodeIsGiven() {
        // The error field is an empty string, so the errors list is used. Its first entry,
        // MISSING_DATA, wins over INVALID_EMAIL.
        ErrorInformation listed = (ErrorInformation) failureOf(400,
                "{\"error\":\"\",\"errors\":[{\"code\":\"MISSING_DATA\"},{\"code\":\"INVALID_EMAIL\"}]}");
        assertEquals("MISSING_DATA", listed.getError());
        assertNull(listed.getErrorDescription());
    }

    @Test
    public void anythingElseFailsWithoutInformation() {
        // A 500 with an empty object has neither an error nor an errors list.
        assertEquals(NO_INFORMATION, failureOf(500, "{}"));
        // An errors list with no entries gives no code to pass on.
        assertEquals(NO_INFORMATION, failureOf(400, "{\"errors\":[]}"));
        // An HTML body cannot be read as JSON.
        assertEquals(NO_INFORMATION, failureOf(callback -> callback.onResponse(null, Response.error(502,
                ResponseBody.create(MediaType.parse("text/html"), "<html>Bad Gateway</html>")))));
        // A transport failure has no body at all.
        assertEquals(NO_INFORMATION, failureOf(callback -> callback.onFailure(null, new IOException("offline"))));

        // A well-formed access token that expires in an hour, with expiresIn set to 3600 but no
        // refresh token, still fails without information.
        JwtClaims claims = new JwtClaims();
        claims.setExpirationTimeMinutesInTheFuture(60);
        TokenResponse withoutRefreshToken = new TokenResponse();
        withoutRefreshToken.accessToken = ApiParts.jwt(claims);
        withoutRefreshToken.expiresIn = 3600;
        assertEquals(NO_INFORMATION, failureOf(callback -> callback.onResponse(null, Response.success(withoutRefreshToken))));
    }
}

/*
 * Exercises VoidResponseCallback, used for registration, and StrictVoidResponseCallback, used for
 * password reset requests. It hands each one a Retrofit answer and records what reaches a
 * ResultPromise listener. outcomeOf sets the listener, delivers the answer and waits for a result.
 * A success records SUCCEEDED. A failure records the first error code from the body, or NO_CODE
 * when the callback passes null, as it does for an empty list, an HTML body or a network failure.
 */
package com.lantalio.connectedcar.api.authenticationmanager;

import static com.lantalio.connectedcar.testing.ApiParts.json;
import static org.junit.Assert.assertEquals;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.core.core.ResultCallback;
import com.lantalio.connectedcar.core.core.ResultPromise;
import com.lantalio.connectedcar.data.types.AccountError;
import com.lantalio.connectedcar.data.types.SignUpError;
import com.lantalio.connectedcar.testing.ApiParts;
import com.lantalio.connectedcar.testing.Flow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * How the registration (VoidResponseCallback) and password-reset request (StrictVoidResponseCallback) answers become
 * the error code the registration and reset screens map to SignUpError and AccountError.
 */
@RunWith(RobolectricTestRunner.class)
public class VoidResponseCallbacksTest {
    /**
     * Sentinels that tell success and a failure without a code apart from the initial null, which
     * means no outcome yet.
     */
    private static final String SUCCEEDED = "succeeded";
    private static final String NO_CODE = "no code";

    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    /**
     * listen is the callback's setListener as a method reference, which lets one helper serve both
     * callback classes.
     */
    private static String outcomeOf(Consumer<ResultPromise<String>> listen, Callback<Void> callback,
                                    Consumer<Callback<Void>> answer) {
        AtomicReference<String> outcome = new AtomicReference<>();
        listen.accept(new ResultPromise<>(new ResultCallback<String>() {
            @Override
            public void handleSuccess(ResultPromise token) {
                outcome.set(SUCCEEDED);
            }

            @Override
            public void handleFailure(String code, ResultPromise token) {
                // A null code is mapped to NO_CODE so that Flow.await sees a value and stops
                // waiting.
                outcome.set(code == null ? NO_CODE : code);
            }
        }));
        // The listener is in place before the answer is delivered.
        answer.accept(callback);
        return Flow.await(outcome::get);
    }

    private static String signUp(Consumer<Callback<Void>> answer) {
        VoidResponseCallback callback = new VoidResponseCallback(ApiParts.errorConverter());
        return outcomeOf(callback::setListener, callback, answer);
    }

    private static String resetRequest(Consumer<Callback<Void>> answer) {
        StrictVoidResponseCallback callback = new StrictVoidResponseCallback(ApiParts.errorConverter());
        return outcomeOf(callback::setListener, callback, answer);
    }

    /**
     * Builds an answer that delivers a JSON error body with the given status.
     */
    private static Consumer<Callback<Void>> refused(int code, String body) {
        return callback -> callback.onResponse(null, Response.error(code, json(body)));
    }

    /**
     * A 502 whose HTML body cannot be read as JSON.
     */
    private static final Consumer<Callback<Void>> HTML_502 = callback -> callback.onResponse(null, Response.error(502,
            ResponseBody.create(MediaType.parse("text/html"), "<html>Bad Gateway</html>")));
    /**
     * A network failure with no message.
     */
    private static final Consumer<Callback<Void>> OFFLINE = callback -> callback.onFailure(null, new IOException());

    @Test
    public void aRegistrationRefusalGivesItsFirstErrorCode() {
        // The first listed code, EMAIL_ALREADY_IN_USE, is passed on and INVALID_PASSWORD is
        // ignored. SignUpError.fromCode then maps it.
        assertEquals(SignUpError.EMAIL_ALREADY_IN_USE, SignUpError.fromCode(signUp(refused(409,
                "{\"errors\":[{\"code\":\"EMAIL_ALREADY_IN_USE\"},{\"code\":\"INVALID_PASSWORD\"}]}"))));
        // A 201 with a null body counts as success for a Void call.
        assertEquals(SUCCEEDED, signUp(callback -> callback.onResponse(null, Response.success(201, null))));
        assertEquals(NO_CODE, signUp(refused(400, "{\"errors\":[]}")));
        assertEquals(NO_CODE, signUp(HTML_502));
        assertEquals(NO_CODE, signUp(OFFLINE));
    }

    @Test
    public void aResetRequestRefusalGivesItsFirstErrorCode() {
        // Only the code is passed on, not the detail. AccountError.fromCode maps it to
        // NOT_CONFIRMED.
        assertEquals(AccountError.NOT_CONFIRMED, AccountError.fromCode(resetRequest(refused(409,
                "{\"errors\":[{\"code\":\"NOT_CONFIRMED\",\"detail\":\"not confirmed yet\"}]}"))));
        // A 204 with no body is a success for the reset request.
        assertEquals(SUCCEEDED, resetRequest(callback -> callback.onResponse(null, Response.success(204, null))));
        assertEquals(NO_CODE, resetRequest(refused(400, "{\"errors\":[]}")));
        assertEquals(NO_CODE, resetRequest(HTML_502));
        assertEquals(NO_CODE, resetRequest(OFFLINE));
    }
}

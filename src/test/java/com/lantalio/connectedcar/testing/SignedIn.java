package com.lantalio.connectedcar.testing;

import com.lantalio.connectedcar.activities.LauncherActivity;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.api.models.ApiTokenRequest;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.TestConnectedCarApplication;
import com.lantalio.connectedcar.data.models.Session;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.backend.BackendStandIn;

/**
 * A user of the backend stand-in, signed in to the app: the account is made through the stand-in's registration
 * endpoint and verified with the token its e-mail carries; the sign-in itself goes through the app's own
 * AuthenticationManager, and the post-flight confirmation and phone number are stored where those screens store them.
 */
public final class SignedIn {
    /**
     * signIn always sends this password, so it fits the accounts that newAccount registers with
     * it.
     */
    public static final String PASSWORD = "Secret123";
    /**
     * Used twice: as the registration's phone number and, after sign-in, as the number given to
     * Settings.setFnolNumber.
     */
    public static final String PHONE = "07700900123";
    private static final AtomicInteger counter = new AtomicInteger();

    private SignedIn() {
    }

    /** A new, verified account on the stand-in; returns its e-mail. */
    public static String newAccount() {
        BackendStandIn backend = TestConnectedCarApplication.backend();
        // For the third call the address reads driver3.<nanoTime>@example.com; the shared counter
        // alone keeps addresses distinct within one JVM, even across threads.
        String email = "driver" + counter.incrementAndGet() + "." + System.nanoTime() + "@example.com";
        // The JSON is built by concatenation, so none of these values may contain a quote or a
        // backslash; the generated ones never do.
        String json = "{\"emailAddress\":\"" + email + "\",\"membershipNumber\":\"" + backend.freeMembershipNumber()
                + "\",\"postcode\":\"" + BackendStandIn.MEMBERSHIP_POSTCODE + "\",\"password\":\"" + PASSWORD
                + "\",\"vehicleName\":\"My car\",\"phoneNumber\":\"" + PHONE + "\"}";
        // The token step reads lastVerificationToken(email), so registration has to come first;
        // post fails the test on any non-2xx answer.
        post(backend, "registration", RequestBody.create(MediaType.parse("application/json"), json));
        post(backend, "token", new FormBody.Builder().add("grant_type", "verification_token")
                .add("verification_token", backend.lastVerificationToken(email)).build());
        return email;
    }

    /** Signs {@code email} in through the app's AuthenticationManager and confirms the dongle and vehicle. */
    public static Session signIn(String email) {
        // Taken from a freshly injected activity on each call, so sign-in uses the same wiring the
        // app's screens receive.
        AuthenticationManager manager = authenticationManager();
        ApiTokenRequest request = new ApiTokenRequest();
        request.grantType = ApiTokenRequest.GrantTypeEnum.password.toString();
        request.username = email;
        request.password = PASSWORD;
        // Null until a callback runs, then either the AuthenticationResult or the error's text;
        // Flow.await is given its getter to wait for that value.
        AtomicReference<Object> outcome = new AtomicReference<>();
        manager.authenticate(request, new com.lantalio.connectedcar.core.core.TypedResultCallback<
                AuthenticationManager.AuthenticationResult, com.lantalio.connectedcar.data.models.ErrorInformation>() {
            @Override
            public void handleSuccess(AuthenticationManager.AuthenticationResult result,
                                      com.lantalio.connectedcar.core.core.TypedResultPromise token) {
                outcome.set(result);
            }

            @Override
            public void handleFailure(com.lantalio.connectedcar.data.models.ErrorInformation error,
                                      com.lantalio.connectedcar.core.core.TypedResultPromise token) {
                // String.valueOf turns a null error into "null", so a failure still stores a
                // non-null outcome and ends the wait.
                outcome.set(String.valueOf(error));
            }
        });
        Object result = Flow.await(outcome::get);
        // A String here means handleFailure ran, and its text goes into the failure message.
        if (!(result instanceof AuthenticationManager.AuthenticationResult)) {
            throw new AssertionError("sign-in failed: " + result);
        }
        Session session = Session.getCurrentSession();
        // The flag is saved on the current session so later reads of that session see the details
        // as confirmed.
        session.hasConfirmedDetails = true;
        session.save();
        new Settings(ConnectedCarApplication.context()).setFnolNumber(PHONE);
        return session;
    }

    /** A new account, signed in. */
    public static Session newUser() {
        // Order matters: the account must exist and be verified before signIn sends its password.
        return signIn(newAccount());
    }

    public static AuthenticationManager authenticationManager() {
        // The activity is only built, never created; injection fills its fields, and the private
        // field declared on AbstractRootAppCompatActivity is then read by reflection from this
        // instance.
        LauncherActivity holder = Robolectric.buildActivity(LauncherActivity.class).get();
        ConnectedCarApplication.instance().getInjector().inject(holder);
        try {
            Field field = com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity.class
                    .getDeclaredField("authenticationManager");
            field.setAccessible(true);
            return (AuthenticationManager) field.get(holder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void post(BackendStandIn backend, String path, RequestBody body) {
        // Sends no Authorization header; it is called only for registration and the token
        // exchange.
        Request request = new Request.Builder().url(backend.baseUrl() + path).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new AssertionError(path + " answered " + response.code() + ": " + response.body().string());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Stamps each outgoing request with a User-Agent, an API key header and, when the caller gave
 * none, a vendor Accept type. The key lives in static fields shared by every instance: the first
 * intercept call loads it from the injected settings, and setApiKey can set it earlier or replace
 * it later.
 */
package com.lantalio.connectedcar.api.interceptors;

import android.text.TextUtils;

import com.lantalio.connectedcar.core.Settings;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    /**
     * Once true, loadApiKey returns at once, so later settings changes are not read unless
     * setApiKey is called.
     */
    private static volatile boolean apiKeyLoaded = false;
    private static volatile String apiKey = null;

    protected Settings settings;

    public HeaderInterceptor() {
    }

    // Reads the API key from the settings only once; an empty value falls back to the built-in key.
    public static synchronized void loadApiKey(HeaderInterceptor interceptor) {
        if (apiKeyLoaded) return;
        apiKey = interceptor.settings.getApiKey();
        if (TextUtils.isEmpty(apiKey)) {
            apiKey = null;
        }
        apiKeyLoaded = true;
    }

    /**
     * Marks the key as loaded so loadApiKey never overwrites it; passing null makes requests use
     * the fallback key string.
     */
    public static synchronized void setApiKey(String key) {
        apiKey = key;
        apiKeyLoaded = true;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        loadApiKey(this);

        Request newRequest = chain.request();
        Request.Builder builder = newRequest.newBuilder()
                .header("User-Agent", "ConnectedCar-Android")
                .header("X-API-KEY", apiKey == null ? "YOUR_API_KEY" : apiKey)
                .method(newRequest.method(), newRequest.body());

        if (newRequest.header("Accept") == null || newRequest.header("Accept").isEmpty()) {
            builder.header("Accept", "application/vnd.connectedcar+json");
        }

        return chain.proceed(builder.build());
    }
}

package com.lantalio.connectedcar.testing;

import com.lantalio.connectedcar.core.TestConnectedCarApplication;
import com.lantalio.connectedcar.data.models.Session;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** What the backend stand-in now serves to the signed-in user: a GET with the session's access token. */
public final class Served {
    private Served() {
    }

    public static String get(String path) {
        Request request = new Request.Builder().url(TestConnectedCarApplication.backend().baseUrl() + path)
                .header("Authorization", "Bearer " + Session.getCurrentSession().accessToken).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

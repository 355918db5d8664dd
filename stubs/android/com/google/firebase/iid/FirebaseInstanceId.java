// Stand-in for Firebase instance id (com.google.firebase:firebase-iid), written from the app's callers: a stable token
// for this install, made once and kept in the app's SharedPreferences, as push registration needs.
package com.google.firebase.iid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final SharedPreferences preferences;

    private FirebaseInstanceId(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }

    // Like the real one, which finds the app through the default FirebaseApp, this one needs no Context from
    // its caller: it takes the running Application from the framework.
    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            try {
                Application application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                instance = new FirebaseInstanceId(application);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No running application to keep the instance id in", e);
            }
        }
        return instance;
    }

    public synchronized String getToken() {
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
        }
        return token;
    }
}

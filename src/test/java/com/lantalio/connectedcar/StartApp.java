package com.lantalio.connectedcar;

import android.content.Intent;

import com.lantalio.connectedcar.activities.LauncherActivity;
import com.lantalio.connectedcar.core.TestConnectedCarApplication;
import com.lantalio.connectedcar.testing.Flow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here (README: `mvn -B -q test -Dtest=StartApp`): the application
 * ConnectedCarApplication with the backend stand-in, then LauncherActivity, and prints where the launcher lands.
 * Not part of the test suite (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        System.out.println("Backend stand-in: " + TestConnectedCarApplication.backend().baseUrl());
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        Intent next = Flow.nextActivity(launcher);
        Robolectric.buildActivity(activityClass(next), next).setup();
        System.out.println("The launcher landed on " + next.getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends android.app.Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends android.app.Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

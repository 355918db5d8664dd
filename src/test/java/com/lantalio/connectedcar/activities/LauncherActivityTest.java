/*
 * Checks the launcher's routing: with no stored session it starts onboarding, and with a signed-in
 * user who has confirmed details it starts the dashboard. Each case inspects only the next started
 * intent's target class.
 */
package com.lantalio.connectedcar.activities;

import static org.junit.Assert.assertEquals;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.testing.Flow;
import com.lantalio.connectedcar.testing.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    @Test
    public void withoutSessionTheLauncherRoutesToOnboarding() {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        assertEquals(OnboardingActivity.class.getName(), Flow.nextActivity(launcher).getComponent().getClassName());
    }

    @Test
    public void aSignedInConfirmedUserGoesStraightToTheDashboard() {
        // `SignedIn.newUser` stores a session before the launcher is created, which makes the
        // launcher choose the dashboard branch.
        SignedIn.newUser();
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        assertEquals(MainActivity.class.getName(), Flow.nextActivity(launcher).getComponent().getClassName());
    }
}

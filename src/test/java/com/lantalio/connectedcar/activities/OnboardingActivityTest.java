/*
 * Follows a new user from the launcher into onboarding and checks that the sign-in button starts
 * the login screen and the register button starts registration. The settings button is hidden on
 * this first page.
 */
package com.lantalio.connectedcar.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.testing.Flow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {
    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    @Test
    public void aNewUserChoosesSignInOrRegistration() {
        // Onboarding is built from the intent the launcher actually starts when there is no
        // session, not from a bare intent.
        Intent next = Flow.nextActivity(Robolectric.setupActivity(LauncherActivity.class));
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        assertEquals(View.GONE, onboarding.findViewById(R.id.onboarding_initial_page_settings_button).getVisibility());

        // Each click is followed by a read of the next started intent. The second check therefore
        // sees only the register button's intent.
        onboarding.findViewById(R.id.onboarding_initial_page_signin_button).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());

        onboarding.findViewById(R.id.onboarding_initial_page_register_button).performClick();
        assertEquals(RegistrationActivity.class.getName(),
                shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
    }
}

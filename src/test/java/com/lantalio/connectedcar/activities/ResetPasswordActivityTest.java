/*
 * Covers password reset end to end: requesting the mail from the login form, opening the reset
 * deep link with the token the backend issued, and the outcomes of setting the new password.
 * requestForm carries the address typed on the login form into the reset screen, and resetLink
 * opens the screen the way the mailed link would. showsUpdateResult waits for the update's result
 * panel before reading its title. Success is proven against the server with password grants, not
 * only by the screen reached.
 */
package com.lantalio.connectedcar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.TestConnectedCarApplication;
import com.lantalio.connectedcar.testing.Flow;
import com.lantalio.connectedcar.testing.Journey;
import com.lantalio.connectedcar.testing.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {
    private static final String NEW_PASSWORD = "Changed987";

    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    /** From the login form's "forgot password" link, with the address typed there. */
    private static ResetPasswordActivity requestForm(String email) {
        OnboardingActivity onboarding = Journey.onboarding();
        Journey.click(onboarding, R.id.onboarding_initial_page_signin_button);
        LoginActivity login = Journey.next(onboarding, LoginActivity.class);
        Journey.type(login, R.id.login_form_email_field, email);
        Journey.click(login, R.id.login_forgot_password_button);
        ResetPasswordActivity reset = Journey.next(login, ResetPasswordActivity.class);
        // The address typed on the login form must arrive prefilled in the reset form.
        assertEquals(email, Journey.text(reset, R.id.reset_password_email_field));
        return reset;
    }

    private static ResetPasswordActivity resetLink(String token) {
        return Journey.deepLink("connectedcar://reset-password?reset_token=" + token, ResetPasswordActivity.class);
    }

    /**
     * The update's result panel appears only after the server answers. The wait therefore checks
     * both that it exists and that it is visible before the title is compared.
     */
    private static void showsUpdateResult(ResetPasswordActivity reset, int title) {
        Flow.await(() -> reset.findViewById(R.id.reset_password_update_loading_done_layout) != null
                && reset.findViewById(R.id.reset_password_update_loading_done_layout).getVisibility() == View.VISIBLE);
        assertEquals(reset.getString(title), Journey.text(reset, R.id.reset_password_update_done_title));
    }

    @Test
    public void theUserRequestsTheMailThenTheLinkSetsANewPasswordUnderTheRuleAndSignsIn() {
        String email = SignedIn.newAccount();
        ResetPasswordActivity request = requestForm(email);
        Journey.click(request, R.id.reset_password_submit_button);
        // The request's own done panel is a separate layout from the update's, and it repeats the
        // address the mail went to.
        Flow.await(() -> request.findViewById(R.id.reset_password_loading_done_layout) != null
                && request.findViewById(R.id.reset_password_loading_done_layout).getVisibility() == View.VISIBLE);
        assertEquals(request.getString(R.string.reset_password_done_title), Journey.text(request, R.id.reset_password_done_title));
        assertEquals(email, Journey.text(request, R.id.reset_password_done_body_email));

        ResetPasswordActivity reset = resetLink(TestConnectedCarApplication.backend().lastResetToken(email));
        // The all-lowercase variant leaves submit disabled, while the same text with a leading
        // capital enables it, so the form's rule rejects the first and accepts the second.
        Journey.type(reset, R.id.reset_password_update_password_field, "changed987");
        assertFalse(reset.findViewById(R.id.reset_password_update_submit_button).isEnabled());
        Journey.type(reset, R.id.reset_password_update_password_field, NEW_PASSWORD);
        assertTrue(reset.findViewById(R.id.reset_password_update_submit_button).isEnabled());
        Journey.click(reset, R.id.reset_password_update_submit_button);

        // A successful update signs the user in: the dashboard opens and the user endpoint answers
        // 200. The password grant accepts the new password and returns 400 for the old one.
        Journey.next(reset, MainActivity.class);
        assertTrue(Journey.serverGet("user").startsWith("200 "));
        assertEquals(200, Journey.passwordGrant(email, NEW_PASSWORD));
        assertEquals(400, Journey.passwordGrant(email, SignedIn.PASSWORD));
    }

    @Test
    public void aNewPasswordWithAmpersandAndPlusIsSetAsTypedAndSignsIn() {
        String email = SignedIn.newAccount();
        ResetPasswordActivity request = requestForm(email);
        Journey.click(request, R.id.reset_password_submit_button);
        // The token is read as soon as the backend has recorded it, instead of waiting for the
        // done panel.
        String token = Flow.await(() -> TestConnectedCarApplication.backend().lastResetToken(email));

        ResetPasswordActivity reset = resetLink(token);
        // & and + would change meaning if the password were form-encoded without escaping, so
        // signing in with exactly this text shows it was sent as typed.
        Journey.type(reset, R.id.reset_password_update_password_field, "Summer&Rain+2026");
        Journey.click(reset, R.id.reset_password_update_submit_button);
        Journey.next(reset, MainActivity.class);
        assertEquals(200, Journey.passwordGrant(email, "Summer&Rain+2026"));
    }

    @Test
    public void aUsedOrExpiredLinkIsRefusedAsTheCodeMapsIt() {
        String email = SignedIn.newAccount();
        ResetPasswordActivity request = requestForm(email);
        Journey.click(request, R.id.reset_password_submit_button);
        String token = Flow.await(() -> TestConnectedCarApplication.backend().lastResetToken(email));

        // A token the backend never issued, made by prefixing the real one, gets the invalid-token
        // title and a second button that starts an ACTION_SENDTO intent.
        ResetPasswordActivity used = resetLink("not-a-token-" + token);
        Journey.type(used, R.id.reset_password_update_password_field, NEW_PASSWORD);
        Journey.click(used, R.id.reset_password_update_submit_button);
        showsUpdateResult(used, R.string.error_reset_password_update_token_invalid_title);
        assertEquals(View.VISIBLE, used.findViewById(R.id.reset_password_update_button_2).getVisibility());
        Journey.click(used, R.id.reset_password_update_button_2);
        assertEquals(Intent.ACTION_SENDTO, shadowOf(used).getNextStartedActivity().getAction());

        // After expireTokens, the real unused token gets the expired title. Its first button
        // starts LoginActivity and then OnboardingActivity, read in launch order from the shadow's
        // queue.
        TestConnectedCarApplication.backend().expireTokens(email);
        ResetPasswordActivity expired = resetLink(token);
        Journey.type(expired, R.id.reset_password_update_password_field, NEW_PASSWORD);
        Journey.click(expired, R.id.reset_password_update_submit_button);
        showsUpdateResult(expired, R.string.error_reset_password_update_token_expired_title);
        Journey.click(expired, R.id.reset_password_update_button_1);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
        assertEquals(OnboardingActivity.class.getName(),
                shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnconfirmedAddressIsSentToTheCheckEmailScreen() {
        // For an account whose address is unconfirmed, the request opens RegistrationActivity with
        // the address in the INTENT_FROM_LOGIN_PROCESS extra, and the check-email screen shows it.
        String email = Journey.unverifiedAccount();
        ResetPasswordActivity request = requestForm(email);
        Journey.click(request, R.id.reset_password_submit_button);
        Intent next = Flow.await(() -> shadowOf(request).getNextStartedActivity());
        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(email, next.getStringExtra("INTENT_FROM_LOGIN_PROCESS"));
        RegistrationActivity checkEmail = Journey.follow(next, RegistrationActivity.class);
        assertEquals(email, Journey.text(checkEmail, R.id.register_check_email_address_text));
    }
}

/*
 * Runs the password reset flow in one container view, swapping fragments as the user moves from
 * requesting a reset email to choosing a new password with a reset token. The intent picks the
 * first screen: a "form" extra shows the email form, and otherwise a reset_token query parameter
 * on the intent's data URI shows the update form. Each submission starts a request through
 * authenticationManager and gives the returned subscription to a progress fragment that receives
 * the callbacks. A failure reported while paused is parked in pendingOperationOnResume and
 * replayed by onResume, so the dialog and back navigation happen only in the foreground.
 */
package com.lantalio.connectedcar.activities;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;

import butterknife.BindString;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.api.models.ApiTokenRequest;
import com.lantalio.connectedcar.api.models.EmailRequest;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.authentication.DongleVerificationListener;
import com.lantalio.connectedcar.fragments.resetpassword.ResetPasswordFormFragment;
import com.lantalio.connectedcar.fragments.resetpassword.ResetPasswordListener;
import com.lantalio.connectedcar.fragments.resetpassword.ResetPasswordProgressFragment;
import com.lantalio.connectedcar.fragments.resetpassword.ResetPasswordUpdateFormFragment;
import com.lantalio.connectedcar.fragments.resetpassword.ResetPasswordUpdateProgressFragment;

public class ResetPasswordActivity extends AbstractRootAppCompatActivity implements DongleVerificationListener, ResetPasswordListener {

    @BindString(R.string.dongle_postflight_nav_title)
    protected String donglePostflightNavTitle;
    @BindString(R.string.error_alert_ok_button_title)
    protected String errorOKButtonTitle;

    /**
     * True between onPause and onResume; handleSubmissionFailed reads it to decide whether to
     * defer.
     */
    private boolean isPaused;
    /**
     * Set once by displayDonglePostflightAndVerify; while it is non-null, later calls there return
     * false, so the session and dongle are captured only once per activity instance.
     */
    private AuthenticationManager.AuthenticationResult result;

    /**
     * Holds at most one deferred action: a second deferral replaces the first, and onResume clears
     * it after running it.
     */
    private Runnable pendingOperationOnResume;

    private void configureNavigation() {
        ActionBar ab = getSupportActionBar();
        if (ab == null) {
            return;
        }
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(true);
    }

    /**
     * Called from onNewIntent, so a new intent replaces whatever screen is showing, and from
     * onCreate on a first start only: a recreated activity keeps the screens the framework
     * restored. The "form" check wins over any data URI, and the email extra is passed on even when
     * absent. With no data URI or no reset_token parameter the container is left unchanged.
     */
    private void handleIntent(Intent i) {

        if ("form".equals(i.getStringExtra("initial-screen"))) {
            ResetPasswordFormFragment fragment = ResetPasswordFormFragment.newInstance(i.getStringExtra("email"), this);
            // Not added to the back stack, so back from this first screen leaves the activity.
            getFragmentManager().beginTransaction().replace(R.id.container, fragment, "FRAGMENT_TAG_RESET_PASSWORD_FORM").commit();
            return;
        }

        Uri data = i.getData();
        if (data == null) {
            return;
        }

        String password_reset_code = data.getQueryParameter("reset_token");
        if (password_reset_code != null) {
            ResetPasswordUpdateFormFragment fragment = ResetPasswordUpdateFormFragment.newInstance(this, password_reset_code);
            getFragmentManager().beginTransaction().replace(R.id.container, fragment, "FRAGMENT_TAG_RESET_PASSWORD_FORM").commit();
        }

    }

    /**
     * Returns true only on the first call. It stores session and dongle as the result and shows
     * the update progress screen with that result and a null second argument, without a back stack
     * entry.
     */
    @Override
    public boolean displayDonglePostflightAndVerify(Vehicle dongle, Session session) {
        if(this.result != null) return false;

        this.result = new AuthenticationManager.AuthenticationResult(session, dongle);

        ResetPasswordUpdateProgressFragment progressFragment = ResetPasswordUpdateProgressFragment.newInstance(this);
        // We don't want to go back;
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.container, progressFragment, "FRAGMENT_TAG_RESET_PASSWORD_UPDATE_PROGRESS").commit();

        progressFragment.onAuthenticationResult(result, null);

        return true;
    }

    /**
     * Shows a new update progress screen fed with the stored result, which is still null if
     * displayDonglePostflightAndVerify has not run.
     */
    @Override
    public void dongleVerificationPassed() {
        ResetPasswordUpdateProgressFragment progressFragment = ResetPasswordUpdateProgressFragment.newInstance(this);
        // We don't want to go back;
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.container, progressFragment, "FRAGMENT_TAG_RESET_PASSWORD_UPDATE_PROGRESS").commit();

        progressFragment.onAuthenticationResult(result, null);
    }

    /**
     * While paused, queues itself for onResume and leaves the UI alone. In the foreground it first
     * goes back, which pops a progress screen pushed with addToBackStack and returns to the form,
     * then shows the generic error alert.
     */
    @Override
    public void handleSubmissionFailed() {
        if(isPaused) {
            pendingOperationOnResume = this::handleSubmissionFailed;
            return;
        }

        onBackPressed();
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.error_unknown, "Example Motoring Club"))
                .setNeutralButton(errorOKButtonTitle, null)
                .show();
    }

    @Override
    protected void inject(ConnectedCarInjector component) {
        component.inject(this);
    }

    /**
     * Back is swallowed while the update progress fragment is present and reports its result as
     * shown, so the user stays on that result; in all other cases the default back behaviour
     * applies.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag("FRAGMENT_TAG_RESET_PASSWORD_UPDATE_PROGRESS");
        if(fragment != null) {
            ResetPasswordUpdateProgressFragment resetPasswordUpdateProgressFragment = (ResetPasswordUpdateProgressFragment)fragment;
            if(resetPasswordUpdateProgressFragment.isResultShown()) {
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Render the view.
        setContentView(R.layout.activity_reset_password);
        // toolbar comes from the base class and must be installed before configureNavigation reads
        // getSupportActionBar.
        setSupportActionBar(toolbar);

        // Configure the action bar
        configureNavigation();

        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Up pops one back stack entry when there is one, for example from a progress screen to its
     * form, and finishes the activity when the stack is empty.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            if(getFragmentManager().getBackStackEntryCount() > 0) {
                getFragmentManager().popBackStack();
            } else {
               finish();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        if(pendingOperationOnResume != null) {
            pendingOperationOnResume.run();
            pendingOperationOnResume = null;
        }
    }

    /**
     * Reuses the fragment already on screen instead of pushing a new one, giving it the request
     * again and a fresh subscription. A null request or no network shows the network error and
     * leaves the fragment unchanged.
     */
    @Override
    public void retryResetUpdateRequest(ResetPasswordUpdateProgressFragment fragment, ApiTokenRequest currentRequest) {
        if(currentRequest == null || !isNetworkAvailable()) {
            new AlertDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.error_network, "Example Motoring Club"))
                    .setNeutralButton(errorOKButtonTitle, null)
                    .show();
            return;
        }

        fragment.setTokenRequest(currentRequest);
        fragment.setRequestHandle(authenticationManager.loginWithAuthCode(currentRequest, fragment));
    }

    /**
     * A null request or no network only shows the network error. Otherwise the progress screen is
     * pushed onto the back stack so that Up, or a failure's onBackPressed, returns to the form;
     * the subscription and email go to the new fragment right after commit.
     */
    @Override
    public void submitResetRequest(EmailRequest request) {
        if(request == null || !isNetworkAvailable()) {
            new AlertDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.error_network, "Example Motoring Club"))
                    .setNeutralButton(errorOKButtonTitle, null)
                    .show();
            return;
        }

        ResetPasswordProgressFragment progressFragment = ResetPasswordProgressFragment.newInstance(this);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.container, progressFragment, "FRAGMENT_TAG_RESET_PASSWORD_PROGRESS").addToBackStack("FRAGMENT_TAG_RESET_PASSWORD_PROGRESS").commit();

        progressFragment.setSubscription(authenticationManager.requestAuthCode(request, progressFragment));
        progressFragment.setEmail(request.emailAddress);
    }

    /**
     * Same path as submitResetRequest, but for the new-password step. The token request is stored
     * on the fragment so retryResetUpdateRequest can resend it.
     */
    @Override
    public void submitResetUpdateRequest(ApiTokenRequest request) {
        if(request == null || !isNetworkAvailable()) {
            new AlertDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.error_network, "Example Motoring Club"))
                    .setNeutralButton(errorOKButtonTitle, null)
                    .show();
            return;
        }

        ResetPasswordUpdateProgressFragment progressFragment = ResetPasswordUpdateProgressFragment.newInstance(this);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.container, progressFragment, "FRAGMENT_TAG_RESET_PASSWORD_UPDATE_PROGRESS").addToBackStack("FRAGMENT_TAG_RESET_PASSWORD_UPDATE_PROGRESS").commit();

        progressFragment.setTokenRequest(request);
        progressFragment.setRequestHandle(authenticationManager.loginWithAuthCode(request, progressFragment));
    }

    /**
     * Fragments call this to adjust the bar for their screen; the back flag drives both the up
     * arrow and the home icon. Does nothing when no support action bar is set.
     */
    @Override
    public void updateNavigation(String title, boolean showBackButton, boolean showNavigationBar) {

        ActionBar ab = getSupportActionBar();

        if (ab == null) {
            return;
        }

        if (showNavigationBar) {
            ab.show();
        } else {
            ab.hide();
        }

        setNavTitleText(title);

        ab.setDisplayHomeAsUpEnabled(showBackButton);
        ab.setDisplayShowHomeEnabled(showBackButton);
    }
}

/*
 * Runs sign-up as a chain of fragments in one container: dongle preflight, the registration form,
 * a progress screen while a token is requested, then a check-your-email screen. A launch carrying
 * "INTENT_FROM_LOGIN_PROCESS" holds an email address and jumps straight to the confirmation
 * screen; in that mode, back and up close the activity. Fragment callbacks that may arrive while
 * paused are saved in pendingOperationOnResume and replayed in onResume, so fragment transactions
 * and dialogs happen only while resumed.
 */
package com.lantalio.connectedcar.activities;

import android.app.FragmentManager;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindString;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.api.models.SignUpRequest;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.authentication.DongleVerificationListener;
import com.lantalio.connectedcar.fragments.authentication.DonglePreflightFragment;
import com.lantalio.connectedcar.fragments.registration.RegistrationCheckEmailFragment;
import com.lantalio.connectedcar.fragments.registration.RegistrationFormFragment;
import com.lantalio.connectedcar.fragments.registration.RegistrationFormView;
import com.lantalio.connectedcar.fragments.registration.RegistrationProgressFragment;

public class RegistrationActivity extends AbstractRootAppCompatActivity implements DongleVerificationListener , RegistrationFormView {

    @BindString(R.string.error_alert_ok_button_title)
    protected String errorOkButtonTitle;

    @BindString(R.string.register_activity_title)
    protected String navTitle;


    /**
     * Holds either "INTENT_DEFAULT" or "INTENT_FROM_LOGIN_PROCESS". It is set in onCreate and
     * checked by onBackPressed and the up handler.
     */
    private String intentExtra;
    /**
     * Supplies the email for the confirmation screen. It is filled either from the launch extra or
     * by submitRegistration.
     */
    private SignUpRequest currentUserData;
    private boolean isPaused;
    /**
     * Holds at most one deferred call, so a later deferral replaces an earlier one.
     */
    private Runnable pendingOperationOnResume;

    private void configureActionBar(ActionBar actionBar) {
        if(actionBar == null ) {
            return;
        }

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        setNavTitleText(navTitle);
    }

    @Override
    public void dongleVerificationPassed() {
        // Goes on the back stack, so back from the form returns to the preflight fragment.
        RegistrationFormFragment registrationForm = RegistrationFormFragment.newInstance(this);
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.container, registrationForm, "FRAGMENT_TAG_REGISTER_FORM")
                .addToBackStack("FRAGMENT_TAG_REGISTER_FORM")
                .commit();
    }

    @Override
    public void handleSubmissionFailed() {
        // While paused, the method stores itself and returns, then runs again after onResume
        // clears isPaused.
        if(isPaused) {
            pendingOperationOnResume = this::handleSubmissionFailed;
            return;
        }

        // Pops the top fragment before the alert appears. In the login-process flow this finishes
        // the activity instead.
        this.onBackPressed();
        Resources resources = getResources();

        new AlertDialog.Builder(this)
                .setMessage(resources.getString(R.string.error_unknown, "Example Motoring"))
                .setNeutralButton(errorOkButtonTitle, null)
                .show();
    }

    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    @Override
    public void onBackPressed() {
        // Launches from the login process close the whole activity. Otherwise back pops the
        // fragment stack as usual.
        if(intentExtra.equals("INTENT_FROM_LOGIN_PROCESS")) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        configureActionBar(actionBar);
        Intent intent = getIntent();


        // Default mode is set first, and only the presence of the extra switches it.
        this.intentExtra = "INTENT_DEFAULT";

        if(intent.hasExtra("INTENT_FROM_LOGIN_PROCESS")) {
            intentExtra = "INTENT_FROM_LOGIN_PROCESS";
            currentUserData = new SignUpRequest();
            currentUserData.emailAddress = intent.getStringExtra("INTENT_FROM_LOGIN_PROCESS");
            showRegistrationConfirmation();
        } else if(savedInstanceState == null) {

            // Added without a back stack entry, so popping never removes the first screen. A
            // recreated activity keeps the fragments and back stack the framework restored.
            DonglePreflightFragment fragment = DonglePreflightFragment.newInstance(this);
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, fragment, "FRAGMENT_TAG_DONGLE_PREFLIGHT")
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Up pops one fragment only in default mode with a non-empty stack; otherwise it
            // finishes. Either way the item counts as handled.
            if(getFragmentManager().getBackStackEntryCount() > 0 && intentExtra.equals("INTENT_DEFAULT")) {
                getFragmentManager().popBackStack();
            }else {
                finish();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set after super, and it marks that fragment changes must wait until the next resume.
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;

        // Runs after isPaused is cleared, so the stored method goes ahead rather than deferring
        // itself again.
        if(pendingOperationOnResume != null) {
            pendingOperationOnResume.run();
            pendingOperationOnResume = null;
        }
    }

    @Override
    public void showRegistrationConfirmation() {
        if(isPaused) {
            pendingOperationOnResume = this::showRegistrationConfirmation;
            return;
        }

        RegistrationCheckEmailFragment fragment = RegistrationCheckEmailFragment.newInstance(currentUserData.emailAddress,this);
        FragmentManager fm = getFragmentManager();
        fm.popBackStack();
        fm.beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack("FRAGMENT_TAG_REGISTER_CHECK_EMAIL")
                .commit();
    }

    @Override
    public void submitRegistration(SignUpRequest signUpRequest) {
        // Stored before the network check, so a later confirmation shows the email from the latest
        // attempt.
        currentUserData = signUpRequest;

        // With a network, the progress fragment is pushed and then given the result of
        // requestAccessToken. Without one, a long toast appears and the form stays in place.
        if(isNetworkAvailable()) {
            RegistrationProgressFragment fragment = RegistrationProgressFragment.newInstance(this);
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, fragment)
                    .addToBackStack("FRAGMENT_TAG_REGISTER_PROGRESS")
                    .commit();

            fragment.setLifecycleListener(authenticationManager.requestAccessToken(signUpRequest, fragment));
        } else {
            Resources resources = getResources();
            Toast.makeText(
                    this,
                    resources.getString(R.string.error_network, "Example Motoring"),
                    Toast.LENGTH_LONG
            ).show();
        }
    }

    @Override
    public void updateNavigationDetails(String activityTitle) {
        // Only the title changes, and nothing happens when the activity has no action bar.
        ActionBar actionBar = getSupportActionBar();

        if(actionBar == null ) {
            return;
        }

        setNavTitleText(activityTitle);
    }

    @Override
    public void updateNavigationVisibility(boolean isVisible, boolean showUpButton) {
        ActionBar actionBar = getSupportActionBar();
        if(actionBar == null ) {
            return;
        }

        // The up arrow and the bar's visibility are set separately, so the bar can be shown
        // without the up arrow.
        actionBar.setDisplayHomeAsUpEnabled(showUpButton);

        if(isVisible) {
            actionBar.show();
        }else {
            actionBar.hide();
        }
    }
}

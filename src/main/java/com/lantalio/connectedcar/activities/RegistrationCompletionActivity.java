/*
 * Completes sign-up from a verification link. The intent's data URI is parsed into credentials,
 * which are used to log in. onCreate shows a progress fragment, and every onStart while it is shown
 * and no login result waits runs attemptRegistrationVerification against it. The login result returns through finishLogin, which
 * swaps in the dongle postflight fragment. A passed dongle check shows the success fragment, whose
 * callbacks lead either to onboarding (doneClicked) or to main content (showMainContent), which
 * first marks the current session as confirmed. finishLogin is deferred while paused and replayed
 * in onResume.
 */
package com.lantalio.connectedcar.activities;

import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import butterknife.BindString;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.api.models.ApiTokenRequest;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.events.SessionStartedEvent;
import com.lantalio.connectedcar.data.maps.VerificationTokenParser;
import com.lantalio.connectedcar.data.models.ErrorInformation;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.authentication.DongleVerificationListener;
import com.lantalio.connectedcar.fragments.authentication.DonglePostflightFragment;
import com.lantalio.connectedcar.fragments.registrationconfirmation.RegistrationConfirmationListener;
import com.lantalio.connectedcar.fragments.registrationconfirmation.RegistrationConfirmationProgressFragment;
import com.lantalio.connectedcar.fragments.registrationconfirmation.RegistrationConfirmationSuccessFragment;

public class RegistrationCompletionActivity extends AbstractRootAppCompatActivity implements DongleVerificationListener, RegistrationConfirmationListener {

    /**
     * Turns the intent's data URI into an ApiTokenRequest. It is not assigned in this class.
     */
    protected VerificationTokenParser uriMaps;
    /**
     * Created in onCreate and reused by each onStart, so onCreate must run before the first
     * verification attempt.
     */
    private RegistrationConfirmationProgressFragment fragment;

    @BindString(R.string.dongle_postflight_nav_title)
    protected String donglePostflightNavTitle;

    private boolean isPaused;
    private Runnable pendingOperationOnResume;

    private void configureActionBar(ActionBar actionBar) {
        if(actionBar == null ) {
            return;
        }

        // Up and home are hidden at the start; the up handler below still finishes if the item is
        // ever selected.
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
    }

    public void attemptRegistrationVerification(RegistrationConfirmationProgressFragment fragment) {
        Uri uri = getIntent().getData();
        ApiTokenRequest credentials = uriMaps.parseVerificationToken(uri);

        // A null parse result goes straight to the fragment's failure handler, with a null error
        // and a null promise. Otherwise the promise from loginWithCredentials goes to
        // setLoginCallback.
        if(credentials != null) {
            fragment.setLoginCallback(authenticationManager.loginWithCredentials(credentials, fragment));
        } else {
            fragment.onLoginFailure((ErrorInformation) null, (TypedResultPromise) null);
        }
    }

    @Override
    public void doneClicked() {
        Intent onboardingIntent = new Intent(this, OnboardingActivity.class);
        // Clearing the task removes this activity's stack before onboarding starts.
        onboardingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(onboardingIntent);
        finish();
    }

    @Override
    public void dongleVerificationPassed() {
        RegistrationConfirmationSuccessFragment fragment= RegistrationConfirmationSuccessFragment.newInstance(this);
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment, "FRAGMENT_TAG_REGISTER_CONFIRM_SUCCESS")
                .commit();
    }

    @Override
    public void finishLogin(AuthenticationManager.AuthenticationResult authResult) {
        if(isPaused) {
            // The lambda captures authResult, so the replayed call uses the same vehicle and
            // session.
            pendingOperationOnResume = () -> this.finishLogin(authResult);
            return;
        }

        DonglePostflightFragment fragment = DonglePostflightFragment.newInstance(this, authResult.vehicle, authResult.session);
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment, "FRAGMENT_TAG_DONGLE_POSTFLIGHT")
                .commit();

        // Shows the toolbar with the postflight title, whatever its earlier visibility.
        updateNavigationTitle(donglePostflightNavTitle);
        updateNavigationVisibility(true);
    }

    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_completion);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        configureActionBar(actionBar);

        fragment = RegistrationConfirmationProgressFragment.newInstance(this);
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment, "FRAGMENT_TAG_REGISTER_PROGRESS")
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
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

    @Override
    protected void onStart() {
        super.onStart();
        // Runs only while the progress fragment is shown and no login result waits, so returning
        // from the background retries a failed verification but never repeats a finished one.
        if(fragment.isAdded() && pendingOperationOnResume == null) {
            attemptRegistrationVerification(fragment);
        }
    }

    @Override
    public void showMainContent() {
        Session currentSession = Session.getCurrentSession();
        if(currentSession != null) {
            // Set only when a current session exists. A SQLiteException from save is ignored, so
            // the event post and navigation still go ahead.
            currentSession.hasConfirmedDetails = true;
            try { currentSession.save(); } catch (SQLiteException e) { }

            postToGlobalEventBus(new SessionStartedEvent(currentSession));
        }

        Intent launchIntent = new Intent(this, MainActivity.class);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Given a new-task, clear-task launch for MainActivity; PermissionsActivity decides
        // whether a permission screen comes first.
        PermissionsActivity.startPermissionScreenIfNeeded(this, launchIntent);
        finish();
    }

    @Override
    public void updateNavigationTitle(String activityTitle) {
        setNavTitleText(activityTitle);
    }

    @Override
    public void updateNavigationVisibility(boolean isVisible) {
        // Does nothing without an action bar; otherwise it shows or hides the bar.
        ActionBar actionBar = getSupportActionBar();
        if(actionBar == null ) {
            return;
        }

        if(isVisible) {
            actionBar.show();
        }else {
            actionBar.hide();
        }
    }
}

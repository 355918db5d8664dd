/*
 * Runs a two-step screen that the back key cannot leave. It first shows UpgradePhoneNumberFragment
 * and waits for FnolNumberChangedEvent once that fragment calls startListeningForPhoneUpdates; a
 * server-confirmed update swaps in UpgradeSmsAlertFragment. From there the user either enables SMS
 * alerts through smsAlertQuery or skips past a warning dialog. Both paths store the SMS alert
 * setting, record the app version in moveToNextActivity and replace this activity with
 * MainActivity. The progress overlay's text and visibility are shared state, changed from several
 * places including event handlers.
 */
package com.lantalio.connectedcar.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.data.queries.ConsentQuery;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.FnolNumberChangedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.SmsAlertUpdatingEvent;
import com.lantalio.connectedcar.fragments.upgrade.UpgradePhoneNumberFragment;
import com.lantalio.connectedcar.fragments.upgrade.UpgradeSmsAlertFragment;

public class UpgradingUserActivity extends AbstractRootAppCompatActivity implements UpgradePhoneNumberFragment.UpgradePhoneNumberListener, UpgradeSmsAlertFragment.SmsAlertListener {
    @BindView(R.id.container) public View mainContainer;
    @BindView(R.id.progress_layout) public View progressLayout;
    /**
     * settings and smsAlertQuery are not assigned in this class and must be non-null before the
     * dialog, consent call or moveToNextActivity use them.
     */
    Settings settings;
    ConsentQuery smsAlertQuery;
    protected EventBus globalEventBus;

    /**
     * Set to true in onCreate so FNOL events posted from elsewhere are dropped until the
     * phone-number fragment opts in; nothing here sets it back to true afterwards.
     */
    private boolean ignoreOutsideFnolNotifications;

    public static void startActivity(Context context) {
        context.startActivity(getStartingIntent(context));
    }

    public static Intent getStartingIntent(Context context) {
        final Intent intent = new Intent(context, UpgradingUserActivity.class);
        return intent;
    }

    // lifecycle
    // ---------------

    @Override protected void inject(ConnectedCarInjector connectedCarInjector) {
        connectedCarInjector.inject(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upgrading_user);

        ignoreOutsideFnolNotifications = true;
        getFragmentManager().beginTransaction()
                .replace(R.id.container, UpgradePhoneNumberFragment.newInstance(this))
                .commit();
    }

    /**
     * The empty override stops the back key from finishing the activity or popping fragments, so
     * the flow moves on only through moveToNextActivity.
     */
    @Override public void onBackPressed() {
        // disallow back

    }

    // upgrade logic
    // ---------------------

    protected void showWarning() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.permissions_sms_alert_prompt_header)
                .setMessage(R.string.permissions_sms_and_notifications_alert_prompt_body)
                .setCancelable(true)
                .setPositiveButton(R.string.shared_continue, (dialog, which) -> {
                    // Skipping stores alerts as Off before leaving; the negative button only
                    // dismisses the dialog, which leaves the user on the alert screen.
                    settings.setSmsAlert(Settings.SmsAlert.Off);
                    moveToNextActivity();
                })
                .setNegativeButton(R.string.edit_alerts_button_text, (dialog, which) -> {
                    // cancel
                })
                .show();
    }

    protected void showProgress(String message) {
        // mainContainer must already be bound, because hideKeyboard reads its window token.
        hideKeyboard();

        ((TextView)progressLayout.findViewById(R.id.progress_text_view)).setText(message);
        progressLayout.setVisibility(View.VISIBLE);
    }

    protected void hideProgress() {
        progressLayout.setVisibility(View.GONE);
    }

    private void setSmsAlertEnabled() {
        showProgress(getString(R.string.progress_turning_on_sms_alerts));

        // View changes are wrapped in runOnUiThread. On success only hideProgress is posted that
        // way; the setting write and the activity switch run directly on whatever thread delivers
        // the callback.
        smsAlertQuery.setConsent(new TypedResultCallback<Boolean,ApiErrorType>() {
            @Override public void handleSuccess(Boolean value, TypedResultPromise promise) {
                runOnUiThread(() -> hideProgress());

                settings.setSmsAlert(Settings.SmsAlert.On);
                moveToNextActivity();
            }

            // On failure the setting is left unchanged and the user stays on this screen with an
            // error dialog, so they can retry or skip.
            @Override public void handleFailure(ApiErrorType reason, TypedResultPromise promise) {
                runOnUiThread(() -> {
                    hideProgress();
                    showSetSmsFailed();
                });
            }
        }, true);
    }

    protected void moveToNextActivity() {
        // Stores the running app version before launching MainActivity; finish removes this
        // activity so that back from MainActivity does not return here.
        settings.setUpgradedAppVersion(ConnectedCarApplication.getAppVersion(this));

        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    protected void showSetSmsFailed() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.permissions_sms_alert_api_call_failed_header);
        builder.setMessage(R.string.permissions_sms_alert_api_call_failed);
        builder.setPositiveButton(R.string.confirm_button_text, null);
        builder.show();
    }

    private void hideKeyboard() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mainContainer.getWindowToken(), 0);
    }

    // event bus
    // ------------------

    @Subscribe public void handleFnolNumberChangeEvent(FnolNumberChangedEvent event) {
        if (ignoreOutsideFnolNotifications) {
            return;
        }

        // Events come in two phases. When wasSendToServer is false, a request is under way and the
        // overlay is shown. When it is true, the request has ended, and wasUpdatedOnServer chooses
        // between advancing to the SMS alert fragment and an error dialog picked by network
        // availability.
        if (event.wasSendToServer()) {
            hideProgress();

            if (event.wasUpdatedOnServer()) {
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, UpgradeSmsAlertFragment.newInstance(this))
                        .commit();
            } else {
                if (isNetworkAvailable()) {
                    showGenericServerErrorDialog();
                } else {
                    showNoConnectivityDialog();
                }
            }
        } else {
            showProgress(getResources().getString(R.string.fnol_progress_message));
        }
    }

    /**
     * Lets a fragment drive the shared overlay directly: true sets the text and shows it, false
     * hides it, and unlike showProgress the keyboard is not hidden.
     */
    @Subscribe public void handleSmsAlertUpdatingEvent(SmsAlertUpdatingEvent event) {
        if (event.isShowProgress()) {
            ((TextView) progressLayout.findViewById(R.id.progress_text_view)).setText(event.getText());
            progressLayout.setVisibility(View.VISIBLE);
        }
        else {
            progressLayout.setVisibility(View.GONE);
        }
    }

    // upgrade public
    // ------------------

    @Override public void actionSkip() {
        showWarning();
    }

    @Override public void actionSmsAlert() {
        setSmsAlertEnabled();
    }

    /**
     * Called by the phone-number fragment to end the suppression of FNOL events that onCreate sets
     * up.
     */
    @Override public void startListeningForPhoneUpdates() {
        ignoreOutsideFnolNotifications = false;
    }
}

/*
 * Shows one LocationPermissionFragment, configured by whether location permission should still be
 * requested and whether the SMS alert setting is still Unset, then forwards to the intent passed
 * in the next-intent extra. Whether location was already asked is stored in the private
 * permission-preferences file, written when the fragment reports a grant or refusal. Continue and
 * skip both go through moveToNextActivity, which proceeds only when the SMS alert has a value.
 * Otherwise a dialog lets the user turn it off and continue, or go back to the fragment.
 * SmsAlertUpdatingEvent drives the progress overlay.
 */
package com.lantalio.connectedcar.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;

import org.greenrobot.eventbus.Subscribe;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.permissions.LocationPermissionFragment;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.SmsAlertUpdatingEvent;
import com.lantalio.connectedcar.helpers.ui.PermissionsHelper;

public class PermissionsActivity
        extends AbstractRootAppCompatActivity
        implements LocationPermissionFragment.LocationPermissionListener {

    // Dependencies
    @Inject PermissionsHelper permissionsHelper;
    @Inject Settings          settings;
    //// Injections
    @BindView(R.id.progress_layout)
    public View progressLayout;

    // Data
    private LocationPermissionFragment fragment;
    /**
     * Set only in extractParams; stays null when the launching intent carries no next-intent
     * extra.
     */
    private Intent                     nextScreenIntent;

    /**
     * Opened in onCreate before the fragment is built, because checkIfLocationNeeded reads it.
     */
    private SharedPreferences        preferences;

    // Constants
    private static final String EXTRA_NEXT_INTENT_ARG              = "next-intent";
    private static final String FRAGMENT_TAG                       = "permission-fragment";
    /**
     * Boolean key in PREFERENCES_NAME; it stays false (the default) until the fragment reports a
     * grant or refusal.
     */
    private static final String PREFERENCES_LOCATION_ASKED         = "permission-preferences-location-permission";
    private static final String PREFERENCES_NAME                   = "permission-preferences";

    // Helper methods
    private boolean checkIfLocationNeeded() {
        // Either fine or coarse permission counts as granted. On API 23+: not asked yet gives
        // true; asked with the rationale still allowed gives true; asked with the rationale
        // refused (never ask again) gives false. Below API 23, a missing permission gives true.
        if (this.permissionsHelper.hasPermission(this.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION ) ||
            this.permissionsHelper.hasPermission(this.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return false;
        }

        // if didn't ask in the app yet, do so.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if ( !this.preferences.getBoolean( PermissionsActivity.PREFERENCES_LOCATION_ASKED, false ) ) {
                return true;
            }

            // If the user has "NEVER ASK AGAIN", don't bother him anymore.
            if ( !this.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ) {
                return false;
            }
        }

        // Missing and can ask, so request.
        return true;
    }

    private boolean checkIfSmsAlertNeeded() {
        // Only Unset counts as needing a choice; On and Off both let the user proceed.
        return (this.settings.getSmsAlert() == Settings.SmsAlert.Unset);
    }

    private void extractParams() {
        Bundle intentExtras = this.getIntent().getExtras();

        // Without extras, or with a null parcelable, nextScreenIntent keeps its previous value.
        if (intentExtras != null) {
            Intent nextIntent = intentExtras.getParcelable(PermissionsActivity.EXTRA_NEXT_INTENT_ARG);
            if (nextIntent != null) {
                this.nextScreenIntent = nextIntent;
            }
        }
    }

    private void markLocationAsked() {
        this.preferences.edit()
                        .putBoolean( PermissionsActivity.PREFERENCES_LOCATION_ASKED, true )
                        .apply();
    }

    /**
     * Example: with SMS alert On or Off, nextScreenIntent starts at once; with Unset, the dialog
     * shows instead. This method does not call finish in either case.
     */
    private void moveToNextActivity() {
        // If SMS Alert wasn't checked, show error message
        if (!this.checkIfSmsAlertNeeded()) {
            this.startActivity(nextScreenIntent);
        } else {
            this.showErrorMessage();
        }
    }

    private void showErrorMessage() {
        AlertDialog.Builder builder = null;

        // On Lollipop and later the dialog uses the platform Material light alert theme; earlier
        // versions use the activity theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }

        builder.setTitle(R.string.permissions_sms_alert_prompt_header)
               .setMessage(R.string.permissions_sms_and_notifications_alert_prompt_body)
               .setCancelable(true)
               .setPositiveButton(R.string.shared_continue, (dialog, which) -> {
                   // Continue records Off, so a later checkIfSmsAlertNeeded returns false, then
                   // launches the next screen.
                   PermissionsActivity.this.settings.setSmsAlert(Settings.SmsAlert.Off);
                   PermissionsActivity.this.startActivity(PermissionsActivity.this.nextScreenIntent);
               }).setNegativeButton(R.string.edit_alerts_button_text, (dialog, which) -> {
                   // Editing keeps the user here and asks the fragment to reset its SMS alert
                   // button.
                   PermissionsActivity.this.fragment.resetSmsAlertButton();
               }).show();
    }

    /**
     * Starts the permissions screen every time it is called; the per-permission checks happen in
     * onCreate. FLAG_ACTIVITY_CLEAR_TOP is added to the caller's own nextIntent object before it
     * is stored under next-intent.
     */
    public static void startPermissionScreenIfNeeded(Activity source,
                                                     Intent nextIntent) {
        Intent permissionsIntent = new Intent(source, PermissionsActivity.class );

        nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle activityArgs = new Bundle();
        activityArgs.putParcelable(PermissionsActivity.EXTRA_NEXT_INTENT_ARG, nextIntent );

        permissionsIntent.putExtras( activityArgs );

        source.startActivity( permissionsIntent );
    }

    // LocationPermissionListener - Public methods
    @Override
    public void actionContinue() {
        this.moveToNextActivity();
    }

    @Override
    public void actionSkip() {
        this.moveToNextActivity();
    }

    @Override
    public void actionSmsAlert() {
        // Only records On; navigation waits for continue or skip.
        this.settings.setSmsAlert(Settings.SmsAlert.On);
    }

    @Subscribe
    public void handleSmsAlertUpdatingEvent(SmsAlertUpdatingEvent e) {
        // Text is set only when showing; hiding leaves the last text in the view.
        if (e.isShowProgress()){
            ((TextView)this.progressLayout.findViewById(R.id.progress_text_view)).setText(e.getText());

            this.progressLayout.setVisibility(View.VISIBLE);
        } else {
            this.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void inject(ConnectedCarInjector connectedCarInjector) {
        connectedCarInjector.inject(this);
    }

    @Override
    public void locationForbidden() {
        // Both answers mark location as asked, so later checks on API 23+ depend on the rationale
        // flag alone.
        this.markLocationAsked();
    }

    @Override
    public void locationGranted() {
        this.markLocationAsked();
    }

    // Activity - Protected methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_permissions);

        // Extract params.
        this.extractParams();

        // Get references.
        this.preferences = this.getSharedPreferences( PermissionsActivity.PREFERENCES_NAME, Context.MODE_PRIVATE );

        // Prepare the required fragment based on the missing permission.
        this.fragment = LocationPermissionFragment.newInstance( this, this.checkIfLocationNeeded(), this.checkIfSmsAlertNeeded() );

        // The fragment is also kept in a field so the dialog's edit button can reach it.
        this.getFragmentManager()
            .beginTransaction()
            .replace( R.id.container, this.fragment, PermissionsActivity.FRAGMENT_TAG )
            .commit();
    }
}

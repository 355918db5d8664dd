/*
 * Shows a user account screen with one sign-out row and the device and driver identifiers read
 * from the authentication manager. Tapping the row opens a confirm dialog. Confirming records an
 * analytics event and hands a progress fragment to the host. That fragment runs the logout, holds
 * back completion on a background thread and then restarts at onboarding in a fresh task. The
 * adapter and tracker are injected, views and strings are bound before onViewCreated, and the host
 * is held only through a weak reference.
 */
package com.lantalio.connectedcar.fragments.more.useraccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.OnboardingActivity;
import com.lantalio.connectedcar.adapters.StringListAdapter;
import com.lantalio.connectedcar.core.AppConstants;
import com.lantalio.connectedcar.core.BackgroundRunner;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.core.web.IAuthenticationManager;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootListFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.more.shared.AsynchronousTaskHost;
import com.lantalio.connectedcar.fragments.more.shared.AsynchronousTaskProgressFragment;

import java.lang.ref.WeakReference;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class UserAccountSettingsFragment extends AbstractRootListFragment {

    protected StringListAdapter adapter;
    protected Tracker analyticsTracker;

    @BindView(R.id.user_account_device_id) protected TextView deviceId;
    @BindView(R.id.user_account_driver_id) protected TextView driverId;

    @BindColor(R.color.dialogButtonsAccentColor) protected int accentColor;
    @BindString(R.string.user_account_settings_sign_out) protected String signOutTitle;
    @BindString(R.string.user_account_settings_sign_out_confirm) protected String signOutDialogOKTitle;
    @BindString(R.string.user_account_settings_sign_out_cancel) protected String signOutDialogCancelTitle;
    /**
     * Set by newInstance, or in onAttach from the activity for an instance the framework recreates
     * through the no-arg constructor.
     */
    private WeakReference<AsynchronousTaskHost> host;

    public static UserAccountSettingsFragment newInstance(AsynchronousTaskHost host) {
        UserAccountSettingsFragment fragment = new UserAccountSettingsFragment();
        fragment.host = new WeakReference<>(host);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fragment restored after the activity is recreated gets its host back from the activity.
        if (host == null && context instanceof AsynchronousTaskHost) {
            host = new WeakReference<>((AsynchronousTaskHost) context);
        }
    }

    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_account_settings, container, false);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Position 0 is the only row, matching the single title added in onViewCreated, so other
        // positions do nothing. The negative button has no callback of its own, and only the
        // cancel listener records a cancel event.
        switch (position) {
            case 0:
                new MaterialDialog.Builder(getActivity())
                        .title(signOutTitle)
                        .content(getResources().getString(R.string.user_account_settings_sign_out_alert_message, "Roadside Club"))
                        .positiveColor(accentColor)
                        .negativeColor(accentColor)
                        .positiveText(signOutDialogOKTitle)
                        .negativeText(signOutDialogCancelTitle)
                        .onPositive((dialog, which) -> signOut())
                        .cancelListener((dialogInterface) -> analyticsTracker.trackButtonAction(Category.MORE, Screen.USER_ACCOUNT, Button2.CANCEL_BUTTON, Action.CLICKED))
                        .show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsTracker.trackScreenEvent(Category.MORE, Screen.USER_ACCOUNT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Row order must stay in step with the positions handled in onListItemClick: sign-out is
        // added first, so it is position 0.
        adapter.addAll(new String[]{
                signOutTitle
        });
        setListAdapter(adapter);

        IAuthenticationManager.UserIdentifiers identifiers = authenticationManager.getCurrentUserIdentifiers();
        // When no identifiers are available, both text views keep whatever the layout gave them.
        if (identifiers != null) {
            deviceId.setText(identifiers.deviceId);
            driverId.setText(identifiers.driverId);
        }
    }

    private void signOut() {
        // Tracking comes before the host checks, so a confirm is counted even when sign-out cannot
        // go on because the host is gone.
        analyticsTracker.trackButtonAction(Category.MORE, Screen.USER_ACCOUNT, Button2.CONFIRM_BUTTON, Action.CLICKED);
        if (this.host == null) return;

        AsynchronousTaskHost host = this.host.get();
        if (host == null) return;

        // tl is built from AppConstants.MINIMUM_PROGRESS_DURATION here and is read only by the
        // wait loop below, which keeps looping while tl.isAfterNow() returns true.
        final DateTime tl = DateTime.now().plus(AppConstants.MINIMUM_PROGRESS_DURATION);
        // The task lambda receives a completion runnable. Logout's callback starts the background
        // work, and runnable runs only after the wait loop has exited, so the finish action below
        // is held back until then.
        AsynchronousTaskProgressFragment asyncFragment = AsynchronousTaskProgressFragment.newInstance(
                getResources().getString(R.string.signing_out_progress_message, "Drive Companion"),
                runnable -> authenticationManager.logout(() -> BackgroundRunner.runInBackground(() -> {

                    // keep the progress screen up until the minimum duration has passed
                    synchronized (Thread.currentThread()) {
                        // wait() requires holding the monitor of the object waited on, and the
                        // synchronized block on the current thread supplies it. Each pass waits
                        // for an interval computed afresh from tl, and an interrupt simply returns
                        // to the loop check.
                        while (tl.isAfterNow()) {
                            int interval = new Period(DateTime.now(), tl, PeriodType.millis()).getMillis();
                            try {
                                Thread.currentThread().wait(Math.max(1, interval));
                            } catch (InterruptedException e) {
                                /* Ignore */
                            }
                        }
                    }

                    runnable.run();
                })),
                () -> {
                    // NEW_TASK together with CLEAR_TASK leaves onboarding as the only activity, so
                    // back cannot return to the signed-in screens.
                    Intent intent = new Intent(getActivity(), OnboardingActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    getActivity().startActivity(intent);
                });

        // Back is turned off before the progress fragment is shown, so the user cannot leave
        // mid-logout. Nothing in this class turns it back on.
        host.setBackEnabled(false);
        host.displayAsyncTaskFragment(asyncFragment);
    }
}

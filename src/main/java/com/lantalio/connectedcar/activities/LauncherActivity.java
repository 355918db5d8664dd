/*
 * Launch screen that tracks the launch, picks a layout from the stored login state and runs a
 * background wait before routing the user. When the wait completes, a dialog with the
 * error_device_is_rooted message appears first if isDeviceRooted returns true; then
 * launchActivities opens MainActivity or, through logout, OnboardingActivity. The pending task's
 * ResultPromise is kept in token so the lifecycle methods can suppress, deliver or cancel it, and
 * the callbacks null token so those calls skip a finished task.
 */
package com.lantalio.connectedcar.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.core.AppConstants;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.core.core.ResultCallback;
import com.lantalio.connectedcar.core.core.ResultPromise;
import com.lantalio.connectedcar.core.core.ResultTask;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.scottyab.rootbeer.RootBeer;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

import javax.inject.Inject;

public class LauncherActivity extends AbstractRootAppCompatActivity {

    @Inject protected AsyncRunner executor;

    @Inject protected Tracker analyticsHelper;

    @Inject Settings settings;

    /**
     * Non-null only while the delay task is pending.
     */
    ResultPromise token;

    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Make the Launcher fullscreen
        WindowManager.LayoutParams attrs = this.getWindow().getAttributes();
        // OR-ing keeps the window's existing flags and only adds fullscreen.
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        this.getWindow().setAttributes(attrs);

        analyticsHelper.trackAction(Action.APPLICATION_LAUNCHED);

        // Read once here; the same values pick the layout now and the destination later, even if
        // they change during the wait.
        final boolean hasValidTokens = authenticationManager.hasValidTokens();
        final boolean hasConfirmedDetails = authenticationManager.hasConfirmedDetails();

        if (hasValidTokens && hasConfirmedDetails) {
            setContentView(R.layout.activity_launcher_logged_in);
        } else {
            setContentView(R.layout.activity_launcher);
        }

        // Create async task that waits until the launcher delay has passed
        token = executor.runTask(new ResultTask<Void>() {
            @Override
            public void run(ResultPromise<Void> task) {
                DateTime t = DateTime.now().plus(AppConstants.LAUNCHER_DELAY);
                // Object.wait requires holding the monitor of the object waited on, hence the
                // synchronized block on the current thread.
                synchronized (Thread.currentThread()) {
                    // Repeats while t.isAfterNow() holds, recomputing ms on each pass; a negative ms
                    // completes the task at once.
                    while (t.isAfterNow()) {
                        int ms = new Period(DateTime.now(), t, PeriodType.millis())
                                .getMillis();
                        if (ms < 0) {
                            task.succeed(); // Timed out
                            return;
                        }
                        try {
                            // Waits ms + 1 because wait(0) waits until notified rather than
                            // returning, so for ms 0 this waits 1 millisecond. An interrupt is
                            // swallowed and the loop checks again.
                            Thread.currentThread()
                                  .wait(ms + 1);
                        } catch (InterruptedException e) {
                        }
                    }
                }
                task.succeed();
            }
        }, new ResultCallback<Void>() {

            @Override
            public void handleSuccess(ResultPromise resultPromise) {
                token = null;

                // The dialog's only button continues to launchActivities, so routing waits for the
                // user's tap.
                if (isDeviceRooted()) {
                    new AlertDialog.Builder(LauncherActivity.this)
            .setMessage(getResources().getString(
                R.string.error_device_is_rooted))
            .setNeutralButton(errorAlertOKButtonText,
                              (dialog, which) -> launchActivities(hasValidTokens, hasConfirmedDetails))
                                   .show();
                } else {
                    launchActivities(hasValidTokens, hasConfirmedDetails);
                }
            }

            @Override
            public void handleFailure(Void v, ResultPromise resultPromise) {
                // Nothing is launched on failure.
                token = null;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls cancel on a still-pending task and drops the reference.
        if (token != null) {
            token.cancel();
            token = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Suppress on pause pairs with deliver on resume for a task that is still pending.
        if (token != null) {
            token.suppress();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (token != null) {
            token.deliver();
        }
    }

    /**
     * Returns what RootBeer's isRooted method reports for this activity.
     */
    boolean isDeviceRooted() {
        return new RootBeer(this).isRooted();
    }

    /**
     * Only valid tokens with confirmed details reach MainActivity. Every other case calls logout
     * and starts OnboardingActivity from the lambda passed to it.
     */
    void launchActivities(boolean hasValidTokens, boolean hasConfirmedDetails) {
        if (hasValidTokens) {
            if (hasConfirmedDetails) {
                final Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
                startActivity(intent);
            } else {
                final Intent intent = new Intent(LauncherActivity.this, OnboardingActivity.class);
                authenticationManager.logout(() -> startActivity(intent));
            }
        } else {
            final Intent intent =  new Intent(LauncherActivity.this, OnboardingActivity.class);
            authenticationManager.logout(() -> startActivity(intent));
        }
    }

}

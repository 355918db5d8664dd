/*
 * A base activity that sets up dependency injection, status-bar styling, event-bus subscriptions
 * and the shared snackbars and dialogs that every screen uses. onCreate injects once per instance.
 * onResume registers with the global EventBus, the BadgesCoordinator and, if the subclass opts in,
 * the connectivity receiver; onPause undoes each of these, so the @Subscribe handlers only fire
 * while the activity is in the foreground. The badge, offline and push-notification snackbars are
 * built lazily, cached in fields and anchored to the container that
 * getIdentifierOfContainerForSnackbar returns. Subclasses must call setContentView(int) to get the
 * toolbar views and strings bound.
 */
package com.lantalio.connectedcar.dependencyinjection;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.LoginActivity;
import com.lantalio.connectedcar.activities.OnboardingActivity;
import com.lantalio.connectedcar.activities.TripExportActivity;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.api.InternetConnectivityBroadcastReceiver;
import com.lantalio.connectedcar.api.pushnotifications.PushCategory;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.coordinators.BadgesCoordinator;
import com.lantalio.connectedcar.core.events.PushNotificationEvent;
import com.lantalio.connectedcar.core.events.TripExportError;
import com.lantalio.connectedcar.core.events.TripExportSuccess;
import com.lantalio.connectedcar.data.models.Badge;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.LoadingTooLongEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.NoInternetEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.RefreshFromPushNotificationEvent;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The class is abstract, so it never appears in the manifest; the suppression silences lint's
 * warning about an unregistered activity.
 */
@SuppressLint("Registered")
public abstract class AbstractRootAppCompatActivity extends AppCompatActivity
        implements InternetConnectivityBroadcastReceiver.InternetConnectivityNotifier {

    /**
     * Never assigned in this class, yet handleAuthenticationFailure dereferences it, so it must be
     * set before that method runs.
     */
    protected AuthenticationManager authenticationManager;
    /**
     * The generated binding looks these three views up as optional, so each stays null when the
     * layout lacks its id; the setNav* methods check for that.
     */
    @BindView(R.id.toolbar) protected Toolbar toolbar;
    @BindView(R.id.toolbar_title) protected TextView titleText;
    @BindView(R.id.toolbar_subtitle) protected TextView subtitleText;
    /**
     * Filled from resources during binding, so it is only available after setContentView(int).
     */
    @BindString(R.string.error_alert_ok_button_title) protected String errorAlertOKButtonText;
    /**
     * These package-private fields are not set here, but onResume and onPause dereference
     * globalEventBus and internetReceiver, so the injector must fill them before the first
     * onResume.
     */
    Settings settings;
    EventBus globalEventBus;
    InternetConnectivityBroadcastReceiver internetReceiver;

    /**
     * A shared singleton; this activity registers with it on resume and unregisters on pause.
     */
    private final BadgesCoordinator badgesCoordinator = BadgesCoordinator.getInstance();
    /**
     * Makes sure the injection calls and the status-bar flags run once per instance.
     */
    private boolean hasBeenInitialized;
    private Snackbar badgeNotification;
    private Snackbar noInternetNotification;
    /**
     * While this field is non-null, a later push reuses the same snackbar with its first message.
     * Dismissing it by timeout, swipe, tap or action resets the field to null, so the next push
     * builds a new one.
     */
    Snackbar pushNotificationSnackBar;

    /**
     * Called right after the injector's generic inject(this), so the base fields are already
     * filled when this hook runs.
     */
    protected abstract void inject(ConnectedCarInjector injector);

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!hasBeenInitialized) {
            // The order matters: the base fields are injected first, then the subclass-specific
            // hook runs.
            ConnectedCarApplication.getInstance().getInjector().inject(this);
            inject(ConnectedCarApplication.getInstance().getInjector());

            // API 21 and 22 get a translucent bar. API 23 and up also get dark icons, because
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only exists from M. Below 21 nothing changes.
            final int curApiVersion = android.os.Build.VERSION.SDK_INT;
            if (curApiVersion >= Build.VERSION_CODES.LOLLIPOP && curApiVersion < Build.VERSION_CODES.M) {
                applyTranslucentStatusBarAppearance();
            } else if (curApiVersion >= Build.VERSION_CODES.M) {
                applyTransparentStatusBarAppearance();
            }

            hasBeenInitialized = true;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void applyTranslucentStatusBarAppearance() {
        // Apply Lollipop "translucent status bar" aesthetic
        View decorView = getWindow().getDecorView();
        // Tell the decorView that we want it to draw over the status bar area.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw behind the status bar, so layouts
        // have to allow for the space it covers themselves.
        decorView.setSystemUiVisibility(uiOptions);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void applyTransparentStatusBarAppearance() {
        // Apply "transparent status bar" aesthetic with dark status bar icons
        View decorView = getWindow().getDecorView();
        // Tell the decorView that we want it to draw over the status bar area.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // LIGHT_STATUS_BAR turns the status icons dark, so they stay readable on a light
        // background drawn underneath.
        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps every @Subscribe method in this
        // class limited to the foreground period.
        globalEventBus.register(this);
        badgesCoordinator.register(this);
        // Rebuilds the badge snackbar from the coordinator's current list, so badges earned while
        // paused are shown when the activity returns.
        updateSnackbarForBadgesNotifications();

        if (shouldHandleInternetConnectionState()) {
            // Checks the state right after registering, so the offline snackbar matches the
            // connection at resume instead of waiting for the next broadcast.
            internetReceiver.register(this, this);
            checkInternetConnectionState();
        }

        // A badge refresh is only attempted while a network is connected.
        if (isNetworkAvailable()) {
            BadgesCoordinator.getInstance().refreshIfNeeded(true, true);
        }
    }

    @Override protected void onPause() {
        super.onPause();
        // This must mirror onResume. The receiver is only unregistered under the same
        // shouldHandleInternetConnectionState condition, so that method must return the same value
        // at both points.
        globalEventBus.unregister(this);
        badgesCoordinator.unregister(this);

        if (shouldHandleInternetConnectionState()) {
            internetReceiver.unregister(this);
        }
    }

    /**
     * Delivered on the main thread because the handler may show or hide a snackbar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleNoInternetConnection(final NoInternetEvent event) {
        // check the current state instead of trusting the event
        checkInternetConnectionState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleTooSlowLoading(final LoadingTooLongEvent event) {
        // Anchored to the container that getIdentifierOfContainerForSnackbar returns, so
        // subclasses that override it move all these snackbars together.
        Snackbar.make(getWindow().getDecorView().findViewById(getIdentifierOfContainerForSnackbar()),
                R.string.initial_loading_too_long_error_message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * An event has been sent that there is a new badge, need to refresh the ui.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onNewBadgeAchieved(BadgesCoordinator.BadgeAchievedEvent event) {
        // Marked final so subclasses cannot replace it. The badge is only logged here; the
        // snackbar is rebuilt from the coordinator.
        final Badge badge = event.getBadge();
        timber.log.Timber.d("Received event signaling new badge (ID=%s Title=%s) achieved!",
                badge.publicId, badge.name);

        // Rebuilds from the coordinator's whole list, not just this event's badge, so two badges
        // earned close together show the plural message.
        updateSnackbarForBadgesNotifications();
    }

    /**
     * With no threadMode, EventBus delivers on the posting thread; the dialog branch moves to the
     * UI thread through runOnUiThread.
     */
    @Subscribe
    public final void onPushNotificationReceived(PushNotificationEvent pushNotificationEvent) {
        // A null event is ignored.
        if (pushNotificationEvent != null) {
            // impact alerts offer a phone call instead of a snackbar
            if (pushNotificationEvent.getAlertType().getRequestCode() == PushCategory.IMPACT.getRequestCode()) {
                // The builder is captured in a final local for the lambda. The dialog cannot be
                // cancelled, so the user must pick call or cancel. The call button only opens the
                // dialer through ACTION_DIAL, so no call is placed without the user.
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                runOnUiThread(() -> builder.setMessage(pushNotificationEvent.getMessage()).setPositiveButton(R.string.impact_event_call, (dialog, which) -> {
                    Intent impactLauncherPhoneIntent = new Intent(Intent.ACTION_DIAL);
                    impactLauncherPhoneIntent.setData(Uri.parse("tel:01234567890"));
                    impactLauncherPhoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(impactLauncherPhoneIntent);
                }).setNegativeButton(R.string.impact_event_cancel, (dialog, which) -> dialog.cancel()).setCancelable(false).show());
            } else {
                // When a snackbar is already cached, the message and alertType passed here are
                // ignored.
                runOnUiThread(() -> makeSureSnackbarForPushNotificationsIsAvailable(pushNotificationEvent.getMessage(),
                        pushNotificationEvent.getAlertType()).show());
            }
        }
    }

    protected EventBus getGlobalEventBus() {
        return globalEventBus;
    }

    /**
     * By default snackbars attach to the window's content root; override this to anchor them to
     * another view id.
     */
    protected int getIdentifierOfContainerForSnackbar() {
        return android.R.id.content;
    }

    /**
     * While the session is still valid, a failure is treated as a possible connectivity problem
     * and only refreshes the offline snackbar.
     */
    protected void handleAuthenticationFailure() {
        if (authenticationManager.hasValidSession()) {
            checkInternetConnectionState();
            return;
        }

        Intent onboardingIntent = new Intent(this, OnboardingActivity.class);
        Intent loginIntent = new Intent(this, LoginActivity.class);

        // CLEAR_TASK with NEW_TASK on the first intent clears the existing task. Starting both
        // intents stacks login above onboarding, so Back from login goes to onboarding rather than
        // to old screens.
        onboardingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);

        // The dialog cannot be cancelled, so the only way out is the OK button, which starts the
        // onboarding and login stack.
        new AlertDialog.Builder(this)
                .setMessage(
                        getResources().getString(R.string.error_unauthorized_failure,
                                "Motoring Club"))
                .setNeutralButton(errorAlertOKButtonText,
                        (di, which) -> startActivities(new Intent[] {
                                onboardingIntent, loginIntent }))
                .setCancelable(false).show();
    }

    /**
     * Reports whether the active network is connected, not whether the internet can actually be
     * reached. It returns false when there is no active network.
     */
    protected boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Callback from the connectivity receiver. It inverts the flag: available=false shows the
     * offline snackbar. It has no effect unless the subclass opts in.
     */
    @Override public void internetConnectionAvailabilityChanged(boolean internetConnectionAvailable) {
        this.setNoInternetMessageVisibility(!internetConnectionAvailable);
    }

    /**
     * Runs on the main thread, since the export service posts from its own thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onTripExportDownloadError(TripExportError tripExportError) {
        timber.log.Timber.d("Trip export failed: %s", tripExportError.getError());

        // Example: error type 0 selects the timeout text; type 1 or any other value keeps the
        // generic export error text.
        int errorStatus = R.string.export_trips_snackbar_error;
        // error type 0 is a timeout
        if (tripExportError.getErrorType() == 0) {
            errorStatus = R.string.export_trips_snackbar_error_timeout;
        }

        Snackbar
                .make(getWindow().getDecorView()
                        .findViewById(getIdentifierOfContainerForSnackbar()), errorStatus,
                        Snackbar.LENGTH_LONG).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onTripExportDownloadSuccess(TripExportSuccess tripExport) {
        // The title and the ready text are joined with CRLF, which gives a two-line snackbar.
        String snackBarTitle = getResources().getString(
                R.string.export_trips_snackbar_title)
                + "\r\n" + getResources().getString(R.string.export_trips_snackbar_ready);

        Snackbar snackbar = Snackbar.make(getWindow().getDecorView().findViewById(getIdentifierOfContainerForSnackbar()), snackBarTitle, Snackbar.LENGTH_LONG);
        // Tapping the body only dismisses the snackbar; the action button opens the export screen.
        snackbar.getView().setOnClickListener(v -> snackbar.dismiss());
        //Build compatibility - under lolipop just provide a blank action title
        String actionButtonText = getResources().getString(R.string.snackbar_view_button_text);
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            actionButtonText = " ";
        }
        snackbar.setAction(actionButtonText, v -> TripExportActivity.startActivity(AbstractRootAppCompatActivity.this));
        snackbar.show();
    }

    /**
     * Allows subclasses and nested components to send events through the global event bus so
     * that other parts of the application can act on them.  Note that this does not mean that
     * other parts of the application will receive the events since they may need to be
     * registered on the event bus in order to received the posted event.
     *
     * @param event Event to post to the bus
     */
    protected void postToGlobalEventBus(Object event) {
        globalEventBus.post(event);
    }

    /**
     * All ButterKnife binding for the activity happens here, so the bound fields stay null until a
     * subclass calls this overload. The View-based overloads do not bind.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    /**
     * Does nothing when the layout has no subtitle view. Null or empty text hides the subtitle
     * (GONE) instead of leaving a blank line.
     */
    protected void setNavDetailText(String detailText) {
        if (subtitleText == null) {
            return;
        }
        if (TextUtils.isEmpty(detailText)) {
            subtitleText.setVisibility(View.GONE);
            return;
        }
        subtitleText.setVisibility(View.VISIBLE);
        subtitleText.setText(detailText);
    }

    /**
     * Does nothing when the layout has no title view.
     */
    public void setNavTitleText(String titleText) {
        if (this.titleText == null) {
            return;
        }
        this.titleText.setText(titleText);
    }

    /**
     * Precondition: the title view must have been bound by setContentView(int).
     */
    public void setNavTitleText(int resourceId) {
        this.titleText.setText(resourceId);
    }

    /**
     * Defaults to false, which turns off the connectivity receiver, the offline checks and the
     * offline snackbar. Subclasses override it to opt in.
     */
    protected boolean shouldHandleInternetConnectionState() {
        return false;
    }

    /**
     * Example: the coordinator holds one badge named "Explorer", so the single-badge format string
     * gets "Explorer" and that text is shown. Two or more badges, or one badge with a null or
     * empty name, give the plural text. A null or empty list, or an empty getAllBadges(),
     * dismisses the snackbar instead.
     */
    protected void updateSnackbarForBadgesNotifications() {
        // Called for its side effect of filling badgeNotification; the returned reference is not
        // needed.
        makeSureSnackbarForBadgesIsAvailable();

        final List<Badge> badges = badgesCoordinator.getBadges();
        if (badges == null || badges.isEmpty() || badgesCoordinator.getAllBadges().isEmpty()) {
            badgeNotification.dismiss();
            return;
        }

        Badge badge;
        // The badge is assigned inside the condition, so the name check only runs when the single
        // entry is non-null.
        if (badges.size() == 1 && (badge = badges.get(0)) != null && !TextUtils.isEmpty(badge.name)) {
            final String formatString = getString(R.string.bdg_single_badge_achieved);
            // Locale.UK fixes the formatting locale, whatever the device setting.
            final String formattedNotification = String.format(Locale.UK, formatString, badge.name);
            badgeNotification.setText(formattedNotification);
        } else {
            badgeNotification.setText(R.string.bdg_many_badges_achieved);
        }
        badgeNotification.show();
    }

    /**
     * Built once per activity. Tapping it, or a dismissal by timeout or swipe, clears the
     * coordinator's badges. A programmatic dismiss(), as in updateSnackbarForBadgesNotifications,
     * leaves them in place.
     */
    private Snackbar makeSureSnackbarForBadgesIsAvailable() {
        if (badgeNotification != null) {
            return badgeNotification;
        }

        final View layoutContainer = getWindow().getDecorView()
                .findViewById(getIdentifierOfContainerForSnackbar());
        // The empty text is a placeholder; updateSnackbarForBadgesNotifications sets the real text
        // before every show().
        badgeNotification = Snackbar.make(layoutContainer, "", Snackbar.LENGTH_LONG);

        badgeNotification.getView().setOnClickListener(v -> {
            clearBadgesToNotify();
            badgeNotification.dismiss();
        });

        badgeNotification.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                if (event == Snackbar.Callback.DISMISS_EVENT_TIMEOUT
                        || event == Snackbar.Callback.DISMISS_EVENT_SWIPE) {
                    clearBadgesToNotify();
                }
                super.onDismissed(snackbar, event);
            }
        });

        return badgeNotification;
    }

    private Snackbar makeSureSnackbarForNoInternetConnectionIsAvailable() {
        if (noInternetNotification != null) {
            return noInternetNotification;
        }

        // LENGTH_LONG means the offline message hides itself after a while even when the
        // connection is still down; the next connectivity check shows it again.
        noInternetNotification = Snackbar.make(findViewById(getIdentifierOfContainerForSnackbar()),
                getResources().getString(R.string.error_offline_snackbar_title),
                Snackbar.LENGTH_LONG);

        // Tapping the offline snackbar dismisses it.
        noInternetNotification.getView().setOnClickListener(v -> noInternetNotification.dismiss());

        return noInternetNotification;
    }

    /**
     * Example: a push with PushCategory.UNKNOWN gets a snackbar with no action button, only
     * tap-to-dismiss. Any other category also gets a button that opens that category's target
     * activity.
     */
    private Snackbar makeSureSnackbarForPushNotificationsIsAvailable(String message,
            PushCategory alertType) {
        if (pushNotificationSnackBar != null) {
            return pushNotificationSnackBar;
        }

        pushNotificationSnackBar = Snackbar.make(findViewById(getIdentifierOfContainerForSnackbar()),
                message, Snackbar.LENGTH_LONG);

        String actionButtonText = getResources().getString(R.string.snackbar_view_button_text);
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            actionButtonText = " ";
        }

        if (alertType != PushCategory.UNKNOWN) {
            // The action clears the pending push in settings, posts a refresh event, and dismisses
            // and drops the cached snackbar. It then starts the target activity with its parent
            // stack, so Back walks through the declared parent activities.
            pushNotificationSnackBar.setAction(actionButtonText, v -> {
                settings.clearPendingPushNotification();
                globalEventBus.post(new RefreshFromPushNotificationEvent());
                pushNotificationSnackBar.dismiss();
                pushNotificationSnackBar = null;

                Intent resultIntent = new Intent(AbstractRootAppCompatActivity.this,
                        alertType.getTargetActivity());
                // The extras tell the target which screen to open first and that it was reached
                // from a notification.
                resultIntent.putExtra("initial-screen", alertType.getKey());
                resultIntent.putExtra("created-from-notification", true);

                TaskStackBuilder stackBuilder = TaskStackBuilder.create(AbstractRootAppCompatActivity.this);
                stackBuilder.addNextIntentWithParentStack(resultIntent);

                stackBuilder.startActivities();
            });
        }

        // Timeout and swipe reset the cache here; the tap and action paths reset it themselves, so
        // every user-visible dismissal leaves the field null.
        pushNotificationSnackBar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                if (event == Snackbar.Callback.DISMISS_EVENT_TIMEOUT
                        || event == Snackbar.Callback.DISMISS_EVENT_SWIPE) {
                    pushNotificationSnackBar = null;
                }
                super.onDismissed(snackbar, event);
            }
        });

        // Tapping the body does the same cleanup as the action, but does not navigate anywhere.
        pushNotificationSnackBar.getView().setOnClickListener(v -> {
            settings.clearPendingPushNotification();
            globalEventBus.post(new RefreshFromPushNotificationEvent());

            pushNotificationSnackBar.dismiss();
            pushNotificationSnackBar = null;
        });

        return pushNotificationSnackBar;
    }

    /**
     * Returns early when the subclass has not opted in, so receiver callbacks then have no effect.
     */
    private void setNoInternetMessageVisibility(boolean showNoInternetMessage) {
        if (!shouldHandleInternetConnectionState()) {
            return;
        }

        makeSureSnackbarForNoInternetConnectionIsAvailable();

        timber.log.Timber.d("Showing Notification about missing internet connection. Visibility to %b",
                showNoInternetMessage);

        if (showNoInternetMessage) {
            noInternetNotification.show();
        } else {
            noInternetNotification.dismiss();
        }
    }

    /**
     * Package-private so the snackbar listeners can call it; it empties the coordinator's list of
     * badges still to be announced.
     */
    void clearBadgesToNotify() {
        badgesCoordinator.clearBadges();
    }

    /**
     * Shared entry point for the no-internet event and the authentication-failure path. It does
     * nothing unless the subclass opts in.
     */
    public void checkInternetConnectionState() {
        if (shouldHandleInternetConnectionState()) {
            setNoInternetMessageVisibility(!isNetworkAvailable());
        }
    }

    /**
     * The string argument is substituted into both resources. The neutral button has a null
     * listener, so it only closes the dialog.
     */
    public void showGenericServerErrorDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.error_generic_server_dialog_title,
                        "Car Genie"))
                .setMessage(getResources().getString(
                        R.string.error_generic_server_dialog_message, "Car Genie"))
                .setNeutralButton(
                        getResources().getString(R.string.error_alert_ok_button_title), null).show();
    }

    /**
     * Only the title resource takes a format argument; the message is used as it is.
     */
    public void showNoConnectivityDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.error_offline_dialog_title,
                        "the Motoring Club"))
                .setMessage(
                        getResources().getString(R.string.error_offline_dialog_message))
                .setNeutralButton(
                        getResources().getString(R.string.error_alert_ok_button_title),
                        null).show();
    }

}

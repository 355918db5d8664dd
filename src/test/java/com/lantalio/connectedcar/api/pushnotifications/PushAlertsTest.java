/*
 * Runs the signed-in app under Robolectric against the backend from TestConnectedCarApplication
 * and plays the push host by starting the app's messaging service with message or token intents.
 * It checks the order of push registration requests across sign-in, restarts, a token renewal and
 * sign-out, and that alerts in the background become notifications that open matching screens. It
 * also covers the impact call action, a fault list that refreshes offline, an export-ready alert
 * that finishes a trip export, and foreground snackbars, call prompts and ignored unknown types.
 * receive and deliver build and deliver the intents, while signOut and openTab drive the UI.
 */
package com.lantalio.connectedcar.api.pushnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.activeandroid.ActiveAndroid;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.DashboardTileDetailActivity;
import com.lantalio.connectedcar.activities.InAppSettingsActivity;
import com.lantalio.connectedcar.activities.MainActivity;
import com.lantalio.connectedcar.activities.OnboardingActivity;
import com.lantalio.connectedcar.activities.TripExportActivity;
import com.lantalio.connectedcar.activities.UserAccountSettingsActivity;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.TestConnectedCarApplication;
import com.lantalio.connectedcar.services.TripExportService;
import com.lantalio.connectedcar.testing.Flow;
import com.lantalio.connectedcar.testing.Offline;
import com.lantalio.connectedcar.testing.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

import standin.backend.BackendStandIn;

/**
 * Push alerts: the device's registration with the push endpoints of the backend stand-in, and messages and new tokens
 * delivered to the app's messaging service as the push host delivers them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PushAlertsTest.PlayServicesInstalled.class, instrumentedPackages = "com.google.android.gms.common")
public class PushAlertsTest {

    /** This host has no Google Play services; a phone that can receive pushes has them. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesInstalled {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            // Reports ConnectionResult.SUCCESS, so any code that checks whether Play services are
            // available gets a yes; instrumentedPackages on the class lets Robolectric apply this
            // shadow to that package.
            return ConnectionResult.SUCCESS;
        }
    }

    /**
     * JUnit makes a new instance for each test, so these fields refer to that test's application
     * and backend.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final BackendStandIn backend = TestConnectedCarApplication.backend();

    @After
    public void closeDatabase() {
        // Idles the main looper before the database is disposed, so any posted work still finds it
        // open.
        shadowOf(Looper.getMainLooper()).idle();
        ActiveAndroid.dispose();
    }

    @Test
    public void theDeviceIsRegisteredOnSignInUpdatedOnEachStartAndUnsubscribedOnSignOut() {
        // The account's email is the key the backend uses to list its push requests and tokens.
        String email = SignedIn.newAccount();
        SignedIn.signIn(email);

        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // The first start sends two requests: the POST that creates the push user and the PUT for
        // the device.
        Flow.await(() -> backend.pushRequests(email).size() == 2);
        // The device id stored in Settings forms the path of each device PUT.
        String pushDevice = new Settings(app).getDeviceId();
        assertEquals(Arrays.asList("POST apps/connected-car/users", "PUT apps/connected-car/devices/" + pushDevice),
                backend.pushRequests(email));
        // The backend holds exactly one token, the Firebase instance token.
        assertEquals(Collections.singletonList(FirebaseInstanceId.getInstance().getToken()), backend.pushTokens(email));
        // The first activity is fully torn down before the second start.
        first.pause().stop().destroy();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second start adds one more device PUT, the third request at index 2.
        Flow.await(() -> backend.pushRequests(email).size() == 3);
        assertEquals("PUT apps/connected-car/devices/" + pushDevice, backend.pushRequests(email).get(2));

        // the push host hands the app a new token: the device's token is sent again
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "renewed"));
        // The new token yields a fourth request, at index 3.
        Flow.await(() -> backend.pushRequests(email).size() == 4);
        assertEquals("PUT apps/connected-car/devices/" + pushDevice, backend.pushRequests(email).get(3));

        signOut(main);
        Flow.await(() -> backend.pushRequests(email).size() == 5);
        // Signing out adds the fifth request, a POST to groups/unsubscribe.
        assertEquals("POST apps/connected-car/groups/unsubscribe", backend.pushRequests(email).get(4));
    }

    @Test
    public void alertsInTheBackgroundAreNotifiedAndOpenTheirScreens() throws Exception {
        SignedIn.newUser();
        // setup() followed by pause() and stop() leaves the app in the background, where alerts
        // become notifications.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // Each category's notification is looked up by that category's request code.
        for (PushCategory category : Arrays.asList(PushCategory.BATTERY_CHARGE, PushCategory.BATTERY_REPLACEMENT,
                PushCategory.DTC_OBSERVED)) {
            // The body is the category name plus " alert", and the type is the category name.
            receive("Your car", category.name() + " alert", category.name());
            android.app.Notification shown = Flow.await(() -> shadowOf(notifications).getNotification(category.getRequestCode()));
            assertEquals("Your car", shadowOf(shown).getContentTitle().toString());
            assertEquals(category.name() + " alert", shadowOf(shown).getContentText().toString());

            // Sending the content intent records the activity it starts, which
            // getNextStartedActivity then returns.
            shown.contentIntent.send();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(DashboardTileDetailActivity.class.getName(), opened.getComponent().getClassName());
            ActivityController<DashboardTileDetailActivity> screen =
                    Robolectric.buildActivity(DashboardTileDetailActivity.class, opened).setup();
            // DTC_OBSERVED opens the fault-codes fragment; the two battery categories open the
            // battery-health fragment.
            String tag = category == PushCategory.DTC_OBSERVED ? "FRAGMENT_TAG_DASHBOARD_FAULT_CODES"
                    : "FRAGMENT_TAG_DASHBOARD_BATTERY_HEALTH";
            assertNotNull(screen.get().getFragmentManager().findFragmentByTag(tag));
            // The screen is stopped again, so the next alert also arrives with the app in the
            // background.
            screen.pause().stop();
        }

        receive("Impact detected", "Do you need help?", "IMPACT");
        android.app.Notification impact = Flow.await(() -> shadowOf(notifications).getNotification(PushCategory.IMPACT.getRequestCode()));
        // The call button is the second action of the impact notification.
        assertEquals(app.getString(R.string.impact_event_call), impact.actions[1].title.toString());
        // The pending intent's saved intent is an explicit broadcast aimed at
        // ImpactBroadcastReceiver.
        Intent call = shadowOf(impact.actions[1].actionIntent).getSavedIntent();
        assertEquals(ImpactBroadcastReceiver.class.getName(), call.getComponent().getClassName());
        // the system hands the explicit broadcast to the receiver the manifest declares
        new ImpactBroadcastReceiver().onReceive(app, call);
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is compared as the scheme-specific part of the dial URI.
        assertEquals("01214960000", dial.getData().getSchemeSpecificPart());
        // Handling the call also removes the impact notification.
        assertNull(shadowOf(notifications).getNotification(PushCategory.IMPACT.getRequestCode()));
    }

    @Test
    public void offlineTheFaultListRefreshedForANewAlertStopsItsSpinnerWhenTheRefreshFails() throws Exception {
        SignedIn.newUser();
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // try-with-resources ends offline mode even if an assertion fails.
        try (Offline offline = Offline.now()) {
            receive("Your car", "A fault was reported", "DTC_OBSERVED");
            Flow.await(() -> shadowOf(notifications).getNotification(PushCategory.DTC_OBSERVED.getRequestCode())).contentIntent.send();
            ActivityController<DashboardTileDetailActivity> faults =
                    Robolectric.buildActivity(DashboardTileDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            SwipeRefreshLayout spinner = faults.get().findViewById(R.id.swipe_to_refresh_layout);
            // Offline, the list's first refresh fails and its spinner stops.
            Flow.await(() -> !spinner.isRefreshing());

            // the user leaves the fault list, another alert comes in, and the user goes back to the list
            faults.pause().stop();
            receive("Your car", "Another fault was reported", "DTC_OBSERVED");
            faults.restart().resume();
            // Coming back after the second alert, the list starts refreshing again at once.
            assertTrue(spinner.isRefreshing());
            // That refresh fails too, and the spinner stops once more.
            Flow.await(() -> !spinner.isRefreshing());
        }
    }

    @Test
    public void anExportReadyAlertInTheBackgroundFinishesTheExportAndOpensItOverTheSettings() throws Exception {
        SignedIn.newUser();
        // Grants storage permission before the export is started.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Position 1 of the bottom navigation holds the trips screen with the export menu item.
        openTab(main.get(), 1);
        shadowOf(main.get()).clickMenuItem(R.id.export_trip_button);
        Intent exportScreen = Flow.nextActivity(main.get());
        ActivityController<TripExportActivity> export = Robolectric.buildActivity(TripExportActivity.class, exportScreen).setup();
        export.get().findViewById(R.id.export_trip_button).performClick();
        // Robolectric does not run started services by itself, so the service is built from the
        // recorded intent and given start id 1.
        ServiceController<TripExportService> exporting =
                Robolectric.buildService(TripExportService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Settings settings = new Settings(app);
        // Waits until the service has stored a non-empty export job id.
        Flow.await(() -> !settings.getExportJobId().isEmpty());
        // the job is running at the backend: the service has asked once and looks again later
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper.getThread().getName().equals("TripExportHandlerThread")) {
                shadowOf(looper).idle();
            }
        }
        export.pause().stop();
        main.pause().stop();

        receive("Trips exported", "Your trips are ready", "TRIP_EXPORT");
        // The export-ready alert starts a service instead of posting a notification, and the
        // message text travels in the intent.
        Intent ready = shadowOf(app).getNextStartedService();
        assertEquals("Your trips are ready", ready.getStringExtra("message"));
        // The ready intent goes to the same service instance, this time with start id 2.
        exporting.withIntent(ready).startCommand(0, 2);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        android.app.Notification shown = Flow.await(() -> shadowOf(notifications).getNotification(PushCategory.TRIP_EXPORT.getRequestCode()));
        assertEquals("Trips exported", shadowOf(shown).getContentTitle().toString());
        // The content intent holds a stack of three intents: the main screen, the settings screen
        // and the export screen on top.
        Intent[] stack = shadowOf(shown.contentIntent).getSavedIntents();
        assertEquals(Arrays.asList(MainActivity.class.getName(), InAppSettingsActivity.class.getName(),
                TripExportActivity.class.getName()), Arrays.asList(stack[0].getComponent().getClassName(),
                stack[1].getComponent().getClassName(), stack[2].getComponent().getClassName()));
        // The middle intent is marked as created from a notification.
        assertTrue(stack[1].getBooleanExtra("created-from-notification", false));
        // The export screen opened from the stack shows the ready label.
        TripExportActivity opened = Robolectric.buildActivity(TripExportActivity.class, stack[2]).setup().get();
        assertEquals(opened.getString(R.string.export_trips_export_ready_label),
                ((TextView) opened.findViewById(R.id.export_trip_progress_label)).getText().toString());
    }

    @Test
    public void inTheForegroundAnAlertIsASnackbarAnImpactACallPromptAndAnUnknownAlertNothing() throws Exception {
        SignedIn.newUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // In the foreground, the snackbar text joins the title and the body with ". ".
        receive("Check engine", "A fault was reported", "DTC_OBSERVED");
        // The snackbar is posted to the main looper, so the looper is idled before searching for
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        View alert = Flow.await(() -> snackbarWith(main.getWindow().getDecorView(), "Check engine. A fault was reported"));
        Button view = ((View) alert.getParent()).findViewById(R.id.snackbar_action);
        assertEquals(main.getString(R.string.snackbar_view_button_text), view.getText().toString());
        view.performClick();
        Intent faults = shadowOf(main).getNextStartedActivity();
        assertEquals(DashboardTileDetailActivity.class.getName(), faults.getComponent().getClassName());
        // The snackbar's action opens the detail screen at the fault-codes screen.
        assertEquals("fault-codes", faults.getStringExtra("initial-screen"));

        receive("Impact detected", "Do you need help?", "IMPACT");
        // Waits until the latest dialog is an AlertDialog that is showing.
        AlertDialog prompt = Flow.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent dial = Flow.await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Accepting the prompt dials the number compared here.
        assertEquals("01234567890", dial.getData().getSchemeSpecificPart());

        receive("Hello", "Something new", "SOMETHING_NEW");
        shadowOf(Looper.getMainLooper()).idle();
        // An unknown type shows no snackbar and posts no notification.
        assertNull(snackbarWith(main.getWindow().getDecorView(), "Hello. Something new"));
        assertEquals(0, shadowOf(notifications).size());
    }

    /**
     * Searches the view tree depth first, in child order, for a snackbar_text view whose text
     * equals the given text, and returns null if none matches. Any view with that id is cast to
     * TextView.
     */
    private static View snackbarWith(View root, String text) {
        if (root.getId() == R.id.snackbar_text && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = snackbarWith(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The push host starts the service that the manifest registers for its messages, the message in the intent. */
    private static void receive(String title, String body, String type) {
        Bundle message = new Bundle();
        // The title and body go under the notification payload keys, and the alert type goes in as
        // a plain data entry.
        message.putString("gcm.notification.title", title);
        message.putString("gcm.notification.body", body);
        message.putString("type", type);
        // Wraps the message in the messaging event action that the service is registered for.
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtras(message));
    }

    /** The host finds the app's service by the messaging action, then starts it with a message or a new token. */
    private static void deliver(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        // Asks the package manager which service in this package handles the messaging event
        // action.
        ResolveInfo registered = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        try {
            // Loads the resolved class by name; asSubclass makes sure it is a Service.
            Class<? extends Service> type = Class.forName(registered.serviceInfo.name).asSubclass(Service.class);
            // Creates the service and starts it with the given intent as start id 1.
            Service service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
            // Waits until the service stops itself, which marks its work as done.
            Flow.await(() -> shadowOf(service).isStoppedBySelf());
        } catch (ClassNotFoundException e) {
            // If the manifest names a class that cannot be found, the test fails.
            throw new AssertionError(e);
        }
    }

    /** More tab → the account entry → sign out → confirm. */
    private static void signOut(MainActivity main) {
        openTab(main, 4);
        // The More tab's list may not be inflated at once, so the test waits for it.
        ListView more = Flow.await(() -> (ListView) main.findViewById(android.R.id.list));
        // Row 1 opens the account screen.
        shadowOf(more).performItemClick(1);
        Intent account = Flow.nextActivity(main);
        UserAccountSettingsActivity settings = Robolectric.buildActivity(UserAccountSettingsActivity.class, account).setup().get();
        ListView rows = settings.findViewById(android.R.id.list);
        // Row 0 of the account list is sign out.
        shadowOf(rows).performItemClick(0);
        // The newest dialog is the sign-out confirmation.
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming sign-out ends with the onboarding screen being started.
        Intent onboarding = Flow.await(() -> shadowOf(settings).getNextStartedActivity());
        assertEquals(OnboardingActivity.class.getName(), onboarding.getComponent().getClassName());
    }

    /** Clicks the bottom navigation's item at the position. */
    private static void openTab(MainActivity main, int position) {
        // The navigation items are the children of the small container's parent, indexed by
        // position.
        ViewGroup items = (ViewGroup) main.findViewById(R.id.bottom_navigation_small_container).getParent();
        items.getChildAt(position).performClick();
        // Idles the main looper so the work posted by the tab switch runs before the caller goes
        // on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

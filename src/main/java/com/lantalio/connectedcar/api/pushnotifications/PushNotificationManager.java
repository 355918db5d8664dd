/*
 * Handles incoming push messages, either raising an in-app event or posting a system notification,
 * and registers this device's push token with the backend. A message goes from onMessageReceived
 * through a PushCategory lookup to showPushNotification. That method builds either an impact
 * notification with call and cancel buttons or a notification that opens the category's activity
 * over its parent back stack. Registration gets a device id, reusing the saved one when the
 * current token equals the stored token, then attaches the token to that id and records the result
 * in Settings.
 */
package com.lantalio.connectedcar.api.pushnotifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.api.service.PushService;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.events.PushNotificationEvent;
import com.lantalio.connectedcar.core.helpers.pushes.Notification;
import com.lantalio.connectedcar.core.helpers.pushes.NotificationsDelegate;
import com.lantalio.connectedcar.core.helpers.pushes.models.DeviceRegistrationRequest;
import com.lantalio.connectedcar.core.helpers.pushes.models.DeviceRegistrationResponse;
import com.lantalio.connectedcar.core.helpers.pushes.models.TokenRegistrationRequest;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.RefreshFromPushNotificationEvent;
import timber.log.Timber;
import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import retrofit2.Response;

public class PushNotificationManager implements NotificationsDelegate {

    protected Settings settings;
    protected EventBus eventBus;
    protected RetrofitProvider apiFactory;

    /**
     * Stores itself in the static field, then has the application component fill settings,
     * eventBus and apiFactory; the registration and message methods depend on those fields.
     */
    public PushNotificationManager(){
        instance = this;
        injectDependencies();
    }

    private void injectDependencies(){
        ConnectedCarApplication.getInstance().getComponent().inject(this);
    }

    private static PushNotificationManager instance;

    /**
     * Both impact buttons use the same request code, so only the action string keeps their
     * PendingIntents apart. FLAG_UPDATE_CURRENT replaces the extras of an existing match instead
     * of creating another PendingIntent.
     */
    private static PendingIntent createActionIntent(Context context, String action, int requestCode) {
        Intent intent = new Intent(context, ImpactBroadcastReceiver.class);
        intent.setAction(action);
        intent.putExtra("RequestCode", requestCode);
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Builds the base shared by every notification here; callers then add buttons or a content
     * intent before posting.
     */
    private static NotificationCompat.Builder buildNotification(String title, String message, Context context) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // OnlyAlertOnce stops a re-posted notification with the same id from sounding again, and
        // the big text style lets long messages expand.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setChannelId(ensureChannel(context))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setLights(Color.RED, 500, 500);

        if (!TextUtils.isEmpty(title)) {
            builder.setContentTitle(title);
        }

        return builder;
    }

    /**
     * Uses the app name string as the channel id. On Android O and later, the channel is created
     * on every call, and creating an existing id again leaves its importance unchanged. Earlier
     * versions ignore the channel id.
     */
    private static String ensureChannel(Context context) {
        String id = context.getString(R.string.app_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Create a channel.
            NotificationChannel channel = new NotificationChannel(id, "Car", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Car Notifications");

            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
        return id;
    }

    /**
     * Returns the id of the first device in the response. It returns null if the call throws, if
     * the body or its device list is missing, or if the list is empty. The user id is saved only
     * when a device id is returned. execute() runs the call synchronously on the calling thread.
     */
    private String registerDevice(PushService pushService, String token) {
        DeviceRegistrationRequest data = new DeviceRegistrationRequest();
        data.deviceToken = token;
        data.deviceType = "Android";

        Response<DeviceRegistrationResponse> response;
        try {
            response = pushService.registerUser(data).execute();
        } catch (IOException | RuntimeException exception) {
            Timber.d(exception, "Error registering device with server");
            return null;
        }

        if (response == null || response.body() == null || response.body().devices == null) {
            return null;
        }

        if (response.body().devices.size() < 1) {
            return null;
        }

        settings.setUserId(response.body().userId);

        return response.body().devices.get(0).id;
    }

    /**
     * Uses the request code as the notification id, so a new notification of the same category
     * replaces the one already shown.
     */
    private static void postNotification(int requestCode, NotificationCompat.Builder builder, Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(requestCode, builder.build());
    }

    /**
     * Adds a Cancel button and then a Call button, both handled by ImpactBroadcastReceiver; no
     * content intent is set.
     */
    private static void showImpactNotification(int requestCode, String title, String message, Context context) {
        PendingIntent dialIntent = createActionIntent(context, "DIALACTION", requestCode);
        PendingIntent cancelIntent = createActionIntent(context, "CANCELACTION", requestCode);

        NotificationCompat.Builder builder = buildNotification(title, message, context);

        builder.addAction(0, context.getResources().getString(R.string.impact_event_cancel), cancelIntent);
        builder.addAction(0, context.getResources().getString(R.string.impact_event_call), dialIntent);

        postNotification(requestCode, builder, context);
    }

    /**
     * category must be non-null, because the non-impact path reads its target activity.
     */
    public static void showPushNotification(PushCategory category, String title, String message, Context context) {
        if (PushCategory.IMPACT.equals(category)) {
            showImpactNotification(category.getRequestCode(), title, message, context);
        } else {
            showActivityNotification(category, title, message, context);
        }
    }

    /**
     * Attaches the token to the given device id and reports whether the server answered with a 2xx
     * status; a thrown exception counts as a failure.
     */
    private boolean registerToken(PushService pushService, String token, String deviceId) {
        TokenRegistrationRequest data = new TokenRegistrationRequest();
        data.deviceToken = token;
        data.deviceType = "Android";

        try {
            return pushService.updateDevice(deviceId, data).execute().isSuccessful();
        } catch (IOException | RuntimeException exception) {
            Timber.d(exception, "Error registering token with server");
            return false;
        }
    }

    private static void showActivityNotification(PushCategory category, String title, String message, Context context) {
        Intent notificationIntent = new Intent(context, category.getTargetActivity());
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // These extras tell the target activity which screen to show, using the category key, and
        // that a notification launched it.
        notificationIntent.putExtra("initial-screen", category.getKey());
        notificationIntent.putExtra("created-from-notification", true);
        // Places the target's declared parent activities below it, so pressing back from the
        // opened screen returns through them.
        stackBuilder.addNextIntentWithParentStack(notificationIntent);

        // For trip export, the intent at index 1 is also flagged. editIntentAt throws if the stack
        // holds fewer than two intents.
        if (PushCategory.TRIP_EXPORT.equals(category)) {
            stackBuilder.editIntentAt(1).putExtra("created-from-notification", true);
        }

        // PendingIntent containing the entire back stack
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(category.getRequestCode(), PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = buildNotification(title, message, context);

        builder.setContentIntent(pendingIntent);

        postNotification(category.getRequestCode(), builder, context);
    }

    /**
     * Persist token to third-party servers.
     */
    public void sendRegistrationToServer() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Timber.d("sendRegistrationToServer() called with: refreshedToken = [%s]", refreshedToken);
        try {
            final String storedToken = settings.getStoredToken();
            PushService pushService = apiFactory.createService(PushService.class);
            String deviceId;
            // Example: if the stored token and the current token are both T, the saved device id
            // is reused. If they differ, or no token is stored, a new device is registered and its
            // id is saved.
            if (!TextUtils.isEmpty(storedToken) && storedToken.equals(refreshedToken)) {
                deviceId = settings.getDeviceId();
            } else {
                deviceId = registerDevice(pushService, refreshedToken);
                if (TextUtils.isEmpty(deviceId)) {
                    throw new Exception("Couldn't get device Id");
                }
                settings.setDeviceId(deviceId);
            }

            if (!registerToken(pushService, refreshedToken, deviceId)) {
                throw new Exception("Couldn't register token with server");
            }

            // The token is stored only after the server accepts it. After any failure the old
            // token remains, so the next call registers the device again.
            settings.setStoredToken(refreshedToken);
            settings.setTokenRegistered(true);

            Timber.d("Push Notification token registered [%s]", refreshedToken);
        } catch (Exception e) {
            Timber.d(e, "Failed to complete token refresh");
            settings.setTokenRegistered(false);
        }
    }

    /**
     * Trip export messages go straight to the application and skip the category lookup. Types with
     * no matching category, and UNKNOWN, are dropped. In the foreground the message becomes an
     * event-bus alert; in the background the session is cleared, a refresh event is posted and a
     * system notification is shown.
     */
    @Override
    public void onMessageReceived(Notification notification) {
        String title = notification.getTitle();
        String message = notification.getBody();
        Notification.Type type = notification.getType();

        if (Notification.Type.TRIP_EXPORT.equals(type)) {
            ConnectedCarApplication.getInstance().handleTripExportNotification(title, message);
            return;
        }

        PushCategory pushCategory = PushCategory.fromNotificationType(type);
        if (pushCategory != null) {

            if (pushCategory == PushCategory.UNKNOWN) {
                return;
            }

            ConnectedCarApplication app = ConnectedCarApplication.getInstance();

            if (app.isAppInForeground()) {

                String alertMessage;

                if (!TextUtils.isEmpty(title)) {
                    // Example: the title Battery and the message Low charge give Battery. Low
                    // charge
                    alertMessage = String.format("%s. %s", title, message);
                } else {
                    alertMessage = message;
                }

                eventBus.post(new PushNotificationEvent(alertMessage, pushCategory));

            } else {

                settings.clearSession();

                eventBus.post(new RefreshFromPushNotificationEvent());
                showPushNotification(pushCategory, title, message, ConnectedCarApplication.getAppContext());
            }
        }
    }

    /**
     * Runs the full registration flow, which reads the current token from FirebaseInstanceId
     * itself.
     */
    @Override
    public void onTokenChanged(String token) {
        this.sendRegistrationToServer();
    }

}

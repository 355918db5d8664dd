/*
 * Turns each incoming push into a Notification of title, body and a type parsed from the data
 * payload's "type" entry. It forwards that notification, and any refreshed token, to the delegate
 * of the notifications helper's shared instance.
 */
package com.lantalio.connectedcar.core.helpers.pushes;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives the push host's messages and new tokens and hands them to the notifications helper's delegate.
 */
public class PushMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // A data-only push has no notification part, so title and body become null instead of
        // failing.
        RemoteMessage.Notification notification = message.getNotification();
        String title = notification != null ? notification.getTitle() : null;
        String body = notification != null ? notification.getBody() : null;
        getDelegate().onMessageReceived(new Notification(title, body, Notification.Type.parse(message.getData().get("type"))));
    }

    @Override
    public void onNewToken(String token) {
        getDelegate().onTokenChanged(token);
    }

    private static NotificationsDelegate getDelegate() {
        return ((BaseNotificationsHelper) BaseNotificationsHelper.getInstance()).getDelegate();
    }
}

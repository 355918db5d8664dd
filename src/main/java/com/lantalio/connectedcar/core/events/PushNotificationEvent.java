package com.lantalio.connectedcar.core.events;

import com.lantalio.connectedcar.api.pushnotifications.PushCategory;

/**
 * Posted when a push notification arrives while the app is in the foreground
 */
public class PushNotificationEvent {

    private final String message;
    private final PushCategory alertType;

    public PushNotificationEvent(String message, PushCategory alertType) {
        this.message = message;
        this.alertType = alertType;
    }

    public String getMessage() {
        return message;
    }

    public PushCategory getAlertType() {
        return alertType;
    }
}

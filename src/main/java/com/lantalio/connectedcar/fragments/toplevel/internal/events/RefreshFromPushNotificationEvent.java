package com.lantalio.connectedcar.fragments.toplevel.internal.events;

/**
 * Indicates that a push notification should cause the data in a fragment to be refreshed.
 */
public class RefreshFromPushNotificationEvent {
}

/*
 * Callbacks for push token changes and incoming messages, with Stub as a no-op implementation for
 * callers that need neither event.
 */
package com.lantalio.connectedcar.core.helpers.pushes;

public interface NotificationsDelegate {
    void onTokenChanged(String token);

    void onMessageReceived(final Notification notification);

    public static class Stub implements NotificationsDelegate {
        @Override
        public void onTokenChanged(String token) {

        }

        @Override
        public void onMessageReceived(Notification notification) {

        }
    }
}

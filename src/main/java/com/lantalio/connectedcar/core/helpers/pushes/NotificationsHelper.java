/*
 * The contract for a push notification helper: initialize with a delegate, register, toggle
 * notifications and supply a context. Stub fulfils it without doing anything, and its extra
 * methods keep no state.
 */
package com.lantalio.connectedcar.core.helpers.pushes;

import android.content.Context;

public interface NotificationsHelper {
    boolean initialize(NotificationsDelegate delegate);

    void register();

    void setNotificationsEnabled(boolean notificationsEnabled);

    void setContext(Context context);

    public static class Stub implements NotificationsHelper {
        @Override
        public boolean initialize(NotificationsDelegate delegate) {
            // This reports success without storing the delegate, so no callbacks ever reach it.
            return true;
        }

        @Override
        public void register() {
        }

        @Override
        public void setNotificationsEnabled(boolean notificationsEnabled) {
        }

        @Override
        public void setContext(Context context) {
        }

        /**
         * This, setDelegate and clearDelegate always return null and store nothing.
         */
        public Context getContext()
        {
            return null;
        }

        public void unregister()
        {

        }

        public NotificationsDelegate setDelegate(NotificationsDelegate delegate)
        {
            return null;
        }

        public NotificationsDelegate clearDelegate()
        {
            return null;
        }
    }
}

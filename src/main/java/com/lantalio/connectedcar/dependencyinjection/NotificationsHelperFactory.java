/*
 * Forwards each get() to PlatformModule.provideNotificationsHelper. Every request therefore
 * creates a new anonymous BaseNotificationsHelper whose register() reports the current Firebase
 * instance token; create only forwards to the constructor.
 */
package com.lantalio.connectedcar.dependencyinjection;

import com.lantalio.connectedcar.core.helpers.pushes.NotificationsHelper;

import dagger.internal.Factory;

public final class NotificationsHelperFactory implements Factory<NotificationsHelper> {
    private final PlatformModule module;

    public NotificationsHelperFactory(PlatformModule module) {
        this.module = module;
    }

    public static NotificationsHelperFactory create(PlatformModule module) {
        return new NotificationsHelperFactory(module);
    }

    @Override
    public NotificationsHelper get() {
        return module.provideNotificationsHelper();
    }
}

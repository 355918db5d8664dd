/*
 * Forwards each get() to PlatformModule.provideEventBus, which returns EventBus.getDefault(), so
 * every request receives the same process-wide bus rather than a new one.
 */
package com.lantalio.connectedcar.dependencyinjection;

import dagger.internal.Factory;

import org.greenrobot.eventbus.EventBus;

public final class EventBusFactory implements Factory<EventBus> {
    private final PlatformModule module;

    public EventBusFactory(PlatformModule module) {
        this.module = module;
    }

    public static EventBusFactory create(PlatformModule module) {
        return new EventBusFactory(module);
    }

    @Override
    public EventBus get() {
        return module.provideEventBus();
    }
}

/*
 * Supplies EventNameBuilder objects: create() always returns the one shared factory, while get()
 * builds a new builder on each call, so nothing is cached.
 */
package com.lantalio.connectedcar.core.data.screens;

import com.lantalio.connectedcar.core.data.analytics.EventNameBuilder;

import dagger.internal.Factory;

public final class ScreenNameBuilderFactory implements Factory<EventNameBuilder> {
    private static final ScreenNameBuilderFactory instance = new ScreenNameBuilderFactory();

    public static ScreenNameBuilderFactory create() {
        return instance;
    }

    @Override
    public EventNameBuilder get() {
        return new EventNameBuilder();
    }
}

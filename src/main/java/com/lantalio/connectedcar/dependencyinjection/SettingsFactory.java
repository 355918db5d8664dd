/*
 * Creates a Settings on every get() by first fetching a Context from its provider and handing it
 * to PlatformModule.provideSettings. That method constructs a new Settings each time, so nothing
 * here keeps one instance across requests; create forwards to the constructor.
 */
package com.lantalio.connectedcar.dependencyinjection;

import android.content.Context;

import com.lantalio.connectedcar.core.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsFactory implements Factory<Settings> {
    private final PlatformModule module;

    private final Provider<Context> contextProvider;

    public SettingsFactory(PlatformModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static SettingsFactory create(PlatformModule module, Provider<Context> contextProvider) {
        return new SettingsFactory(module, contextProvider);
    }

    @Override
    public Settings get() {
        return module.provideSettings(contextProvider.get());
    }
}

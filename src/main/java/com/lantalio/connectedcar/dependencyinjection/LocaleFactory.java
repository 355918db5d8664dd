/*
 * Forwards each get() to PlatformModule.provideLocale, which reads Locale.getDefault() at call
 * time, so a later change to the default only affects locales requested afterwards.
 */
package com.lantalio.connectedcar.dependencyinjection;

import dagger.internal.Factory;

import java.util.Locale;

public final class LocaleFactory implements Factory<Locale> {
    private final PlatformModule module;

    public LocaleFactory(PlatformModule module) {
        this.module = module;
    }

    public static LocaleFactory create(PlatformModule module) {
        return new LocaleFactory(module);
    }

    @Override
    public Locale get() {
        return module.provideLocale();
    }
}

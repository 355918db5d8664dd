/*
 * Forwards get() to the static provideStartupHelper, which calls
 * PlatformModule.provideStartupHelper and so yields a new CrashReporterImpl per request. There is
 * no create method, so the factory is built through its constructor.
 */
package com.lantalio.connectedcar.dependencyinjection;

import com.lantalio.connectedcar.core.helpers.init.Initializer;

import dagger.internal.Factory;

public final class StartupHelperFactory implements Factory<Initializer> {
    private final PlatformModule module;

    public StartupHelperFactory(PlatformModule module) {
        this.module = module;
    }

    public static Initializer provideStartupHelper(PlatformModule module) {
        return module.provideStartupHelper();
    }

    @Override
    public Initializer get() {
        return provideStartupHelper(module);
    }
}

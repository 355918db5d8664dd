/*
 * Supplies the Context from PlatformModule.provideContext. get() routes through the static
 * provideContext, so code holding only the module can reach the same result without a factory
 * instance.
 */
package com.lantalio.connectedcar.dependencyinjection;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextFactory implements Factory<Context> {
    private final PlatformModule module;

    public ContextFactory(PlatformModule module) {
        this.module = module;
    }

    public static ContextFactory create(PlatformModule module) {
        return new ContextFactory(module);
    }

    public static Context provideContext(PlatformModule module) {
        return module.provideContext();
    }

    @Override
    public Context get() {
        return provideContext(module);
    }
}

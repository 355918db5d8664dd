/*
 * Supplies a JwtConsumer by calling PlatformModule.provideJwtConsumer on each get(), which builds
 * a new consumer every time with the same settings; create only forwards to the constructor.
 */
package com.lantalio.connectedcar.dependencyinjection;

import dagger.internal.Factory;

import org.jose4j.jwt.consumer.JwtConsumer;

public final class ApiClientFactory implements Factory<JwtConsumer> {
    private final PlatformModule module;

    public ApiClientFactory(PlatformModule module) {
        this.module = module;
    }

    public static ApiClientFactory create(PlatformModule module) {
        return new ApiClientFactory(module);
    }

    @Override
    public JwtConsumer get() {
        return module.provideJwtConsumer();
    }
}

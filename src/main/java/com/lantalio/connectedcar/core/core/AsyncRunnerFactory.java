/*
 * Dagger factory, shared through one static instance, that builds a new AsyncRunner on every get.
 */
package com.lantalio.connectedcar.core.core;

public final class AsyncRunnerFactory
        implements dagger.internal.Factory<AsyncRunner> {
    private static final AsyncRunnerFactory instance = new AsyncRunnerFactory();


    public static AsyncRunnerFactory getInstance() {
        return instance;
    }

    public AsyncRunner create() {
        return new AsyncRunner();
    }

    @Override
    public AsyncRunner get() {
        return create();
    }
}

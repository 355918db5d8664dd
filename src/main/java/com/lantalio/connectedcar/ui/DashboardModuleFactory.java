/*
 * Hands out a new SnackbarOwner on every get() call through one shared instance that holds no
 * state and delegates to provideDashboardModule.
 */
package com.lantalio.connectedcar.ui;

public final class DashboardModuleFactory implements dagger.internal.Factory<SnackbarOwner> {

    private static final DashboardModuleFactory instance = new DashboardModuleFactory();

    public static DashboardModuleFactory getInstance() {
        return instance;
    }

    @Override
    public SnackbarOwner get() {
        return provideDashboardModule();
    }

    public SnackbarOwner provideDashboardModule() {
        return new SnackbarOwner();
    }
}

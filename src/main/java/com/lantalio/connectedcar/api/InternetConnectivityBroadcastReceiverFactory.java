/*
 * Supplies InternetConnectivityBroadcastReceiver instances for Dagger, injecting an
 * ActionBarController into each receiver that get() builds.
 */
package com.lantalio.connectedcar.api;

import com.lantalio.connectedcar.ui.ActionBarController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternetConnectivityBroadcastReceiverFactory implements Factory<InternetConnectivityBroadcastReceiver> {
    private Provider<ActionBarController> sessionReceiverProvider;

    public InternetConnectivityBroadcastReceiverFactory(
            Provider<ActionBarController> sessionReceiverProvider) {
        this.sessionReceiverProvider = sessionReceiverProvider;
    }

    /**
     * Returns a bare receiver without touching the provider, so unlike get() its
     * ActionBarController field is not injected.
     */
    public static InternetConnectivityBroadcastReceiver create() {
        return new InternetConnectivityBroadcastReceiver();
    }

    @Override
    public InternetConnectivityBroadcastReceiver get() {
        // The receiver is constructed first and its field is injected afterwards, because the
        // ActionBarController is set through the members injector rather than through the
        // constructor.
        InternetConnectivityBroadcastReceiver instance = new InternetConnectivityBroadcastReceiver();
        InternetConnectivityBroadcastReceiver_MembersInjector.
                injectReceiverField(instance, sessionReceiverProvider.get());
        return instance;
    }
}

/*
 * Gives an InternetConnectivityBroadcastReceiver its ActionBarController: injectMembers asks the
 * provider for one on each call, and injectReceiverField stores it.
 */
package com.lantalio.connectedcar.api;

import com.lantalio.connectedcar.ui.ActionBarController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InternetConnectivityBroadcastReceiver_MembersInjector implements MembersInjector<InternetConnectivityBroadcastReceiver> {
    private final Provider<ActionBarController> receiverFieldProvider;

    public InternetConnectivityBroadcastReceiver_MembersInjector(Provider<ActionBarController> receiverFieldProvider) {
        this.receiverFieldProvider = receiverFieldProvider;
    }

    @Override
    public void injectMembers(InternetConnectivityBroadcastReceiver instance) {
        injectReceiverField(instance, receiverFieldProvider.get());
    }

    public static void injectReceiverField(InternetConnectivityBroadcastReceiver instance, ActionBarController receiverField) {
        // The controller lands in the receiver's view field, whose name differs from the names of
        // the method and the provider.
        instance.view = receiverField;
    }
}

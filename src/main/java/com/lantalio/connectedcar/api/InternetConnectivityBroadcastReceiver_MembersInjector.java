package com.lantalio.connectedcar.api;

import com.lantalio.connectedcar.ui.ActionBarController;

import dagger.MembersInjector;

public final class InternetConnectivityBroadcastReceiver_MembersInjector implements MembersInjector<InternetConnectivityBroadcastReceiver> {
    public static void injectReceiverField(InternetConnectivityBroadcastReceiver instance, ActionBarController receiverField) {
        instance.view = receiverField;
    }
}

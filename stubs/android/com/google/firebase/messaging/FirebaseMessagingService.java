// Stand-in for Firebase Cloud Messaging's service (com.google.firebase:firebase-messaging; no version for the support
// library is served here), written from the app's callers: the push host starts the service the manifest registers
// for com.google.firebase.MESSAGING_EVENT with the message in the intent's extras, or with
// com.google.firebase.messaging.NEW_TOKEN and the new token; the service hands each to its subclass on a thread of
// its own, in order, and stops itself when that start is done.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessagingService extends Service {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        executor.execute(() -> {
            if ("com.google.firebase.MESSAGING_EVENT".equals(intent.getAction())) {
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            } else if ("com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
                onNewToken(intent.getStringExtra("token"));
            }
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Runs a Runnable off the main thread on AsyncTask's shared thread pool, so several such tasks can
 * run at the same time instead of one after another.
 */
package com.lantalio.connectedcar.core;

import android.os.AsyncTask;

public class BackgroundRunner {

    public static void runInBackground(final Runnable runnable) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                runnable.run();
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }
}

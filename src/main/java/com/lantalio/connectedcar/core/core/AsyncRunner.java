/*
 * Runs caller-supplied tasks off the main thread and returns a promise for their outcome. Each
 * method wraps the callback in the matching promise type and starts an AsyncTask whose background
 * step calls the task's run with that promise. The promise is returned at once so the caller can
 * cancel or suppress it.
 */
package com.lantalio.connectedcar.core.core;

import android.os.AsyncTask;

public class AsyncRunner {
    public <E> ResultPromise runTask(final ResultTask<E> runnable, ResultCallback<E> callback) {
        final ResultPromise<E> promise = new ResultPromise<>(callback);
        
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // Returning from run does not complete the promise. Only the task's own succeed or
                // fail call does that, and that call then posts the callback to the main thread.
                runnable.run(promise);
                return null;
            }
        };
        
        // With the thread pool executor several tasks can run at the same time, instead of
        // queueing behind each other on AsyncTask's default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return promise;
    }
    
    public <S, E> PartialResultPromise<S, E> runPartialTask(final PartialResultTask<S, E> runnable, PartialResultCallback<S, E> callback) {
        final PartialResultPromise<S, E> promise = new PartialResultPromise<>(callback);
        
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                runnable.run(promise);
                return null;
            }
        };
        
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return promise;
    }
    
    public <S, E> TypedResultPromise<S, E> runTypedTask(final TypedResultTask<S, E> runnable, TypedResultCallback<S, E> callback) {
        final TypedResultPromise<S, E> promise = new TypedResultPromise<>(callback);
        
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                runnable.run(promise);
                return null;
            }
        };
        
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return promise;
    }
}

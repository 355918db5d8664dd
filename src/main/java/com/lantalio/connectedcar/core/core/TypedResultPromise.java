/*
 * Carries a typed success or error value from background work to a TypedResultCallback. succeed
 * and fail record the outcome and post a delivery to the main looper. That delivery is skipped
 * when the promise is suppressed or cancelled, or when the callback is gone. deliver repeats the
 * stored outcome synchronously on the caller's thread and disregards suppression. isCompleted lets
 * a caller check for a stored outcome before calling deliver, and isCancelled lets a running task
 * notice that it was cancelled.
 */
package com.lantalio.connectedcar.core.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public class TypedResultPromise<S, E> {
    private final AtomicBoolean cancelled;
    private final AtomicBoolean suppressed;
    private TypedResultCallback<S, E> callback;
    private boolean completed;
    private boolean succeeded;
    private S successValue;
    private E failureValue;

    public TypedResultPromise(TypedResultCallback<S, E> callback) {
        cancelled = new AtomicBoolean();
        suppressed = new AtomicBoolean();
        this.callback = callback;
    }

    public void cancel() {
        if (cancelled.get()) {
            return;
        }

        cancelled.set(true);
        // After the callback is cleared here, neither the queued runnable nor deliver can reach
        // the receiver.
        callback = null;
    }

    public void succeed(final S value) {
        completed = true;
        succeeded = true;
        // Kept so that deliver can replay the value; the posted runnable uses the captured value
        // directly.
        successValue = value;
        Handler handler = new Handler(Looper.getMainLooper());
        
        handler.post(() -> {
            if (suppressed.get()) {
                return;
            }
            
            if (cancelled.get()) {
                return;
            }
            
            if (callback == null) {
                return;
            }
            
            callback.handleSuccess(value, TypedResultPromise.this);
            // Setting the callback to null after the call stops a later deliver from sending the
            // same result again.
            callback = null;
        });
    }

    public void suppress() {
        if (suppressed.get()) {
            return;
        }
        
        suppressed.set(true);
    }

    public void fail(final E errorValue) {
        completed = true;
        succeeded = false;
        failureValue = errorValue;
        
        Handler handler = new Handler(Looper.getMainLooper());
        
        handler.post(() -> {
            if (suppressed.get()) {
                return;
            }
            
            if (cancelled.get()) {
                return;
            }
            
            if (callback == null) {
                return;
            }
            
            callback.handleFailure(errorValue, TypedResultPromise.this);
            callback = null;
        });
    }

    public void deliver() {
        if (cancelled.get()) {
            return;
        }
        
        // Returns early when neither succeed nor fail has run yet.
        if (!completed) {
            return;
        }
        
        if (callback == null) {
            return;
        }
        
        if (succeeded) {
            callback.handleSuccess(successValue, TypedResultPromise.this);
        } else {
            callback.handleFailure(failureValue, TypedResultPromise.this);
        }
        
        callback = null;
    }

    public boolean isCancelled() {
        return cancelled.get();
    }

    public boolean isCompleted() {
        return completed;
    }
}

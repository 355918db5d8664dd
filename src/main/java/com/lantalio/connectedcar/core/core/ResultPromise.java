/*
 * Tracks the outcome of background work that either succeeds with no value or fails with an error,
 * and hands it to a ResultCallback. succeed and fail store the outcome and post a delivery to the
 * main looper. That delivery is skipped when the promise is suppressed or cancelled, or when the
 * callback has been cleared. deliver re-sends the stored outcome on the calling thread and ignores
 * suppression, for callers that held back the automatic delivery. Each path sets the callback to
 * null after calling it, so no second delivery happens.
 */
package com.lantalio.connectedcar.core.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ResultPromise<E> {
    private final AtomicBoolean cancelled;
    private final AtomicBoolean suppressed;
    private ResultCallback<E> callback;
    private boolean completed;
    private boolean succeeded;
    private E value;

    public ResultPromise(ResultCallback<E> callback) {
        cancelled = new AtomicBoolean();
        suppressed = new AtomicBoolean();
        this.callback = callback;
    }

    public void cancel() {
        if (cancelled.get()) {
            return;
        }

        cancelled.set(true);
        // Once the callback is gone, deliveries already waiting in the queue return without
        // calling anything.
        callback = null;
    }

    public void fail(final E errorValue) {
        completed = true;
        succeeded = false;
        // Stored for deliver; the posted runnable uses the captured errorValue instead.
        value = errorValue;
        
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
            
            callback.handleFailure(errorValue, ResultPromise.this);
            callback = null;
        });
    }

    /**
     * Suppression lasts for the life of the promise and stops only the posted deliveries.
     */
    public void suppress() {
        if (suppressed.get()) {
            return;
        }
        
        suppressed.set(true);
    }

    public void succeed() {
        completed = true;
        succeeded = true;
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
            
            callback.handleSuccess(ResultPromise.this);
            callback = null;
        });
    }

    public void deliver() {
        if (cancelled.get()) {
            return;
        }
        
        if (!completed) {
            return;
        }
        
        if (callback == null) {
            return;
        }
        
        // The value field is read only on failure, and succeed leaves it unchanged.
        if (succeeded) {
            callback.handleSuccess(ResultPromise.this);
        } else {
            callback.handleFailure(value, ResultPromise.this);
        }
        
        callback = null;
    }
}

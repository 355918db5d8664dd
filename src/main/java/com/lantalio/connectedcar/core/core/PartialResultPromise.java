/*
 * Holds the outcome of background work that can succeed, fail, or fail with a partial value, and
 * hands it to a PartialResultCallback. succeed, fail and failWithPartial record the outcome in
 * fields and post a delivery to the main looper. That posted delivery is skipped if the promise is
 * suppressed or cancelled, or if the callback is already gone. deliver replays the recorded
 * outcome directly on the calling thread and ignores suppression, so a caller can suppress first
 * and deliver later. Both paths clear the callback after calling it, so any later delivery does
 * nothing.
 */
package com.lantalio.connectedcar.core.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PartialResultPromise<S, E> {
    private final AtomicBoolean cancelled;
    private final AtomicBoolean suppressed;
    private PartialResultCallback<S, E> callback;
    private boolean completed;
    private boolean succeeded;
    private E failureValue;
    private S successValue;
    private S partialValue;
    private boolean hasPartial;

    public PartialResultPromise(PartialResultCallback<S, E> callback) {
        cancelled = new AtomicBoolean();
        suppressed = new AtomicBoolean();
        this.callback = callback;
    }

    public void cancel() {
        if (cancelled.get()) {
            return;
        }

        cancelled.set(true);
        // Dropping the callback makes both the queued delivery and deliver return without calling
        // anything.
        callback = null;
    }

    public void fail(final E errorValue) {
        completed = true;
        succeeded = false;
        failureValue = errorValue;
        // Reset so that deliver chooses the two-argument failure even if an earlier
        // failWithPartial had set this flag.
        hasPartial = false;
        
        // The handler targets the main looper, so the callback runs on the main thread whatever
        // thread calls fail.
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
            
            callback.handleFailure(errorValue, PartialResultPromise.this);
            callback = null;
        });
    }

    public void failWithPartial(final E errorValue, final S partialValue) {
        completed = true;
        succeeded = false;
        failureValue = errorValue;
        this.partialValue = partialValue;
        hasPartial = true;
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
            
            callback.handleFailure(errorValue, partialValue, PartialResultPromise.this);
            callback = null;
        });
    }

    public boolean isCancelled() {
        return cancelled.get();
    }

    /**
     * Suppression only blocks the posted deliveries; deliver still hands the stored outcome to the
     * callback.
     */
    public void suppress() {
        if (suppressed.get()) {
            return;
        }
        
        suppressed.set(true);
    }

    public void succeed(final S successValue) {
        completed = true;
        succeeded = true;
        this.successValue = successValue;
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
            
            callback.handleSuccess(successValue, PartialResultPromise.this);
            callback = null;
        });
    }

    public void deliver() {
        if (cancelled.get()) {
            return;
        }
        
        // Before any outcome has been recorded there is nothing to hand over, so the call does
        // nothing.
        if (!completed) {
            return;
        }
        
        if (callback == null) {
            return;
        }
        
        // Success is tested first, so a hasPartial left over from an earlier failure cannot turn a
        // success into a failure. Example: failWithPartial(e, p) followed by deliver calls
        // handleFailure(e, p, this).
        if (succeeded) {
            callback.handleSuccess(successValue, PartialResultPromise.this);
        } else if (hasPartial) {
            callback.handleFailure(failureValue, partialValue, PartialResultPromise.this);
        } else {
            callback.handleFailure(failureValue, PartialResultPromise.this);
        }
        
        callback = null;
    }
}

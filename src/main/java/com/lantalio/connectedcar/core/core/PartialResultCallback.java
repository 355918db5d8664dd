/*
 * Callback for PartialResultPromise: success, plain failure, or failure with the partial value
 * produced first.
 */
package com.lantalio.connectedcar.core.core;

public interface PartialResultCallback<S, E> {
    void handleSuccess(S successValue, PartialResultPromise token);
    void handleFailure(E errorValue, PartialResultPromise token);
    void handleFailure(E errorValue, S partialValue, PartialResultPromise token);
}

/*
 * Callback for TypedResultPromise, receiving either a typed success value or an error value.
 */
package com.lantalio.connectedcar.core.core;

public interface TypedResultCallback<S, E> {
    void handleSuccess(S successValue, TypedResultPromise token);
    void handleFailure(E errorValue, TypedResultPromise token);
}

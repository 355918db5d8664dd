/*
 * Callback for ResultPromise: success carries no value, failure carries the error.
 */
package com.lantalio.connectedcar.core.core;

public interface ResultCallback<E> {
    void handleSuccess(ResultPromise token);
    void handleFailure(E value, ResultPromise token);
}

/*
 * Background work that reports a typed success or error through the promise it is given.
 */
package com.lantalio.connectedcar.core.core;

public interface TypedResultTask<S, E> {
    void run(TypedResultPromise<S, E> token);
}

/*
 * Background work that reports its result through the promise it is given.
 */
package com.lantalio.connectedcar.core.core;

public interface PartialResultTask<S, E> {
    void run(PartialResultPromise<S, E> token);
}
